package net.melrerix.exceptions;

/** A document could not be encrypted. */
public class EncryptExeption extends Exception {

	public EncryptExeption(String message) {
		super(message);
	}
}
