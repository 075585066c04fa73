/*
 * A rotor over FullSimpleAlphabet with notches at every third position from 1 (1, 4, 7, …), added
 * after setAlphabet has created the notch set.
 */
package net.melrerix.parts;

import net.melrerix.logic.Alphabet;
import net.melrerix.logic.FullSimpleAlphabet;

public class FullSimpleRotor extends Rotor{
    
    public FullSimpleRotor(){
    
    }
    
    @Override
    protected void setupAlphabet() {
        Alphabet alphabet = new FullSimpleAlphabet();
        setAlphabet(alphabet);
        for(int counter =1;  counter<= alphabet.getAlphaLength(); counter+=3){
            addNotch(counter);}
    }
}
