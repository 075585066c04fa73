/*
 * Generates random rotor keys in two formats and moves binary keys between memory, plain or
 * passphrase-encrypted files, and bitmap images. A text key is a run of WW{...}WW records, each
 * holding a clear alphabet, a random permutation of it, a start position and a notch list. A
 * binary key wraps a 256-byte identity alphabet and its shuffled copy in the same markers. Bitmap
 * readers must use the writer's offset of 150 and the same spread.
 */
package net.melrerix.factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import net.mitavel.BinTree;
import net.mitavel.List;
import net.mitavel.SinglePointerList;
import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptImage;
import net.melrerix.exceptions.CouldNotReadValidKey;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.keycrypt.KeyCryptor;
import net.melrerix.tools.ByteArrayTool;

public class KeyFactory {
	private static final String COMMA = ",";

	/**
	 * Concatenates rotorCount binary rotor records. rotorSize is passed on as the notch count,
	 * because every binary rotor has a 256-byte alphabet. A rotorCount of zero yields an empty
	 * array.
	 */
	public static byte[] generateBinaryKey(int rotorCount, int rotorSize) {
		byte[] retValue = new byte[0];

		for (int i = 0; i < rotorCount; i++) {
			retValue = ByteArrayTool.mergeByteArray(retValue, generateBinaryRotor(rotorSize));
		}
		return retValue;
	}

	/**
	 * Prefixes a single quote, a double quote or a backslash with a backslash; every other
	 * character is returned unchanged.
	 */
	private static String getEscaped(char c) {
		String retValue = Character.toString(c);

		switch (c) {
		case '\'':
			retValue = "\\'";
			break;
		case '\"':
			retValue = "\\\"";
			break;
		case '\\':
			retValue = "\\\\";
			break;
		}
		return retValue;
	}

