/*
 * Tests the text rotor machines, built by hand or from generated keys, along with the bombe
 * attack, encrypted PNG payloads, strings hidden in bitmaps and passphrase-protected key files.
 * Each round trip encodes, then resets the rotor positions before decoding, because encoding moves
 * the rotors on and decoding must start from the same positions. The temporary folder rule gives
 * the PNG and key-file tests somewhere to write files.
 */
package junit.melrerix.core;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.melrerix.BinaryCryptor;
import net.melrerix.Cryptor;
import net.melrerix.CustomCryptor;
import net.melrerix.decrypt.TouringBomb;
import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptPNG;
import net.melrerix.exceptions.CouldNotReadValidKey;
import net.melrerix.factory.CryptorFactory;
import net.melrerix.factory.ImageFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.logic.ConfigReader;
import net.melrerix.parts.EnigmaWI;
import net.melrerix.parts.EnigmaWII;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The text machines, their key reading, and the payloads of images.
 */
public class TextCryptorTest {

	/**
	 * PLAIN and CIPHER form a pair: CIPHER is the expected output of the three-rotor machine in
	 * testEnigmaClassic, and testTouringBomb must recover PLAIN from CIPHER alone.
	 */
	private static final String PLAIN = "DASOBERKOMMANDODERWEHRMAQTGIBTBEKANNTXAACHENXAACHENXISTGERETTETXDURQGEBUENDELTENEINSATZDERHILFSKRAEFTEKONNTEDIEBEDROHUNGABGEWENDETUNDDIERETTUNGDERSTADTGEGENXEINSXAQTXNULLXNULLXUHRSIQERGESTELLTWERDENX";
	private static final String CIPHER = "VTEHULDHZRZWKIBJECYDTOCDYJSEUFAEYDKFUGMIYFZBRXZJUQHFIDTZINMUBYAIKJRRNTDYSIQBZHOZUGIHUAWDZMJQBNYPFJVATPYLEFBHHEDLJJOPWHOBZGUCZPNRXGVNQRWSGYMDXAIFIREJIUZMKTDWIBWNAJKIXKIBIRLJWJQNSJFPKPJLFIRKHLGWTOBSLWN";

	/**
	 * A new temporary folder is created for each test, so files written by one test never reach
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Test method for {@link net.melrerix.Cryptor#encodeText(java.lang.String)}.
	 */
	@Test
	public void testEnigmaClassic() {
		// Rotor order matters: the expected CIPHER holds only for WI, WII, WI put in this
		// sequence.
		Cryptor cryptor = new CustomCryptor();
		cryptor.putRotor(new EnigmaWI());
		cryptor.putRotor(new EnigmaWII());
		cryptor.putRotor(new EnigmaWI());
		Assert.assertEquals(CIPHER, cryptor.encodeText(PLAIN));
		// Without the reset, decoding would continue from the positions left after encoding and
		// give different text.
		cryptor.resetRotorPositions();
		Assert.assertEquals(PLAIN, cryptor.decodeText(CIPHER));
	}

	/**
	 * Test method for {@link net.melrerix.decrypt.TouringBomb#attackEnigmaClassic(java.lang.String)}.
	 */
	@Test
	public void testTouringBomb() {
		// No key is passed; the attack must find the settings from the ciphertext alone.
		Assert.assertEquals(PLAIN, TouringBomb.attackEnigmaClassic(CIPHER));
	}

