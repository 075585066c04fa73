/*
 * Base of the algorithm classes, whose two abstract stream methods delegate to the static
 * cryptStream: it builds a JCA cipher from mode, key and algorithm name and pipes input through it
 * into output.
 */
package net.melrerix.jca;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class JcsImpl {
	public abstract byte[] EncryptStream(byte[] key, InputStream input, OutputStream output) throws IOException;
	public abstract byte[] DecryptStream(byte[] key, InputStream input, OutputStream output) throws IOException;
	
	public static byte[] cryptStream(int mode, byte[] key, InputStream input, OutputStream output, String algorithm) throws IOException{
		byte[] localKey = key;
		byte[] buffer = new byte[10*1024*1024];
		int bytesRead = 0;
		Cipher cipher;
		
		try {
			// With no key, a fresh one of the generator's default size is made for either mode; it
			// is returned so the caller can keep it.
			if(localKey == null){
				localKey = KeyGenerator.getInstance(algorithm).generateKey().getEncoded();
			}
			
			SecretKeySpec secretKey = new SecretKeySpec(localKey, algorithm);
			cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, secretKey);
			
			CipherInputStream cis = new CipherInputStream(input, cipher);
			
			bytesRead = cis.read(buffer);
			
			while(bytesRead != -1) {
				output.write(buffer, 0, bytesRead);
				bytesRead = cis.read(buffer);
			}
			
			// Closing the cipher stream also closes the input; the output is left open and
			// unflushed for the caller.
			cis.close();
			
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		} catch (NoSuchPaddingException e) {
			throw new IOException(e);
		} catch (InvalidKeyException e) {
			throw new IOException(e);
		}

		return localKey;
	}
	
	
}
