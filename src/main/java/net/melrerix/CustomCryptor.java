package net.melrerix;

/**
 * A machine that starts with no rotors; its user puts them.
 */
public class CustomCryptor extends Cryptor {
}
