/*
 * Turns command-line arguments into settings for a crypt run and supplies the document handler and
 * key bytes that the run needs. readParams fills the protected fields from -name:value arguments.
 * paramsOK then validates them and fills defaults for the destination and the key type, and
 * getCrptDoc and getKey build their results from that state. getKey depends on paramsOK having
 * replaced KT_NONE. Subclasses provide the output file prefix and the help text.
 */
package net.melrerix.run;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import net.melrerix.documents.CryptBMP;
import net.melrerix.documents.CryptDoc;
import net.melrerix.documents.CryptGIF;
import net.melrerix.documents.CryptJPEG;
import net.melrerix.documents.CryptPNG;
import net.melrerix.documents.CryptTXT;
import net.melrerix.exceptions.EncryptExeption;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.KeyFactory;
import net.melrerix.key.BinaryKeyV2;

public abstract class Crypt {
    /**
     * Each prefix is matched case-insensitively at the start of an argument, and the text after it
     * is the value.
     */
    protected  static final String ATYPE_DOCTYPE = "-doctype:";
    protected  static final String ATYPE_KEYTYPE = "-keytype:";
    protected  static final String ATYPE_KEYFILE = "-key:";
    protected  static final String ATYPE_KEY_BASE64 = "-key64:";
    protected  static final String ATYPE_PASSPHRASE ="-phrase:";
    protected  static final String ATYPE_OUT_FILE = "-out:";
    protected  static final String ATYPE_OUT_BASE64 = "-out64";
    protected  static final String ATYPE_IN_File = "-in:";
    protected  static final String ATYPE_IN_BASE64 = "-in64:";
    protected  static final String ATYPE_ROTOR_POS ="-rotorpos:";
    protected  static final String ATYPE_HELP = "-help";
    
    /**
     * Matched as suffixes of the upper-cased argument; FILE2 and IMAGE2 do not end in FILE or
     * IMAGE, so each value selects exactly one type.
     */
    protected static final String KEY_BINFILE = "FILE"; 
    protected static final String KEY_BINIMAGE = "IMAGE"; 
    protected static final String KEY_BINFILE_V2 = "FILE2"; 
    protected static final String KEY_BINIMAGE_V2 = "IMAGE2"; 
    
    protected  static final String DOC_GENERIC = "GEN";
    protected  static final String DOC_BMP = "BMP";
    protected  static final String DOC_PNG = "PNG";
    protected  static final String DOC_JPG = "JPG";
    protected  static final String DOC_GIF = "GIF";
    protected  static final String DOC_TXT = "TXT";
    
    /**
     * KT_NONE stays in place until paramsOK replaces it with KT_BINFILE.
     */
    protected static final  int KT_NONE = 0;
    protected static final  int KT_BINFILE = 1;
    protected static final  int KT_BINIMAGE = 2;
    protected static final  int KT_BINFILE_V2 = 3;
    protected static final  int KT_BINIMAGE_V2 = 4;
    
    protected static final  int DT_GENERIC = 0;
    protected static final  int DT_BMP = 1;
    protected static final  int DT_PNG = 2;
    protected static final  int DT_TXT = 3;
    protected static final  int DT_GIF = 4;
    protected static final  int DT_JPG = 5;

    /**
     * Parsed state, filled by readParams and partly rewritten by paramsOK; null or false means the
     * argument was not given.
     */
    protected int fKeyType = KT_NONE;
    protected int fDocType = DT_GENERIC;
    protected String fPassphrase = null;
    protected String fDestFile = null;
    protected String fSrcFile = null;
    protected String fKeyFile = null;
    protected boolean fDestBase64 = false;
    protected String fSrcBase64 = null;
    protected String fKeyBase64 = null;
    protected String fRotorPos = null;
    protected boolean fPrintHelp = false;
    
