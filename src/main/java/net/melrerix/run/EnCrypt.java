/*
 * Command-line encryption tool built the same way as the decrypt tool: main parses and checks the
 * arguments through inherited Crypt helpers, then runEncryption loads the key, creates a
 * BinaryCryptor and optionally sets its rotor start positions. Plain data is streamed by
 * genericEncyrpt from a file or Base64 input into a file or memory buffer. Other document types
 * are loaded by documentEncyrpt as a CryptDoc whose payload is encrypted inside the document.
 * In-memory results are printed as Base64 with the end rotor positions, and the checked exceptions
 * are caught and reported on the console.
 */
package net.melrerix.run;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

import net.melrerix.BinaryCryptor;
import net.melrerix.documents.CryptDoc;
import net.melrerix.exceptions.CouldNotReadValidKey;
import net.melrerix.exceptions.EncryptExeption;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.CryptorFactory;

/**
 * Adds only the encrypt direction, its prefix and help text; the option fields and parameter
 * handling come from the parent.
 */
public class EnCrypt extends Crypt {

	//this is only for the generic case
	private byte[] genericEncyrpt(BinaryCryptor pCryptor) throws IOException {
		byte[] result = null;
		// For file input this is the on-disk length, and for Base64 input the decoded byte count;
		// encodeStream receives it as the total input size.
		long srcSize = 0;
		InputStream srcStream = null;
		OutputStream destStream = null;
		//Source Stream 
		if (this.inFile()) {
			File input = new File(this.fSrcFile);
			srcStream = new FileInputStream(this.fSrcFile);					
			srcSize = input.length();
		} else {
			byte[] decoded = Base64.getDecoder().decode(this.fSrcBase64);	
			srcStream = new ByteArrayInputStream(decoded);
			srcSize = decoded.length;
		}
		//Destination Stream
		if (this.outFile()) {			
			try {
				// On failure the already opened source stream is closed before the exception
				// propagates.
				destStream = new FileOutputStream(this.fDestFile);		
			} catch (FileNotFoundException e) {
				srcStream.close();
				throw e;
			}
		} else {
			destStream = new ByteArrayOutputStream();
		}
		try {
			// Both progress words use print, so they share one console line; DONE appears only if
			// encodeStream returns normally.
			System.out.print("Encrpting File...");
			pCryptor.encodeStream(srcStream, destStream, srcSize);
			System.out.print("DONE");
		} finally {
			srcStream.close();
			destStream.close();
		}
		// Relies on outBase64() excluding file output, since only then is destStream a
		// ByteArrayOutputStream; reading it after close is allowed.
		if (this.outBase64()) {
			result = ((ByteArrayOutputStream) destStream).toByteArray();
		}
		return result;
	}
	//this is only for the document case
	private byte[] documentEncyrpt(BinaryCryptor pCryptor)
			throws IOException, IllegalType, EncryptExeption {
		byte[] result = null;
		CryptDoc crptDoc = this.getCrptDoc();
		// The source is always read from the file path, so Base64 input is not used for documents.
		crptDoc.loadFromFile(this.fSrcFile);
		// The payload is encrypted inside the loaded document before it is saved or serialized.
		crptDoc.encrytPayload(pCryptor);
		if (this.outFile()) {
			crptDoc.saveToFile(this.fDestFile);
		} else {
			result  = crptDoc.getBytes();
		}
		return result;
	}	

