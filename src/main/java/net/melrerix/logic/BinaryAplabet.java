package net.melrerix.logic;

import java.nio.charset.StandardCharsets;

/**
 * An alphabet of the 256 byte values. Bytes come in as chars of signed bytes, so a char is looked
 * up by its low 8 bits, in a table.
 */
public class BinaryAplabet extends CustomAlphabet {
	private static final String ALL_BYTES = new String(allBytes(), StandardCharsets.ISO_8859_1);

	private final int[] fClearPos = new int[256];
	private final int[] fEncPos = new int[256];

	public BinaryAplabet() {
		this(ALL_BYTES, ALL_BYTES);
	}

	public BinaryAplabet(String clearChars, String encChars) {
		super(clearChars, encChars);
		// from the back, so that a value standing twice keeps its first position
		for (int pos = getAlphaLength(); pos >= 1; pos--) {
			fClearPos[getCharAtPos(pos) & 0xFF] = pos;
			fEncPos[getEncCharAtPos(pos) & 0xFF] = pos;
		}
	}

	public BinaryAplabet(byte[] clearChars, byte[] encChars) {
		this(new String(clearChars, StandardCharsets.ISO_8859_1), new String(encChars, StandardCharsets.ISO_8859_1));
	}

	private static byte[] allBytes() {
		byte[] all = new byte[256];
		for (int i = 0; i < all.length; i++)
			all[i] = (byte) i;
		return all;
	}

	@Override
	public int posOfLetter(char letter) {
		return fClearPos[letter & 0xFF];
	}

	@Override
	public int posOfEncLetter(char letter) {
		return fEncPos[letter & 0xFF];
	}
}
