/*
 * Runs a fixed series of console checks and timings for the rotor cryptors, the key tools and the
 * document wrappers, and prints the results rather than asserting them. The text checks share one
 * pattern: put the rotors at a known start, encode, put them back at that same start, decode, then
 * print plain, encoded and decoded text so the round trip can be compared by eye. The binary
 * checks get a key through KeyFactory and build one BinaryCryptor with CryptorFactory. That
 * cryptor goes through helpers that encrypt and decrypt text and image files, hide keys and
 * strings in images, and read them back. The timing routines run the same files through the AES,
 * Blowfish and DES wrappers for comparison, and main calls every routine in one set order on files
 * at fixed paths.
 */
package net.melrerix.test;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import net.mitavel.SinglePointerList;
import net.melrerix.BinaryCryptor;
import net.melrerix.Cryptor;
import net.melrerix.CustomCryptor;
import net.melrerix.FullSimple6W;
import net.melrerix.TestCryptor1Rotor;
import net.melrerix.TestCryptor2Rotors;
import net.melrerix.decrypt.TouringBomb;
import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptDoc;
import net.melrerix.documents.CryptGIF;
import net.melrerix.documents.CryptImage;
import net.melrerix.documents.CryptJPEG;
import net.melrerix.documents.CryptPNG;
import net.melrerix.documents.CryptTXT;
import net.melrerix.exceptions.CouldNotReadValidKey;
import net.melrerix.exceptions.DecryptException;
import net.melrerix.exceptions.EncryptExeption;
import net.melrerix.exceptions.FileIsNotABMP;
import net.melrerix.exceptions.FileIsNotAPNG;
import net.melrerix.exceptions.IllegalConversion;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.CryptorFactory;
import net.melrerix.factory.ImageFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.jca.AES;
import net.melrerix.jca.Blowfish;
import net.melrerix.jca.DES;
import net.melrerix.jca.JcsImpl;
import net.melrerix.keycrypt.KeyCryptor;
import net.melrerix.logic.ConfigReader;
import net.melrerix.parts.EnigmaWI;
import net.melrerix.parts.EnigmaWII;

/**
 * Holds only static methods and no fields, so each routine builds its own cryptors, keys and
 * streams, and routines affect each other only through the files they leave on disk.
 */
public class RunCrytorTest {
	
