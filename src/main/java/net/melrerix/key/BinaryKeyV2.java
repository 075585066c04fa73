package net.melrerix.key;

import java.nio.charset.StandardCharsets;

import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptImage;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.ImageFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.keycrypt.KeyCryptor;
import net.melrerix.tools.ByteArrayTool;

public class BinaryKeyV2 extends ClassicBinaryKey {

	
	/**
	 * Öffnet ein CryptImage, das ein CryptV2-Key enthält
	 * @param data
	 * @param passphrase Passphrase in Klartext
	 * @throws KeyException
	 */
	public void setByV2CryptedImageBytes(byte[] data, String passphrase) throws KeyException {
		CryptBMP img = new CryptBMP();
		img.setBytes(data);
		setByV2CryptedImage(img, passphrase);
	}

	/**
	 * Öffnet ein CryptImage, das ein CryptV2-Key enthält
	 * @param data
	 * @param passphrase Passphrase in Klartext
	 * @throws KeyException
	 */
	public void setByV2CryptedImage(CryptImage data, String passphrase) throws KeyException {
		int opt_block = KeyFactory.getSpreadFrommPassphrase(passphrase);
		int opt_start = KeyFactory.getSpreadFrommPassphrase(passphrase);
		byte[] key = data.readKeyFromImage(getEOKFromPass(passphrase), opt_start, opt_block);
		setByV2CryptedBytes(key, passphrase);
	}
	
	/**
	 * Öffnet ein CryptV2-Byte-Array
	 * @param keyData
	 * @param passphrase Passphrase in Klartext
	 */
	public void setByV2CryptedBytes(byte[] keyData, String passphrase) {
		if(keyData == null){return;}
		byte[] unlockedKeyData = KeyCryptor.deCryptByPassphrase(keyData, passphrase);
		setByV2Bytes(unlockedKeyData);		
	}
	
	/**
	 * Öffnet ein entsperrtes V2-Byte-Array
	 * @param unlockedKeyData
	 */
	public void setByV2Bytes(byte[] unlockedKeyData) {
		int offset = 0;
		int rotorCount = unlockedKeyData[offset++];
		rotors.clear();
		for(int i=0;i<rotorCount; i++){
			int currentLenght = 256 + 1 + Byte.toUnsignedInt(unlockedKeyData[offset+256]) + 1;
			byte[] rotorBytes = ByteArrayTool.peekByteArrayFromByteArray(unlockedKeyData, offset, currentLenght,1);
			BinaryKeyRotor bkr = new BinaryKeyRotor();
			bkr.setByBinKeyV2Bytes(rotorBytes);
			rotors.add(bkr);
			offset += currentLenght;
		}
	}

	
	//GENERATOR FUNCTIONS
	/**
	 * Erzeugt ein V2-Byte[]
	 * @return Byte-Array mit Key
	 */
	public byte[] toV2Bytes() {
		byte[] rotorBytes = new byte[1];
		rotorBytes[0] = (byte)rotors.size();
		for(int i=0; i<rotors.size(); i++){
			rotorBytes = ByteArrayTool.mergeByteArray(rotorBytes, rotors.get(i).toBinKeyV2Bytes());
		}
		return rotorBytes;
	}
	
	/**
	 * Erzeugt ein verschlüsseltes V2-Byte[]
	 * @param passphrase Passphrase in Klartext
	 * @return Byte-Array mit Key
	 */
	public byte[] toV2CryptedBytes(String passphrase) {
		byte[] clearBinKey = toV2Bytes();
		return KeyCryptor.cryptByPassphrase(clearBinKey, passphrase);
	}
	
	/**
	 * Erzeugt ein verschlüsseltes V2-CryptImage
	 * @param passphrase Passphrase in Klartext
	 * @return Verschlüsseltes V2-CryptImage
	 * @throws KeyException
	 */
	public CryptImage toV2CryptedImage(String passphrase) throws KeyException {
		return toV2CryptedImage(passphrase, null);
	}
	
	/**
	 * Erzeugt ein verschlüsseltes V2-CryptImage
	 * @param passphrase Passphrase in Klartext
	 * @param emergencyCrib Optional - Speichert eine Nachricht im unverschlüsselten Bereich des Image
	 * @return Verschlüsseltes V2-CryptImage
	 * @throws KeyException
	 */
	public CryptImage toV2CryptedImage(String passphrase, String emergencyCrib) throws KeyException {
		return toV2CryptedImage(passphrase, emergencyCrib, null);
	}

	/**
	 * Erzeugt ein verschlüsseltes V2-CryptImage
	 * @param passphrase Passphrase in Klartext
	 * @param emergencyCrib Optional - Speichert eine Nachricht im unverschlüsselten Bereich des Image
	 * @param cover Optional - BMP-Bytes, in die der Key geschrieben wird; ohne wird ein Zufallsbild erzeugt
	 * @return Verschlüsseltes V2-CryptImage
	 * @throws KeyException
	 */
	public CryptImage toV2CryptedImage(String passphrase, String emergencyCrib, byte[] cover) throws KeyException {
		CryptBMP access = new CryptBMP();
		int block = KeyFactory.getSpreadFrommPassphrase(passphrase);
		int start = KeyFactory.getSpreadFrommPassphrase(passphrase);
		byte[] key = toV2Bytes();
		byte[] image = cover != null ? cover : ImageFactory.generateRandomImage((int)Math.sqrt(key.length*block+start) +10);
		access.setBytes(image);
		access.writeKeyToImage(key, getEOKFromPass(passphrase), start, block, passphrase);
		access.writeEmergencyCribToImage(emergencyCrib);
		return access;
	}
	
	/**
	 * Erzeugt ein verschlüsseltes V2-Byte-Image
	 * @param passphrase Passphrase in Klartext
	 * @return byte[] mit dem verschlüsselten V2-Byte-Image
	 * @throws KeyException
	 */
	public byte[] toV2CryptedImageBytes(String passphrase) throws KeyException {
		return toV2CryptedImage(passphrase).getBytes();
	}
	
	/**
	 * Erzeugt ein verschlüsseltes V2-Byte-Image
	 * @param passphrase Passphrase in Klartext
	 * @param emergencyCrib Optional - Speichert eine Nachricht im unverschlüsselten Bereich des Image
	 * @return byte[] mit dem verschlüsselten V2-Byte-Image
	 * @throws KeyException
	 */
	public byte[] toV2CryptedImageBytes(String passphrase, String emergencyCrib) throws KeyException {
		return toV2CryptedImage(passphrase, emergencyCrib).getBytes();
	}

	/**
	 * Erzeugt aus einer Passphrase einen EOK
	 * (Ende des eigentlichen Key - Sollte in der Passphrase identisch sein)
	 * @param passphrase Passphrase in Klartext als String 
	 * @return byte[] für EOK, 3 Bytes groß (ISO-8859-1); bei leerer Passphrase "EOK"
	 */
	private byte[] getEOKFromPass(String passphrase) {
		String eok = passphrase.isEmpty() ? "EOK" : passphrase;
		while(eok.length() < 3) {
			eok=eok+eok;
		}
		eok = eok.substring(0, 3);
		return eok.getBytes(StandardCharsets.ISO_8859_1);
	}

}
