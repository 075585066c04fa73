package net.melrerix.decrypt;

import net.melrerix.Cryptor;
import net.melrerix.CustomCryptor;
import net.melrerix.parts.EnigmaWI;
import net.melrerix.parts.EnigmaWII;

/**
 * A ciphertext-only attack on the classic three-rotor machine of EnigmaWI and EnigmaWII rotors.
 */
public class TouringBomb {
	private static final int SLOTS = 3;
	private static final int LETTERS = 26;

	/**
	 * Tries EnigmaWI and EnigmaWII in each slot, at each start position of each, and keeps the
	 * decoding that reads most like language by its index of coincidence.
	 * @return the plaintext found
	 */
	public static String attackEnigmaClassic(String cipherText) {
		double bestScore = -1;
		String bestText = null;
		String bestSetting = null;
		for (int wiring = 0; wiring < 1 << SLOTS; wiring++) {
			Cryptor cryptor = new CustomCryptor();
			StringBuilder rotors = new StringBuilder();
			for (int slot = 0; slot < SLOTS; slot++) {
				boolean second = (wiring >> slot & 1) == 1;
				cryptor.putRotor(second ? new EnigmaWII() : new EnigmaWI());
				rotors.append(second ? "II " : "I ");
			}
			int[] positions = new int[SLOTS];
			for (int setting = 0; setting < LETTERS * LETTERS * LETTERS; setting++) {
				positions[0] = setting / (LETTERS * LETTERS) + 1;
				positions[1] = setting / LETTERS % LETTERS + 1;
				positions[2] = setting % LETTERS + 1;
				cryptor.setRotorPositions(positions);
				String text = cryptor.decodeText(cipherText);
				double score = indexOfCoincidence(text);
				if (score > bestScore) {
					bestScore = score;
					bestText = text;
					bestSetting = "rotors " + rotors + "positions " + positions[0] + "," + positions[1] + "," + positions[2];
				}
			}
		}
		System.out.println("best setting: " + bestSetting + " --> " + bestText);
		return bestText;
	}

	/**
	 * The chance that two letters drawn from the text are the same: about 0.038 for random
	 * letters, 0.076 for German.
	 */
	private static double indexOfCoincidence(String text) {
		int[] counts = new int[LETTERS];
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) >= 'A' && text.charAt(i) <= 'Z')
				counts[text.charAt(i) - 'A']++;
		long pairs = 0;
		for (int count : counts)
			pairs += (long) count * (count - 1);
		return (double) pairs / ((double) text.length() * (text.length() - 1));
	}
}
