/*
 * A plain document whose whole byte content is the payload, with every file accepted on load.
 */
package net.melrerix.documents;

// *****************************************
// CLASS CryptTXT
// *****************************************

public class CryptTXT extends CryptTextDoc {

    @Override
    protected void setPayload(byte[] payload) {
        setBytes(payload);
    }

    @Override
    protected boolean isValidBytes(byte[] bytes) {
        // Any bytes pass, even those of an empty file.
        return true;
    }

    @Override
    public byte[] getPayload() {
        return getBytes();
    }

}
