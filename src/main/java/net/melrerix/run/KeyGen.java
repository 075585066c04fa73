/*
 * Builds a BinaryKeyV2 from command-line options and either writes it as a plain or
 * passphrase-encrypted key file, hides it in a bitmap, or decrypts it back out of an encrypted
 * bitmap. main parses the arguments into instance fields, prints them with the passphrases masked,
 * and then dispatches on the key type. Each action first runs paramsOK, which fills in defaults
 * and may write a random bitmap, and then setUpKey, which generates or decrypts fKey. Output reads
 * both the defaulted fields and the filled key, so that order matters. Results go to a file via
 * KeyFactory, or to the console as base64 framed as Key="..."--.
 */
package net.melrerix.run;

import java.io.IOException;
import java.util.Base64;

import net.melrerix.documents.CryptBMP;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.ImageFactory;
import net.melrerix.factory.KeyFactory;
import net.melrerix.key.BinaryKeyV2;

/**
 * Each run uses one instance. Its fields carry the parsed options from step to step, and paramsOK
 * and setUpKey rewrite some of them.
 */
public class KeyGen {

    /**
     * Option prefixes must stay all lowercase because readParams lowercases each argument before
     * calling startsWith, so a prefix with an uppercase letter could never match. The value after
     * the prefix is cut from the original argument, so passphrases and paths keep their case.
     */
    private static final String ATYPE_KEYTYPE    = "-type:";
    private static final String ATYPE_PASSPHRASE  = "-phrase:";
    private static final String ATYPE_EMERGENCY     = "-emergency:";
    private static final String ATYPE_OUT_FILE    = "-out:";
    private static final String ATYPE_OUT_BASE64  = "-out64";
    /**
     * "-in:" and "-in64:" never clash, because "-in64:..." has a 6 where "-in:" has its colon.
     */
    private static final String ATYPE_SRC_IMAGE   = "-in:";
    private static final String ATYPE_SRC_BASE64  = "-in64:";
    private static final String ATYPE_ROTORCOUNT  = "-rotors:";
    private static final String ATYPE_NOTCHCOUNT  = "-notches:";
    private static final String ATYPE_HELP   = "-help";

    /**
     * Type values must stay uppercase because readParams tests them with endsWith against the
     * uppercased argument, so -type:image2 is accepted as well.
     */
    private static final String ARG_BINFILE       = "FILE";
    private static final String ARG_BINIMAGE      = "IMAGE";
    /**
     * GEN and GEN2 are values for -in:, not for -type:. paramsOK treats either one as a request
     * for a random cover bitmap.
     */
    private static final String ARG_GEN_KEY_IMAGE = "GEN";
    
    /**
     * Every V2 name ends in 2, so no V2 value also ends with a classic name and the endsWith tests
     * do not collide.
     */
    private static final String ARG_BINFILE_V2       = "FILE2";
    private static final String ARG_BINIMAGE_V2      = "IMAGE2";
    private static final String ARG_GEN_KEY_IMAGE_V2 = "GEN2";

    private static final String ARG_EXTRACT_KEY_IMAGE = "EXTRACT";
    private static final String ARG_EXTRACT_KEY_IMAGE_V2 = "EXTRACT2";




    /**
     * Internal codes that readParams sets and runKeyGeneration switches on. KT_NONE remains when
     * no -type: value matched.
     */
    private static final int KT_NONE              = 0;
    private static final int KT_BINFILE           = 1;
    private static final int KT_BINIMAGE          = 2;
    private static final int KT_IMAGE_EXTRACT     = 3;
    private static final int KT_BINFILE_V2        = 4;
    private static final int KT_BINIMAGE_V2       = 5;
    private static final int KT_IMAGE_EXTR_V2     = 6;


    private int fKeyType = KT_NONE;
    
