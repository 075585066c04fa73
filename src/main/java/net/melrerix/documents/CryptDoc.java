/*
 * Base for documents that keep raw file bytes and expose a payload region to encrypt in place.
 * Subclasses decide where the payload lies through getPayload and setPayload, and which files are
 * acceptable through isValidBytes. encrytPayload and decrytPayload read the payload, pass it
 * through a BinaryCryptor and write the result back. loadFromFile reads a whole file and keeps it
 * only if accepted, while saveToFile writes whatever getBytes returns, which subclasses may
 * override.
 */
package net.melrerix.documents;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.melrerix.BinaryCryptor;
import net.melrerix.exceptions.DecryptException;
import net.melrerix.exceptions.EncryptExeption;
import net.melrerix.exceptions.IllegalConversion;
import net.melrerix.exceptions.IllegalType;

// *****************************************
// ABSTRACT CLASS CryptDoc
// *****************************************

public abstract class CryptDoc {

    // *****************************************
    // private member
    // *****************************************
    private byte[] fRawBytes = null;

    // *****************************************
    // Payload access
    // *****************************************
    abstract protected void setPayload(byte[] payload) throws IllegalConversion;

    /**
     * Called by loadFromFile on the whole file before it is stored; returning false rejects the
     * file with IllegalType.
     */
    abstract protected boolean isValidBytes(byte[] bytes);

    abstract public byte[] getPayload() throws IllegalConversion;

    // *****************************************
    // GET/SET RawBytes
    // *****************************************
    public byte[] getBytes() {
        return fRawBytes;
    }

    /**
     * Stores the given array itself, with no check and no copy.
     */
    public void setBytes(byte[] m_bytes) {
        fRawBytes = m_bytes;
    }

    public void encrytPayload(BinaryCryptor crypt) throws EncryptExeption {
        try {
            // An IllegalConversion from either getPayload or setPayload is caught here and
            // reported as EncryptExeption with the same message.
            this.setPayload(crypt.encodeBytes(this.getPayload()));
        } catch (IllegalConversion e) {
            throw new EncryptExeption("Error setting Payload");
        }
    }

    public void decrytPayload(BinaryCryptor crypt) throws DecryptException {
        try {
            this.setPayload(crypt.decodeBytes(this.getPayload()));
        } catch (IllegalConversion e) {
            throw new DecryptException("Error setting Payload");
        }
    }

    // *****************************************
    // loadFromFile
    // *****************************************
    public void loadFromFile(String fileName) throws IOException, IllegalType {
        // The buffer is sized from the file length at this moment, cast to int.
        byte[] m_bytes = new byte[(int) (new File(fileName).length())];

        FileInputStream is = new FileInputStream(fileName);

        try {
            is.read(m_bytes);
        } finally {
            is.close();
        }
        // The array is stored only when accepted, so a rejected file leaves the earlier bytes in
        // place.
        if (isValidBytes(m_bytes)) {
            fRawBytes = m_bytes;
        } else {
            throw new IllegalType("");
        }
    }

    // *****************************************
    // saveToFile
    // *****************************************
    public void saveToFile(String fileName) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            // Writes getBytes rather than the field, so a subclass override decides what reaches
            // the file.
            fos.write(getBytes());
        } finally {
            fos.close();
        }
    }

}
