package net.melrerix.logic;

import java.util.BitSet;

/**
 * The positions at which a rotor moves its left neighbour on.
 */
public class Notches {
	private final BitSet fPositions = new BitSet();

	public void addNotch(int position) {
		fPositions.set(position);
	}

	public boolean isNotch(int position) {
		return fPositions.get(position);
	}
}
