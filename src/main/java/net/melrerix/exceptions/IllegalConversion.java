package net.melrerix.exceptions;

/** A document's payload could not be read or replaced. */
public class IllegalConversion extends Exception {

	public IllegalConversion(String message) {
		super(message);
	}
}