    /**
     * Prints the parsed state, showing **** in place of the passphrase and the Base64 key when
     * they are set.
     */
    protected void plotArguments(){
    System.out.print("fKeyType=   ");System.out.println(fKeyType);
    System.out.print("fDocType=   ");System.out.println(fDocType);
    System.out.print("fPassphrase=");System.out.println(fPassphrase==null?"null":"****");
    System.out.print("fDestFile=  ");System.out.println(fDestFile);
    System.out.print("fSrcFile=   ");System.out.println(fSrcFile);
    System.out.print("fKeyFile=   ");System.out.println(fKeyFile);
    System.out.print("fDestBase64=");System.out.println(fDestBase64);
    System.out.print("fSrcBase64= ");System.out.println(fSrcBase64);
    System.out.print("fKeyBase64= ");System.out.println(fKeyBase64==null?"null":"****");
    System.out.print("fRotorPos=  ");System.out.println(fRotorPos);
    System.out.print("fPrintHelps=");System.out.println(fPrintHelp);
    }
    
    /**
     * Subclasses supply the prefix that paramsOK puts before a source file name, and the text
     * printed for -help.
     */
    protected abstract String getFilePrefix();
    protected abstract void printHelp();
    
    /**
     * Every argument is tested against every prefix independently, so a repeated argument keeps
     * its last value. Only the prefix test ignores case; the value keeps its case, e.g.
     * -IN:Data.txt gives fSrcFile Data.txt.
     */
    protected void readParams(String[] args){
        for(int counter =0; counter<args.length; counter++){
            String input = args[counter];
            // The suffix checks run in order, and a later match overwrites an earlier one;
            // -keytype:profile ends in FILE and selects KT_BINFILE, and an unmatched value leaves
            // fKeyType unchanged.
            if(input.toLowerCase().startsWith(ATYPE_KEYTYPE)){
                if(input.toUpperCase().endsWith(KEY_BINFILE)){
                    fKeyType = KT_BINFILE;
                }
                if(input.toUpperCase().endsWith(KEY_BINIMAGE)){
                    fKeyType = KT_BINIMAGE;
                }
                if(input.toUpperCase().endsWith(KEY_BINFILE_V2)){
                    fKeyType = KT_BINFILE_V2;
                }
                if(input.toUpperCase().endsWith(KEY_BINIMAGE_V2)){
                    fKeyType = KT_BINIMAGE_V2;
                }
            }
            // Uses the same suffix scheme as the key type: -doctype:png selects DT_PNG, and an
            // unmatched value keeps the current type.
            if(input.toLowerCase().startsWith(ATYPE_DOCTYPE)){
                if(input.toUpperCase().endsWith(DOC_GENERIC)){
                    fDocType = DT_GENERIC;
                }
                if(input.toUpperCase().endsWith(DOC_BMP)){
                    fDocType = DT_BMP;
                }
                if(input.toUpperCase().endsWith(DOC_PNG)){
                    fDocType = DT_PNG;
                }
                if(input.toUpperCase().endsWith(DOC_TXT)){
                    fDocType = DT_TXT;
                }
                if(input.toUpperCase().endsWith(DOC_JPG)){
                    fDocType = DT_JPG;
                }
                if(input.toUpperCase().endsWith(DOC_GIF)){
                    fDocType = DT_GIF;
                }
            }
            if(input.toLowerCase().startsWith(ATYPE_PASSPHRASE)){
                fPassphrase = input.substring(ATYPE_PASSPHRASE.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_OUT_FILE)){
                fDestFile = input.substring(ATYPE_OUT_FILE.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_IN_File)){
                fSrcFile = input.substring(ATYPE_IN_File.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_KEYFILE)){
                fKeyFile = input.substring(ATYPE_KEYFILE.length());
            }
            // A flag that reads no value: any argument starting with -out64 turns Base64 output
            // on.
            if(input.toLowerCase().startsWith(ATYPE_OUT_BASE64)){
                fDestBase64 = true;
            }
            if(input.toLowerCase().startsWith(ATYPE_IN_BASE64)){
                fSrcBase64 = input.substring(ATYPE_IN_BASE64.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_KEY_BASE64)){
                fKeyBase64 = input.substring(ATYPE_KEY_BASE64.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_ROTOR_POS)){
                fRotorPos = input.substring(ATYPE_ROTOR_POS.length());
            }
            if(input.toLowerCase().startsWith(ATYPE_HELP)){
                fPrintHelp = true;
            }
        }
    }
    
