package net.melrerix.exceptions;

/** A file is not of the document type that reads it. */
public class IllegalType extends Exception {

	public IllegalType(String message) {
		super(message);
	}
}
