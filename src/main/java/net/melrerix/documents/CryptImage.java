/*
 * Hides three kinds of data in a document's payload: a string behind a header that records where
 * it lies, a key followed by an end marker at a chosen offset and spread, and a short crib of the
 * passphrase near the payload end. Each write reads the payload, pokes bytes into it through
 * ByteArrayTool and stores the result with setPayload, so the subclass's payload access decides
 * where the bytes land. A reader must use the same offset, spread, end marker or passphrase as the
 * writer.
 */
package net.melrerix.documents;

import java.nio.charset.StandardCharsets;

import net.melrerix.exceptions.IllegalConversion;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.KeyFactory;
import net.melrerix.keycrypt.KeyCryptor;
import net.melrerix.tools.ByteArrayTool;

// *****************************************
// ABSTRACT CLASS CryptImage
// *****************************************

public abstract class CryptImage extends CryptDoc {

    
    /**
     * Distance from the payload end to the crib, derived from the passphrase and raised to at
     * least 4; a derived value of 2, for example, becomes 4.
     */
    private int getEmergencyOffset(String passPhrase) {
        int emergencyOffset = KeyFactory.getSpreadFrommPassphrase(passPhrase);
        if (emergencyOffset < 4) {
            emergencyOffset = 4;
        }
        return emergencyOffset;
    }        

    /**
     * Up to the first 3 passphrase characters, one byte each.
     */
    private byte[] getEmergencyCrib(String passPhrase) {
        // ISO-8859-1 gives one byte per character, so "secret" yields the 3 bytes of "sec" and
        // "ab" yields 2.
        return passPhrase.substring(0, Math.min(3, passPhrase.length())).getBytes(StandardCharsets.ISO_8859_1);
    }

    public String readStringFromImage() throws IllegalConversion {
        int offset = 7;
        int spread = 1;
        String ret = "EMPTY";
        byte[] payload = this.getPayload();
        // Header layout: bytes 0 and 1 are a marker, byte 2 the position mode, and bytes 3 to 6
        // the string length; by default the text starts at byte 7.
        int stringLength = ByteArrayTool.getInt(payload, 3);
        // When the two marker bytes are absent, the literal "EMPTY" is returned as if it were the
        // stored string.
        if (payload[0] == 0x79 && payload[1] == (byte) 0xf1) { // -15
            switch (payload[2]) {
                case 1:
                    offset = 7;
                    break;
                case 2:
                    // Mode 2 centres the text: a 107-byte payload and length 10 give
                    // (100/2)-(10/2)=45.
                    offset = ((payload.length - 7) / 2) - (stringLength / 2);
                    break;
                case 3:
                    // Mode 3 puts the text at the very end: 107 bytes and length 10 give offset
                    // 97.
                    offset = payload.length - stringLength;
                    break;
                case 4:
                    // Mode 4 keeps offset 7 and spaces the bytes out: (107-7)/(10+1)=9 bytes
                    // between characters.
                    spread = ((payload.length - 7) / (stringLength + 1));
                    break;
                default:
                    return ret;
            }
            ret = ByteArrayTool.peekStringFromByteArray(payload, offset, stringLength, spread);
        }
        return ret;
    }

    public void writeStringToImage(String s, byte position) throws IllegalConversion {
        int offset = 7;
        int spread = 1;
        // Counted in default-charset bytes, the same bytes poked below, so the stored length
        // matches what is written.
        int stringLength = s.getBytes().length;
        byte[] payload = this.getPayload();
        // Position values other than 2 to 4 use offset 7 and spread 1, yet they are still stored
        // in the header, and readStringFromImage then returns "EMPTY" for any value outside 1 to
        // 4.
        switch (position) {
            case 1:
                break;
            case 2:
                offset = ((payload.length - 7) / 2) - (stringLength / 2);
                break;
            case 3:
                offset = payload.length - stringLength;
                break;
            case 4:
                spread = ((payload.length - 7) / (stringLength + 1));
                break;
        }
        // The header goes into the same array that receives the text, so the single setPayload
        // call below stores both.
        payload[0] = 0x79;
        payload[1] = (byte) 0xf1;
        payload[2] = position;
        ByteArrayTool.putIntToArray(stringLength, payload, 3);
        this.setPayload(ByteArrayTool.pokeByteArrayInByteArray(s.getBytes(), payload, offset, spread));
    }

