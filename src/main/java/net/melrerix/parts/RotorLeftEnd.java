/*
 * Ends the rotor chain on the left: encoding returns the character unchanged and trigger does
 * nothing, so stepping stops here. The setters are empty, which keeps Rotor's constructor from
 * building further end pieces for it.
 */
package net.melrerix.parts;

public final class RotorLeftEnd extends Rotor{

    @Override
    public void setLeftRotor(Rotor lr){
    
    }
    
    @Override
    public void setRightRotor(Rotor rr){
    
    }
    
    @Override
    protected boolean isLeft(){
        return true;}
    
    @Override
    protected boolean isRight(){
        return false;}
    
    @Override
    protected void setupAlphabet() {
        //No Alphabet in Plain Char Rotor   
        }
    
    @Override
    public char encodeChar(char in){
        return in;
        }
    
    @Override
    protected void trigger(){
    
    }
    
}
