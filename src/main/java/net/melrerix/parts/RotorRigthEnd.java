/*
 * Ends the chain on the right for the rotor that created it: decoding triggers that parent and
 * returns the character unchanged. isRight tells the parent's encodeChar to step itself. The empty
 * setters keep Rotor's constructor from building ends for the end itself.
 */
package net.melrerix.parts;

public final class RotorRigthEnd extends Rotor{

    private final Rotor parent;
    
    public RotorRigthEnd(Rotor parent){
        this.parent=parent;
    }
    
    @Override
    public void setLeftRotor(Rotor lr){
    
    }
    
    @Override
    public void setRightRotor(Rotor rr){
    
    }
    
    @Override
    protected boolean isLeft(){
        return false;}
    
    @Override
    protected boolean isRight(){
        return true;}
    
    @Override
    protected void setupAlphabet() {
        //No Alphabet in Plain Char Rotor   
        }
    
    @Override
    public char decodeChar(char in){
        parent.trigger();
        return in;
        }
    
}
