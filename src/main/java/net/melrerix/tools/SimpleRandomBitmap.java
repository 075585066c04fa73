package net.melrerix.tools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ThreadLocalRandom;

/**
 * An uncompressed 24-bit Windows bitmap of random pixels, used as the cover picture of hidden keys.
 */
public class SimpleRandomBitmap {
	private static final int HEADER_SIZE = 54;

	private final byte[] fBytes;

	public SimpleRandomBitmap(int width, int height) {
		int rowSize = (width * 3 + 3) / 4 * 4;
		int imageSize = rowSize * height;
		fBytes = new byte[HEADER_SIZE + imageSize];
		ThreadLocalRandom.current().nextBytes(fBytes);
		ByteBuffer header = ByteBuffer.wrap(fBytes).order(ByteOrder.LITTLE_ENDIAN);
		// file header: magic, file size, reserved, offset of the pixels
		header.put((byte) 'B').put((byte) 'M').putInt(fBytes.length).putInt(0).putInt(HEADER_SIZE);
		// info header: size, width, height, planes, bits per pixel, no compression, image size,
		// 72 dpi both ways, no palette
		header.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
				.putInt(0).putInt(imageSize).putInt(2835).putInt(2835).putInt(0).putInt(0);
	}

	public byte[] getBytes() {
		return fBytes;
	}
}
