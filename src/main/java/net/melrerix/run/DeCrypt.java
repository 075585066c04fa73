/*
 * Command-line decryption tool: main parses and checks the arguments through inherited Crypt
 * helpers, then runDecryption loads the key, builds a BinaryCryptor, optionally sets its rotor
 * start positions and decrypts. Plain data goes through genericDecyrpt, which streams file or
 * Base64 input into a file or an in-memory buffer. Other document types go through
 * documentDecyrpt, which loads a CryptDoc from the source file and decrypts its payload inside the
 * document. When the result stays in memory it is printed as Base64 together with the final rotor
 * positions, and the checked exceptions are reported on the console instead of being thrown.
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
import net.melrerix.exceptions.DecryptException;
import net.melrerix.exceptions.EncryptExeption;
import net.melrerix.exceptions.IllegalType;
import net.melrerix.exceptions.KeyException;
import net.melrerix.factory.CryptorFactory;

/**
 * Supplies only the decrypt direction, its file prefix and its help text; parameter parsing, key
 * loading and the fields read here are inherited.
 */
public class DeCrypt extends Crypt {

	//this is only for the generic case
	private byte[] genericDecyrpt(BinaryCryptor pCryptor) throws IOException {
		// Stays null when the output goes to a file; only the in-memory path fills it.
		byte[] result = null;
		long srcSize = 0;
		InputStream srcStream = null;
		OutputStream destStream = null;
		//Source Stream 
		if (this.inFile()) {
			File input = new File(this.fSrcFile);
			srcStream = new FileInputStream(this.fSrcFile);					
			// srcSize tells decodeStream how many bytes to expect: the file length on disk, or the
			// decoded length for Base64 input (for example, 8 unpadded Base64 characters give 6
			// bytes).
			srcSize = input.length();
		} else {
			byte[] decoded = Base64.getDecoder().decode(this.fSrcBase64);	
			srcStream = new ByteArrayInputStream(decoded);
			srcSize = decoded.length;
		}
		//Destination Stream
		if (this.outFile()) {			
			try {
				// If the destination cannot be opened, the source stream is closed before
				// rethrowing so its handle is not left open.
				destStream = new FileOutputStream(this.fDestFile);		
			} catch (FileNotFoundException e) {
				srcStream.close();
				throw e;
			}
		} else {
			destStream = new ByteArrayOutputStream();
		}
		// The finally block releases both streams even when decodeStream throws.
		try {
			pCryptor.decodeStream(srcStream, destStream, srcSize);
		} finally {
			srcStream.close();
			destStream.close();
		}
		// The cast holds only while outBase64() is never true together with outFile(); a
		// ByteArrayOutputStream can still be read after close.
		if (this.outBase64()) {
			result = ((ByteArrayOutputStream) destStream).toByteArray();
		}
		return result;
	}
	//this is only for the document case
	private byte[] documentDecyrpt(BinaryCryptor pCryptor)
			throws IOException, IllegalType, EncryptExeption, DecryptException {
		byte[] result = null;
		CryptDoc crptDoc = this.getCrptDoc();
		// Document mode always reads from the fSrcFile path and never from Base64 input.
		crptDoc.loadFromFile(this.fSrcFile);
		crptDoc.decrytPayload(pCryptor);
		if (this.outFile()) {
			// Either the decrypted document is saved, or its bytes are returned for console
			// output, never both.
			crptDoc.saveToFile(this.fDestFile);
		} else {
			result  = crptDoc.getBytes();
		}	
		return result;
	}	
	
	private void runDecryption() {
		byte[] result = null;
		boolean validKey = false;
		try {
			// First getting the key
			byte[] decyrptKey = this.getKey();
			// A null key ends the run here with no message of its own; only exceptions produce
			// error output.
			validKey = (decyrptKey != null);
			if (validKey) {
				System.out.println("DONE");
				System.out.println("Deccryting File ...");
				BinaryCryptor cryptor = CryptorFactory.newCrytor(decyrptKey);
				// Rotor positions are applied before any data is processed, so decryption starts
				// from them.
				if (this.fRotorPos != null) {
					cryptor.setRotorPositions(this.fRotorPos);
				}
				// doc type 0 means no document, plain binary data
				if (this.fDocType == DT_GENERIC) {
					result = genericDecyrpt(cryptor);
				} else {
					result  = documentDecyrpt(cryptor);
				}		
				System.out.println("DONE");
				// result is non-null only when nothing was written to a file: generic mode with
				// Base64 output, or a document without a destination file.
				if (null != result) {
					System.out.print("Result=\"");
					System.out.print(Base64.getEncoder().encodeToString(result));
					System.out.println("\"--");
					System.out.print("EndPos=");
					// The rotor string is read after the whole run, so it reports the positions at
					// the end.
					System.out.print(cryptor.getRotorPosString());
					System.out.println("##");
				}
			}
		} catch (FileNotFoundException e) {
			System.out.println("ERROR SourceFile not Found. Can not Decrypt File");
			e.printStackTrace();
		} catch (CouldNotReadValidKey e) {
			System.out.println("ERROR Key Invalid. Can not Decrypt File");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("IO ERROR. Can not Decrypt File");
			e.printStackTrace();
		} catch (IllegalType e) {
			// validKey is still false if IllegalType came from reading the key, and true if it
			// came from the source document.
			if (!validKey) {
				System.out.println("ERROR. Key File is not a valid BMP");
			} else {
				System.out.println("ERROR. Source File File is not of valid Type");
			}
			e.printStackTrace();
		} catch (EncryptExeption e) {
			System.out.println("ERROR Unknown DocumentType. Can not Decrypt File");
			e.printStackTrace();
		} catch (DecryptException e) {
			System.out.println("ERROR Unknown DocumentType. Can not Decrypt File");
			e.printStackTrace();
		} catch (KeyException e) {		
			System.out.println("ERROR. Could not read Key");
			e.printStackTrace();
		}			

	}	
	
	protected void printHelp() {
		System.out.println("");
		System.out.println("Simpleworks Melrerix Decrpt Help");
		System.out.println("Decrypt is a tool to decrypt files that were encypted with melrerix");
		System.out.println("For some Filetypes (BMP, PNG and TXT) payload encryption is available.");
		System.out.println("Files must be decryped in the same way they were encrypted.");
		System.out.println("Options:");
		System.out.print("-doctype:");
		System.out.println("--> Type of Document encryption. Available Documents:");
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
		System.out.println("     --> Name and path of the file to be decrypted");
		System.out.print("-in64:");
		System.out.println("  --> Base64 encoded Data to be decrypted");
		System.out.print("-out:");
		System.out.println("    --> Name and path of the destination file. If not specified, the source file name and path will be used with the prefix " + this.getFilePrefix());
		System.out.print("-out64");
		System.out.println("   --> If set the decryption result will be written to the console (Base64 encoded");
		System.out.print("-rotorpos:");
		System.out.println("   --> If set The rotor Start Positions will be set to the values. The expected format is [int, int, ...]");
		System.out.print("-help");
		System.out.println("    --> showing this page");
	}	

	/**
	 * Shown in the help text as the default prefix for the destination file name.
	 */
	protected String getFilePrefix() {
		return "dec_";
	}
	
	
	/**
	 * Arguments are parsed, echoed, then validated; decryption runs only if paramsOK accepts them.
	 */
	public static void main(String[] args) {
		DeCrypt instance =  new DeCrypt();
		instance.readParams(args);
		instance.plotArguments();
		if (instance.paramsOK()) {
			instance.runDecryption();
		}
	}
}
