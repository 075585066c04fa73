package net.melrerix.keycrypt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Locks key bytes with a passphrase: the bytes are XORed with a keystream of SHA-256 blocks of
 * the passphrase and a block counter, so crypting twice gives the same bytes and decrypting is
 * the same operation. A null passphrase leaves the bytes as they are.
 */
public final class KeyCryptor {
	private static final int BLOCK_SIZE = 32;

	private KeyCryptor() {
	}

	public static byte[] cryptByPassphrase(byte[] data, String passphrase) {
		return xorKeyStream(data, passphrase);
	}

	public static byte[] deCryptByPassphrase(byte[] data, String passphrase) {
		return xorKeyStream(data, passphrase);
	}

	private static byte[] xorKeyStream(byte[] data, String passphrase) {
		if (passphrase == null)
			return data;
		MessageDigest sha;
		try {
			sha = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		byte[] pass = passphrase.getBytes(StandardCharsets.UTF_8);
		byte[] result = new byte[data.length];
		byte[] block = null;
		for (int i = 0; i < data.length; i++) {
			if (i % BLOCK_SIZE == 0) {
				sha.update(pass);
				block = sha.digest(ByteBuffer.allocate(4).putInt(i / BLOCK_SIZE).array());
			}
			result[i] = (byte) (data[i] ^ block[i % BLOCK_SIZE]);
		}
		return result;
	}
}
