package net.melrerix.documents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.melrerix.BinaryCryptor;
import net.melrerix.exceptions.FileIsNotAPNG;
import net.melrerix.tools.ByteArrayTool;

/**
 * Keeps the PNG as a list of chunks, with all IDAT chunks merged into one, so encryption and
 * payload access work on a single chunk.
 */
public class CryptPNG extends CryptImage {

    /**
     * The standard 8-byte PNG file signature.
     */
    private static final byte PNG_SIGNATURE[]
            = {(byte) 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a};

    private final List<PNGChunk> fChunks = new ArrayList<PNGChunk>();
    /**
     * The signature bytes as read from the file, written back unchanged by getFileBytes.
     */
    private final byte[] fPNGSequence = new byte[PNG_SIGNATURE.length];

    private PNGChunk getFirstIDATChunk() {
        PNGChunk idat = null;
        for (int i = 0; i < fChunks.size(); i++) {
            // Returns null when no chunk has type IDAT_SEQ. setPayload and getPayload then throw
            // NullPointerException on a non-empty list.
            if (fChunks.get(i).getType() == PNGChunk.IDAT_SEQ) {
                idat = fChunks.get(i);
                break;
            }
        }
        return idat;
    }

    private void mergeIDATs() throws IOException {
        ByteArrayOutputStream outByte = null;
        PNGChunk idatSeq;
        int i = 0;
        // Ends as the index of the last IDAT chunk. If there is none it stays -1, and add(-1,
        // ...) throws IndexOutOfBoundsException.
        int changePos = -1;

        outByte = new ByteArrayOutputStream();
        for (i = 0; i < fChunks.size(); i++) {
            PNGChunk ch = fChunks.get(i);
            if (ch.getType() == PNGChunk.IDAT) {
                outByte.write(ch.getContent());
                changePos = i;
            }
        }
        idatSeq = new PNGChunk(PNGChunk.IDAT_SEQ, outByte.toByteArray(), true);
        // Inserted before the last IDAT chunk, so it is left where the data run stood once the
        // originals are removed.
        fChunks.add(changePos, idatSeq);

        // remove the original data chunks
        for (i = 0; i < fChunks.size();) {
            PNGChunk ch = fChunks.get(i);
            if (ch.getType() == PNGChunk.IDAT) {
                fChunks.remove(i);
            } else {
                i++;
            }
        }

    }

    private void readChunks(ByteArrayInputStream input) throws IOException {
        PNGChunk ch;
        // A file that ends before its end chunk throws IOException and does not load.
        while (true) {
            ch = new PNGChunk(input);
            fChunks.add(ch);
            // Anything after the IEND chunk is ignored.
            if (ch.getType() == PNGChunk.IEND) // read until the end chunk
            {
                break;
            }
        }
        // combine the data chunks into one chunk
        mergeIDATs();
    }

    /**
     * Rebuilt from the signature and the chunks on every call; returns null if a write fails.
     */
    private byte[] getFileBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(fPNGSequence);
            for (int i = 0; i < fChunks.size(); i++) {
                PNGChunk ch = fChunks.get(i);
                out.write(ch.getChunkBytes());
            }
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    @Override
    public byte[] getBytes() {
        // The inherited raw-byte field is bypassed; the bytes always reflect the current chunks.
        return getFileBytes();
    }

    @Override
    public void loadFromFile(String fileName) throws IOException, FileIsNotAPNG {
        File file = new File(fileName);
        FileInputStream fis = new FileInputStream(file);
        // Holds everything after the 8-byte signature.
        byte[] chunkBytes = new byte[Math.max(0, (int) file.length() - fPNGSequence.length)];
        try {
            fis.read(fPNGSequence);
            // The signature is checked here, and isValidBytes is not used on load.
            if (!ByteArrayTool.equalsAt(fPNGSequence, 0, PNG_SIGNATURE)) {
                throw new FileIsNotAPNG(fileName);
            }
            // read remaining bytes
            fis.read(chunkBytes);
        } finally {
            fis.close();
        }
        fChunks.clear();
        readChunks(new ByteArrayInputStream(chunkBytes));
    }

    @Override
    public void saveToFile(String fileName) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(fileName)) {
            fos.write(getFileBytes());
        }
    }

    @Override
    public void encrytPayload(BinaryCryptor crypt) {
        int i;
        PNGChunk ch;
        for (i = 0; i < fChunks.size(); i++) {

            ch = fChunks.get(i);
            if (ch.isEncrytable()) {
                if (ch.isZippable()) {
                    ch.setUnzippedContent(crypt.encodeBytes(ch.getUncompressedContent()));
                } else {
                    ch.setContent(crypt.encodeBytes(ch.getContent()));
                }
            }
        }
    }

    @Override
    public void decrytPayload(BinaryCryptor crypt) {
        int i;
        PNGChunk ch;
        for (i = 0; i < fChunks.size(); i++) {
            ch = fChunks.get(i);
            if (ch.isEncrytable()) {
                if (ch.isZippable()) {
                    ch.setUnzippedContent(crypt.decodeBytes(ch.getUncompressedContent()));
                } else {
                    ch.setContent(crypt.decodeBytes(ch.getContent()));
                }
            }
        }
    }

    @Override
    protected boolean isValidBytes(byte[] bytes) {
        return ByteArrayTool.equalsAt(bytes, 0, PNG_SIGNATURE);
    }

    @Override
    protected void setPayload(byte[] payload) {
        // Does nothing until chunks are loaded.
        if (!fChunks.isEmpty()) {
            PNGChunk ch = this.getFirstIDATChunk();
            ch.setUnzippedContent(payload);
        }
    }

    @Override
    public byte[] getPayload() {
        byte[] puffer = null;
        if (!fChunks.isEmpty()) {
            PNGChunk ch = this.getFirstIDATChunk();
            puffer = ch.getUncompressedContent();
        }
        return puffer;
    }

}
