package net.melrerix.exceptions;

/** A file read as a bitmap is not a BMP. */
public class FileIsNotABMP extends IllegalType {

	public FileIsNotABMP(String message) {
		super(message);
	}
}