    private String fPassphrase = null;
    private String fEmergencyPass = null;
    private String fDestFile = null;
    private boolean fDestBase64 = false;
    private String fSrcImageFile = null;
    private String fSrcImageBase64 = null;
    /**
     * 0 means not given. paramsOK replaces any value below 1 with 3 before the key is generated or
     * the bitmap size is computed.
     */
    private int fRotors = 0;
    /**
     * Default of 17 notches per rotor, passed unchanged to generate and calcBitmapSize unless
     * -notches: overrides it.
     */
    private int fNotches = 17;
    private boolean fPrintHelp = false;
    /**
     * Set by setUpKey from CryptBMP.isEmergency, and only for the extract types.
     * extractKeyFromImage prints EMERGENCY when it is true.
     */
    private boolean fIsEmergency = false;
    
            
    /**
     * Filled by setUpKey, either through generate or by decrypting an image. The output methods
     * read it only after setUpKey has returned true.
     */
    private BinaryKeyV2 fKey = new BinaryKeyV2();
  
    
    /**
     * Printed instead of running any action whenever -help appears, whatever -type: says.
     */
    private void printHelp(){
        System.out.println("Melrerix KeyGen Help");
        System.out.println("KeyGen ist a tool to generate binary keys for melrerix. Other melrerix key Types are not supported");
        System.out.println("The Keys can be stored in a simple binary file or hidden into an Image");
        System.out.println("The key can be generated plain or enceypted by a Passphrase");
        System.out.println("Options:");
        System.out.print(ATYPE_KEYTYPE);
        System.out.println("    --> Type of key to be generated possible values are " + ARG_BINFILE + " (simple binary File) or " + ARG_BINIMAGE + " (Hidden into an image) or " + ARG_EXTRACT_KEY_IMAGE + " to extract a Key from an given Image. For Using the new File Format V2 use " + ARG_BINFILE_V2 + ", " + ARG_BINIMAGE_V2 + " or " + ARG_EXTRACT_KEY_IMAGE_V2 );
        System.out.print(ATYPE_PASSPHRASE);
        System.out.println("  --> Passphrase to encrypt the key with. If not specified, the key will not be encrypted");
        System.out.print(ATYPE_EMERGENCY);
        System.out.println(" --> Passphrase for Emergency Reasons. can be used by clients to Identify this password was entered");
        System.out.print(ATYPE_OUT_FILE);
        System.out.println("     --> Name and path of the file the key shall be written into. If not specified. and " + ATYPE_OUT_BASE64 + " is not set as well, the key will be written into the file 'new.key' in the current working path");
        System.out.print(ATYPE_OUT_BASE64);
        System.out.println("    --> If set the key will be written to console (Base64 encoded)");
        System.out.print(ATYPE_SRC_IMAGE);
        System.out.println("      --> Only if -type:" + ARG_BINIMAGE + "can be set to 'GEN' to generate a random bitmap or the name and path of the source BMP file");
        System.out.print(ATYPE_SRC_BASE64);
        System.out.println("      --> Only if -type:" + ARG_EXTRACT_KEY_IMAGE + " to extract a crypted Key from bitmap data");
        System.out.print(ATYPE_ROTORCOUNT);
        System.out.println("  --> number of rototors to be generated for this key. If not specified it is set to default (3)");
        System.out.print(ATYPE_NOTCHCOUNT);
        System.out.println(" --> number of notches per rotor to be generated for this key. If not specified it is set to default (17)");
        System.out.print(ATYPE_HELP);
        System.out.println("     --> showing this page");        
    }
    
