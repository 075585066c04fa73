/*
 * Builds Cryptor instances from a type name, a text key or a binary key. Text keys beginning with
 * WW{ are split by ConfigReader into per-rotor configs, and each config becomes a rotor through
 * RotorFactory. Binary keys are cut into per-rotor byte slices using the start and stop offsets
 * that ConfigReader reports. In both rotor-adding paths, resetRotorPositions runs only after the
 * last rotor has been put.
 */
package net.melrerix.factory;

import net.melrerix.BinaryCryptor;
import net.melrerix.Cryptor;
import net.melrerix.CustomCryptor;
import net.melrerix.FullSimple6W;
import net.melrerix.TestCryptor1Rotor;
import net.melrerix.TestCryptor2Rotors;
import net.melrerix.key.ClassicBinaryKey;
import net.melrerix.logic.ConfigReader;
import net.melrerix.tools.ByteArrayTool;

public class CryptorFactory {

	private static final String TYPET1W = "TYPET1W";
	private static final String TYPET2W = "TYPET2W";
	/**
	 * Prefix that marks a text key; KeyFactory.generateRotor starts every text rotor record with
	 * it.
	 */
	private final static String WW = "WW{";


	public CryptorFactory() {
	}

	/**
	 * Creates a new Cryptor instance.
	 * 
	 * @param type
	 *            one of: TYPET1W => a Test-Setup with 1 Rotor TYPET2W => a
	 *            Test-Setup with 2 Rotors All Others => a fully equipped 6 Rotor
	 *            Cryptor
	 * @return the new Cryptor instance
	 */
	public static Cryptor newCryptorByType(String type) {
		Cryptor retValue;
		// Prefixes are matched with startsWith, so TYPET1W followed by any suffix still selects
		// the one-rotor setup; a null type throws NullPointerException.
		if (type.startsWith(TYPET1W))
			retValue = new TestCryptor1Rotor();
		else if (type.startsWith(TYPET2W))
			retValue = new TestCryptor2Rotors();
		else retValue = new FullSimple6W();
		return retValue;
	}

	public static Cryptor newCryptor(String config) {
		String rotorConfigs[] = null;
		Cryptor retValue = null;
		if(config.startsWith(WW)) {
			retValue = new CustomCryptor();
			rotorConfigs = ConfigReader.rcExtractRotorConfigs(config);
			for (int i = 0; i < rotorConfigs.length; i++)
				retValue.putRotor(RotorFactory.newCustomRotor(rotorConfigs[i]));
			retValue.resetRotorPositions();
		} else {
			retValue = newCryptorByType(config);
		}
		return retValue;
	}
	
	public static BinaryCryptor newCrytor(byte[] byteConfig) {
		BinaryCryptor cr = new BinaryCryptor();
		byte[] rotConfig = null;
		int bytesToCopy = 0;
		int rotorCount = ConfigReader.getBinKeyRotorCount(byteConfig);
		int rotorStarts[] = ConfigReader.getBinKeyRotorStart(byteConfig);
		int rotorStops[] = ConfigReader.getBinKeyRotorStops(byteConfig);

		for (int i = 0; i < rotorCount; i++) {
			// Example: a rotor that starts at offset 10 and stops at 558 gives a 548-byte slice,
			// with the stop offset itself excluded.
			bytesToCopy = rotorStops[i] - rotorStarts[i];
			rotConfig = new byte[bytesToCopy];
			ByteArrayTool.copyByteArray(byteConfig, rotConfig,
					rotorStarts[i], bytesToCopy);
			cr.putRotor(RotorFactory.newBinaryRotor(rotConfig));
		}
		cr.resetRotorPositions();
		return cr;
	}
	
	public static BinaryCryptor newCrytor(ClassicBinaryKey cbk) {
		return  newCrytor(cbk.toClassicBytes());
	}
}
