/*
 * A rotor over a BinaryAplabet, built from a default, from strings or from byte arrays, with byte
 * wrappers around the inherited character encode and decode chain.
 */
package net.melrerix.parts;

import net.melrerix.logic.BinaryAplabet;

public class BinaryRotor extends CustomRotor{
    
    public BinaryRotor(){
        setAlphabet(new BinaryAplabet());
    }
    
        public BinaryRotor(String clearChars, String encChars){
        setAlphabet(new BinaryAplabet(clearChars, encChars));
    }
        
        public BinaryRotor(byte[] clearChars, byte[] encChars){
            createAlphabet(clearChars, encChars);
        }
        
        public void createAlphabet(byte[] clearChars, byte[] encChars){
            setAlphabet(new BinaryAplabet(clearChars, encChars));
        }
    
    /**
     * A negative byte sign-extends, so (byte)-1 becomes char 0xFFFF; the cast back keeps the low
     * eight bits and restores -1.
     */
    public byte decodebyte(byte e){
        return (byte)decodeChar((char)e);
    }
    
    public byte encodeByte(byte e){
        return (byte)encodeChar((char)e);
    }
    
}
