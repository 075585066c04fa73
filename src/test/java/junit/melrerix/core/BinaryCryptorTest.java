package junit.melrerix.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import net.melrerix.BinaryCryptor;
import net.melrerix.factory.CryptorFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.tools.ByteArrayTool;

import org.junit.Assert;
import org.junit.Test;

public class BinaryCryptorTest {

	private final byte[] key = KeyFactory.generateBinaryKey(3, 17);

	private static byte[] randomBytes(int length) {
		byte[] bytes = new byte[length];
		new Random(length).nextBytes(bytes);
		return bytes;
	}

	/**
	 * Test method for {@link net.melrerix.BinaryCryptor#encodeBytes(byte[])}.
	 */
	@Test
	public void testBytesRoundTrip() {
		byte[] clear = randomBytes(5000);
		BinaryCryptor cryptor = CryptorFactory.newCrytor(key);
		byte[] encoded = cryptor.encodeBytes(clear);
		Assert.assertEquals(clear.length, encoded.length);
		Assert.assertFalse(Arrays.equals(clear, encoded));
		cryptor.resetRotorPositions();
		Assert.assertArrayEquals(clear, cryptor.decodeBytes(encoded));
	}

	/**
	 * Test method for {@link net.melrerix.BinaryCryptor#encodeStream(java.io.InputStream, java.io.OutputStream, long)}.
	 * More bytes than one piece, of which size bytes are encoded; decoded to the end of the stream.
	 */
	@Test
	public void testStreamRoundTrip() throws IOException {
		byte[] clear = randomBytes(200000);
		BinaryCryptor cryptor = CryptorFactory.newCrytor(key);
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();
		cryptor.encodeStream(new ByteArrayInputStream(clear), encoded, 150000);
		Assert.assertEquals(150000, encoded.size());
		cryptor.resetRotorPositions();
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		cryptor.decodeStream(new ByteArrayInputStream(encoded.toByteArray()), decoded);
		Assert.assertArrayEquals(Arrays.copyOf(clear, 150000), decoded.toByteArray());
	}

	/**
	 * Test method for {@link net.melrerix.BinaryCryptor#getRotorPosString()}.
	 * The end positions of a first half, set on a new machine, go on with the sequence.
	 */
	@Test
	public void testEndPosContinuesSequence() {
		byte[] clear = randomBytes(70000);
		byte[] whole = CryptorFactory.newCrytor(key).encodeBytes(clear);
		BinaryCryptor first = CryptorFactory.newCrytor(key);
		byte[] firstHalf = first.encodeBytes(Arrays.copyOf(clear, 30001));
		BinaryCryptor second = CryptorFactory.newCrytor(key);
		second.setRotorPositions(first.getRotorPosString());
		byte[] secondHalf = second.encodeBytes(Arrays.copyOfRange(clear, 30001, clear.length));
		Assert.assertArrayEquals(whole, ByteArrayTool.mergeByteArray(firstHalf, secondHalf));
	}
}
