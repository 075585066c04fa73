/*
 * Holds one rotor, a 256-byte alphabet with a start position and notch positions, and converts it
 * to and from two layouts: a classic marker-delimited form parsed via ConfigReader and a compact
 * binary V2 form. Both setters replace all three parts.
 */
package net.melrerix.key;

import java.util.ArrayList;

import net.melrerix.logic.ConfigReader;
import net.melrerix.tools.ByteArrayTool;

public class BinaryKeyRotor {
	private int startPos = 0;
	private byte[] alphabet = new byte[256];
	private final ArrayList<Integer> notches = new ArrayList<>();

	private static final String COMMA = ",";

	public void setByClassicBytes(byte[] keyAry) {
		alphabet = ConfigReader.rotorExtractEncChar(keyAry);
		startPos = ConfigReader.rotorExtractStartPos(keyAry);
		
		int[] notArr = ConfigReader.rotorExtractNotches(keyAry);		
		notches.clear();
		for (int i = 0; i < notArr.length; i++) {
			notches.add(notArr[i]);
		}
	}

	/**
	 * V2 layout, as written by toBinKeyV2Bytes: bytes 0-255 are the alphabet, byte 256 is the
	 * notch count n, then come n notch bytes, and the last byte is the start position; e.g. two
	 * notches give 260 bytes with the start at index 259.
	 */
	public void setByBinKeyV2Bytes(byte[] keyAry) {
		alphabet = ByteArrayTool.peekByteArrayFromByteArray(keyAry, 0, 256,1);
		byte[] not = ByteArrayTool.peekByteArrayFromByteArray(keyAry, 256+1, Byte.toUnsignedInt(keyAry[256]),1);
		startPos = Byte.toUnsignedInt(keyAry[keyAry.length-1]);
		
		notches.clear();
		
		for (int i = 0; i < not.length; i++) {
			notches.add(Byte.toUnsignedInt(not[i]));
		}
	}

	public byte[] toClassicBytes() {
		byte[] clearKey = getClearBytes();
		byte[] rotor = alphabet;
		String notStr = getNotchString();
		
		// The five six-byte markers use exactly the 30 extra bytes, so the array is filled with no
		// trailing padding when every text character encodes to one byte.
		byte[] byteKeyAry = new byte[clearKey.length + rotor.length
				+ notStr.length() + Integer.toString(startPos).length() + 30];
		int cur = 0;
		cur = ByteArrayTool.copyByteArray("WW{CC[".getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray(clearKey, byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray("]CCEE[".getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray(rotor, byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray("]EESS[".getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray(Integer.toString(startPos).getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray("]SSKK[".getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray(notStr.getBytes(), byteKeyAry, cur);
		cur = ByteArrayTool.copyByteArray("]KK}WW".getBytes(), byteKeyAry, cur);
		
		return byteKeyAry;
	}
	
		public byte[] toBinKeyV2Bytes() {
		byte[] rotor = alphabet;
		// Count, notches and start are narrowed to one byte each; setByBinKeyV2Bytes reads them
		// unsigned, so values 0-255 round-trip, e.g. start 200 is stored as -56 and read back as
		// 200.
		byte notSize = (byte)notches.size();
		byte[] not = getNotchBytes();
		byte pos = (byte)startPos;			
			
		byte[] byteRotAry = new byte[rotor.length+1+not.length+1];
		
		int cur = ByteArrayTool.copyByteArray(rotor, byteRotAry, 0);
		byteRotAry[cur++] = notSize;
		cur = ByteArrayTool.copyByteArray(not, byteRotAry, cur);
		byteRotAry[cur++] = pos;
		return byteRotAry;
	}

	private byte[] getNotchBytes() {
		byte[] ret = new byte[notches.size()];
		
		for (int i = 0; i < notches.size(); i++) {
			ret[i] = (byte)(int)notches.get(i);
		}
		
		return ret;
	}

	/**
	 * Identity table 0..255 that toClassicBytes writes before the rotor's own alphabet.
	 */
	private byte[] getClearBytes() {
		byte[] ret = new byte[256];
		for (int i = 0; i < 256; i++) {
			ret[i] = (byte) i;
		}
		return ret;
	}

	private String getNotchString() {
		StringBuilder notch = new StringBuilder();

		for (int i = 0; i < notches.size() - 1; i++) {
			notch.append(notches.get(i));
			notch.append(COMMA);
		}

		// A rotor without notches gives an empty list.
		if (!notches.isEmpty())
			notch.append(notches.get(notches.size() - 1));

		return notch.toString();
	}

}
