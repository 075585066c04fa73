/*
 * Treats a BMP as raw file bytes whose payload is read and written from a fixed byte position
 * onward, one byte per step. A file is accepted only when its bytes begin with "BM". It can be
 * loaded two ways: through the inherited raw-file loader, whose type error is turned into
 * FileIsNotABMP, or from a file of Base64 text that is decoded and then checked the same way.
 */
package net.melrerix.documents;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import net.melrerix.exceptions.FileIsNotABMP;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.tools.ByteArrayTool;

// *****************************************
// CLASS CryptBMP
// *****************************************

public class CryptBMP extends CryptImage {

    /**
     * Start position shared by setPayload and getPayload, so both must keep the same value for a
     * payload to read back as written.
     */
    private static final int PAYLOAD_OFFSET = 54;

    @Override
    public void setPayload(byte[] payload) {
        // With no bytes loaded the call does nothing and the given payload is discarded.
        if (getBytes() != null) {
            setBytes(ByteArrayTool.pokeByteArrayInByteArray(payload, getBytes(), PAYLOAD_OFFSET, 1));
        }
    }

    @Override
    protected boolean isValidBytes(byte[] bytes) {
        return ByteArrayTool.equalsAt(bytes, 0, "BM".getBytes());
    }

    @Override
    public byte[] getPayload() {
        byte[] payload = null;
        if (getBytes() != null) {
            // A null end marker and step 1 are passed, so ByteArrayTool alone decides how far the
            // read runs; without loaded bytes the method returns null.
            payload = ByteArrayTool.peekByteArrayFromByteArray(getBytes(), null, PAYLOAD_OFFSET, 1);
        }
        return payload;
    }

    @Override
    public void loadFromFile(String fileName) throws IOException, IllegalType {
        try {
            // The inherited loader reads the whole file and rejects it through isValidBytes, so a
            // file not starting with "BM" arrives here as IllegalType.
            super.loadFromFile(fileName); 
        }
        catch (IllegalType i) {
            throw new FileIsNotABMP(fileName);
        }
    }

    
    public void loadFromBase64File(String fileName) throws IOException, IllegalType {
        byte[] m_bytes = new byte[(int)((new File(fileName)).length())];

        InputStream is = new FileInputStream(fileName);
        // Prints the file name and its byte count to standard output on every call.
        System.out.println("CryptBMP.loadFromBase64File()--> filename=" + fileName + " size:" + Integer.toString(m_bytes.length));
        
        try {
            is.read(m_bytes);
        } finally {
            is.close();
        }
        
        // the white space around the text, such as a line end, is not Base64
        String base64 = new String(m_bytes).trim();
        
        // The basic decoder rejects line breaks inside the text with IllegalArgumentException, not
        // only those trimmed from the ends.
        byte[] bytes = Base64.getDecoder().decode(base64);
        // Decoded bytes face the same "BM" check as a raw load, and a rejected file leaves the
        // stored bytes unchanged.
        if ( isValidBytes(bytes) ) {
            setBytes(bytes);
        }
        else {
            throw new FileIsNotABMP(fileName);
        }
    }
    
}