    // Mit Offset und Spread
    public void writeKeyToImage(byte[] key, int offset, int spread, String passphrase) throws KeyException {
        // Uses the default end marker "EOK", the one readKeyFromImage(offset, spread) expects.
        writeKeyToImage(key, "EOK".getBytes(), offset, spread, passphrase);
    }

    // Mit EndeSting, Offset und Spread
    public void writeKeyToImage(byte[] key, byte[] endString, int offset, int spread, String passphrase) throws KeyException {
        try {
            byte[] puffer = null;
            byte[] imageBytes = this.getPayload();
            // A null passphrase stores the key as given; otherwise KeyCryptor encrypts it first,
            // and a reader gets the encrypted form back.
            if (passphrase != null) {
                puffer = KeyCryptor.cryptByPassphrase(key, passphrase);
            } else {
                puffer = key;
            }
            // The end marker follows the key so a reader can pass the same endString to
            // readKeyFromImage.
            puffer = ByteArrayTool.mergeByteArray(puffer, endString);
            imageBytes = ByteArrayTool.pokeByteArrayInByteArray(puffer, imageBytes, offset, spread);
            this.setPayload(imageBytes);
        } catch (IllegalConversion e) {
            throw new KeyException("Error writing Key");
        }
    }

    public void writeEmergencyCribToImage(String passphrase) throws KeyException {
        // Null or empty writes nothing. Passphrases shorter than 3 characters give a shorter crib.
        if (passphrase != null && !"".equals(passphrase)) {
            try {
                byte[] emergencyString = getEmergencyCrib(passphrase);
                byte[] payload = this.getPayload();
                int emergencyOffset = getEmergencyOffset(passphrase);
                // The crib starts emergencyOffset bytes before the payload end; a 100-byte payload
                // with offset 4 takes bytes 96 to 98 for a 3-byte crib.
                payload = ByteArrayTool.pokeByteArrayInByteArray(emergencyString, payload, payload.length - emergencyOffset, 1);
                this.setPayload(payload);
            } catch (IllegalConversion e) {
                throw new KeyException("Error writing Emergency Crib");
            }

        }
    }

    public byte[] readKeyFromImage(int offset, int spread) throws KeyException {
        return this.readKeyFromImage("EOK".getBytes(), offset, spread);
    }

    public byte[] readKeyFromImage(byte[] endString, int offset, int spread) throws KeyException {
        byte[] key = null;
        try {
            key = ByteArrayTool.peekByteArrayFromByteArray(this.getPayload(), endString, offset, spread);
        } catch (IllegalConversion e) {
            throw new KeyException("Error reading Key");
        }
        return key;
    }

    /**
     * True only when the bytes at the crib position equal the crib of this passphrase; a null or
     * empty passphrase returns false without reading the payload.
     */
    public boolean isEmergency(String passphrase) throws KeyException {
        boolean emergency = false;
        if (passphrase != null && !"".equals(passphrase)) {
            try {
                byte[] emergencyString = getEmergencyCrib(passphrase);
                byte[] payload = this.getPayload();
                int emergencyOffset = getEmergencyOffset(passphrase);
                // This overload reads a fixed number of bytes, the crib length, instead of
                // searching for an end marker.
                byte[] checkString = ByteArrayTool.peekByteArrayFromByteArray(payload, payload.length - emergencyOffset, emergencyString.length, 1);
                emergency = ByteArrayTool.byteArrayEquals(emergencyString, checkString);
            } catch (IllegalConversion e) {
                throw new KeyException("Error reading Emergency Crib");
            }

        }
        return emergency;
    }

    

}
