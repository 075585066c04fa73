package net.melrerix.documents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.InflaterInputStream;

/**
 * One chunk of a PNG file: length, 4-letter type, data and CRC. The image data of IDAT chunks is
 * zlib-compressed; the joined data of all of them is an IDAT_SEQ chunk, written as one IDAT.
 */
public class PNGChunk {
	public static final int IDAT_SEQ = 3;
	public static final int IEND = 4;
	public static final int IDAT = 19;
	private static final int OTHER = 0;
	private static final String IDAT_NAME = "IDAT";

	private final String fName;
	private final int fType;
	private final boolean fZipped;
	private byte[] fContent;

	/**
	 * Reads the next chunk.
	 * @throws IOException at the end of the data
	 */
	public PNGChunk(ByteArrayInputStream input) throws IOException {
		DataInputStream data = new DataInputStream(input);
		fContent = new byte[data.readInt()];
		byte[] name = new byte[4];
		data.readFully(name);
		data.readFully(fContent);
		data.readInt(); // the CRC, computed anew on writing
		fName = new String(name, StandardCharsets.US_ASCII);
		fType = IDAT_NAME.equals(fName) ? IDAT : "IEND".equals(fName) ? IEND : OTHER;
		fZipped = fType == IDAT;
	}

	/**
	 * An image data chunk of the given type.
	 */
	public PNGChunk(int type, byte[] content, boolean zipped) {
		fName = IDAT_NAME;
		fType = type;
		fContent = content;
		fZipped = zipped;
	}

	public int getType() {
		return fType;
	}

	public byte[] getContent() {
		return fContent;
	}

	public void setContent(byte[] content) {
		fContent = content;
	}

	/**
	 * @return the whole chunk, with its length and CRC computed from the current content
	 */
	public byte[] getChunkBytes() {
		byte[] name = fName.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(fContent);
		return ByteBuffer.allocate(fContent.length + 12).putInt(fContent.length).put(name).put(fContent)
				.putInt((int) crc.getValue()).array();
	}

	public boolean isZippable() {
		return fZipped;
	}

	public boolean isEncrytable() {
		return fType == IDAT || fType == IDAT_SEQ;
	}

	public byte[] getUncompressedContent() {
		try (InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(fContent))) {
			return inflater.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setUnzippedContent(byte[] content) {
		Deflater deflater = new Deflater();
		deflater.setInput(content);
		deflater.finish();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		byte[] piece = new byte[8192];
		while (!deflater.finished())
			zipped.write(piece, 0, deflater.deflate(piece));
		deflater.end();
		fContent = zipped.toByteArray();
	}
}
