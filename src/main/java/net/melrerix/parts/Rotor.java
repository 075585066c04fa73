package net.melrerix.parts;

import net.melrerix.logic.Alphabet;
import net.melrerix.logic.Notches;

public abstract class Rotor {
    
    private Rotor fLeftRotor  = null;
    private Rotor fRightRotor = null;
    private Alphabet alphabet = null;
    private int fPosition     = 1;
    private int fStartPos     = 1;
    private Notches fNotches  = null;
    
    
    public Rotor(){
        setupAlphabet();
        setRightRotor(null);
        setLeftRotor(null);
    }
    
    protected boolean isLeft(){
        return false;
    }
    
    protected boolean isRight(){
        return false;
    }
    
    protected void setAlphabet(Alphabet alphabet){
        this.alphabet = alphabet;
        fNotches = new Notches();
        fNotches.addNotch(alphabet.getAlphaLength());
    }
    
    /**
     * add a notch to the Rotor
     * notched rotor triggers Neighbour Rotor when activated
     * @param position 
     */
    public void addNotch(int position){
        fNotches.addNotch(position);
    }
    
    protected abstract void setupAlphabet();
    
    protected void incPosition(){
        if(this.fPosition == alphabet.getAlphaLength()){
            fPosition = 1;
            return;}
        fPosition++;
    }
    
    //Liest das Zeichen ein und verschiebt es um die Rotor Position.
    protected char readEncChar(char lchar){
        int pos = alphabet.posOfLetter(lchar);
        pos +=fPosition-1;
        pos %=alphabet.getAlphaLength();
        if (pos==0)pos=alphabet.getAlphaLength();
        return alphabet.getEncCharAtPos(pos);
    }
    
    //Liest das Zeichen ein und verschiebt es um die Rotor Position.
    protected char readDecChar(char lchar){
        int pos = alphabet.posOfEncLetter(lchar);
        pos -=fPosition-1;
        pos %=alphabet.getAlphaLength();
        if (pos<1)pos=alphabet.getAlphaLength()+pos;
        return alphabet.getCharAtPos(pos);
    }
    
    /**
     * Rotor is notched/triggerd
     * inc Position 
     * trigger next if Notch
     */
    protected void trigger(){
        if(fNotches.isNotch(fPosition))
            triggerNext();
        incPosition();
    }
    
    /**
     * Trigger next Roator
     */
    protected void triggerNext(){
        fLeftRotor.trigger();
    }
    
    /**
     * Install left Rotor in Crypt Chain
     * if Null installs RotorLeftEnd
     * @param lr 
     */
    public void setLeftRotor(Rotor lr){
        this.fLeftRotor = (lr==null?new RotorLeftEnd():lr);
    }
    
    /**
     * Install right Rotor in Crypt Chain
     *if Null installs RotorRigthEnd that needs Reference to trigger
     * @param rr 
     */
    public void setRightRotor(Rotor rr){
        this.fRightRotor = (rr==null?new RotorRigthEnd(this):rr);
    }
    
    /**
     * Route Char through Rotor Chain towards the Right Rotor
     * Charcers Exit Rotor Chain at the Right End
     * @param in
     * @return 
     */
    public char decodeChar(char in){
        return fRightRotor.decodeChar(readDecChar(in));
    }
    
    /**
     * Route Char through Rotor Chain towards the Left Rotor
     * Charcers Exit Rotor Chain at the Left End
     * @param in
     * @return 
     */
    public char encodeChar(char in){
        char out = fLeftRotor.encodeChar(readEncChar(in));
        if(fRightRotor.isRight())trigger();
        return out;
        
    }
    
    public void setPosition(int position){
        fPosition=position;
        fStartPos=position;
    }
    
    public void reSetPosition(){
            fPosition=fStartPos;
    }

    public Alphabet getAlphabet() {
        return alphabet;
    }

    public int getPosition(){
        return fPosition;
    }
}