    /**
     * The checks run in a fixed order, and the first failure prints a message and returns false.
     * Checks that pass may fill defaults in fDestFile, fDestBase64 and fKeyType as a side effect.
     */
    protected boolean paramsOK(){
        // -help takes precedence over all other arguments: the help is printed and the run is
        // refused.
        if(fPrintHelp){
            printHelp();
            return false;
        }
        
        if(fSrcFile==null && fSrcBase64==null){
            System.out.println("No source specified. Can not Crypt Data");
            return false;
        }
        
        if(fKeyFile==null && fKeyBase64==null){
            System.out.println("Key not specified. Can not Crypt Data");
            return false;
        }
        
        if(fRotorPos!=null && ! rotorPoasAreValid()){
            System.out.println("provided Rotor Positions Format is not valid");
            System.out.println("expected is : [int,int,...] input was: "+ fRotorPos);
            return false;
        }
        
        // Without -out:, a file source is written next to itself with the subclass prefix: source
        // docs/a.bmp with prefix x_ gives docs/x_a.bmp, and a bare a.bmp gives x_a.bmp because
        // getParent is null.
        if(fDestFile == null){
            if(fSrcFile != null && ! fDestBase64){
            File file = new File(fSrcFile);
            fDestFile = (file.getParent()==null?"":file.getParent()+File.separator)+getFilePrefix()+file.getName();
            System.out.println("Destination File Name not specified. File Name set to:"+ fDestFile);
        }
            else{
                // A Base64 source, or Base64 output already requested, leaves fDestFile null and
                // makes sure Base64 output is on.
                if( ! fDestBase64){
                    fDestBase64 = true;
                    System.out.println("Destination File Name not specified. setting output to Base64");
                }
            }
        }
        
        // getKey always passes fPassphrase to the crypted-image setter for a Base64 IMAGE key, so
        // that combination must have one.
        if(fKeyType==KT_BINIMAGE & fPassphrase==null & fKeyBase64!=null){
            System.out.println("Passphrase is mandantory for Base64 input key type IMAGE");
            return false;
        }

        if(fKeyType==KT_NONE){
            System.out.println("Key Type not specified using Type FILE");
            fKeyType =KT_BINFILE;
        }
        
        return true;
    }
    
    /**
     * Precondition: fRotorPos is not null. Only the enclosing brackets are checked, so [3,1,2] and
     * [] pass while 3,1,2 fails; the numbers are not parsed here.
     */
    protected boolean rotorPoasAreValid(){
      boolean out = true;
        out = out & fRotorPos.startsWith("[");
        out = out & fRotorPos.endsWith("]");
      return out;
    }
    
    /**
     * DT_GENERIC, the default, has no case of its own, so like any unknown code it ends in the
     * EncryptExeption.
     */
    protected CryptDoc getCrptDoc() throws EncryptExeption{
        CryptDoc doc = null;
        switch (fDocType){
            case DT_BMP: doc = new CryptBMP(); break;
            case DT_PNG: doc = new CryptPNG(); break;
            case DT_TXT: doc = new CryptTXT(); break;
            case DT_GIF: doc = new CryptGIF(); break;
            case DT_JPG: doc = new CryptJPEG(); break;
            default: throw new EncryptExeption("Unknown Document Type");
        }
    return doc;
    }
    
    /**
     * These tests read the fields as paramsOK left them, so outFile is also true for a default
     * name that paramsOK derived.
     */
    protected boolean inFile(){
        return fSrcFile!=null;    
    }
    
    protected boolean inBase64(){
        return fSrcBase64!=null;
    }
    