    /**
     * Passphrases are shown only as *** or null, but the -in64: data is printed in full.
     */
    private void plotArguments(){
      
        System.out.println("Starting with Arguments:");
        
        System.out.print("fKeyType=       "); System.out.println(fKeyType);
        System.out.print("fEmergencyPass= "); System.out.println(fEmergencyPass == null ? null : "***");
        System.out.print("fPassphrase=    "); System.out.println(fPassphrase == null ? null : "***");
        System.out.print("fDestFile=      "); System.out.println(fDestFile);
        System.out.print("fDestBase64=    "); System.out.println(fDestBase64);
        System.out.print("fSrcImageBase64="); System.out.println(fSrcImageBase64);
        System.out.print("fSrcImageFile=  "); System.out.println(fSrcImageFile);
        System.out.print("fRotors=        "); System.out.println(fRotors);
        System.out.print("fNotches=       "); System.out.println(fNotches);
        System.out.print("fPrintHelps=    "); System.out.println(fPrintHelp);

        System.out.println("");
        
    }
    
    
    /**
     * Each argument is tested against every prefix, so a later occurrence of an option overwrites
     * an earlier one, and an argument that matches no prefix is silently ignored.
     */
    private void readParams(String[] cmdLine){
        for (int i = 0; i < cmdLine.length; i++) {
            String arg = cmdLine[i];
            // A value that ends in none of the names leaves fKeyType unchanged. Example:
            // -type:file2 uppercases to -TYPE:FILE2, which ends with FILE2 but not with FILE, so
            // only the V2 test assigns a code.
            if (arg.toLowerCase().startsWith(ATYPE_KEYTYPE)){
                if (arg.toUpperCase().endsWith(ARG_BINFILE))           fKeyType=KT_BINFILE;
                if (arg.toUpperCase().endsWith(ARG_BINIMAGE))          fKeyType=KT_BINIMAGE;
                if (arg.toUpperCase().endsWith(ARG_EXTRACT_KEY_IMAGE)) fKeyType=KT_IMAGE_EXTRACT;
                if (arg.toUpperCase().endsWith(ARG_BINFILE_V2))           fKeyType=KT_BINFILE_V2;
                if (arg.toUpperCase().endsWith(ARG_BINIMAGE_V2))          fKeyType=KT_BINIMAGE_V2;
                if (arg.toUpperCase().endsWith(ARG_EXTRACT_KEY_IMAGE_V2)) fKeyType=KT_IMAGE_EXTR_V2;
            }
            if (arg.toLowerCase().startsWith(ATYPE_PASSPHRASE)){
                fPassphrase = arg.substring(ATYPE_PASSPHRASE.length());
            }            
            if (arg.toLowerCase().startsWith(ATYPE_EMERGENCY)){
                fEmergencyPass = arg.substring(ATYPE_EMERGENCY.length());
            }            
            if (arg.toLowerCase().startsWith(ATYPE_OUT_FILE)){
                fDestFile = arg.substring(ATYPE_OUT_FILE.length());
            }
            if (arg.toLowerCase().startsWith(ATYPE_OUT_BASE64)){
                fDestBase64 = true;
            }                        
            if (arg.toLowerCase().startsWith(ATYPE_SRC_IMAGE)){
                fSrcImageFile = arg.substring(ATYPE_SRC_IMAGE.length());
            }
            if (arg.toLowerCase().startsWith(ATYPE_SRC_BASE64)){
                fSrcImageBase64 = arg.substring(ATYPE_SRC_BASE64.length());
            }
            // Integer.parseInt throws NumberFormatException for a non-numeric value, and nothing
            // in this class catches it, so main ends at that point.
            if (arg.toLowerCase().startsWith(ATYPE_ROTORCOUNT)){
                fRotors = Integer.parseInt(arg.substring(ATYPE_ROTORCOUNT.length()));
            }            
            if (arg.toLowerCase().startsWith(ATYPE_NOTCHCOUNT)){
                fNotches = Integer.parseInt(arg.substring(ATYPE_NOTCHCOUNT.length()));
            }            
            // Matched with startsWith like the other options, so any argument beginning with -help
            // turns on the help page.
            if (arg.toLowerCase().startsWith(ATYPE_HELP)){
                fPrintHelp = true;
            }                        

            
        }
                
    }

    /**
     * Extract types load the key from image data and need a passphrase. Every other type generates
     * a fresh key from fRotors and fNotches. Returns false on any failure, which it prints.
     */
    private boolean setUpKey(){
        if ((fKeyType==KT_IMAGE_EXTRACT) || (fKeyType==KT_IMAGE_EXTR_V2)) {
            if (fPassphrase == null){
                System.out.print("ERROR: Base64 Image requires a passphrase");
                return false;
            }
            else{
                // The catch includes RuntimeException, so an IllegalArgumentException from
                // base64-decoding malformed -in64: data is also reported and makes the method
                // return false.
                try {
                    CryptBMP cb = new CryptBMP();
                    // Inline -in64: data takes priority over -in:. The file is read with
                    // loadFromBase64File, not with the loadFromFile used when generating an image.
                    if (fSrcImageBase64 != null ){
                        cb.setBytes(Base64.getDecoder().decode(fSrcImageBase64));
                    }
                    else{
                        cb.loadFromBase64File(fSrcImageFile);
                    }
                    // Evaluated before the key is decrypted, so the flag stays set even if the
                    // decryption below throws.
                    fIsEmergency = cb.isEmergency(fPassphrase);
                    if (fKeyType==KT_IMAGE_EXTRACT)
                        fKey.setByClassicCryptedImage(cb, fPassphrase);
                    else 
                        fKey.setByV2CryptedImage(cb, fPassphrase);
                    
                } catch (KeyException | IllegalType | IOException | RuntimeException ex) {
                    System.out.println("ERROR: Could not read the Key from the Image: " + ex);
                    return false;
                }
            }            
        }
        else{
            // Uses fRotors after paramsOK has replaced an unset count with 3, which is why
            // paramsOK must run first.
            fKey.generate(fRotors, fNotches);    
        }
       return true;         
    }
    