	/**
	 * Encrypts a fixed text with KeyCryptor under one passphrase, decrypts it with the same
	 * passphrase, and prints the input, the encrypted form and the result side by side.
	 */
	private static void testKeyCrypt(){
		// The encrypted bytes are turned into a String and back with ISO-8859-1, which keeps every
		// byte value, so the round trip reproduces the input.
		String encodedText = new String(KeyCryptor.cryptByPassphrase("ABC...XYZ---\taaa<<<zzz".getBytes(), "Test123"), StandardCharsets.ISO_8859_1);	
		// The decrypted bytes become a String in the platform default charset, as getBytes() used
		// for the input above; the sample holds only ASCII characters and a tab, so the two sides
		// agree under the usual default charsets.
		String decodedText = new String(KeyCryptor.deCryptByPassphrase(encodedText.getBytes(StandardCharsets.ISO_8859_1), "Test123"));
		
		System.out.println("KEY CRYPT Test:--------------------------------------------");
		System.out.print("TextToDecode:"); System.out.println("ABC...XYZ---\taaa<<<zzz");
		System.out.print("EncodedText:"); System.out.println(encodedText);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText);
	}
	
	/**
	 * Runs three independent round trips on a one-rotor cryptor, each starting from position 1,
	 * and prints every plain, encoded and decoded text.
	 */
	private static void testSingleWalze(){
		System.out.println("EineWalze---------------");
		// A single start position, reused to set the rotors before every encode and every decode
		// in this routine.
		int[] startPos = new int[1];
		startPos[0] = 1;
		
		Cryptor cryptor = new TestCryptor1Rotor();
		cryptor.setRotorPositions(startPos);
		// A run of one repeated letter makes any change of output from one position to the next
		// visible in the printout.
		String plainText1 = "AAAAAAAA"; 
		String encodedText1 = cryptor.encodeText(plainText1);
		// Setting the same start again makes decodeText begin from the state encodeText began
		// from; any position change left behind by encodeText would otherwise carry into the
		// decode.
		cryptor.setRotorPositions(startPos);
		String decodedText1 = cryptor.decodeText(encodedText1);
		System.out.print("TextToDecode:"); System.out.println(plainText1);
		System.out.print("EncodedText:"); System.out.println(encodedText1);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText1);	
		
		// Each block starts again from startPos, so the three samples do not depend on one another
		// or on the order they run in.
		cryptor.setRotorPositions(startPos);
		String plainText2 = "CCCCCCCCCC"; 
		String encodedText2 = cryptor.encodeText(plainText2);
		cryptor.setRotorPositions(startPos);
		String decodedText2 = cryptor.decodeText(encodedText2);
		System.out.print("TextToDecode:"); System.out.println(plainText2);
		System.out.print("EncodedText:"); System.out.println(encodedText2);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText2);
		
		cryptor.setRotorPositions(startPos);
		String plainText3 = "ABCDE"; 
		String encodedText3 = cryptor.encodeText(plainText3);
		cryptor.setRotorPositions(startPos);
		String decodedText3 = cryptor.decodeText(encodedText3);
		System.out.print("TextToDecode:"); System.out.println(plainText3);
		System.out.print("EncodedText:"); System.out.println(encodedText3);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText3);
	}
	
	/**
	 * The same round-trip pattern as the single-rotor check, with a two-rotor cryptor and two
	 * samples.
	 */
	private static void testDoubleWalze(){
		System.out.println("2 Walzen---------------");
		// Two start positions, both 1, set again before each encode and decode below.
		int[] startPos = new int[2];
		startPos[0] = 1;
		startPos[1] = 1;
		
		// The cryptor is declared through the Cryptor interface, so the calls below are the same
		// as for the other rotor counts.
		Cryptor cryptor = new TestCryptor2Rotors();
		cryptor.setRotorPositions(startPos);
		String plainText1 = "AAAAAAAA"; 
		String encodedText1 = cryptor.encodeText(plainText1);
		cryptor.setRotorPositions(startPos);
		String decodedText1 = cryptor.decodeText(encodedText1);
		System.out.print("TextToDecode:"); System.out.println(plainText1);
		System.out.print("EncodedText:"); System.out.println(encodedText1);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText1);
		
		cryptor.setRotorPositions(startPos);
		// The sample ABCDE starts again from startPos rather than from the state the first sample
		// left behind.
		String plainText2 = "ABCDE"; 
		String encodedText2 = cryptor.encodeText(plainText2);
		cryptor.setRotorPositions(startPos);
		String decodedText2 = cryptor.decodeText(encodedText2);
		System.out.print("TextToDecode:"); System.out.println(plainText2);
		System.out.print("EncodedText:"); System.out.println(encodedText2);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText2);
	}
	
	
	
	/**
	 * Six-rotor round trips: two short capital samples and one long mixed text, each starting from
	 * all rotors at 1.
	 */
	private static void testSimpleFull6Walze(){
		System.out.println("SimpleFull6---------------");
		// Six entries, one for each start value set below; all six are 1.
		int[] startPos = new int[6];
		startPos[0] = 1;
		startPos[1] = 1;
		startPos[2] = 1;
		startPos[3] = 1;
		startPos[4] = 1;
		startPos[5] = 1;
		
		// FullSimple6W gets its positions only from setRotorPositions here, so every sample below
		// depends on the reset before it.
		Cryptor cryptor = new FullSimple6W();
		cryptor.setRotorPositions(startPos);
		String plainText1 = "AAAAAAAA"; 
		String encodedText1 = cryptor.encodeText(plainText1);
		cryptor.setRotorPositions(startPos);
		String decodedText1 = cryptor.decodeText(encodedText1);
		System.out.print("TextToDecode:"); System.out.println(plainText1);
		System.out.print("EncodedText:"); System.out.println(encodedText1);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText1);
		
		cryptor.setRotorPositions(startPos);
		String plainText2 = "ABCDE"; 
		String encodedText2 = cryptor.encodeText(plainText2);
		cryptor.setRotorPositions(startPos);
		String decodedText2 = cryptor.decodeText(encodedText2);
		System.out.print("TextToDecode:"); System.out.println(plainText2);
		System.out.print("EncodedText:"); System.out.println(encodedText2);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText2);
		
		cryptor.setRotorPositions(startPos);
		// Unlike the capital-letter samples, this text holds lower case, digits, punctuation and
		// non-ASCII characters, so the round trip covers a wider character set.
		String plainText3 = "Man man man - gef\u00ef\u00bf\u00bdhlt war das gestern fast so schlimm wie die Relegation in M\u00ef\u00bf\u00bdnchen. So richtig verarbeitet und verstanden hab ich das immer noch nicht. Alleine der nicht gegebe Elfmeter, kein Vorteil mit unserem mehr als verdienten 1:0 - stattdessen Abseits... Die TV-Bilder beweisen die Schiedsrichterunf\u00ef\u00bf\u00bdhigkeit - ein Gespann, welches \u00ef\u00bf\u00bdber die gesamten 90 Minuten keine Linie, kein Fingerspitzengef\u00ef\u00bf\u00bdhl hatte und v\u00ef\u00bf\u00bdllig \u00ef\u00bf\u00bdberfordert war. Warum kriegen wir eigentlich nahezu immer die sogenannten Pfeiffentalente, die dann am Ende v\u00ef\u00bf\u00bdllig talentbefreit die Leistungen aller Akteure ad absurdum f\u00ef\u00bf\u00bdhren.....";
		String encodedText3 = cryptor.encodeText(plainText3);
		cryptor.setRotorPositions(startPos);
		String decodedText3 = cryptor.decodeText(encodedText3);
		System.out.print("TextToDecode:"); System.out.println(plainText3);
		System.out.print("EncodedText:"); System.out.println(encodedText3);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText3);
	}
	
	/**
	 * Builds a CustomCryptor from three separately made rotors and checks round trips with
	 * explicit start positions, then once more with resetRotorPositions.
	 */
	private static void testEnigmaCust(){
		System.out.println("EnigmaCust II-I-II---------------");
		// Three start positions, 17, 11 and 2, one for each rotor put in below.
		int[] startPos = new int[3];
		startPos[0] = 17;
		startPos[1] = 11;
		startPos[2] = 2;
		
		// CustomCryptor starts with no rotors here; putRotor is called three times, and
		// setRotorPositions is called only after all three are in place.
		Cryptor cryptor = new CustomCryptor();
		cryptor.putRotor(new EnigmaWII());
		cryptor.putRotor(new EnigmaWI());
		cryptor.putRotor(new EnigmaWII());
		// The same startPos array is passed again before every encode and decode that follows.
		cryptor.setRotorPositions(startPos);
		String plainText1 = "AAAAAAAA"; 
		String encodedText1 = cryptor.encodeText(plainText1);
		cryptor.setRotorPositions(startPos);
		String decodedText1 = cryptor.decodeText(encodedText1);
		System.out.print("TextToDecode:"); System.out.println(plainText1);
		System.out.print("EncodedText:"); System.out.println(encodedText1);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText1);
		
		cryptor.setRotorPositions(startPos);
		String plainText2 = "ABCDE"; 
		String encodedText2 = cryptor.encodeText(plainText2);
		cryptor.setRotorPositions(startPos);
		String decodedText2 = cryptor.decodeText(encodedText2);
		System.out.print("TextToDecode:"); System.out.println(plainText2);
		System.out.print("EncodedText:"); System.out.println(encodedText2);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText2);
		
		cryptor.setRotorPositions(startPos);
		// An all-capital text with no spaces, in which word breaks are marked with the letter X.
		String plainText3 = "DASOBERKOMMANDODERWEHRMAQTGIBTBEKANNTXAACHENXAACHENXISTGERETTETXDURQGEBUENDELTENEINSATZDERHILFSKRAEFTEKONNTEDIEBEDROHUNGABGEWENDETUNDDIERETTUNGDERSTADTGEGENXEINSXAQTXNULLXNULLXUHRSIQERGESTELLTWERDENX";
		String encodedText3 = cryptor.encodeText(plainText3);
		cryptor.setRotorPositions(startPos);
		String decodedText3 = cryptor.decodeText(encodedText3);
		System.out.print("TextToDecode:"); System.out.println(plainText3);
		System.out.print("EncodedText:"); System.out.println(encodedText3);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText3);
		
		
		// This last sample uses resetRotorPositions instead of startPos; the round trip only needs
		// both calls to restore the same state, whichever state that is.
		String plainText4 = "MOINXJONASXJONASXXRESPRKTXERSTEXHUERDEGESCHAFFTABERDASWAREINFACHXENDEX";
		// Reset before encoding as well, so the encode does not continue from where the previous
		// decode stopped.
		cryptor.resetRotorPositions();
		String encodedText4= cryptor.encodeText(plainText4);
		cryptor.resetRotorPositions();
		String decodedText4 = cryptor.decodeText(encodedText4);
		System.out.print("TextToDecode:"); System.out.println(plainText4);
		System.out.print("EncodedText:"); System.out.println(encodedText4);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText4);
	}
	
	/**
	 * Splits a multi-rotor config string into one piece per block with ConfigReader, prints every
	 * piece, then takes apart the first piece and prints what each rotorExtract call returns.
	 */
	private static void testConfigReader(){
		// The config is a run of WW{...}WW blocks; the first three each hold four bracketed
		// sections tagged CC, EE, SS and KK, and the last block, WW{FSW}WW, holds none. The same
		// literal is printed on the next line, so a change to one copy has to be made to the
		// other.
		String[] rcs = ConfigReader.rcExtractRotorConfigs("WW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EESS[3]SSKK[3,6,9,11,15,18,25,28,29,32,40,44,45,55,70,71,72,75,80,82,84,88,89,90,99]KK}WWWW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EESS[55]SSKK[1,5,10,13,17,18,26,27,30,31,41,43,46,54,69,72,73,74,81,83,84,89,90,91,100]KK}WWWW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EEDS[17]SSKK[4,5,14,15,21,22,23,31,32,35,37,47,48,58,65,76,77,78,79,87,88,93,94,95,96]KK}WWWW{FSW}WW");
		System.out.print("configChiffre="); System.out.println("WW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EESS[3]SSKK[3,6,9,11,15,18,25,28,29,32,40,44,45,55,70,71,72,75,80,82,84,88,89,90,99]KK}WWWW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EESS[55]SSKK[1,5,10,13,17,18,26,27,30,31,41,43,46,54,69,72,73,74,81,83,84,89,90,91,100]KK}WWWW{CC[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]CCEE[89vwABC!\"DEFGHIJKLMNOPQ4567Zabcjklmnxdefghiyz10opRSTUVWXYu23qrst\u00ef\u00bf\u00bd$%&/()=?+*#'.:,;<> \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-_]EEDS[17]SSKK[4,5,14,15,21,22,23,31,32,35,37,47,48,58,65,76,77,78,79,87,88,93,94,95,96]KK}WWWW{FSW}WW");
		// Prints every piece with its index, so the printed count shows how many of the four
		// blocks rcExtractRotorConfigs returned.
		for(int i=0; i < rcs.length;i++){
			System.out.print("Walze");
			System.out.print(i);
			System.out.print("=");
			System.out.println(rcs[i]);
		}
		
		// Only the first piece is taken apart; if rcs were empty this index would throw
		// ArrayIndexOutOfBoundsException.
		String walzeConfig = rcs[0];
		
		System.out.print("configWalze="); System.out.println(walzeConfig);
		// The four extract calls each read one part of the same piece, and none of them depends on
		// the others having run first.
		System.out.print("clearChar="); System.out.println(ConfigReader.rotorExtractClearChar(walzeConfig));
		System.out.print("encChar="); System.out.println(ConfigReader.rotorExtractEncChar(walzeConfig));
		System.out.print("StartPos="); System.out.println(ConfigReader.rotorExtractStartPos(walzeConfig));
		System.out.print("Kerben=");
		// Each notch is printed followed by a dash, so the line ends with a dash; if the first
		// piece is the first block, the output reads 3-6-9-...-99-.
		int[] kerben = ConfigReader.rotorExtractNotches(walzeConfig);
		for(int i=0; i < kerben.length;i++){
			System.out.print(kerben[i]);
			System.out.print("-");
		}
		System.out.println("");
	}
	
	/**
	 * Builds a four-rotor cryptor from a text key with CryptorFactory.newCryptor and runs four
	 * round trips, each reset with resetRotorPositions instead of explicit start positions.
	 */
	public static void testComplexMashine(){
		System.out.println("ComplexCust---------------");
		
		// Four WW{...}WW blocks. Each starts with a clear section of printable ASCII followed by
		// further characters, then a scrambled EE section, an SS value (126, 68, 186 and 180) and
		// a KK list.
		String testKey = "WW{CC[ !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "]CCEE[\u00ef\u00bf\u00bd\u00c3\u00a6\u00ef\u00bf\u00bd~PQzG\u00ef\u00bf\u00bdO;x\u00ef\u00bf\u00bd{l\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd|\u00ef\u00bf\u00bdya.}\u00ef\u00bf\u00bd[9\u00ef\u00bf\u00bd!\u00ca\u00ae\u00ef\u00bf\u00bd$\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdd\u00ef\u00bf\u00bdI\u00ef\u00bf\u00bdN\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdZY\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00c6\u00a0U\u00ef\u00bf\u00bd\u00c4\u00b7%1\u00ef\u00bf\u00bdV\u00c9\u00b3efi\u00ef\u00bf\u00bdL\u00ef\u00bf\u00bd_n\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd4)\"K\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd`\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd(^6kg\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd h:v\u00ef\u00bf\u00bd+E&#\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bdo\u00ef\u00bf\u00bdc\u00ef\u00bf\u00bdb=2\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd5\u00ef\u00bf\u00bdF\u00ee\u00bd\u00be\u00ef\u00bf\u00bd-\u00ef\u00bf\u00bd7\u00d0\u00b5jS\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdC\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd3\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdu*\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdw\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdr>/Bm?\u00ef\u00bf\u00bd\u00db\u00bc\u00ef\u00bf\u00bd<T'D\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdt\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd0\u00ef\u00bf\u00bd8\u00ef\u00bf\u00bd\u00c2\u00b8p\u00df\u00b2\u00ef\u00bf\u00bdR\u00ef\u00bf\u00bd\u00ef\u00bf\u00bds]\u00ef\u00bf\u00bdA,@\\\u00ef\u00bf\u00bdWq\u00e1\u00ac\u00b9\u00ef\u00bf\u00bdXJ\u00ef\u00bf\u00bdH"
				+ "]EESS[126]SSKK[2,12,23,36,46,48,49,53,57,60,62,63,72,78,85,87,91,96,98,107,108,114,118,119,120,123,127,129,131,132,136,139,144,150,160,171,172,173,178,180,181]KK}WWWW{"
				+ "CC[ !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "]CCEE[m\"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdg\u00ef\u00bf\u00bd5\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdJthseY\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdV\u00ef\u00bf\u00bd<Z)A\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[=Nc_&\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdqr1\u00ef\u00bf\u00bdi\u00ef\u00bf\u00bdo2(\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd'M+n\u00ef\u00bf\u00bdf\u00ef\u00bf\u00bd/\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd^\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdu\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00c6\u00a0G\u00da\u00a4\u00d6\u00ac\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ca\u00bep\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd?\u00ef\u00bf\u00bdk*\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd7\u00ef\u00bf\u00bda\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdbd\u00ef\u00bf\u00bdC\u00ef\u00bf\u00bdQ;xyD6\u00ef\u00bf\u00bdX0T\u00ef\u00bf\u00bd{S#8Rl$U\u00ef\u00bf\u00bd3.\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd%v`,j\u00ef\u00bf\u00bd P>~\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd:L\u00ef\u00bf\u00bd\u00d9\u00a1}\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdE|\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdH4\\\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd@FIKO\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd-W\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB\u00ef\u00bf\u00bd]\u00c5\u00a5!\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd9\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdz\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdw\u00d4\u00ba\u00ef\u00bf\u00bd"
				+ "]EESS[68]SSKK[7,20,26,28,46,47,48,50,52,54,56,63,64,71,76,82,86,88,98,99,104,105,109,111,112,116,119,122,125,144,146,147,157,160,165,166,170,171,173,178,185,190]KK}WWWW{"
				+ "CC[ !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "]CCEE[N\u00ef\u00bf\u00bdBk\u00ef\u00bf\u00bd9\u00ef\u00bf\u00bd_\u00ef\u00bf\u00bd$\u00ef\u00bf\u00bd1M\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd,\u00ef\u00bf\u00bd6*\u00ef\u00bf\u00bdD\u00ef\u00bf\u00bdU\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdtWe\u00ef\u00bf\u00bd7\u00ef\u00bf\u00bd\u00d0\u00be\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd.\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00c5\u00b3v{\u00ef\u00bf\u00bdr\u00ef\u00bf\u00bdaxQ\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdZ\u00ef\u00bf\u00bdF\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd/%\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd=\u00ef\u00bf\u00bdVC\u00ef\u00bf\u00bdi\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00d5\u00ba\u00ef\u00bf\u00bdJ&X:\u00ef\u00bf\u00bd?\u00ef\u00bf\u00bd8\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd;\">+\u00ef\u00bf\u00bdo@l<\u00ef\u00bf\u00bdzbP2Y\\T\u00ef\u00bf\u00bd#\u00ef\u00bf\u00bdI~\u00ef\u00bf\u00bd|)\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdcO[s'pf\u00ef\u00bf\u00bdy\u00ef\u00bf\u00bd\u00cb\u00aa\u00ef\u00bf\u00bd5\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd^\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdE\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdGmS\u00ef\u00bf\u00bdL\u00ef\u00bf\u00bdHg\u00ef\u00bf\u00bd!-K\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdAR}nw\u00ef\u00bf\u00bd03\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd(\u00ef\u00bf\u00bd`\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd4\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00c4\u00af\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd \u00ef\u00bf\u00bd\u00ef\u00bf\u00bd]\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdh\u00ef\u00bf\u00bdqj\u00ef\u00bf\u00bdu\u00ef\u00bf\u00bd"
				+ "]EESS[186]SSKK[19,22,30,32,37,44,56,57,60,65,66,67,72,73,78,80,86,88,99,102,103,108,113,121,131,135,137,143,145,156,157,158,161,163,167,170,172,174,179,181,182,183,187,188,190]KK}WWWW{"
				+ "CC[ !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "]CCEE[\u00ef\u00bf\u00bd4\u00ef\u00bf\u00bd$gtZp\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdP7y\u00ef\u00bf\u00bd-}x\u00c4\u00a7S#\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdE\u00ef\u00bf\u00bd9\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd&\u00ef\u00bf\u00bd;\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdvC\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u00a9F@\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdTX\u00ef\u00bf\u00bdf<\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd>]z\u00ef\u00bf\u00bdNK\u00ef\u00bf\u00bd+\u00ef\u00bf\u00bdwU\u00ef\u00bf\u00bd=\u00ef\u00bf\u00bd_\u00ef\u00bf\u00bdm\u00ef\u00bf\u00bdW6\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd0\\\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdq\u00ef\u00bf\u00bd*)cls.\u00ef\u00bf\u00bdY\u00ef\u00bf\u00bd\"\u00ef\u00bf\u00bdRb\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00c8\u00a2Ji'5\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd|\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd3\u00d3\u00b8h\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdr\u00ef\u00bf\u00bd~[G j\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd(\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bda1\u00ef\u00bf\u00bdVLd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd`!D/\u00ef\u00bf\u00bd{\u00ef\u00bf\u00bdQe\u00ef\u00bf\u00bdH%\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd?,^n\u00ef\u00bf\u00bdo\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdk8B\u00ef\u00bf\u00bdI\u00e6\u00ad\u00bf\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdu2A\u00d7\u00b5:O\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd"
				+ "]EESS[180]SSKK[9,11,14,16,23,26,31,36,39,40,41,48,57,61,66,71,73,75,76,80,81,94,102,108,110,112,115,117,118,120,124,130,136,138,140,146,147,149,152,155,158,166,174,175,179,182]KK}WW";
		
		// The full key is printed before it is used, so the output records exactly what the
		// cryptor was built from.
		System.out.print("UnsingKey"); System.out.println(testKey);
		
		// No start positions are passed in this routine, so resetRotorPositions is the only way it
		// returns the cryptor to a known state.
		Cryptor cryptor = CryptorFactory.newCryptor(testKey);
		// Reset before the first encode as well, so every sample's encode starts from the same
		// state as its decode.
		cryptor.resetRotorPositions();
		String plainText1 = "AAAAAAAA"; 
		String encodedText1 = cryptor.encodeText(plainText1);
		cryptor.resetRotorPositions();
		String decodedText1 = cryptor.decodeText(encodedText1);
		System.out.print("TextToDecode:"); System.out.println(plainText1);
		System.out.print("EncodedText:"); System.out.println(encodedText1);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText1);	
		
		cryptor.resetRotorPositions();
		String plainText2 = "ABCDE";
		String encodedText2 = cryptor.encodeText(plainText2);
		cryptor.resetRotorPositions();
		String decodedText2 = cryptor.decodeText(encodedText2);
		System.out.print("TextToDecode:"); System.out.println(plainText2);
		System.out.print("EncodedText:"); System.out.println(encodedText2);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText2);
		
		cryptor.resetRotorPositions();
		String plainText3 = "DASOBERKOMMANDODERWEHRMAQTGIBTBEKANNTXAACHENXAACHENXISTGERETTETXDURQGEBUENDELTENEINSATZDERHILFSKRAEFTEKONNTEDIEBEDROHUNGABGEWENDETUNDDIERETTUNGDERSTADTGEGENXEINSXAQTXNULLXNULLXUHRSIQERGESTELLTWERDENX";
		String encodedText3 = cryptor.encodeText(plainText3);
		cryptor.resetRotorPositions();
		String decodedText3 = cryptor.decodeText(encodedText3);
		System.out.print("TextToDecode:"); System.out.println(plainText3);
		System.out.print("EncodedText:"); System.out.println(encodedText3);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText3);
		
		
		cryptor.resetRotorPositions();
		// The long mixed text again, this time through the four-rotor key, whose clear sections
		// list far more characters than the capital letters.
		String plainText4 = "Man man man - gef\u00ef\u00bf\u00bdhlt war das gestern fast so schlimm wie die Relegation in M\u00ef\u00bf\u00bdnchen. So richtig verarbeitet und verstanden hab ich das immer noch nicht. Alleine der nicht gegebe Elfmeter, kein Vorteil mit unserem mehr als verdienten 1:0 - stattdessen Abseits... Die TV-Bilder beweisen die Schiedsrichterunf\u00ef\u00bf\u00bdhigkeit - ein Gespann, welches \u00ef\u00bf\u00bdber die gesamten 90 Minuten keine Linie, kein Fingerspitzengef\u00ef\u00bf\u00bdhl hatte und v\u00ef\u00bf\u00bdllig \u00ef\u00bf\u00bdberfordert war. Warum kriegen wir eigentlich nahezu immer die sogenannten Pfeiffentalente, die dann am Ende v\u00ef\u00bf\u00bdllig talentbefreit die Leistungen aller Akteure ad absurdum f\u00ef\u00bf\u00bdhren.....";
		String encodedText4 = cryptor.encodeText(plainText4);
		cryptor.resetRotorPositions();
		String decodedText4 = cryptor.decodeText(encodedText4);
		System.out.print("TextToDecode:"); System.out.println(plainText4);
		System.out.print("EncodedText:"); System.out.println(encodedText4);
		System.out.print("(Re)decodedText:"); System.out.println(decodedText4);
	}
	
	/**
	 * Prints five keys from KeyFactory.generateEscapedKey; the first argument equals the Walze
	 * count in each label, 1 four times and 4 once.
	 */
	public static void testGenKey(){
		System.out.println("GenerateKeys---------------");
		// This overload takes an explicit character string as its second argument; the others take
		// a number instead.
		System.out.print("1Walze simple Aplha:"); System.out.println(KeyFactory.generateEscapedKey(1, "ABCDE", 2));
		// The two numeric arguments grow from call to call: 50 and 10, then 200 and 20, then 255
		// and 50 twice, with only the first argument changing in the last call.
		System.out.print("1Walze med Aplha   :"); System.out.println(KeyFactory.generateEscapedKey(1, 50, 10));
		System.out.print("1Walze long Aplha  :"); System.out.println(KeyFactory.generateEscapedKey(1, 200, 20));
		System.out.print("1Walze full Aplha  :"); System.out.println(KeyFactory.generateEscapedKey(1, 255, 50));
		System.out.print("4Walzen full Aplha :"); System.out.println(KeyFactory.generateEscapedKey(4, 255, 50));
		
	}
	
	/**
	 * Copies exactly fileLength bytes from in to out in 10 MiB pieces, with no cipher, so it can
	 * serve as a baseline for the cryptor timings. The output length always equals fileLength,
	 * because each write uses the array length and each array is sized from fileLength and the
	 * bytes already counted.
	 */
	private static void benchmarkFileReadWrite(InputStream in, OutputStream out, long fileLength) throws IOException{
		// 10 MiB: 1024*1024*10 = 10,485,760, which fits in int. It is stored as a long so the
		// comparisons with fileLength stay in long arithmetic.
		long chunks = 1024*1024*10;
		long allreadyRead = 0;
		byte[] arrayEnc = new byte[(int)chunks];
		
		// The test is strictly greater: a file of exactly 10,485,760 bytes takes the else branch,
		// skips the loop and is written as one final piece.
		if(chunks > fileLength){
			arrayEnc = new byte[(int)fileLength];
			in.read(arrayEnc);
			out.write(arrayEnc);
		} else {
			// For a 26,214,400-byte file the loop copies two full pieces: 0 + 10,485,760 and
			// 10,485,760 + 10,485,760 are both below the length. The third check, 31,457,280, is
			// not, so the loop stops with allreadyRead at 20,971,520.
			while(allreadyRead + chunks < fileLength){
				in.read(arrayEnc);
				out.write(arrayEnc);
				
				allreadyRead = allreadyRead + chunks;
				// A fresh array for each piece; the next read fills it either way.
				arrayEnc = new byte[(int)chunks];
			}
			
			// read the last chunk ...
			arrayEnc = new byte[(int)(fileLength - allreadyRead)];
			// The remainder is between 1 and 10,485,760 bytes: the loop stops only once
			// allreadyRead + chunks reaches fileLength, and allreadyRead never reaches fileLength.
			// In the 26,214,400-byte example the remainder is 5,242,880.
			in.read(arrayEnc);
			out.write(arrayEnc);
		}
	}
	
	/**
	 * The same chunked copy as benchmarkFileReadWrite, but it sets one byte to 55 in the written
	 * data, so the output differs from the input in known places.
	 */
	private static void testChangeBytesInBitmaps(InputStream in, OutputStream out, long fileLength) throws IOException{
		long chunks = 1024*1024*10;
		long allreadyRead = 0;
		byte[] arrayEnc = new byte[(int)chunks];
		
		// Files under 10 MiB get byte 1000 changed. Larger files get byte 45 of every full 10 MiB
		// piece changed, and their last piece is copied unchanged.
		if(chunks > fileLength){
			arrayEnc = new byte[(int)fileLength];
			// The array is sized to the file, so the write to index 1000 below needs a file longer
			// than 1000 bytes; a shorter one throws ArrayIndexOutOfBoundsException.
			in.read(arrayEnc);
			
			// overwrite a single byte
			arrayEnc[1000] = 55;
			// finally write ...
			out.write(arrayEnc);
		} else {
			while(allreadyRead + chunks < fileLength){
				// Only full pieces pass through this loop, so index 45 is always inside the array
				// here.
				in.read(arrayEnc);
				
				// overwrite a single byte in each full chunk
				arrayEnc[45] = 55;
				// As offsets in the file, the changed bytes land at 45, 10,485,805, 20,971,565 and
				// so on, 10,485,760 apart.
				out.write(arrayEnc);
				
				allreadyRead = allreadyRead + chunks;
				arrayEnc = new byte[(int)chunks];
			}
			
			// read the last chunk ...
			arrayEnc = new byte[(int)(fileLength - allreadyRead)];
			// The final piece is copied without a change, so a file of exactly 10,485,760 bytes
			// comes out identical to its input.
			in.read(arrayEnc);
			out.write(arrayEnc);
		}
	}
	
	/**
	 * Times the three JCA wrappers and then binary rotor cryptors with one to six rotors, ten
	 * rounds each, on the same text file; any IOException or CouldNotReadValidKey ends all
	 * remaining runs and prints a stack trace.
	 */
	public static void comparePerformance(){
		
		File testFile = new File("c:\\temp\\enigma\\txtsample.txt");
		try {
			// The JCA runs pass null for the BinaryCryptor; measurePerformance chooses its branch
			// by whether impl is null.
			measurePerformance("3DES", 10, testFile, new DES(), null);
			measurePerformance("AES", 10, testFile, new AES(), null);
			measurePerformance("Blowfish", 10, testFile, new Blowfish(), null);
			
			// Each rotor count writes a new key to the same new.key path and reads it back at
			// once, so every run overwrites the previous key. The second argument goes from 1 to
			// 6, and the third stays at 97.
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 1, 97);
			// newCrytor builds a BinaryCryptor from key bytes; the text routines use newCryptor
			// with a key string instead.
			measurePerformance("siplecrypt1Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
			
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 2, 97);
			measurePerformance("siplecrypt2Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 3, 97);
			measurePerformance("siplecrypt3Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 4, 97);
			measurePerformance("siplecrypt4Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 5, 97);
			measurePerformance("siplecrypt5Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 6, 97);
			measurePerformance("siplecrypt6Rotor", 10, testFile, null, CryptorFactory.newCrytor(KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key")));
		}
			catch (IOException e) { e.printStackTrace(); } 
			catch (CouldNotReadValidKey e) { e.printStackTrace(); }
	}
	
	/**
	 * Encrypts testFile cnt times into a .enc file, then decrypts that file cnt times into a .dec
	 * file. After each round it prints that round's throughput and ends each phase with the
	 * average. Exactly one of impl and bi must be non-null: a non-null impl selects the JCA stream
	 * calls, and otherwise bi is used.
	 */
	private static void measurePerformance(String desc, int cnt, File testFile, JcsImpl impl, BinaryCryptor bi) throws IOException{
		BufferedInputStream inEncBuff, inDecBuff;
		BufferedOutputStream outEncBuff, outDecBuff;
		long timeEnc, totalEnc, timeDec, totalDec;
	
		timeEnc = 0L; totalEnc = 0L;
		timeDec = 0L; totalDec = 0L;
		// Filled by the JCA encrypt calls and handed to every JCA decrypt call; it stays null for
		// the rotor runs.
		byte[] cryptedKey = null;
		
		FileInputStream inEnc = null, inDec=null;
		FileOutputStream outEnc=null, outDec=null;
		
		System.out.print("encrypting " + testFile.getName() +   " (" + desc + ")...;");
		
		// Rounds run from 1 to cnt inclusive, so cnt = 10 gives ten timed encrypts.
		for(int rounds=1; rounds <= cnt; rounds++){
			inEnc = new FileInputStream(testFile);
			// Each round recreates the .enc file, discarding what the previous round wrote.
			outEnc = new FileOutputStream(testFile.getAbsolutePath() + ".enc");
			inEncBuff = new BufferedInputStream(inEnc);
			outEncBuff = new BufferedOutputStream(outEnc);
			
			// For JCA the raw file streams go to EncryptStream; the buffered wrappers are used
			// only in the rotor branch.
			if(impl != null){
				// JCS
				timeEnc = System.nanoTime();
				// Only the last round's returned bytes survive the loop, and they match the .enc
				// file that same round left behind, which is the file every decrypt round reads.
				cryptedKey = impl.EncryptStream(null, inEnc, outEnc);
				timeEnc = System.nanoTime() - timeEnc;
				
			} else {
				// Every round encodes from the start positions, as the decode rounds below do.
				bi.resetRotorPositions();
				// The clock starts after the reset, so only the encoding itself is timed.
				timeEnc = System.nanoTime();
				
				bi.encodeStream(inEncBuff, outEncBuff);
				
				timeEnc = System.nanoTime() - timeEnc;
			}
			
			// testFile.length() / 1024 is long division, so the file size is rounded down to whole
			// KiB. For 5,120,000 bytes that is 5000; a round of 250,000,000 ns is 0.25 s and
			// prints 20000.0.
			System.out.print((testFile.length() / 1024) / (timeEnc / 1e9));
			System.out.print(";");
			totalEnc += timeEnc;
			
			inEnc.close(); outEnc.close();
		}
		// The KiB figure is taken before multiplying by cnt: with the 5000 KiB file, 10 rounds and
		// 2.5 s in total, this prints 20000.0.
		System.out.print((testFile.length() / 1024 * cnt) / (totalEnc / 1e9));
		System.out.println(" kb/s");
		
		// decode
		System.out.print("decrypting " + testFile.getName() +   " (" + desc + ")...;");
		for(int rounds=1; rounds <= cnt; rounds++){
			// Every decrypt round reads the same .enc file from the last encrypt round and
			// overwrites the .dec file.
			inDec = new FileInputStream(testFile.getAbsolutePath() + ".enc");
			outDec = new FileOutputStream(testFile.getAbsolutePath() + ".dec");
			inDecBuff = new BufferedInputStream(inDec);
			outDecBuff = new BufferedOutputStream(outDec);
			
			// Picks the same branch as in the encrypt loop, since impl and bi do not change
			// between the two loops.
			if(impl != null){
				// JCS
				timeDec = System.nanoTime();
				// Decrypts with the bytes returned by the final encrypt round; a new encrypt
				// between the two loops would break this pairing.
				impl.DecryptStream(cryptedKey, inDec, outDec);
				timeDec = System.nanoTime() - timeDec;
			} else {
				// The rotors must be back at their start before each decode, or decoding would
				// continue from where the previous round stopped.
				bi.resetRotorPositions();
			
				timeDec = System.nanoTime();
				bi.decodeStream(inDecBuff, outDecBuff);
				
				timeDec = System.nanoTime() - timeDec;
			}
			
			System.out.print((testFile.length() / 1024) / (timeDec / 1e9));
			System.out.print(";");
			totalDec += timeDec;
			
			inDec.close();
			outDec.close();
		}
		
		// Only the decrypt average carries the AVG: label; the encrypt average is printed as the
		// last number on its line.
		System.out.print("AVG:");
		System.out.print((testFile.length() / 1024 * cnt) / (totalDec / 1e9));
		System.out.println(" kb/s");
	}
	
	/**
	 * Loads a document from the enigma temp directory, encrypts its payload with the given cryptor
	 * and saves it under the same name prefixed with enc_. The CryptDoc subtype passed in decides
	 * how the file is read and written.
	 */
	private static void encrpytDoc(CryptDoc doc, BinaryCryptor cryptor, String fileName) throws IOException, EncryptExeption, IllegalType{
		// read file
		System.out.print("Reading File " + fileName + " ...");
		// The file name is appended to a fixed directory, so callers pass bare names such as
		// txtsample.txt.
		doc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		// encode
		cryptor.resetRotorPositions();
		System.out.print("Encoding File " + fileName + " ...");
		doc.encrytPayload(cryptor);
		System.out.print("DONE");
		// write to File
		doc.saveToFile("c:\\temp\\enigma\\enc_" + fileName);
		System.out.println(" written to c:\\temp\\enigma\\enc_" + fileName);
	}
	
	/**
	 * The mirror of encrpytDoc: it loads the named file, decrypts its payload from reset rotors
	 * and saves the result with a dec_ prefix. Callers pass the enc_ name, so txtsample.txt comes
	 * back as dec_enc_txtsample.txt.
	 */
	private static void decrpytDoc(CryptDoc doc, BinaryCryptor cryptor, String fileName) throws IOException, EncryptExeption, IllegalType, DecryptException{
		// read file
		doc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		
		// decode
		cryptor.resetRotorPositions();
		System.out.print("Re-Decoding File " + fileName + "...");
		// The cryptor must hold the same key as the one that encrypted the file, and the reset
		// above puts it at the same start.
		doc.decrytPayload(cryptor);
		System.out.print("DONE");
		
		// write to File
		doc.saveToFile("c:\\temp\\enigma\\dec_" + fileName);
		
		// The printed path is built the same way as the saved path, so the two always agree.
		System.out.println(" written to c:\\temp\\enigma\\dec_" + fileName);
	}
	
	/**
	 * Loads an image, writes the key bytes into it protected by pass, and saves the result with a
	 * key_ prefix; the arguments 2 and 1 are passed through unchanged.
	 */
	private static void putKey(CryptImage cryptDoc, byte[] key, String fileName, String pass) throws IOException, EncryptExeption, IllegalType, DecryptException, KeyException{
		System.out.print("Writing Cryted Key to " + fileName + " ...");
		// read image into crypted image
		cryptDoc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		// The passphrase given here must match the one later given to
		// KeyFactory.readCryptedBinaryKeyFromImage for the same image.
		cryptDoc.writeKeyToImage(key, 2, 1, pass);
		System.out.print("DONE");
		
		// write crypted image to File
		cryptDoc.saveToFile("c:\\temp\\enigma\\key_" + fileName);
		System.out.println(" written to c:\\temp\\enigma\\key_" + fileName);
	}
	
	/**
	 * Loads the named image and returns the key that KeyFactory reads from it with pass. It adds
	 * no key_ prefix, so the caller chooses which file is read.
	 */
	private static byte[] getKey(CryptImage cryptDoc, String fileName, String pass) throws IOException, EncryptExeption, IllegalType, DecryptException, KeyException{
		System.out.print("Reading Cryted Key from " + fileName + " ...");
		// read crypted image
		cryptDoc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		// decrypt key
		return KeyFactory.readCryptedBinaryKeyFromImage(cryptDoc, pass);
	}
	
	/**
	 * Compares the original and returned keys byte by byte and prints OK or ERROR.
	 */
	private static void checkKey(byte[] orgKey, byte[] decKey){
		boolean equals = true;
		System.out.print("Checking Keys ...");
		// The loop runs over orgKey's length: decKey must be at least that long, and any extra
		// bytes in decKey are not compared.
		for(int i=0; i < orgKey.length; i++){
			if(orgKey[i] != decKey[i]) { equals = false; }
		}
		// One differing byte anywhere is enough to print ERROR; the loop does not stop at the
		// first difference.
		if(equals) System.out.println(" OK"); else System.out.println(" ERROR Keys not equal");
	}
	
	/**
	 * Hides text in the named image at the given place value and saves the result with a steg_
	 * prefix; each call starts again from the unmodified source file.
	 */
	private static void putString(CryptImage cryptDoc, String text, String fileName, byte place) throws IllegalType, IOException, IllegalConversion{
		System.out.print("Writing Text to " + fileName + " ...");
		cryptDoc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		// The place byte is passed through as given; callers use 1 for PNG, 4 for JPEG and GIF and
		// 3 for BMP.
		cryptDoc.writeStringToImage(text, place);
		System.out.print("DONE");
		cryptDoc.saveToFile("c:\\temp\\enigma\\steg_" + fileName);
		System.out.println(" written to c:\\temp\\enigma\\steg_" + fileName);
	}
	
	/**
	 * Reads the hidden string from the named image, compares it with origText by String.equals,
	 * and prints the verdict followed by the text found.
	 */
	private static void getString(CryptImage cryptDoc, String origText, String fileName) throws IllegalType, IOException, IllegalConversion{
		System.out.print("Reading Text from " + fileName + " ...");
		// read hidden text
		cryptDoc.loadFromFile("c:\\temp\\enigma\\" + fileName);
		String decText = cryptDoc.readStringFromImage();
		System.out.println("DONE");
		// An exact character-for-character match is required, so any lost or changed character
		// prints CHECK FAILED.
		if(origText.equals(decText)){
			System.out.print("CHECK OK");
		} else {
			System.out.print("CHECK FAILED");
		}
		System.out.println(" --> Text found: " + decText);
	}
	
	/**
	 * Runs the full binary chain. It generates and reads keys, builds one BinaryCryptor, then for
	 * TXT, PNG, JPEG, GIF and BMP encrypts and decrypts a file, and for the images also hides and
	 * recovers a key and a string. With readBigFile it also times a large zip against a plain copy
	 * and the three JCA wrappers. Each checked exception type gets its own catch, and
	 * FileNotFoundException has to come before IOException because it is a subclass.
	 */
	public static void testBinaryEncryption(boolean readBigFile) {
		long timeEnc, timeDec;
		timeEnc = 0L; 
		timeDec = 0L;
		FileInputStream in=null;
		FileOutputStream out=null;
		byte[] cryptedKey = null;
		
		File bigFile=null;
		
		// Used only as the hidden-string payload for the putString and getString checks; the key
		// passphrase is a separate literal repeated in each key call.
		String passphrase = new String("Hallo Lena my little sexy girl. Ich hatte es Dir schon gesagt aber auch dieses Wochenende mit Dir war wieder toll. Jedes mal ist neu und jedes mal ist gut und obendrein ist der Sex noch ... einfach GEIL!. Ich habe noch eine kleinigkeit fertiggemacht und diesen Text in dem Bild oben versteckt. Kisses God \u00ef\u00bf\u00bdhhh Tomas (Du bringst mich schon ganz durcheinander ;)");
		
		try {
			System.out.print("writingBinary Key...");
			// The arguments 3 and 97 also go to the crypted bitmap key below, while the second
			// bitmap key uses 4.
			KeyFactory.generateBinaryKey("c:\\temp\\enigma\\new.key", 3, 97);
			System.out.println("DONE");
			System.out.print("readingBinary Key...");
			// The key read back here is discarded; the cryptor is built from the key read out of
			// imgSample.bmp.key below.
			KeyFactory.readBinaryKeyFromFile("c:\\temp\\enigma\\new.key");
			System.out.println("DONE");
			System.out.print("writingBinary Key to Bitmap...");
			// The read below names imgSample.bmp.key and has to use exactly this passphrase
			// literal, or the key cannot be recovered.
			KeyFactory.generateCryptedBinaryKeyIntoBitmap("c:\\temp\\enigma\\imgSample.bmp", 3, 97, "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			System.out.print("writingBinary Key to Bitmap2...");
			// The key written into imgSample2.bmp is not read back in this routine; the image is
			// used later as the BMP sample for encryption.
			KeyFactory.generateBinaryKeyIntoBitmap("c:\\temp\\enigma\\imgSample2.bmp", 4, 97);
			System.out.println("DONE");
			System.out.print("readingBinary Key...");
			// This key drives every document check below and is also the reference that checkKey
			// compares against.
			byte[] key = KeyFactory.readCryptedBinaryKeyFromBitmap("c:\\temp\\enigma\\imgSample.bmp.key", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			
			System.out.print("Generate Rotor...");
			// One cryptor serves every document below; encrpytDoc and decrpytDoc each reset it
			// first, so the order of the files does not matter.
			BinaryCryptor cryptor = CryptorFactory.newCrytor(key);
			System.out.println("DONE");
					
			// Text Crypten
			encrpytDoc(new CryptTXT(), cryptor, "txtsample.txt");
			// Passes the enc_ name that encrpytDoc wrote; the decrypted copy is saved as
			// dec_enc_txtsample.txt.
			decrpytDoc(new CryptTXT(), cryptor, "enc_txtsample.txt");
			
			// PNG Crypten
			encrpytDoc(new CryptPNG(), cryptor, "imgSample.png");
			// The PNG pair follows the same naming: imgSample.png, then enc_imgSample.png, then
			// dec_enc_imgSample.png.
			decrpytDoc(new CryptPNG(), cryptor, "enc_imgSample.png");
			// write Key
			putKey(new CryptPNG(), key, "imgSample.png", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			byte[] pngKey = getKey(new CryptPNG(), "imgSample.png", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			// Prints OK only if every byte of key matches the first key.length bytes of pngKey.
			checkKey(key, pngKey);
			// put String
			putString(new CryptPNG(), passphrase, "imgSample.png", (byte) 1);
			// Comparing against the same passphrase object that was written makes any loss in the
			// round trip show as CHECK FAILED.
			getString(new CryptPNG(), passphrase, "steg_imgSample.png");
			
			// jpg Crypten
			encrpytDoc(new CryptJPEG(), cryptor, "imgSample.jpg"); 
			// JPEG follows the same encrypt, decrypt, key and string sequence as PNG, with place
			// value 4 for the string.
			decrpytDoc(new CryptJPEG(), cryptor, "enc_imgSample.jpg");
			// write Key
			putKey(new CryptJPEG(), key, "imgSample.jpg", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			byte[] jpgKey = getKey(new CryptJPEG(), "imgSample.jpg", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			checkKey(key, jpgKey);
			
			// put String
			putString(new CryptJPEG(), passphrase, "imgSample.jpg", (byte) 4);
			getString(new CryptJPEG(), passphrase, "steg_imgSample.jpg");
			
			// GIF Crypten
			encrpytDoc(new CryptGIF(), cryptor, "imgSample.gif");
			decrpytDoc(new CryptGIF(), cryptor, "enc_imgSample.gif");
			
			// write Key
			putKey(new CryptGIF(), key, "imgSample.gif", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			byte[] gifKey = getKey(new CryptGIF(), "imgSample.gif", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			checkKey(key, gifKey);
			
			// put String
			putString(new CryptGIF(), passphrase, "imgSample.gif", (byte) 4);
			getString(new CryptGIF(), passphrase, "steg_imgSample.gif");
			
			// BMP Crypten
			encrpytDoc(new CryptBMP(), cryptor, "imgSample2.bmp");
			decrpytDoc(new CryptBMP(), cryptor, "enc_imgSample2.bmp");
						
			// write Key
			putKey(new CryptBMP(), key, "imgSample.bmp", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			byte[] bmpKey = getKey(new CryptBMP(), "imgSample.bmp", "DAS ist 1 Test f\u00ef\u00bf\u00bdr eine Passphrase!");
			System.out.println("DONE");
			checkKey(key, bmpKey);
			
			putString(new CryptBMP(), passphrase, "imgSample.bmp", (byte) 3);
			getString(new CryptBMP(), passphrase, "steg_imgSample.bmp");
			
			// put String
			String testEnc = "\u00ef\u00bf\u00bda\u00d5\u00b2\u00d7\u00a2\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdG:\u00ef\u00bf\u00bd>f\u00ef\u00bf\u00bdz\u00ef\u00bf\u00bdD\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd%R\u00ef\u00bf\u00bdr)-{\u00ef\u00bf\u00bd&5\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdq\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdx";
			// Writes a second payload of non-ASCII characters from the same source bitmap into
			// steg_imgSample.bmp, replacing the file written just before.
			putString(new CryptBMP(), testEnc, "imgSample.bmp", (byte) 3);
			getString(new CryptBMP(), testEnc, "steg_imgSample.bmp");
			
			// putString saved only to steg_imgSample.bmp, so this reads whatever the source bitmap
			// holds and compares it with the first payload.
			getString(new CryptBMP(), passphrase, "imgSample.bmp");
			
			// The timing section runs only when readBigFile is true; main passes false.
			if(readBigFile){
				bigFile = new File("c:\\temp\\enigma\\big.zip");
				// ENC Big.zip
				cryptor.resetRotorPositions();
				in = new FileInputStream("c:\\temp\\enigma\\big.zip");
				
				out = new FileOutputStream("c:\\temp\\enigma\\enc_big.zip");
				System.out.print("Encoding Big Zip File...");
				timeEnc = System.nanoTime();
				// The three-argument encodeStream and decodeStream forms are given the byte count
				// from bigFile.length() instead of reading to the end of the stream.
				cryptor.encodeStream(in, out, bigFile.length());
				
				timeEnc = System.nanoTime() - timeEnc;
				System.out.print("DONE in ");
				System.out.print(timeEnc / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeEnc / 1e9));
				System.out.println(" kb/s");
				// Both streams are closed before the same variables are reopened on the encrypted
				// file, so the encoded output is complete before decoding starts.
				in.close(); out.close();
				
				// DEC Big.zip
				cryptor.resetRotorPositions();
				in = new FileInputStream("c:\\temp\\enigma\\enc_big.zip");
				out = new FileOutputStream("c:\\temp\\enigma\\redec_big.zip");
				
				BufferedInputStream inBuff = new BufferedInputStream(in);
				BufferedOutputStream outBuff = new BufferedOutputStream(out);
				System.out.print("Re-Decoding Big Zip File...");
				timeDec = System.nanoTime();
					
				// Decodes into redec_big.zip from reset rotors; the kb/s figure uses the original
				// zip's length, the same figure as for encoding.
				cryptor.decodeStream(inBuff, outBuff, bigFile.length());
				
				timeDec = System.nanoTime() - timeDec;
				System.out.print("DONE in ");
				System.out.print(timeDec / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeDec / 1e9));
				System.out.println(" kb/s");
				
				in.close();
				out.close();
				
				
				// simply Rewrite Big.zip
				in = new FileInputStream("c:\\temp\\enigma\\big.zip");
				out = new FileOutputStream("c:\\temp\\enigma\\rewritten_big.zip");
				
				System.out.print("rewriting Big Zip File...");
				timeEnc = System.nanoTime();
				
				// A plain chunked copy with no cipher, timed the same way as the rotor runs so the
				// figures can be compared directly.
				benchmarkFileReadWrite(in, out, bigFile.length());
				
				timeEnc = System.nanoTime() - timeEnc;
				System.out.print("DONE in ");
				System.out.print(timeEnc / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeEnc / 1e9));
				System.out.println(" kb/s");
				
				in.close();
				out.close();
				
				// simply change some bytes in BMP
				in = new FileInputStream("c:\\temp\\enigma\\imgSample.bmp");
				// bigFile now points at the bitmap, so its length is the byte count handed to
				// testChangeBytesInBitmaps.
				bigFile = new File("c:\\temp\\enigma\\imgSample.bmp");
				out = new FileOutputStream("c:\\temp\\enigma\\rewritten_imgSample.bmp");
				
				System.out.print("rewriting Bmp File...");
				
				// Writes rewritten_imgSample.bmp with one byte changed; no time is taken for this
				// step.
				testChangeBytesInBitmaps(in, out, bigFile.length());
				
				System.out.println("DONE");
				
				in.close();
				out.close();
				
				// BLOWFISH & AES ...
				// ENC Big.zip
				bigFile = new File("c:\\temp\\enigma\\big.zip");
				in = new FileInputStream("c:\\temp\\enigma\\big.zip");
				
				// bigFile is set back to big.zip just before this, so the Blowfish, AES and DES
				// kb/s figures use the zip's length rather than the bitmap's.
				out = new FileOutputStream("c:\\temp\\enigma\\blowfish_big.zip");
				System.out.print("encrypting big.zip (blowfish)...");
				timeEnc = System.nanoTime();
				// Encrypt and decrypt use separate Blowfish objects, linked only by the cryptedKey
				// bytes returned here.
				cryptedKey = (new Blowfish()).EncryptStream(null, in, out);
				timeEnc = System.nanoTime() - timeEnc;
				System.out.print("DONE in ");
				System.out.print(timeEnc / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeEnc / 1e9));
				System.out.println(" kb/s");
				in.close(); out.close();
				// DEC Big.zip						
				in = new FileInputStream("c:\\temp\\enigma\\blowfish_big.zip");
				out = new FileOutputStream("c:\\temp\\enigma\\blowfish_re_big.zip");
				
				System.out.print("decrypting big.zip (blowfish)...");
				timeDec = System.nanoTime();
					
				(new Blowfish()).DecryptStream(cryptedKey, in, out);
				
				timeDec = System.nanoTime() - timeDec;
				System.out.print("DONE in ");
				System.out.print(timeDec / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeDec / 1e9));
				System.out.println(" kb/s");
				
				in.close();
				out.close();
				
				// AES
				bigFile = new File("c:\\temp\\enigma\\big.zip");
				in = new FileInputStream("c:\\temp\\enigma\\big.zip");
				
				out = new FileOutputStream("c:\\temp\\enigma\\aes_big.zip");
				System.out.print("encrypting big.zip (AES)...");
				timeEnc = System.nanoTime();
				// cryptedKey is overwritten with the AES result, so each decrypt call below takes
				// the key from its own cipher's encrypt.
				cryptedKey = (new AES()).EncryptStream(null, in, out);
				timeEnc = System.nanoTime() - timeEnc;
				System.out.print("DONE in ");
				System.out.print(timeEnc / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeEnc / 1e9));
				System.out.println(" kb/s");
				in.close(); out.close();
				// DEC Big.zip						
				in = new FileInputStream("c:\\temp\\enigma\\aes_big.zip");
				out = new FileOutputStream("c:\\temp\\enigma\\aes_re_big.zip");
				
				System.out.print("decrypting big.zip (AES)...");
				timeDec = System.nanoTime();
					
				(new AES()).DecryptStream(cryptedKey, in, out);
				
				timeDec = System.nanoTime() - timeDec;
				System.out.print("DONE in ");
				System.out.print(timeDec / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeDec / 1e9));
				System.out.println(" kb/s");
				
				in.close();
				out.close();
				
				// 3DES
				bigFile = new File("c:\\temp\\enigma\\big.zip");
				in = new FileInputStream("c:\\temp\\enigma\\big.zip");
				
				out = new FileOutputStream("c:\\temp\\enigma\\des_big.zip");
				System.out.print("encrypting big.zip (DES)...");
				timeEnc = System.nanoTime();
				// The DES run follows the same pattern, writing des_big.zip and des_re_big.zip.
				cryptedKey = (new DES()).EncryptStream(null, in, out);
				timeEnc = System.nanoTime() - timeEnc;
				System.out.print("DONE in ");
				System.out.print(timeEnc / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeEnc / 1e9));
				System.out.println(" kb/s");
				in.close(); out.close();
				// DEC Big.zip						
				in = new FileInputStream("c:\\temp\\enigma\\des_big.zip");
				out = new FileOutputStream("c:\\temp\\enigma\\des_re_big.zip");
				
				System.out.print("decrypting big.zip (DES)...");
				timeDec = System.nanoTime();
					
				(new DES()).DecryptStream(cryptedKey, in, out);
				
				timeDec = System.nanoTime() - timeDec;
				System.out.print("DONE in ");
				System.out.print(timeDec / 1e9);
				System.out.print("s --> ");
				System.out.print((bigFile.length() / 1024) / (timeDec / 1e9));
				System.out.println(" kb/s");
				
				in.close();
				out.close();
				
			}
	
		} 
			// FILES / CONFIG
			catch (FileIsNotABMP e) { System.out.println("File is Not a BMP"); System.out.println(e.getMessage()); }
			catch (FileIsNotAPNG e) { System.out.println("File is Not a PNG"); System.out.println(e.getMessage()); }
			catch (CouldNotReadValidKey e) { System.out.println("Key is not valid"); System.out.println(e.getMessage()); }
			// STANDARDS
			catch (FileNotFoundException e) { System.out.println("Could not find File"); }
			catch (IOException e) { System.out.print("IO Exception while coding operation"); System.out.println(e.getMessage());}
			catch (IllegalType e) { System.out.print("File is no BMP File"); System.out.println(e.getMessage()); }
			// CRYPT
			catch (KeyException e) { System.out.print("File is invalid"); System.out.println(e.getMessage()); e.printStackTrace();}
			catch (EncryptExeption e) { e.printStackTrace(); }
			catch (DecryptException e) { e.printStackTrace(); }
			catch (IllegalConversion e) { e.printStackTrace(); }
			
			finally {
				// Streams already closed in the big-file section are closed again here; closing a
				// file stream a second time has no effect.
				if(in != null) try { in.close(); } catch (IOException e) { System.out.println("Could not close in Stream"); }
				if(out != null) try { out.close(); } catch (IOException e) { System.out.println("Could not close out Stream"); }
			}
	}
	
	/**
	 * Writes a passphrase-protected key with arguments 6 and 17 into KeyBase.bmp, reads it back
	 * with the same passphrase, builds a cryptor from it and runs the text and PNG round trips
	 * with that cryptor.
	 */
	public static void quentinsChallange(){
		byte[] key1Rotor = null;
		String passphrase = new String("So Jonas, ich bin wirklich gespannt, wenn Du es schaffst mir diesen Text hier zu schicken, dann hat das Spielen mit der Rotorbasierten Verschl\u00ef\u00bf\u00bdsselung zwar Spass gemacht, aber keinen weiteren Nutzen.");
		try {
			
			System.out.print("writingBinary Key to KeyBase Bitmap...");
			// The read below names KeyBase.bmp.key and has to use the same passphrase literal as
			// this call.
			KeyFactory.generateCryptedBinaryKeyIntoBitmap("c:\\temp\\enigma\\KeyBase.bmp", 6, 17, "<CHALLENGE_PASSPHRASE>");
			System.out.println("DONE");
			System.out.print("readingBinary Key from KeyBase...");
			// The variable is named key1Rotor, but the key was generated with 6 as its first
			// argument.
			key1Rotor = KeyFactory.readCryptedBinaryKeyFromBitmap("c:\\temp\\enigma\\KeyBase.bmp.key", "<CHALLENGE_PASSPHRASE>");
			System.out.println("DONE");	
			
			System.out.print("Generate Rotor...");
			// A single cryptor is shared by both documents; the helpers reset it before each
			// encrypt and decrypt.
			BinaryCryptor cryptor = CryptorFactory.newCrytor(key1Rotor);
			System.out.println("DONE");
					
			// Each pair writes an enc_ file and then a dec_enc_ file in the enigma temp directory.
			encrpytDoc(new CryptTXT(), cryptor, "JonasText.txt");
			decrpytDoc(new CryptTXT(), cryptor, "enc_JonasText.txt");
						
			encrpytDoc(new CryptPNG(), cryptor, "QPic.png");
			decrpytDoc(new CryptPNG(), cryptor, "enc_QPic.png");
			
			System.out.println("DONE");
					} 
			// FILES / CONFIG
			catch (FileIsNotABMP e) { System.out.println("File is Not a BMP"); System.out.println(e.getMessage()); }
			catch (FileIsNotAPNG e) { System.out.println("File is Not a PNG"); System.out.println(e.getMessage()); }
			catch (CouldNotReadValidKey e) { System.out.println("Key is not valid"); System.out.println(e.getMessage()); }
			// STANDARDS
			catch (FileNotFoundException e) { System.out.println("Could not find File"); System.out.println(e.getMessage());}
			catch (IOException e) { System.out.print("IO Exception while coding operation"); System.out.println(e.getMessage());}
			catch (IllegalType e) { System.out.print("File is no BMP File"); System.out.println(e.getMessage()); }
			// CRYPT
			catch (KeyException e) { System.out.print("File is invalid"); System.out.println(e.getMessage()); e.printStackTrace();}
			catch (EncryptExeption e) { e.printStackTrace(); }
			catch (DecryptException e) { e.printStackTrace(); }
	}
	
	/**
	 * Prints 2 raised to each bit length in a fixed list of 13 values, using BigInteger so the
	 * larger results do not overflow.
	 */
	public static final void plotBitLen(){
		BigInteger bi = new BigInteger("2");
		SinglePointerList splBatLen = new SinglePointerList();
		// The values are added in this order, and the loop reads them back by index in the same
		// order.
		splBatLen.addValue(8);
		splBatLen.addValue(32);
		splBatLen.addValue(64);
		splBatLen.addValue(128);
		splBatLen.addValue(256);
		splBatLen.addValue(512);
		splBatLen.addValue(1024);
		splBatLen.addValue(2024);
		splBatLen.addValue(4048);
		splBatLen.addValue(5072);
		splBatLen.addValue(6096);
		splBatLen.addValue(7120);
		splBatLen.addValue(8096);
		
		int actVal = 0;
		// actVal is read from the list by index on each pass; bi is set back to 2 before each
		// power is built.
		for(int i=0; i < splBatLen.getCount(); i++){
			actVal = splBatLen.getAsIntByIndex(i);
			bi = new BigInteger("2");
			// Starting from 2 and doubling actVal - 1 times gives 2^actVal: for 8, the seven
			// doublings give 256, printed as "8 bit --> 256".
			for(int z=1; z < actVal;z++){
				bi = bi.multiply(new BigInteger("2"));
			}
			System.out.print(actVal);
			System.out.print(" bit --> ");
			System.out.println(bi);
		}
	}
	
	/**
	 * Times one call of TouringBomb.attackEnigmaClassic on a fixed ciphertext and prints how many
	 * seconds it took.
	 */
	private static void testTouringBomb(){
		System.out.print("Attack EnigmaClassic...");
		long time = System.nanoTime();
		// The ciphertext is all capital letters with no spaces, the same form as the classic
		// capital-letter samples above.
		TouringBomb.attackEnigmaClassic("VTEHULDHZRZWKIBJECYDTOCDYJSEUFAEYDKFUGMIYFZBRXZJUQHFIDTZINMUBYAIKJRRNTDYSIQBZHOZUGIHUAWDZMJQBNYPFJVATPYLEFBHHEDLJJOPWHOBZGUCZPNRXGVNQRWSGYMDXAIFIREJIUZMKTDWIBWNAJKIXKIBIRLJWJQNSJFPKPJLFIRKHLGWTOBSLWN");
		time = System.nanoTime() - time; 
		System.out.print("DONE in ");
		System.out.print(time / 1e9);
		// No line break is printed at the end, so the next routine's output begins on the same
		// line.
		System.out.print("s");
	}
	
	/**
	 * Writes the bytes returned by ImageFactory.generateRandomImage(304) to random.bmp and prints
	 * a stack trace if opening or writing the file fails.
	 */
	private static void TestRandomImage(){
		try {
			FileOutputStream out = new FileOutputStream("c:\\temp\\random.bmp");
			
			// The whole image is built in memory first, then written to the file with a single
			// write call.
			out.write(ImageFactory.generateRandomImage(304));
			out.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Calls each routine once in a fixed order. The checked exceptions are caught inside the
	 * routines, but any unchecked exception stops all routines after it.
	 */
	public static void main(String[] args) {
		// Runs first and depends on no other routine's files.
		TestRandomImage();
		
		// Needs txtsample.txt in the enigma temp directory, and leaves new.key holding the
		// six-rotor key; testBinaryEncryption later overwrites it.
		comparePerformance();
		testKeyCrypt();
		testSingleWalze();
		testDoubleWalze();
		testSimpleFull6Walze();
		testEnigmaCust();
		testConfigReader();
		testComplexMashine();
		testGenKey();
		testTouringBomb();
		// false skips the big-zip timings, so only the key, document and steganography checks run.
		testBinaryEncryption(false);
		quentinsChallange();
	}


}