    protected boolean keyInBase64(){
        return fKeyBase64!=null;
    }
    
    protected boolean outFile(){
        return fDestFile!=null;
    }
    
    protected boolean outBase64(){
        return fDestBase64;
    }
    
    /**
     * Reads the key from the Base64 argument when one is given, else from the key file; a
     * passphrase selects the crypted variant. The result is always returned as classic bytes.
     */
    protected byte[] getKey() throws IOException, IllegalType, KeyException{
    BinaryKeyV2 key =new BinaryKeyV2();
        System.out.println("Reading Key ...");
        switch (fKeyType){
            // KT_NONE and unknown types only print a message, and the method still returns
            // key.toClassicBytes() without having loaded anything.
            case Crypt.KT_NONE: System.out.println("Key Type not specified. Can not Decrypt File");
                break;
            case Crypt.KT_BINFILE:
                // The nested ifs have no braces, so each else binds to the nearest open if and the
                // outer else pairs with keyInBase64. From a file, the passphrase goes to the file
                // reader and its result is used as plain classic bytes.
                if(keyInBase64())
                    if(fPassphrase==null)
                        key.setByClassicBytes(Base64.getDecoder().decode(fKeyBase64));
                    else
                        key.setByClassicCryptedBytes(Base64.getDecoder().decode(fKeyBase64), fPassphrase);
                else
                    if(fPassphrase==null)
                        key.setByClassicBytes(KeyFactory.readBinaryKeyFromFile(fKeyFile));
                    else
                        key.setByClassicBytes(KeyFactory.readBinaryKeyFromFile(fKeyFile,fPassphrase));
                break;
            // The V2 file is read whole with Files.readAllBytes instead of through KeyFactory.
            case Crypt.KT_BINFILE_V2:
                if(keyInBase64())
                    if(fPassphrase==null)
                        key.setByV2Bytes(Base64.getDecoder().decode(fKeyBase64));
                    else
                        key.setByV2CryptedBytes(Base64.getDecoder().decode(fKeyBase64), fPassphrase);
                else
                    if(fPassphrase==null)
                        key.setByV2Bytes(Files.readAllBytes(Paths.get(fKeyFile)));
                    else
                        key.setByV2CryptedBytes(Files.readAllBytes(Paths.get(fKeyFile)), fPassphrase);
                break;
            // A Base64 IMAGE key has no unencrypted branch; from a file without a passphrase, the
            // bitmap is read through KeyFactory.
            case Crypt.KT_BINIMAGE:
                if(keyInBase64())
                    key.setByClassicCryptedImageBytes(Base64.getDecoder().decode(fKeyBase64), fPassphrase);
                else
                    if(fPassphrase==null)
                        key.setByClassicBytes(KeyFactory.readBinaryKeyFromBitmap(fKeyFile));
                    else{
                        // With a passphrase, the key file is loaded into a CryptBMP by
                        // loadFromBase64File and handed with the passphrase to
                        // setByClassicCryptedImage.
                        CryptBMP keyDoc =new CryptBMP();
                        keyDoc.loadFromBase64File(fKeyFile); 
                        key.setByClassicCryptedImage(keyDoc, fPassphrase);
                    }
                break;
            // Takes the same branches as IMAGE but uses the V2 setters.
            case Crypt.KT_BINIMAGE_V2:
                if(keyInBase64())
                    key.setByV2CryptedImageBytes(Base64.getDecoder().decode(fKeyBase64), fPassphrase);
                else
                    if(fPassphrase==null)
                        key.setByV2Bytes(KeyFactory.readBinaryKeyFromBitmap(fKeyFile));
                    else{
                        CryptBMP keyDoc =new CryptBMP();
                        keyDoc.loadFromBase64File(fKeyFile); 
                        key.setByV2CryptedImage(keyDoc, fPassphrase);
                    }
                break;
            default: System.out.println("Key Type Unknown. Can not Decrypt File"); break;
        }
    return key.toClassicBytes();
    }
    
}
