package net.melrerix.key;

import java.util.ArrayList;

import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptImage;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.ImageFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.keycrypt.KeyCryptor;
import net.melrerix.logic.ConfigReader;
import net.melrerix.tools.ByteArrayTool;

public class ClassicBinaryKey {
	protected ArrayList<BinaryKeyRotor> rotors = new ArrayList<>();
	
	

	/**
	 * Vorbereiteter Produktivkey
	 * @param maxRotor Maximale Anzahl an Rotoren die generiert werden sollen.
	 * @param maxNotches Maximale Anzahl an Notches, die pro Rotor generiert werden sollen.
	 */
	public void generate(int maxRotor, int maxNotches) {
		setByClassicBytes(KeyFactory.generateBinaryKey(maxRotor, maxNotches));
	}
	
	/**
	 * Öffnet ein CryptImage, das einen klassischen Key enthält
	 * @param data
	 * @param passphrase Passphrase in Klartext
	 * @throws KeyException
	 */
	public void setByClassicCryptedImageBytes(byte[] data, String passphrase) throws KeyException {
		CryptBMP img = new CryptBMP();
		img.setBytes(data);
		setByClassicCryptedImage(img, passphrase);
	}

	/**
	 * Öffnet ein CryptImage, das einen klassischen Key enthält
	 * @param data
	 * @param passphrase Passphrase in Klartext
	 * @throws KeyException
	 */
	public void setByClassicCryptedImage(CryptImage data, String passphrase) throws KeyException {
		byte[] key = KeyFactory.readCryptedBinaryKeyFromImage(data, passphrase);
		byte[] unlockedKey = KeyCryptor.deCryptByPassphrase(key, passphrase);
		setByClassicBytes(unlockedKey);
	}
	
	/**
	 * Öffnet ein verschlüsseltes klassisches Byte-Array
	 * @param keyData
	 * @param passphrase Passphrase in Klartext
	 */
	public void setByClassicCryptedBytes(byte[] keyData, String passphrase) {
		byte[] unlockedKeyData = KeyCryptor.deCryptByPassphrase(keyData, passphrase);
		setByClassicBytes(unlockedKeyData);
	}
	
	/**
	 * Öffnet ein entsperrtes klassisches Byte-Array
	 * @param unlockedKeyData
	 */
	public void setByClassicBytes(byte[] unlockedKeyData) {
		BinaryKeyRotor bkr = null;
		byte[] rotorBytes;
		int rotorCount = ConfigReader.getBinKeyRotorCount(unlockedKeyData);
		int[] rotorStarts = ConfigReader.getBinKeyRotorStart(unlockedKeyData);
		int[] rotorStops = ConfigReader.getBinKeyRotorStops(unlockedKeyData);
		rotors.clear();
		for(int i=0; i<rotorCount; i++){
			rotorBytes = new byte[rotorStops[i]-rotorStarts[i]];
			ByteArrayTool.copyByteArray(unlockedKeyData, rotorBytes, rotorStarts[i], rotorBytes.length);
			bkr = new BinaryKeyRotor();
			bkr.setByClassicBytes(rotorBytes);
			rotors.add(bkr);
		}
	}
	
	
	//GENERATOR FUNCTIONS
	/**
	 * Erzeugt ein klassisches Byte[]
	 * @return Byte-Array mit Key
	 */
	public byte[] toClassicBytes() {
		byte[] rotorBytes = new byte[0];
		for(int i=0; i<rotors.size(); i++){
			rotorBytes = ByteArrayTool.mergeByteArray(rotorBytes, rotors.get(i).toClassicBytes());
		}
		return rotorBytes;
	}
	
	/**
	 * Erzeugt ein verschlüsseltes klassisches Byte[]
	 * @param passphrase Passphrase in Klartext
	 * @return Byte-Array mit Key
	 */
	public byte[] toClassicCryptedBytes(String passphrase) {
		byte[] clearBinKey = toClassicBytes();
		return KeyCryptor.cryptByPassphrase(clearBinKey, passphrase);
	}
	
	/**
	 * Erzeugt ein verschlüsseltes klassisches CryptImage
	 * @param passphrase Passphrase in Klartext
	 * @return Verschlüsseltes klassisches CryptImage
	 * @throws KeyException
	 */
	public CryptImage toClassicCryptedImage(String passphrase) throws KeyException {
		return toClassicCryptedImage(passphrase, null);
	}

	/**
	 * Erzeugt ein verschlüsseltes klassisches CryptImage
	 * @param passphrase Passphrase in Klartext
	 * @param cover Optional - BMP-Bytes, in die der Key geschrieben wird; ohne wird ein Zufallsbild erzeugt
	 * @return Verschlüsseltes klassisches CryptImage
	 * @throws KeyException
	 */
	public CryptImage toClassicCryptedImage(String passphrase, byte[] cover) throws KeyException {
		int blocks;
		int startAdr;
		int imageMin;
		blocks = KeyFactory.getSpreadFrommPassphrase(passphrase);
		byte[] cryptedClearBinKey = toClassicCryptedBytes(passphrase);
		startAdr = 150;
		imageMin = (int)Math.sqrt(cryptedClearBinKey.length*blocks+startAdr+16) + 20;
		CryptBMP access = new CryptBMP();
		byte[] image = cover != null ? cover : ImageFactory.generateRandomImage(imageMin);
		access.setBytes(image);
		access.writeKeyToImage(cryptedClearBinKey, startAdr, blocks, null);	
		return access;
	}
	
	

	/**
	 * Erzeugt ein verschlüsseltes klassisches Byte-Image
	 * @param passphrase Passphrase in Klartext
	 * @return byte[] mit dem verschlüsselten klassischen Byte-Image
	 * @throws KeyException
	 */
	public byte[] toClassicCryptedImageBytes(String passphrase) throws KeyException {
		return toClassicCryptedImage(passphrase).getBytes();
	}
	

}
