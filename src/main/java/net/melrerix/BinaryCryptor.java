package net.melrerix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.melrerix.parts.BinaryRotor;

/**
 * A machine of BinaryRotors that encodes and decodes bytes, arrays and streams of them.
 */
public class BinaryCryptor extends Cryptor {
	private static final int PIECE_SIZE = 64 * 1024;

	public byte[] encodeBytes(byte[] clear) {
		BinaryRotor right = (BinaryRotor) getRightRotor();
		byte[] encoded = new byte[clear.length];
		for (int i = 0; i < clear.length; i++)
			encoded[i] = right.encodeByte(clear[i]);
		return encoded;
	}

	public byte[] decodeBytes(byte[] encoded) {
		BinaryRotor left = (BinaryRotor) getLeftRotor();
		byte[] clear = new byte[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			clear[i] = left.decodebyte(encoded[i]);
		return clear;
	}

	/**
	 * Encodes size bytes of in to out, in pieces.
	 */
	public void encodeStream(InputStream in, OutputStream out, long size) throws IOException {
		cryptStream(in, out, size, true);
	}

	public void decodeStream(InputStream in, OutputStream out, long size) throws IOException {
		cryptStream(in, out, size, false);
	}

	/**
	 * Encodes in to out up to the end of in.
	 */
	public void encodeStream(InputStream in, OutputStream out) throws IOException {
		cryptStream(in, out, Long.MAX_VALUE, true);
	}

	public void decodeStream(InputStream in, OutputStream out) throws IOException {
		cryptStream(in, out, Long.MAX_VALUE, false);
	}

	private void cryptStream(InputStream in, OutputStream out, long size, boolean encode) throws IOException {
		byte[] piece = new byte[PIECE_SIZE];
		long left = size;
		int read;
		while (left > 0 && (read = in.read(piece, 0, (int) Math.min(piece.length, left))) > 0) {
			byte[] bytes = Arrays.copyOf(piece, read);
			out.write(encode ? encodeBytes(bytes) : decodeBytes(bytes));
			left -= read;
		}
		out.flush();
	}

	/**
	 * @param positions one position a rotor, in the order they were put, as [int,int,...]
	 */
	public void setRotorPositions(String positions) {
		String list = positions.substring(1, positions.length() - 1);
		setRotorPositions(Arrays.stream(list.split(",")).map(String::trim).mapToInt(Integer::parseInt).toArray());
	}

	/**
	 * @return the current rotor positions in the form that setRotorPositions(String) takes
	 */
	public String getRotorPosString() {
		return getRotors().stream().map(rotor -> String.valueOf(rotor.getPosition()))
				.collect(Collectors.joining(",", "[", "]"));
	}
}
