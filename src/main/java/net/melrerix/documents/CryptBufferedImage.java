/*
 * Holds an image as a BufferedImage decoded by ImageIO, and subclasses supply only the format name
 * used to encode it again. The byte array behind the image raster serves as the payload, so
 * payload changes alter the pixels directly. getBytes and saveToFile encode the current image
 * afresh on each call. Loading also encodes the image once to fill the stored bytes, and a file
 * counts as valid only when some reader decoded it.
 */
package net.melrerix.documents;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.melrerix.exceptions.IllegalConversion;
import net.melrerix.exceptions.IllegalType;

// *****************************************
// ABSTRACT CLASS CryptBufferedImage
// *****************************************

public abstract class CryptBufferedImage extends CryptImage {

    /**
     * Decoded image read by every method; null until loadFromFile, and still null after it when no
     * ImageIO reader recognises the file.
     */
    private BufferedImage myBI = null;

    protected BufferedImage getBI() {
        return myBI;
    }

    /**
     * Format name passed to ImageIO.write, such as "gif" or "jpg" in the subclasses.
     */
    protected abstract String getTypeString();

    @Override
    public void loadFromFile(String fileName) throws IOException, IllegalType {
        myBI = ImageIO.read(new File(fileName));

        byte[] rawBytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // A file that no reader decodes leaves myBI null, which the check below refuses.
            if (myBI != null)
                ImageIO.write(myBI, this.getTypeString(), baos);
            baos.flush();
            rawBytes = baos.toByteArray();
        } finally {
            baos.close();
        }
        // isValidBytes ignores rawBytes and checks only the decoded image, so this rejects just
        // the files that no reader could decode.
        if (isValidBytes(rawBytes)) {
            setBytes(rawBytes);
        } else {
            throw new IllegalType("");
        }
    }

    @Override
    public void saveToFile(String fileName) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            // The file gets the current image alone, freshly encoded.
            ImageIO.write(myBI, this.getTypeString(), fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    @Override
    public byte[] getBytes() {
        // The current image, encoded in its type, not the bytes captured at load.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ImageIO.write(myBI, this.getTypeString(), baos);
        } catch (IOException e) {
            // An encoding failure is reported as null rather than as an exception.
            return null;
        }
        return baos.toByteArray();
    }

    @Override
    protected boolean isValidBytes(byte[] bytes) {
        return null != getBI();
    }

    @Override
    protected void setPayload(byte[] payload) throws IllegalConversion {
        // The cast holds only for rasters backed by bytes; any other buffer type throws
        // ClassCastException here.
        DataBuffer buf = myBI.getRaster().getDataBuffer();
        DataBufferByte imgData = (DataBufferByte) buf;
        // The new payload must match the buffer length exactly; for example, a 10x10 image at 3
        // bytes per pixel needs exactly 300 bytes.
        if (imgData.getData().length != payload.length) {
            throw new IllegalConversion("New Payload size not equals bufferSize");
        }
        System.arraycopy(payload, 0, imgData.getData(), 0, payload.length);
    }

    @Override
    public byte[] getPayload() {
        DataBuffer buf = myBI.getRaster().getDataBuffer();
        DataBufferByte imgData = (DataBufferByte) buf;
        // DataBufferByte.getData returns the raster's own array, so writing into the returned
        // array changes the image at once.
        return imgData.getData();
    }

}
