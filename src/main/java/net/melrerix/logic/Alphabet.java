package net.melrerix.logic;

/**
 * The clear chars of a rotor and the enc chars they are wired to, each pair at one position.
 * Positions count from 1 to getAlphaLength(); 0 stands for a char that is not in the alphabet.
 */
public interface Alphabet {

	int getAlphaLength();

	int posOfLetter(char letter);

	int posOfEncLetter(char letter);

	char getCharAtPos(int pos);

	char getEncCharAtPos(int pos);
}