	/**
	 * Test method for {@link net.melrerix.factory.CryptorFactory#newCryptor(java.lang.String)}.
	 * The full alphabet holds '[' and ']', as the key markers do.
	 */
	@Test
	public void testTextKeyMachine() {
		String key = KeyFactory.generateKey(3, 255, 20);
		String[] rotors = ConfigReader.rcExtractRotorConfigs(key);
		// The first argument to generateKey matches the three rotor configs asserted here.
		Assert.assertEquals(3, rotors.length);
		// The key starts with the first rotor config wrapped in WW{ and }WW.
		Assert.assertTrue(key.startsWith("WW{" + rotors[0] + "}WW"));
		String clear = ConfigReader.rotorExtractClearChar(rotors[0]);
		Assert.assertTrue(clear.contains("[") && clear.contains("]"));
		Assert.assertEquals(clear.length(), ConfigReader.rotorExtractEncChar(rotors[0]).length());
		// Arrays.toString gives "[3, 17]" for notches 3 and 17; removing spaces gives "[3,17]",
		// the compact form expected inside the KK markers.
		String notches = Arrays.toString(ConfigReader.rotorExtractNotches(rotors[0])).replace(" ", "");
		// A rotor config ends with ]EE, then the start position between SS[ and ]SS, then the
		// notch list between KK markers.
		Assert.assertTrue(rotors[0].endsWith("]EESS[" + ConfigReader.rotorExtractStartPos(rotors[0]) + "]SSKK"
				+ notches + "KK"));

		// Umlauts, brackets and braces check that non-ASCII and marker-like characters survive a
		// generated key's round trip.
		String text = "Grüße an die Walzen: [1] und {2}!";
		Cryptor cryptor = CryptorFactory.newCryptor(key);
		String encoded = cryptor.encodeText(text);
		Assert.assertNotEquals(text, encoded);
		cryptor.resetRotorPositions();
		Assert.assertEquals(text, cryptor.decodeText(encoded));
	}

	/**
	 * Test method for {@link net.melrerix.documents.CryptPNG#encrytPayload(net.melrerix.BinaryCryptor)}.
	 */
	@Test
	public void testPNGPayloadRoundTrip() throws Exception {
		BufferedImage picture = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 20; y++)
				picture.setRGB(x, y, x * 8 << 16 | y * 12 << 8 | x * y);
		File file = new File(folder.getRoot(), "p.png");
		ImageIO.write(picture, "png", file);
		BinaryCryptor cryptor = CryptorFactory.newCrytor(KeyFactory.generateBinaryKey(2, 9));
		CryptPNG png = new CryptPNG();
		png.loadFromFile(file.getPath());
		// The copy keeps the original bytes for comparison, whether or not getPayload returns the
		// array that encryption changes.
		byte[] payload = png.getPayload().clone();
		png.encrytPayload(cryptor);
		Assert.assertFalse(Arrays.equals(payload, png.getPayload()));
		// Saving and loading into a fresh CryptPNG makes the decryption work from the file, not
		// the in-memory object.
		png.saveToFile(file.getPath());

		CryptPNG encrypted = new CryptPNG();
		encrypted.loadFromFile(file.getPath());
		cryptor.resetRotorPositions();
		encrypted.decrytPayload(cryptor);
		encrypted.saveToFile(file.getPath());
		// Re-reading through ImageIO compares decoded pixels with the original pattern.
		BufferedImage decrypted = ImageIO.read(file);
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 20; y++)
				Assert.assertEquals(picture.getRGB(x, y), decrypted.getRGB(x, y));
	}

	/**
	 * Test method for {@link net.melrerix.documents.CryptImage#writeStringToImage(java.lang.String, byte)}.
	 * Each place: after the header, centred, at the end, spread out.
	 */
	@Test
	public void testStringInBitmap() throws Exception {
		// Places 1 to 4 follow the order in the method's own comment.
		for (byte place = 1; place <= 4; place++) {
			CryptBMP bmp = new CryptBMP();
			bmp.setBytes(ImageFactory.generateRandomImage(20));
			// A random image with no hidden string reads back as "EMPTY".
			Assert.assertEquals("EMPTY", bmp.readStringFromImage());
			bmp.writeStringToImage("Geheime Nachricht " + place, place);
			CryptBMP read = new CryptBMP();
			// A second object reads the bytes, so reading depends only on what was written into
			// them.
			read.setBytes(bmp.getBytes());
			Assert.assertEquals("Geheime Nachricht " + place, read.readStringFromImage());
		}
	}

	/**
	 * Test method for {@link net.melrerix.factory.KeyFactory#readBinaryKeyFromFile(java.lang.String, java.lang.String)}.
	 */
	@Test(expected = CouldNotReadValidKey.class)
	public void testWrongPassphrase() throws IOException, CouldNotReadValidKey {
		String file = new File(folder.getRoot(), "k.key").getPath();
		KeyFactory.generateCryptedBinaryKey(file, 2, 5, "right");
		Assert.assertNotNull(KeyFactory.readBinaryKeyFromFile(file, "right"));
		// A wrong passphrase must throw CouldNotReadValidKey; the test fails if this call returns
		// normally.
		KeyFactory.readBinaryKeyFromFile(file, "wrong");
	}
}
