/*
 * JUnit tests that generate keys through KeyFactory in each output form and check the result. Byte
 * keys must pass byteArrayIsValidKey, after decryption with the same passphrase where they are
 * encrypted, and text keys must carry the expected start and end markers. The file tests write and
 * read back at fixed absolute paths, so they rely on that location being writable on the machine
 * running them.
 */
package junit.melrerix.core;

import java.io.IOException;

import net.melrerix.documents.CryptBMP;
import net.melrerix.exceptions.CouldNotReadValidKey;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.KeyFactory;
import net.melrerix.keycrypt.KeyCryptor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class KeyFactoryTest {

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
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateBinaryKey(int, int)}.
	 */
	@Test
	public void testGenerateBinaryKeyIntInt() {
		byte[] b = KeyFactory.generateBinaryKey(3, 2);
		Assert.assertTrue(KeyFactory.byteArrayIsValidKey(b));
	}
	
	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateKey(int, int, int)}.
	 */
	@Test
	public void testGenerateKeyIntIntInt() {
		// Only the start and end markers are checked, not the key's contents.
		String k = KeyFactory.generateKey(4, 55, 2);
		Assert.assertTrue(k.startsWith("WW{CC["));
		Assert.assertTrue(k.endsWith("}WW"));
	}
	
	/** An alphabet of 173 to 194 characters. */
	@Test
	public void testGenerateKeyLongAlphabet() {
		// 180 lies within the range the comment names, and only the prefix is asserted.
		Assert.assertTrue(KeyFactory.generateKey(2, 180, 2).startsWith("WW{CC["));
	}

	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateKey(int, java.lang.String, int)}.
	 */
	@Test
	public void testGenerateKeyIntStringInt() {
		String k = KeyFactory.generateKey(4, "abcdefghijklmnopqrstuvwxyz",2);
		Assert.assertTrue(k.startsWith("WW{CC["));
		Assert.assertTrue(k.endsWith("}WW"));
	}
	
	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateBinaryKey(java.lang.String, int, int)}.
	 */
	@Test
	public void testGenerateBinaryKeyStringIntInt() {
		try {
			// Reads back from the same path the key was generated into, so the check covers what
			// the write produced.
			KeyFactory.generateBinaryKey("c:\\temp\\tmp.key", 6, 3);
			Assert.assertTrue(KeyFactory.byteArrayIsValidKey(KeyFactory.readBinaryKeyFromFile("c:\\temp\\tmp.key")));
		} 
		catch (IOException e) {
			// IOException and CouldNotReadValidKey are both rethrown as RuntimeException with
			// class name and message, which fails the test with that cause.
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
		 catch (CouldNotReadValidKey e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
	}
	
	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateCryptedBinaryKey(int, int, java.lang.String)}.
	 */
	@Test
	public void testGenerateCryptedBinaryKeyIntIntString() {
		String pass = "tzuiop";
		byte[] b = KeyFactory.generateCryptedBinaryKey(6, 3, pass);
		// The bytes are decrypted with KeyCryptor and the same passphrase before validation.
		Assert.assertTrue(KeyFactory.byteArrayIsValidKey(KeyCryptor.deCryptByPassphrase(b, pass)));
	}
	
	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateCryptedBinaryKey(java.lang.String, int, int, java.lang.String)}.
	 */
	@Test
	public void testGenerateCryptedBinaryKeyStringIntIntString() {
		try {
			String pass = "tzuiop";
			KeyFactory.generateCryptedBinaryKey("c:\\temp\\tmp.ckey", 6, 3, pass);
			// Here the passphrase goes to readBinaryKeyFromFile itself, and its result is
			// validated without a separate KeyCryptor step.
			Assert.assertTrue(KeyFactory.byteArrayIsValidKey(KeyFactory.readBinaryKeyFromFile("c:\\temp\\tmp.ckey", pass)));
		} 
		catch (IOException e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
		 catch (CouldNotReadValidKey e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
	}
	
	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#generateCryptedBinaryKeyIntoRandomBitmap(int, int, java.lang.String)}.
	 */
	@Test
	public void testGenerateCryptedBinaryKeyIntoRandomBitmap() {
		String pass = "tzuiop";
		try {
			byte[] b = KeyFactory.generateCryptedBinaryKeyIntoRandomBitmap(6, 3, pass);
			CryptBMP bmp = new CryptBMP();
			bmp.setBytes(b);
			// The bitmap bytes are loaded into a CryptBMP, the key is read out with the passphrase
			// and then decrypted with it again, and only that result is validated.
			Assert.assertTrue(KeyFactory.byteArrayIsValidKey(KeyCryptor.deCryptByPassphrase(KeyFactory.readCryptedBinaryKeyFromImage(bmp, pass), pass)));
		} 
		catch (IllegalType e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		} 
		catch (KeyException e) {
			throw new RuntimeException(e.getClass().getName()+" "+e.getLocalizedMessage());
		}
	}
}
