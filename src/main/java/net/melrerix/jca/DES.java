/*
 * Encrypts and decrypts streams via cryptStream under the JCA name "DESede" (triple DES), so a key
 * of the wrong length for DESede makes cryptStream throw IOException.
 */
package net.melrerix.jca;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;

public class DES extends JcsImpl {

	@Override
	public byte[] EncryptStream(byte[] key, InputStream input, OutputStream output) throws IOException {
		return cryptStream(Cipher.ENCRYPT_MODE, key, input, output, "DESede");
	}

	@Override
	public byte[] DecryptStream(byte[] key, InputStream input, OutputStream output) throws IOException {
		return cryptStream(Cipher.DECRYPT_MODE, key, input, output, "DESede");
	}
}
