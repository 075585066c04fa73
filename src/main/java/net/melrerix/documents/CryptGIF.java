/*
 * A buffered-image document that encodes its image as GIF through ImageIO.
 */
package net.melrerix.documents;

// *****************************************
// CLASS CryptGIF
// *****************************************

public class CryptGIF extends CryptBufferedImage {

    @Override
    protected String getTypeString() {
        return "gif";
    }

}