    /* side length of a square random bitmap large enough to hide the key */
    private int calcBitmapSize(){
      // With the default 17 notches, a rotor needs 524 + 68 + 6 + 7 + 6 = 611 bytes.
      int bytesPerRotor = 524 + fNotches * 4 + 6 + 7 + 6;
      // With 3 rotors this gives 3 * 611 + 16 = 1849 bytes.
      int totalNeededBytes = fRotors * bytesPerRotor + 16;
      // 1849 * 255 = 471495. Adding 166 on the next line gives 471661, whose square root of about
      // 686.77 truncates to a side of 686.
      double minBmpBytes = totalNeededBytes * 255.0;
      double minimalFileSize = minBmpBytes + 150.0 + 16.0;
      int minimalImageBytes = (int)Math.sqrt(minimalFileSize);
      
        
        return minimalImageBytes;
    }
    
    /**
     * Defaults are filled in before the checks run, so a call that later returns false has still
     * set the rotor count and destination. For the image types it may write a random bitmap to
     * disk before returning true.
     */
    private boolean paramsOK(){
        if (fRotors < 1){
            fRotors = 3;
            System.out.println("Number of Rotors not specified. Using Default (3)");
        }
        // Applies only when neither -out: nor -out64 was given. With -out64 alone, fDestFile stays
        // null.
        if ((fDestFile == null) && (!fDestBase64)){
            fDestFile = "new.key";
            System.out.println("Destination not specified writing key to new.key file in current path");
        }   
        
        
        if ((fKeyType == KT_BINIMAGE) || (fKeyType == KT_BINIMAGE_V2)){
            // Either a source file name (including GEN or GEN2) or inline base64 data is enough to
            // pass this check.
            if (fSrcImageFile == null & fSrcImageBase64 == null){
                System.out.println("Source Image File Name not specified");
                return false;
            }
            
            // && binds tighter than |, so this holds for -in:GEN or -in:GEN2, or when no -in: was
            // given but -out: names a file. The random bitmap is written to the destination and
            // becomes the source, so generateKeyImageFile loads it back as the cover and then
            // overwrites the same file with the keyed image. Its size depends on fRotors, which
            // the default above has already set.
            if (ARG_GEN_KEY_IMAGE.equals(fSrcImageFile)| ARG_GEN_KEY_IMAGE_V2.equals(fSrcImageFile) | fSrcImageFile==null && fDestFile!=null){
                fSrcImageFile = fDestFile;
                try {
                    ImageFactory.saveRandomImageToFile(this.calcBitmapSize(), fDestFile);
                } catch (IOException ex) {
                    System.out.println("IO Error: Could not write Key File");
                    ex.printStackTrace();                  
                    return false;
                }
            }                        
        }
        
        // Extraction only prints to the console, so -out64 is required here. The new.key default
        // set above does not satisfy this check.
        if ((fKeyType == KT_IMAGE_EXTRACT) || (fKeyType == KT_IMAGE_EXTR_V2)){
            if (fSrcImageBase64 == null && fSrcImageFile == null ){
                System.out.println("Source Image Data not specified");
                return false;
            }
            if (!fDestBase64){
                System.out.println("Destination must be set to Base 64 for extract command");
                return false;
            }
            
        }
        
        
        System.out.println("Params OK running Action ...");
        return true;        
    }
    

    /**
     * Handles both FILE and FILE2. paramsOK must run before setUpKey because generate reads the
     * defaulted rotor count.
     */
    private void generateKeyFile(){
         try {
            if (!this.paramsOK()) return;
            if (!this.setUpKey()) return;
            System.out.println("Generate Key File ...");

            byte[] keybytes = null;
            // Only KT_BINFILE writes the classic layout. FILE2, the other type routed here, writes
            // V2. Without -phrase: the bytes are written unencrypted, and -emergency: is not used
            // for file keys.
            if (fKeyType == KT_BINFILE){
                if (fPassphrase == null){
                    keybytes = fKey.toClassicBytes();
                }
                else{
                    keybytes = fKey.toClassicCryptedBytes(fPassphrase);
                }                
            }
            else{
                if (fPassphrase == null){
                    keybytes = fKey.toV2Bytes();
                }
                else{
                    keybytes = fKey.toV2CryptedBytes(fPassphrase);
                }                
            }
                        
            // Base64 output is framed on one line as Key="..."--, the same framing used by the
            // image and extract outputs.
            if (fDestBase64){
                System.out.print("Key=\"");
                System.out.print(Base64.getEncoder().encodeToString(keybytes));
                System.out.println("\"--");
            }
            else{
                KeyFactory.writeKeyToFile(keybytes, fDestFile);
            }

                                    
            System.out.println("Writing Key DONE.");
        } catch (IOException ex) {
            System.out.println("ERROR: CAN NOT WRITE BINARY KEY FILE");
            ex.printStackTrace();
        }
    }
    