	private static String escape(String src) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < src.length(); i++) {
			sb.append(getEscaped(src.charAt(i)));
		}
		return sb.toString();
	}

	/**
	 * Every rotor built from one alphaString shares the same clear alphabet, but each one draws
	 * its own permutation, its own start position (0 to length minus 1) and its own notches.
	 */
	private static String generateRotor(String alphaString, int notches) {
		StringBuilder sb = new StringBuilder();
		Random ran = new SecureRandom();
		String clearChars = alphaString;
		String encChars = generateEncodedAlpha(clearChars);

		String notchPos = generateNotchPos(notches, clearChars.length());
		int startPos = ran.nextInt(clearChars.length());

		sb.append("WW{");
		// Clear Chars
		sb.append("CC[");
		sb.append(clearChars);
		sb.append("]CC");
		// Encoded Chars
		sb.append("EE[");
		sb.append(encChars);
		sb.append("]EE");
		// Start Char
		sb.append("SS[");
		sb.append(startPos);
		sb.append("]SS");
		// Notch Pos
		sb.append("KK[");
		sb.append(notchPos);
		sb.append("]KK");
		sb.append("}WW");

		return sb.toString();
	}

	private static byte[] generateBinaryRotor(int notches) {
		Random ran = new SecureRandom();
		byte[] clearChars = generateFullBinaryAlpha();
		byte[] encChars = generateEncodedBinaryAlpha(clearChars);
		String notchPos = generateNotchPos(notches, clearChars.length);
		int startPos = ran.nextInt(clearChars.length);

		// Example: a start position of 42 and the notch text 3,17 give 256 + 256 + 4 + 2 + 30 =
		// 548 bytes. The copies below fill this array in marker, data order.
		byte all[] = null;
		int byteStored = 0;

		// five 6-byte markers surround the rotor parts
		all = new byte[clearChars.length + encChars.length + notchPos.length()
				+ String.valueOf(startPos).length() + 30];

		byteStored = ByteArrayTool.copyByteArray("WW{CC[".getBytes(), all,
				byteStored);

		byteStored = ByteArrayTool
				.copyByteArray(clearChars, all, byteStored);

		byteStored = ByteArrayTool
				.copyByteArray("]CCEE[".getBytes(), all, byteStored);

		byteStored = ByteArrayTool
				.copyByteArray(encChars, all, byteStored);

		byteStored = ByteArrayTool
				.copyByteArray("]EESS[".getBytes(), all, byteStored);

		byteStored = ByteArrayTool
				.copyByteArray(String.valueOf(startPos).getBytes(), all,
						byteStored);

		byteStored = ByteArrayTool
				.copyByteArray("]SSKK[".getBytes(), all, byteStored);

		byteStored = ByteArrayTool
				.copyByteArray(notchPos.getBytes(), all, byteStored);

		ByteArrayTool
				.copyByteArray("]KK}WW".getBytes(), all, byteStored);
		return all;
	}

	/**
	 * When notches is at least ceilingNumber, lists every position from 1 to ceilingNumber; for
	 * example, 300 notches with a ceiling of 256 gives 1,2,...,256. Otherwise, random values from
	 * 1 to ceilingNumber minus 1 are added to a BinTree until its count reaches notches, and the
	 * results are joined with commas.
	 */
	private static String generateNotchPos(int notches, int ceilingNumber) {
		StringBuilder sb = new StringBuilder();
		Random ran = new SecureRandom();

		if (notches >= ceilingNumber) {
			for (int i = 1; i < ceilingNumber; i++) {
				sb.append(i).append(COMMA);
			}
			sb.append(ceilingNumber);
		} else {
			BinTree bt = new BinTree(true);
			while (bt.getCount() < notches) {
				bt.addValue(ran.nextInt(ceilingNumber - 1) + 1);
			}

			List list = bt.getAsList();

			for (int i = 0; i < list.getCount() - 1; i++) {
				sb.append(list.getByIndex(i).getValueAsString()).append(COMMA);
			}

			sb.append(list.getLastAsString());

		}

		return sb.toString();
	}

	/**
	 * Shuffles src by repeatedly removing a character at a random index from the remaining pool
	 * and appending it. The result is a permutation of src; an empty src gives an empty string.
	 */
	private static String generateEncodedAlpha(String src) {
		int tmpPos = 0;
		char tmpChar;
		Random ran = new SecureRandom();

		StringBuilder srcS = new StringBuilder();
		StringBuilder tmpS = new StringBuilder();

		srcS.append(src);

		while (srcS.length() > 0) {
			tmpPos = ran.nextInt(srcS.length());
			tmpChar = srcS.charAt(tmpPos);
			srcS.deleteCharAt(tmpPos);
			tmpS.append(tmpChar);
		}

		return tmpS.toString();
	}

	/**
	 * Keeps the last occurrence of each character. Whenever the character just read appears again,
	 * its first occurrence is dropped and the scan restarts from the beginning; for example, abca
	 * becomes bca.
	 */
	private static String killDuplicates(String in) {
		String src = in;
		String newChar = "";
		char tmpChar;

		int pos = 0;
		while (pos < src.length()) {
			tmpChar = src.charAt(pos++);
			if (src.indexOf(tmpChar) != src.lastIndexOf(tmpChar)) {
				src = src.replaceFirst(Pattern.quote(Character.toString(tmpChar)), newChar);
				pos = 0;
			}
		}

		return src;
	}

	/**
	 * Takes consecutive codes up to 255, or up to 172 when the start would lie above '<' and
	 * length is at most 172, then drops ISO control characters. Example: length 100 would start at
	 * 155, so the range becomes 72 to 172. Removing the controls 127 to 159 then leaves 68
	 * characters.
	 */
	private static String generateAlphaString(int length) {
		StringBuilder sb = new StringBuilder();
		char maxChar = 255;
		char minChar = 1;

		if (length < maxChar) {
			minChar = (char) (maxChar - length);
			if (minChar > '<' && length <= 172) {
				maxChar = 172;
				minChar = (char) (maxChar - length);
			}
		}

		
		for (char i = minChar; i <= maxChar; i++) {
			if (!Character.isISOControl(i)) {
				sb.append(i);
			}
		}
		return killDuplicates(sb.toString());
	}

	private static byte[] generateFullBinaryAlpha() {
		byte[] retValue = new byte[256];
		for (int i = 0; i < 256; i++) {
			retValue[i] = (byte) i;
		}
		return retValue;
	}

	/**
	 * Uses the same pool-removal shuffle as generateEncodedAlpha, applied to bytes held in a
	 * SinglePointerList. The output has src's length and is filled in the order in which bytes are
	 * drawn.
	 */
	private static byte[] generateEncodedBinaryAlpha(byte[] src) {
		Random ran = new SecureRandom();
		byte[] generated = new byte[src.length];
		SinglePointerList spl = new SinglePointerList();

		int byteIn = 0;

		int tmpInt;
		byte tmpByte;

		spl.copyFromArray(src);
		while (spl.getCount() > 0) {
			tmpInt = ran.nextInt(spl.getCount());
			tmpByte = (byte) spl.getAsIntByIndex(tmpInt);
			spl.delete(tmpInt);
			generated[byteIn++] = tmpByte;
		}

		return generated;
	}

	/**
	 * The clear alphabet is built once from alphaStringLength and shared by every rotor. Notch
	 * positions are bounded by the alphabet's actual length, not by alphaStringLength.
	 */
	public static String generateKey(int rotors, int alphaStringLength,
			int notches) {
		return generateKey(rotors, generateAlphaString(alphaStringLength),
				notches);
	}

	public static String generateKey(int rotors, String alphaString, int notches) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < rotors; i++) {
			sb.append(generateRotor(alphaString, notches));
		}
		return sb.toString();
	}

	public static String generateEscapedKey(int rotors, String alphaString,
			int notches) {
		return escape(generateKey(rotors, alphaString, notches));
	}

	public static String generateEscapedKey(int rotors, int alphaStringLength,
			int notches) {
		return escape(generateKey(rotors, alphaStringLength, notches));
	}

	// ---------- Binary Key Section

	public static void generateBinaryKey(String fileName, int rotorCount,
			int rotorSize) throws IOException {
		writeKeyToFile(generateBinaryKey(rotorCount, rotorSize), fileName);
	}

	public static byte[] generateCryptedBinaryKey(int rotorCount, int rotorSize, String passphrase) {
		return KeyCryptor.cryptByPassphrase(generateBinaryKey(rotorCount, rotorSize), passphrase);
	}
	
	public static void generateCryptedBinaryKey(String fileName, int rotorCount,
			int rotorSize, String passphrase) throws IOException {
		writeKeyToFile(generateCryptedBinaryKey(rotorCount, rotorSize, passphrase), fileName);
	}
	
	// ---------- Binary Key to Bitmap Section
	
	public static void generateCryptedBinaryKeyIntoBitmap(String fileName, int rotorCount,
			int rotorSize, String passphrase)
			throws IOException, IllegalType, KeyException {
		CryptBMP bmp = new CryptBMP();

		byte[] key = generateBinaryKey(rotorCount,rotorSize);
		int spread = getSpreadFrommPassphrase(passphrase);

		bmp.loadFromFile(fileName);
		bmp.writeKeyToImage(key, 150, spread, passphrase);
		// Saving under fileName plus .key leaves the loaded bitmap unchanged, so readers must open
		// the .key file.
		bmp.saveToFile(fileName + ".key");
	}
	
	public static byte[] generateCryptedBinaryKeyIntoRandomBitmap(int rotorCount, int rotorSize,
			String passphrase) throws IllegalType, KeyException {
		
		int spread = getSpreadFrommPassphrase(passphrase);
		byte[] key = generateBinaryKey(rotorCount,rotorSize);		
		// Example: a 600-byte key with a spread of 255 gives sqrt(150 + 16 + 153000), which
		// truncates to 391, plus 20, for a 411 by 411 image.
		int imageSize = (int)Math.sqrt(150 + 16 + key.length * spread) + 20;
		CryptBMP bmp = new CryptBMP();
		
		bmp.setBytes(ImageFactory.generateRandomImage(imageSize));
		bmp.writeKeyToImage(key, 150, spread, passphrase);
		
		return bmp.getBytes();
	}
	
	public static byte[] generateBinaryKeyIntoRandomBitmap(int rotorCount, int rotorSize) throws IllegalType, KeyException {
		
		byte[] key = generateBinaryKey(rotorCount,rotorSize);		
		int imageSize = (int)Math.sqrt(150 + 16 + key.length * 255) + 20;
		CryptBMP bmp = new CryptBMP();
		bmp.setBytes(ImageFactory.generateRandomImage(imageSize));
		bmp.writeKeyToImage(key, 150, 255, null);
		
		return bmp.getBytes();
	}
	
	public static void generateBinaryKeyIntoBitmap(String fileName, int rotorCount,
			int rotorSize)
			throws IOException, IllegalType, KeyException {
		generateCryptedBinaryKeyIntoBitmap(fileName, rotorCount, rotorSize, null);
	}

	public static void writeKeyToFile(byte[] key, String fileName)
			throws IOException {
		FileOutputStream fos = new FileOutputStream(fileName, false);
		try {
			fos.write(key);
		} finally {
			fos.close();
		}
	}

	/**
	 * Only the first three bytes are compared against WW{, the opening marker of both text and
	 * binary rotor records. Arrays of two bytes or fewer are rejected.
	 */
	public static boolean byteArrayIsValidKey(byte[] src) {
		boolean retValue = true;
		if (src.length > 2) {
			if (src[0] != 'W') {
				retValue = false;
			} else if (src[1] != 'W') {
				retValue = false;
			} else if (src[2] != '{') {
				retValue = false;
			}
		} else {
			retValue = false;
		}
		return retValue;
	}

	public static byte[] readBinaryKeyFromFile(String fileName)
			throws IOException, CouldNotReadValidKey {
		byte[] retValue;
		File tmpFile = new File(fileName);
		retValue = new byte[(int) tmpFile.length()];

		FileInputStream fis = new FileInputStream(fileName);
		try {
			fis.read(retValue);
			// A missing WW{ header raises CouldNotReadValidKey carrying the content as a String,
			// and the finally block closes the stream on both paths.
			if (!byteArrayIsValidKey(retValue))
				throw new CouldNotReadValidKey(new String(retValue));
		} finally {
			fis.close();
		}
		return retValue;
	}

	public static byte[] readBinaryKeyFromFile(String fileName, String passphrase)
			throws IOException, CouldNotReadValidKey {
		byte[] retValue;		
		byte[] temValue;
		File tmpFile = new File(fileName);
		retValue = new byte[(int) tmpFile.length()];

		FileInputStream fis = new FileInputStream(fileName);
		try {
			fis.read(retValue);
			// The header check runs on the decrypted bytes, so a decryption that does not yield
			// WW{ is rejected with CouldNotReadValidKey.
			temValue = KeyCryptor.deCryptByPassphrase(retValue, passphrase);
			if (!byteArrayIsValidKey(temValue))
				throw new CouldNotReadValidKey(new String(temValue));
			retValue=temValue;
		} finally {
			fis.close();
		}
		return retValue;		
	}
	
	public static byte[] readBinaryKeyFromBitmap(String fileName)
			throws IOException, IllegalType, KeyException {
		return readBinaryKeyFromBitmap(fileName, 150, 255);
	}
	
	public static byte[] readBinaryKeyFromBitmap(String fileName, int offset,
			int spread) throws IOException, IllegalType, KeyException {
		CryptBMP bmp = new CryptBMP();

		bmp.loadFromFile(fileName);
		return bmp.readKeyFromImage(offset, spread);
	}	
	
	public static int getSpreadFrommPassphrase(String passphrase) {
		// A null passphrase keeps 255. Otherwise the CRC32 of the UTF-8 bytes is divided by 3
		// until it is at most 256, which gives 85 to 256 for checksums above 256. A checksum of 0
		// becomes 1. Example: 1000 becomes 333, then 111.
		int retValue=255;		//default
		if(passphrase!=null){
			CRC32 crc32=new CRC32();
			crc32.update(passphrase.getBytes(StandardCharsets.UTF_8));
			long l=crc32.getValue();
			while(l>256L)
				l=l/3L;
			if(l<1)
				l=1;
			retValue=(int)l;
		}
		return retValue;
	}
	
	public static byte[] readCryptedBinaryKeyFromBitmap(String fileName, String passphrase)			
			throws IOException, IllegalType, KeyException {		
		// The spread must come from the passphrase used when writing. The bytes read are then
		// decrypted by KeyCryptor with that same passphrase.
		return KeyCryptor.deCryptByPassphrase(readBinaryKeyFromBitmap(fileName, 150,
				getSpreadFrommPassphrase(passphrase)), passphrase);
	}
	
	
	public static byte[] readCryptedBinaryKeyFromImage(CryptImage img,String passphrase)
			throws KeyException {		
		return img.readKeyFromImage(150,
				getSpreadFrommPassphrase(passphrase));
	}
	
}
