package net.melrerix.logic;

import java.util.ArrayList;

import net.melrerix.tools.ByteArrayTool;

/**
 * Reads rotor keys. A key holds one block a rotor, back to back:
 * WW{CC[clear chars]CCEE[enc chars]EESS[start position]SSKK[notch,notch,...]KK}WW
 * A text key holds them as a String, a binary key as bytes, with 256-byte alphabets. Every marker
 * holds a doubled letter, which an alphabet cannot hold, so the first marker found is the real
 * one even where the alphabets hold '[' or ']'.
 */
public final class ConfigReader {
	private static final String ROTOR_START = "WW{";
	private static final String ROTOR_END = "}WW";
	private static final String CLEAR_START = "CC[";
	private static final String CLEAR_END = "]CC";
	private static final String ENC_START = "EE[";
	private static final String ENC_END = "]EE";
	private static final String POS_START = "SS[";
	private static final String POS_END = "]SS";
	private static final String NOTCH_START = "KK[";
	private static final String NOTCH_END = "]KK";
	private static final String COMMA = ",";

	private ConfigReader() {
	}

	/**
	 * @return the text inside each WW{...}WW block of a text key
	 */
	public static String[] rcExtractRotorConfigs(String config) {
		ArrayList<String> rotors = new ArrayList<>();
		int start = config.indexOf(ROTOR_START);
		while (start >= 0) {
			int end = config.indexOf(ROTOR_END, start + ROTOR_START.length());
			if (end < 0)
				break;
			rotors.add(config.substring(start + ROTOR_START.length(), end));
			start = config.indexOf(ROTOR_START, end + ROTOR_END.length());
		}
		return rotors.toArray(new String[0]);
	}

	public static String rotorExtractClearChar(String rotor) {
		return field(rotor, CLEAR_START, CLEAR_END);
	}

	public static String rotorExtractEncChar(String rotor) {
		return field(rotor, ENC_START, ENC_END);
	}

	public static int rotorExtractStartPos(String rotor) {
		return Integer.parseInt(field(rotor, POS_START, POS_END).trim());
	}

	public static int[] rotorExtractNotches(String rotor) {
		return toNumbers(field(rotor, NOTCH_START, NOTCH_END));
	}

	public static byte[] rotorExtractClearChar(byte[] rotor) {
		return field(rotor, CLEAR_START, CLEAR_END);
	}

	public static byte[] rotorExtractEncChar(byte[] rotor) {
		return field(rotor, ENC_START, ENC_END);
	}

	public static int rotorExtractStartPos(byte[] rotor) {
		return Integer.parseInt(new String(field(rotor, POS_START, POS_END)).trim());
	}

	public static int[] rotorExtractNotches(byte[] rotor) {
		return toNumbers(new String(field(rotor, NOTCH_START, NOTCH_END)));
	}

	public static int getBinKeyRotorCount(byte[] key) {
		return rotorBounds(key).size();
	}

	/**
	 * @return for each rotor of a binary key the index where its block starts
	 */
	public static int[] getBinKeyRotorStart(byte[] key) {
		return rotorBounds(key).stream().mapToInt(bounds -> bounds[0]).toArray();
	}

	/**
	 * @return for each rotor of a binary key the index just past its block
	 */
	public static int[] getBinKeyRotorStops(byte[] key) {
		return rotorBounds(key).stream().mapToInt(bounds -> bounds[1]).toArray();
	}

	private static ArrayList<int[]> rotorBounds(byte[] key) {
		ArrayList<int[]> bounds = new ArrayList<>();
		int start = indexOf(key, ROTOR_START, 0);
		while (start >= 0) {
			int end = indexOf(key, ROTOR_END, start + ROTOR_START.length());
			if (end < 0)
				break;
			bounds.add(new int[] { start, end + ROTOR_END.length() });
			start = indexOf(key, ROTOR_START, end + ROTOR_END.length());
		}
		return bounds;
	}

	private static int[] toNumbers(String list) {
		String[] numbers = list.isEmpty() ? new String[0] : list.split(COMMA);
		int[] values = new int[numbers.length];
		for (int i = 0; i < numbers.length; i++)
			values[i] = Integer.parseInt(numbers[i].trim());
		return values;
	}

	private static String field(String rotor, String startMarker, String endMarker) {
		int start = rotor.indexOf(startMarker) + startMarker.length();
		return rotor.substring(start, rotor.indexOf(endMarker, start));
	}

	private static byte[] field(byte[] rotor, String startMarker, String endMarker) {
		int start = indexOf(rotor, startMarker, 0) + startMarker.length();
		int end = indexOf(rotor, endMarker, start);
		return ByteArrayTool.peekByteArrayFromByteArray(rotor, start, end - start, 1);
	}

	private static int indexOf(byte[] key, String marker, int from) {
		byte[] markerBytes = marker.getBytes();
		for (int pos = from; pos <= key.length - markerBytes.length; pos++)
			if (ByteArrayTool.equalsAt(key, pos, markerBytes))
				return pos;
		return -1;
	}
}