    private void generateKeyImageFile(){
        try {
            if (!this.paramsOK()) return;
            if (!this.setUpKey()) return;
            System.out.println("Generate Key Image  ...");

            byte[] crypted = null;
            // The key is hidden in the source bitmap, which paramsOK made for GEN with -out:. With
            // -out64 alone GEN leaves it to the key to make a random one.
            CryptBMP cover = new CryptBMP();
            // Reads a plain bitmap file with loadFromFile. When the name is null, the cover is
            // passed on without any loaded file.
            if (fSrcImageFile != null && !ARG_GEN_KEY_IMAGE.equals(fSrcImageFile) && !ARG_GEN_KEY_IMAGE_V2.equals(fSrcImageFile))
                cover.loadFromFile(fSrcImageFile);
            // IMAGE uses the classic format and ignores -emergency:. IMAGE2 also passes the
            // emergency passphrase, which is null unless -emergency: was given.
            if (fKeyType == KT_BINIMAGE)                
                crypted = fKey.toClassicCryptedImage(fPassphrase, cover.getBytes()).getBytes();            
            else
                crypted = fKey.toV2CryptedImage(fPassphrase, fEmergencyPass, cover.getBytes()).getBytes();
            
            
            if (fDestBase64){
                System.out.print  ("Key=\"");
                System.out.print  (Base64.getEncoder().encodeToString(crypted));
                System.out.println("\"--");
            }
            else{
                 KeyFactory.writeKeyToFile(crypted, fDestFile);
                                
                System.out.println("Writing Key DONE.");
            }
                        
        } catch (IOException ex) {
            // IOException here covers both loading the cover and writing the result.
            System.out.println("IO ERROR: CAN NOT WRITE BINARY KEY FILE");
            ex.printStackTrace();
        } catch (KeyException | IllegalType ex) {
            // Every KeyException or IllegalType raised while loading or embedding is reported as
            // an illegal source image.
            System.out.println("ERROR: Source image is not a legal File");
            ex.printStackTrace();
        }
    }
    
    /**
     * Prints the decrypted key as unencrypted base64 and writes no file. paramsOK has already
     * insisted on -out64.
     */
    private void extractKeyFromImage(){
      // && skips setUpKey when paramsOK fails, so no decryption is attempted after a parameter
      // error.
      if (this.paramsOK() && this.setUpKey()) {
        // print rather than println keeps the progress text and the Key="..." output on one
        // console line.
        System.out.print("Extracting Key from Image...");
        System.out.print("Key=\"");
        if (fKeyType == KT_IMAGE_EXTR_V2)
            System.out.print(Base64.getEncoder().encodeToString(fKey.toV2Bytes()));
        else
            System.out.print(Base64.getEncoder().encodeToString(fKey.toClassicBytes()));
        System.out.println("\"--");
      }
    
      // Sits outside the success test, so EMERGENCY is still printed when decryption failed after
      // the passphrase was recognised, because setUpKey sets the flag first.
      if (fIsEmergency) System.out.println("EMERGENCY");
        
    }
        
    private void runKeyGeneration(){
        if (!fPrintHelp){
            // FILE and FILE2 share generateKeyFile, IMAGE and IMAGE2 share generateKeyImageFile,
            // and EXTRACT and EXTRACT2 share extractKeyFromImage. Each of these methods checks
            // fKeyType again to choose the format.
            switch (fKeyType){
                case KT_NONE:
                    System.out.println("Key Type not specified. Can not generate Key");
                    break;
                case KT_BINFILE:
                    this.generateKeyFile();
                break;
                case KT_BINIMAGE:
                    this.generateKeyImageFile();
                break;
                case KT_IMAGE_EXTRACT:
                    this.extractKeyFromImage();
                break;
                case KT_BINFILE_V2:
                    this.generateKeyFile();
                break;
                case KT_BINIMAGE_V2:
                    this.generateKeyImageFile();
                break;
                case KT_IMAGE_EXTR_V2:
                    this.extractKeyFromImage();
                break;
                
                // readParams assigns only the listed codes, so no command line reaches this
                // branch.
                default:
                    System.out.println("Key Type Unknown. Can not generate Key");
                    break;
                        
            }
        }
        else{
            printHelp();
        }
    }
    
    /**
     * Parsing must come first because both plotArguments and the dispatch read the fields that
     * readParams sets.
     */
    public static void main(String[] args) {

        KeyGen kg = new KeyGen();
        kg.readParams(args);
        kg.plotArguments();
        kg.runKeyGeneration();
        
    }
    
    
}
