package net.melrerix.logic;

/**
 * A-Z, wired to a fixed permutation of them.
 */
public class SimpleTestAlphabet extends CustomAlphabet {

	public SimpleTestAlphabet() {
		super("ABCDEFGHIJKLMNOPQRSTUVWXYZ", "QWERTZUIOPASDFGHJKLYXCVBNM");
	}
}
