/*
 * A rotor whose substitution is a CustomAlphabet built from a clear string and an encrypted
 * string; each createAlphabet call replaces the alphabet and, through setAlphabet, resets the
 * notches.
 */
package net.melrerix.parts;

import net.melrerix.logic.CustomAlphabet;

public class CustomRotor extends Rotor {
    
    private String fClearChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private String fencChars   = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    public CustomRotor(){
        //Nothin ToDo
    }
    
    public CustomRotor(String clearChars, String encChars){
        createAlphabet(clearChars, encChars);
    }
    
    public void createAlphabet(String clearChars, String encChars){
        fClearChars=clearChars;
        fencChars=encChars;
        setAlphabet(new CustomAlphabet(fClearChars, fencChars));
    }

    /**
     * Empty because the alphabet comes from createAlphabet, which can only run after Rotor's
     * constructor has called this.
     */
    @Override
    protected void setupAlphabet(){
        
       }
}
