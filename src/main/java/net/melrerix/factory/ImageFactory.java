/*
 * Produces the bytes of a random bitmap built by SimpleRandomBitmap with size for both dimensions,
 * and either returns them or writes them to a file that is created or overwritten.
 */
package net.melrerix.factory;

import java.io.FileOutputStream;
import java.io.IOException;

import net.melrerix.tools.SimpleRandomBitmap;

public class ImageFactory {
	
	public static byte[] generateRandomImage(int size) {
		SimpleRandomBitmap srb = new SimpleRandomBitmap(size, size);
		return srb.getBytes();
	}
	
	public static void saveRandomImageToFile(int size, String fileName) throws IOException {
		FileOutputStream fos = new FileOutputStream(fileName,false);
		try {
			fos.write(generateRandomImage(size));
		} finally {
			fos.close();
		}
	}
	
}
