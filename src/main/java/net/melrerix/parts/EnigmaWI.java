/*
 * A CustomRotor fixed to one 26-letter substitution of A–Z; both constructors install that same
 * substitution.
 */
package net.melrerix.parts;

public class EnigmaWI extends CustomRotor{
    
    private static final String FclrChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String FencChars = "EKMFLGDQVZNTOWYHXUSPAIBRCJ";
    
    public EnigmaWI(){
        createAlphabet(FclrChars,FencChars);
    }
     
    public EnigmaWI(String clearChars, String encChars){
        createAlphabet(FclrChars,FencChars);
    }
}
