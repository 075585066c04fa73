package net.melrerix.logic;

/**
 * An alphabet of given clear and enc chars. Where the two strings differ in length, the pairs of
 * the shorter one's length make the alphabet. A char that stands twice is found at its first
 * position.
 */
public class CustomAlphabet implements Alphabet {
	private final String fClearChars;
	private final String fEncChars;

	public CustomAlphabet(String clearChars, String encChars) {
		int length = Math.min(clearChars.length(), encChars.length());
		fClearChars = clearChars.substring(0, length);
		fEncChars = encChars.substring(0, length);
	}

	@Override
	public int getAlphaLength() {
		return fClearChars.length();
	}

	@Override
	public int posOfLetter(char letter) {
		return fClearChars.indexOf(letter) + 1;
	}

	@Override
	public int posOfEncLetter(char letter) {
		return fEncChars.indexOf(letter) + 1;
	}

	@Override
	public char getCharAtPos(int pos) {
		return fClearChars.charAt(pos - 1);
	}

	@Override
	public char getEncCharAtPos(int pos) {
		return fEncChars.charAt(pos - 1);
	}
}
