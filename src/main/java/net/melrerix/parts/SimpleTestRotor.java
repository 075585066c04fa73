/*
 * A rotor whose alphabet is SimpleTestAlphabet, set during construction.
 */
package net.melrerix.parts;

import net.melrerix.logic.SimpleTestAlphabet;

public class SimpleTestRotor  extends Rotor{

    @Override
    protected void setupAlphabet() {
        setAlphabet(new SimpleTestAlphabet());
    }
    
}
