package net.melrerix.tools;

import java.util.Arrays;

/**
 * Static helpers for byte arrays. A spread of n reads or writes every n-th byte, starting at the
 * offset.
 */
public final class ByteArrayTool {

	private ByteArrayTool() {
	}

	/**
	 * Copies all of src into dest at destPos.
	 * @return the position just after the copied bytes
	 */
	public static int copyByteArray(byte[] src, byte[] dest, int destPos) {
		System.arraycopy(src, 0, dest, destPos, src.length);
		return destPos + src.length;
	}

	/**
	 * Copies length bytes of src, from srcPos on, to the start of dest.
	 */
	public static void copyByteArray(byte[] src, byte[] dest, int srcPos, int length) {
		System.arraycopy(src, srcPos, dest, 0, length);
	}

	public static byte[] mergeByteArray(byte[] first, byte[] second) {
		byte[] merged = Arrays.copyOf(first, first.length + second.length);
		copyByteArray(second, merged, first.length);
		return merged;
	}

	/**
	 * @return the bytes src[offset + i*spread] for i < length
	 */
	public static byte[] peekByteArrayFromByteArray(byte[] src, int offset, int length, int spread) {
		byte[] peeked = new byte[length];
		for (int i = 0; i < length; i++)
			peeked[i] = src[offset + i * spread];
		return peeked;
	}

	/**
	 * Reads the bytes at offset, offset+spread, ... until the bytes read end with endString, or to
	 * the end of src. A null endString reads to the end.
	 * @return the bytes read, without endString
	 */
	public static byte[] peekByteArrayFromByteArray(byte[] src, byte[] endString, int offset, int spread) {
		byte[] peeked = new byte[Math.max(0, (src.length - offset + spread - 1) / spread)];
		int count = 0;
		for (int pos = offset; pos < src.length; pos += spread) {
			peeked[count++] = src[pos];
			if (endString != null && count >= endString.length
					&& equalsAt(peeked, count - endString.length, endString))
				return Arrays.copyOf(peeked, count - endString.length);
		}
		return Arrays.copyOf(peeked, count);
	}

	/**
	 * Writes src[i] to dest[offset + i*spread].
	 * @return dest
	 */
	public static byte[] pokeByteArrayInByteArray(byte[] src, byte[] dest, int offset, int spread) {
		for (int i = 0; i < src.length; i++)
			dest[offset + i * spread] = src[i];
		return dest;
	}

	/**
	 * @return true when array holds all of part from pos on
	 */
	public static boolean equalsAt(byte[] array, int pos, byte[] part) {
		if (pos < 0 || pos + part.length > array.length)
			return false;
		return Arrays.equals(array, pos, pos + part.length, part, 0, part.length);
	}

	public static boolean byteArrayEquals(byte[] first, byte[] second) {
		return Arrays.equals(first, second);
	}

	/**
	 * Reads the 4 bytes at pos, highest byte first, as putIntToArray writes them.
	 */
	public static int getInt(byte[] array, int pos) {
		int value = 0;
		for (int i = 0; i < 4; i++)
			value = (value << 8) | (array[pos + i] & 0xFF);
		return value;
	}

	public static void putIntToArray(int value, byte[] array, int pos) {
		for (int i = 0; i < 4; i++)
			array[pos + i] = (byte) (value >>> (24 - 8 * i));
	}

	/**
	 * @return the peeked bytes as a String in the default charset
	 */
	public static String peekStringFromByteArray(byte[] src, int offset, int length, int spread) {
		return new String(peekByteArrayFromByteArray(src, offset, length, spread));
	}
}
