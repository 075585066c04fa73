package net.melrerix;

import java.util.ArrayList;

import net.melrerix.parts.Rotor;

/**
 * A rotor machine. Rotors are put from left to right; a char goes in at the right end to be
 * encoded and at the left end to be decoded, and the rotors step like an odometer.
 */
public abstract class Cryptor {
	private final ArrayList<Rotor> fRotors = new ArrayList<>();

	/**
	 * Puts a rotor to the right of those already put.
	 */
	public void putRotor(Rotor rotor) {
		if (!fRotors.isEmpty()) {
			Rotor left = getRightRotor();
			left.setRightRotor(rotor);
			rotor.setLeftRotor(left);
		}
		fRotors.add(rotor);
	}

	protected Rotor getLeftRotor() {
		return fRotors.get(0);
	}

	protected Rotor getRightRotor() {
		return fRotors.get(fRotors.size() - 1);
	}

	protected ArrayList<Rotor> getRotors() {
		return fRotors;
	}

	/**
	 * Sets the start position of each rotor, in the order they were put.
	 */
	public void setRotorPositions(int[] positions) {
		for (int i = 0; i < positions.length; i++)
			fRotors.get(i).setPosition(positions[i]);
	}

	public void resetRotorPositions() {
		for (Rotor rotor : fRotors)
			rotor.reSetPosition();
	}

	public String encodeText(String text) {
		StringBuilder encoded = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
			encoded.append(getRightRotor().encodeChar(text.charAt(i)));
		return encoded.toString();
	}

	public String decodeText(String text) {
		StringBuilder decoded = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
			decoded.append(getLeftRotor().decodeChar(text.charAt(i)));
		return decoded.toString();
	}
}
