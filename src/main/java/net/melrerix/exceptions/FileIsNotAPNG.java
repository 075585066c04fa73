package net.melrerix.exceptions;

/** A file read as PNG is not a PNG. */
public class FileIsNotAPNG extends IllegalType {

	public FileIsNotAPNG(String message) {
		super(message);
	}
}
