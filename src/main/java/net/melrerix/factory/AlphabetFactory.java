package net.melrerix.factory;

import net.melrerix.logic.Alphabet;
import net.melrerix.logic.CustomAlphabet;
import net.melrerix.logic.FullSimpleAlphabet;
import net.melrerix.logic.SimpleTestAlphabet;

public final class AlphabetFactory {
	private static final String STA = "STA";

	public AlphabetFactory() {
	}

	/**
	 * Creates a new Alphabet instance.
	 * 
	 * @param type
	 *            one of: STA => a SimpleTestAlphabet, all others => a
	 *            FullSimpleAlphabet
	 * @return Returns an new Alphabet Instance
	 */
	public static Alphabet newFixedByType(final String type) {
		Alphabet retValue = new FullSimpleAlphabet();
		if (type.startsWith(STA))
			retValue = new SimpleTestAlphabet();
		return retValue;
	}

	/**
	 * Creates a new Alphabet instance.
	 * 
	 * @param clearChars
	 *            A char array of the cleartxt.
	 * @param encChars
	 *            A char array of the encoded Text.
	 * @return new CustomAlphabet 
	 */
	public static Alphabet newCustomAlpha(final String clearChars,
			final String encChars) {
		return new CustomAlphabet(clearChars, encChars);
	}
}
