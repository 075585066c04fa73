package net.melrerix.exceptions;

/** A document could not be decrypted. */
public class DecryptException extends Exception {

	public DecryptException(String message) {
		super(message);
	}
}
