package net.melrerix.logic;

/**
 * The 256 chars \u0000-\u00FF, wired to a fixed permutation of them.
 */
public class FullSimpleAlphabet extends CustomAlphabet {

	public FullSimpleAlphabet() {
		super(chars(1, 0), chars(167, 89));
	}

	/** The char (i*factor + summand) mod 256 for each i < 256; an odd factor permutes them. */
	private static String chars(int factor, int summand) {
		StringBuilder chars = new StringBuilder();
		for (int i = 0; i < 256; i++)
			chars.append((char) ((i * factor + summand) & 0xFF));
		return chars.toString();
	}
}
