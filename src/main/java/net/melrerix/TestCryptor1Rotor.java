package net.melrerix;

import net.melrerix.parts.SimpleTestRotor;

/**
 * A test machine of one SimpleTestRotor.
 */
public class TestCryptor1Rotor extends Cryptor {

	public TestCryptor1Rotor() {
		putRotor(new SimpleTestRotor());
	}
}
