/*
 * Creates Rotor instances in three ways: from a fixed type name, from explicit alphabets with an
 * optional start position and notches, or from a text or binary config parsed by ConfigReader.
 * Every overload that sets both a start position and notches applies the start position first.
 */
package net.melrerix.factory;

import net.melrerix.logic.ConfigReader;
import net.melrerix.parts.BinaryRotor;
import net.melrerix.parts.CustomRotor;
import net.melrerix.parts.EnigmaWI;
import net.melrerix.parts.EnigmaWII;
import net.melrerix.parts.FullSimpleRotor;
import net.melrerix.parts.Rotor;
import net.melrerix.parts.SimpleTestRotor;

public final class RotorFactory {
	private static void setupStartPos(Rotor rotorToSetup, int startPos){
		rotorToSetup.setPosition(startPos);
	}

	private static void setupNotches(Rotor rotorToSetup, int[] notchs){
		for(int i=0;i<notchs.length; i++)
			rotorToSetup.addNotch(notchs[i]);
	}
	
	/**
	 * Each prefix is tested in turn with startsWith. A type matching none of STW, E1W or E2W gives
	 * a FullSimpleRotor, and a null type throws NullPointerException.
	 */
	public static Rotor newFixedByType(final String type) {
		Rotor retValue = new FullSimpleRotor();
		if(type.startsWith("STW"))
			retValue = new SimpleTestRotor();
		if(type.startsWith("E1W"))
			retValue = new EnigmaWI();
		if(type.startsWith("E2W"))
			retValue = new EnigmaWII();
		return retValue;
	}	
	
	public static Rotor newCustomRotor(final String clearChars, final String encChars){
		return new CustomRotor(clearChars, encChars);
	}	
	
	public static Rotor newCustomRotor(final String clearChars, final String encChars, final int startPos){
		Rotor retValue = new CustomRotor(clearChars, encChars);
		setupStartPos(retValue, startPos);
		return retValue;
	}
	
	public static Rotor newCustomRotor(final String clearChars, final String encChars, final int startPos, final int[] notchs){
		Rotor retValue = new CustomRotor(clearChars, encChars);
		setupStartPos(retValue, startPos);
		setupNotches(retValue, notchs);		
		return retValue;
	}
	
	public static Rotor newCustomRotor(String config) {
		Rotor retValue;
		
		// Configs that open with CC[ are read field by field into a CustomRotor; any other string
		// is treated as a fixed type name.
		if(config.startsWith("CC[")) {
			retValue = newCustomRotor(ConfigReader.rotorExtractClearChar(config),ConfigReader.rotorExtractEncChar(config),ConfigReader.rotorExtractStartPos(config), ConfigReader.rotorExtractNotches(config));
		} else {
			retValue = newFixedByType(config);
		}
		
		return retValue;
	}
	
	public static Rotor newBinaryRotor(byte[] clearChars, byte[] encChars, int startPos, int[] notchs){
		Rotor retValue = new BinaryRotor(clearChars, encChars);
		setupStartPos(retValue, startPos);
		setupNotches(retValue, notchs);
		return retValue;
	}
	
	/**
	 * The clear and encoded alphabets, the start position and the notches are all extracted from
	 * the same record bytes before the rotor is built.
	 */
	public static Rotor newBinaryRotor(byte[] config){
		return newBinaryRotor(ConfigReader.rotorExtractClearChar(config), ConfigReader.rotorExtractEncChar(config), ConfigReader.rotorExtractStartPos(config), ConfigReader.rotorExtractNotches(config));
	}
}
