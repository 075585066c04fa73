package net.melrerix.documents;

// *****************************************
// ABSTRACT CLASS CryptTextDoc
// *****************************************

public abstract class CryptTextDoc extends CryptDoc {

}
