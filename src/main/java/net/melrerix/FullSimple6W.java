package net.melrerix;

import net.melrerix.parts.FullSimpleRotor;

/**
 * A fully equipped machine of six FullSimpleRotors.
 */
public class FullSimple6W extends Cryptor {

	public FullSimple6W() {
		for (int i = 0; i < 6; i++)
			putRotor(new FullSimpleRotor());
	}
}