	private void runEncryption() {
		byte[] result = null;
		boolean validKey = false;
		try {
			// First getting the key
			byte[] encyrptKey = this.getKey();
			// A null key skips encryption silently; the flag also steers the IllegalType message
			// below.
			validKey = (encyrptKey != null);
			if (validKey) {
				System.out.println("DONE");
				System.out.println("Enccryting File ...");
				BinaryCryptor cryptor = CryptorFactory.newCrytor(encyrptKey);
				// Start positions must be set before encoding begins to take effect for the whole
				// stream.
				if (this.fRotorPos != null) {
					cryptor.setRotorPositions(this.fRotorPos);
				}
				// doc type 0 means no document, plain binary data
				if (this.fDocType == DT_GENERIC) {
					result = genericEncyrpt(cryptor);
				} else {
					result  = documentEncyrpt(cryptor);
				}		
				System.out.println("DONE");		
				// Non-null only for in-memory output, so file runs print no Result or EndPos
				// lines.
				if (null != result) {
					System.out.print("Result=\"");
					System.out.print(Base64.getEncoder().encodeToString(result));
					System.out.println("\"--");
					System.out.print("EndPos=");
					System.out.print(cryptor.getRotorPosString());
					System.out.println("##");
				}
			}
		} catch (FileNotFoundException e) {
			System.out.println("ERROR SourceFile not Found. Can not Encrypt File");
			e.printStackTrace();
		} catch (CouldNotReadValidKey e) {
			System.out.println("ERROR Key Invalid. Can not Encrypt File");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IO ERROR. Can not Encrypt File");
			e.printStackTrace();
		} catch (IllegalType e) {
			// false means the key could not be read as an image; true means the source document
			// type was rejected.
			if (!validKey) {
				System.out.println("ERROR. Key File is not a valid BMP");
			} else {
				System.out.println("ERROR. Source File File is not of valid Type");
			}
			e.printStackTrace();
		} catch (EncryptExeption e) {
				System.out.println("ERROR Unknown DocumentType. Can not Encrypt File");
				e.printStackTrace();
		} catch (KeyException e) {
				System.out.println("ERROR Could not read Key");
				e.printStackTrace();
		}			

	}
	
	/**
	 * The help text uses this prefix for the default destination name.
	 */
	protected String getFilePrefix() {
		return "enc_";
	}	
	
	protected void printHelp() {
		System.out.println("");
		System.out.println("Simpleworks Melrerix Encrpt Help");
		System.out.println("Encrypt is a tool to encrypt files with melrerix");
		System.out.println("Any type of file can be encrypted. For some Filetypes (BMP, PNG and TXT)");
		System.out.println("payload encryption is available. The File stays valid but the content ins encrypted");
		System.out.println("Options:");
		System.out.print("-doctype:");
		System.out.println("--> Type of Document to encrypt. Available Documents:");
		System.out.print("              Any Document   = ");
		System.out.println("GEN");
		System.out.print("              Windows Bitmap = ");
		System.out.println("BMP");
		System.out.print("              PNG Image File = ");
		System.out.println("PNG");
		System.out.print("              JPG Image File = ");
		System.out.println("JPG");
		System.out.print("              GIF Image File = ");
		System.out.println("GIF");
		System.out.print("              Text Document  = ");
		System.out.println("TXT");
		System.out.print("-keytype:");
		System.out.println("--> Type of key to be used supported are: FILE (simple binary File) or IMAGE (Hidden into an image)" +
		                    "FILE2 (simple binary File in new V2 Format) or IMAGE2 (New V2 Formatted Key Hidden into an image)");
		System.out.print("-phrase:");
		System.out.println(" --> Passphrase to decrpyt the key. If not specified, the key will be read as plain");
		System.out.print("-key:");
		System.out.println("    --> Name and path of the key file to be used (must be of specified type");
		System.out.print("-key64:");
		System.out.println("  --> Base64 encoded key (only Binary Keys are valid)");
		System.out.print("-in:");
		System.out.println("     --> Name and path of the file to be encrypted");
		System.out.print("-in64:");
		System.out.println("  --> Base64 encoded Data to be encrypted");
		System.out.print("-out:");
		System.out.println("    --> Name and path of the destination file. If not specified, the source file name and path will be used with the prefix " + this.getFilePrefix());
		System.out.print("-out64");
		System.out.println("   --> If set the encryption result will be written to the console (Base64 encoded");
		System.out.print("-rotorpos:");
		System.out.println("   --> If set The rotor Start Positions will be set to the values. The expected format is [int, int, ...]");
		System.out.print("-help");
		System.out.println("    --> showing this page");
	}


    /**
     * Runs encryption only after the arguments have been parsed, echoed and accepted by paramsOK.
     */
    public static void main(String[] args) {
    	EnCrypt instance =  new EnCrypt();
		instance.readParams(args);
		instance.plotArguments();
		if (instance.paramsOK()) {
			instance.runEncryption();
		}				    	
    }

}
