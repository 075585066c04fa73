package net.melrerix.exceptions;

/** Bytes read as a key do not hold a valid key. */
public class CouldNotReadValidKey extends KeyException {

	public CouldNotReadValidKey(String message) {
		super(message);
	}
}
