/*
 * A buffered-image document that encodes its image as JPEG through ImageIO.
 */
package net.melrerix.documents;

// *****************************************
// CLASS CryptJPEG
// *****************************************

public class CryptJPEG extends CryptBufferedImage {

    @Override
    protected String getTypeString() {
        return "jpg";
    }

}
