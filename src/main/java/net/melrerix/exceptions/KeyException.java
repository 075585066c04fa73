package net.melrerix.exceptions;

/** A key could not be written or read. */
public class KeyException extends Exception {

	public KeyException(String message) {
		super(message);
	}
}
