/*
 * JUnit tests that serialize keys, read them back and check that the re-serialized bytes match the
 * first ones. They cover the classic and V2 key forms in plain, passphrase-encrypted and
 * bitmap-image variants. Each test builds its own keys, so the empty setup and teardown hooks
 * share no state. Checked exceptions from the key classes are rethrown as RuntimeException
 * carrying the exception's class name and message, which fails the test with that cause.
 */
package junit.melrerix.core;

import net.melrerix.documents.CryptBMP;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.KeyFactory;
import net.melrerix.key.BinaryKeyV2;
import net.melrerix.key.ClassicBinaryKey;
import net.melrerix.keycrypt.KeyCryptor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BinaryKeyTest {

	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Test method for {@link net.melrerix.key.ClassicBinaryKey#toClassicBytes()}.
	 */
	@Test
	public void testClassicBytesCompatibility() {
		// Runs 100 rounds, each with a newly generated key, so any byte the classic form fails to
		// reproduce shows up as a length or element mismatch.
		for (int i=0;i<100;i++) {
			byte[] b1 = KeyFactory.generateBinaryKey(6, 10);
			ClassicBinaryKey k1 = new ClassicBinaryKey();
			k1.setByClassicBytes(b1);
			byte[] b2 = k1.toClassicBytes();
			Assert.assertEquals(b1.length, b2.length);
			for (int j=0;j<b1.length;j++) {
				Assert.assertEquals(b1[j], b2[j]);
			}
			
		}
	}

	/**
	 * Test method for {@link net.melrerix.key.ClassicBinaryKey#toClassicCryptedBytes(java.lang.String)}.
	 */
	@Test
	public void testClassicCryptedBytesCompatibility() {
		String pass = "hhkgjfhjfghfh";
		for (int i=0;i<100;i++) {
			byte[] b1 = KeyFactory.generateCryptedBinaryKey(6, 10, pass);
			ClassicBinaryKey k1 = new ClassicBinaryKey();
			k1.setByClassicCryptedBytes(b1, pass);
			byte[] b2 = k1.toClassicCryptedBytes(pass);
			Assert.assertEquals(b1.length, b2.length);
			for (int j=0;j<b1.length;j++) {
				Assert.assertEquals(b1[j], b2[j]);
			}
			
		}
	}

	/**
	 * Test method for {@link net.melrerix.key.ClassicBinaryKey#toClassicCryptedImageBytes(java.lang.String)}.
	 */
	@Test
	public void testClassicCryptedImageBytesCompatibility() {
		String pass = "hhkgjfhjfghfh";
		for (int i=0;i<100;i++) {
			try {
				byte[] b1 = KeyFactory.generateCryptedBinaryKeyIntoRandomBitmap(6, 10, pass);
				CryptBMP bmp = new CryptBMP();
				bmp.setBytes(b1);
				// The reference bytes come from reading the key out of the bitmap and decrypting
				// it with the passphrase. The key loaded straight from the image bytes must yield
				// the same plain classic bytes.
				byte[] b1e = KeyCryptor.deCryptByPassphrase(KeyFactory.readCryptedBinaryKeyFromImage(bmp, pass), pass);
				ClassicBinaryKey k1 = new ClassicBinaryKey();
				k1.setByClassicCryptedImageBytes(b1, pass);
				byte[] b2e = k1.toClassicBytes();
				Assert.assertEquals(b1e.length, b2e.length);
				for (int j=0;j<b1e.length;j++) {
					Assert.assertEquals(b1e[j], b2e[j]);
				}
			} 
			catch (IllegalType e) {
				throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
			} 
			catch (KeyException e) {
				throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
			}
			
		}
	}

	/**
	 * Test method for {@link net.melrerix.key.BinaryKeyV2#toV2Bytes()}.
	 */
	@Test
	public void testV2KeyBytesCompatibility() {
		BinaryKeyV2 k1 = new BinaryKeyV2();
		BinaryKeyV2 k2 = new BinaryKeyV2();
		// Uses a single generated key, and one round trip through V2 bytes must give back
		// identical bytes.
		k1.generate(4, 5);
		byte[] b1 = k1.toV2Bytes();
		k2.setByV2Bytes(b1);
		byte[] b2 = k2.toV2Bytes();
		Assert.assertEquals(b1.length, b2.length);
		for (int j=0;j<b1.length;j++) {
			Assert.assertEquals(b1[j], b2[j]);
		}
	}

	/**
	 * Test method for {@link net.melrerix.key.BinaryKeyV2#toV2CryptedBytes(java.lang.String)}.
	 */
	@Test
	public void testCryptedV2KeyBytesCompatibility() {
		String pass = "jhkkjh kjhk";
		BinaryKeyV2 k1 = new BinaryKeyV2();
		BinaryKeyV2 k2 = new BinaryKeyV2();
		k1.generate(4, 5);
		byte[] b1 = k1.toV2CryptedBytes(pass);
		// The same passphrase serves both loading and re-encrypting, and the second encryption
		// must reproduce the first encrypted bytes exactly.
		k2.setByV2CryptedBytes(b1, pass);
		byte[] b2 = k2.toV2CryptedBytes(pass);
		Assert.assertEquals(b1.length, b2.length);
		for (int j=0;j<b1.length;j++) {
			Assert.assertEquals(b1[j], b2[j]);
		}
	}

	/**
	 * Test method for {@link net.melrerix.key.BinaryKeyV2#toV2CryptedImageBytes(java.lang.String)}.
	 */
	@Test
	public void testCryptedV2ImageKeyBytesCompatibility() {
		try {
			String pass = "jhkkjh kjhk";
			BinaryKeyV2 k1 = new BinaryKeyV2();
			BinaryKeyV2 k2 = new BinaryKeyV2();
			k1.generate(4, 5);
			byte[] b1 = k1.toV2CryptedImageBytes(pass);
			// Compares the unencrypted V2 bytes of both keys rather than their image bytes.
			byte[] ba = k1.toV2Bytes();
			k2.setByV2CryptedImageBytes(b1, pass);
			byte[] bb = k2.toV2Bytes();
			Assert.assertEquals(ba.length, bb.length);
			for (int j=0;j<ba.length;j++) {
				Assert.assertEquals(ba[j], bb[j]);
			}
		} 
		catch (KeyException e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
	}

	/**
	 * The timeout is in milliseconds, so the round trip must finish within 10 seconds.
	 */
	@Test(timeout = 10000)
	public void testCryptedV2ImageEmptyPassphrase() throws KeyException {
		BinaryKeyV2 k1 = new BinaryKeyV2();
		BinaryKeyV2 k2 = new BinaryKeyV2();
		k1.generate(4, 5);
		// Encrypts and decrypts with the same passphrase and expects both keys to give equal V2
		// bytes.
		k2.setByV2CryptedImageBytes(k1.toV2CryptedImageBytes(""), "");
		Assert.assertArrayEquals(k1.toV2Bytes(), k2.toV2Bytes());
	}

	/** A V2 rotor without notches, as its notch count allows, to the classic form and back. */
	@Test
	public void testRotorWithoutNotches() {
		// The array has 259 bytes: a leading 1, positions 1 to 256 holding the byte values 0 to
		// 255 in order, and two trailing zeros left by array initialization.
		byte[] b1 = new byte[259];
		b1[0] = 1;
		for (int i = 0; i < 256; i++)
			b1[1 + i] = (byte) i;
		BinaryKeyV2 k1 = new BinaryKeyV2();
		BinaryKeyV2 k2 = new BinaryKeyV2();
		k1.setByV2Bytes(b1);
		// Converts from V2 to classic bytes and back on a second key, and the result must equal
		// the input array exactly.
		k2.setByClassicBytes(k1.toClassicBytes());
		Assert.assertArrayEquals(b1, k2.toV2Bytes());
	}

}
