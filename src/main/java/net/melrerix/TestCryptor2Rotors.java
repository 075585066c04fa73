package net.melrerix;

import net.melrerix.parts.SimpleTestRotor;

/**
 * A test machine of two SimpleTestRotors.
 */
public class TestCryptor2Rotors extends Cryptor {

	public TestCryptor2Rotors() {
		putRotor(new SimpleTestRotor());
		putRotor(new SimpleTestRotor());
	}
}
