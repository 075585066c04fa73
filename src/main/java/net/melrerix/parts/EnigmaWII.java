/*
 * A CustomRotor fixed to another 26-letter substitution of A–Z; both constructors install that
 * same substitution.
 */
package net.melrerix.parts;

public class EnigmaWII extends CustomRotor{
    
    private static final String FclrChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String FencChars = "AJDKSIRUXBLHWTMCQGZNPYFVOE";
    
    public EnigmaWII(){
        createAlphabet(FclrChars,FencChars);
    }
     
    public EnigmaWII(String clearChars, String encChars){
        createAlphabet(FclrChars,FencChars);
    }
}
