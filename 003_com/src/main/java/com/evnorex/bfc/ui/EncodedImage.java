/*
 * Builds a small AWT image from a run-length encoded byte table and a 16-entry ARGB palette kept
 * as static data. createImage passes the table and palette to decodePixels, which expands them
 * into one int per pixel in row-major order. The expanded array is then wrapped in a
 * MemoryImageSource and turned into an Image by the default Toolkit. No state is kept between
 * calls, so each createImage call decodes again and returns a new Image.
 */
package com.evnorex.bfc.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/*
 * A 166x17 image stored run-length encoded, with its 16-color palette.
 */
public class EncodedImage {

	// The 16-color palette the encoded pixels index into.
	private static final int[] palette = {-8289918, -1, -1511175, -2958879, -5458495, -8020273, -4340528, -12224833,
			-16502899, -7814145, -11820036, -14002270, -16639398, -14467747, -11115915, -6972507};

	/**
	 * These give 166 * 17 = 2822 pixels. createImage uses the literal 166 and 17 instead, so a
	 * size change must be made in both places.
	 */
	private static final int IMAGE_WIDTH = 166;
	private static final int IMAGE_HEIGHT = 17;

	// Each byte holds a run length in its high nibble and a palette index in its low nibble.
	private static final byte[] ENCODED_PIXELS = {-16, -16, -16, -16, -16, -16, -16, -16, -16, -16, -16, 32, -15, -15, -15, -15,
			-15, -15, -15, -15, -15, -15, -31, 32, 97, -14, -127, -14, -111, -94, 113, 18, 19, 18, -15, 113, 18, 97,
			-14, 49, 34, -111, 34, 113, -62, -63, 32, 81, 19, 20, -11, 18, 65, 18, 22, -11, 22, 113, 22, -91, 18, 81,
			22, 21, 23, 24, 19, 49, 22, 69, 19, -111, 18, 20, 21, 23, 19, 33, 18, 19, 41, -22, 33, 41, 26, 21, 97, 18,
			25, 42, 23, 20, 49, 19, 25, -38, 25, 33, 59, 17, 27, 21, 27, 17, 32, 65, 22, 21, 27, 24, -68, 24, 43, 23,
			18, 33, 18, 21, 23, 24, -52, 24, 27, 24, 21, 81, 20, 23, 24, 108, 24, 43, 23, 18, 49, 18, 21, 23, 40, 22,
			33, 20, 23, 91, 22, -127, 22, 23, 27, 24, 21, 33, 25, 26, 27, -3, 17, 18, 25, 26, 23, 21, 65, 18, 25, 26,
			23, 29, 30, 22, 49, 41, 26, 27, -99, 27, 23, 42, 25, 33, 27, 33, 59, 17, 32, 65, 23, 27, 24, 29, 31, 20,
			-90, 23, 24, 28, 31, 33, 22, 23, 24, 28, 16, -74, 20, 40, 28, 18, 49, 19, 23, 24, 28, 16, 83, 20, 56, 20,
			49, 18, 21, 27, 24, 28, 22, 17, 22, 23, 27, 24, 44, 40, 27, 21, 18, 97, 20, 27, 24, 28, 22, 17, 19, 26, 23,
			20, -29, 18, 17, 18, 25, 26, 23, 21, 33, 18, 19, 25, 23, 45, 20, 65, 18, 25, 26, 27, 30, 22, -93, 42, 27,
			18, 17, 27, 33, 27, 17, 27, 17, 32, 49, 18, 27, 24, 28, 16, 33, 18, 17, 82, 17, 18, 17, 21, 24, 28, 16, 17,
			18, 21, 27, 24, 29, 19, 17, -126, 33, 18, 27, 24, 28, 19, 49, 21, 23, 24, 23, 19, 18, 65, 18, 23, 40, 27,
			18, 33, 18, 21, 27, 24, 28, 22, 17, 20, 23, 24, 28, 16, 20, 29, 28, 24, 27, 23, 19, 81, 20, 27, 24, 28, 22,
			17, 25, 42, 19, -15, 17, 18, 25, 42, 25, 18, 19, 25, 26, 27, 29, 16, 18, 81, 19, 42, 27, 20, -95, 18, 26,
			23, 29, 19, -127, 32, 49, 18, 27, 24, 28, 31, 18, 20, -91, 23, 24, 28, 31, 17, 18, 21, 27, 24, 29, 18, 19,
			-91, 23, 24, 44, 18, 33, 19, 23, 27, 40, 23, 101, 27, 56, 22, 33, 18, 21, 27, 24, 28, 22, 17, 21, 27, 24,
			28, 31, 17, 19, 30, 28, 40, 27, 22, 65, 20, 27, 24, 28, 22, 17, 25, 74, -55, 26, 25, 17, 18, 25, 106, 23,
			16, 19, 113, 19, 42, 27, 22, 17, -87, 26, 29, 30, -111, 32, 49, 18, 27, 24, 28, 31, 19, 27, -100, 72, 19,
			17, 18, 21, 27, 24, 29, 19, 21, 60, 40, 75, 24, 60, 31, 49, 20, 27, 24, -84, 56, 23, 33, 18, 21, 27, 24, 28,
			22, 17, 21, 27, 24, 28, 31, 49, 31, 29, 40, 27, 21, 18, 33, 22, 27, 24, 28, 22, 17, 25, 26, 23, -5, 30, 17,
			18, 25, 26, 87, 26, 22, 18, 113, 19, 42, 27, 20, 17, 26, 23, 123, 45, 30, 19, -111, 32, 49, 18, 27, 24, 28,
			16, 17, 38, 116, 38, 27, 24, 28, 31, 17, 18, 21, 27, 24, 29, 35, 63, 16, 44, 56, 16, 36, 19, 49, 18, 21, 24,
			28, 29, -113, 20, 30, 56, 19, 17, 18, 21, 27, 24, 28, 22, 17, 21, 27, 24, 28, 31, 65, 22, 29, 28, 24, 27,
			23, 18, 17, 19, 27, 24, 28, 22, 17, 25, 26, 23, 31, -13, 17, 18, 25, 26, 23, 30, 31, 30, 27, 23, 26, 25, 19,
			97, 19, 42, 27, 20, 17, 19, -90, -79, 32, 49, 18, 27, 24, 28, 16, -63, 21, 24, 28, 16, 17, 18, 21, 27, 24,
			29, 22, 81, 19, 30, 28, 40, 27, 22, 81, 22, 23, 24, 28, 22, -111, 19, 56, 31, 17, 18, 21, 27, 24, 28, 22,
			17, 21, 27, 24, 28, 31, 81, 18, 30, 28, 40, 23, 37, 27, 24, 28, 20, 17, 25, 26, 23, 22, -15, 17, 18, 25, 26,
			23, 30, 34, 20, 30, 27, 42, 25, 19, 65, 19, 42, 27, 20, -15, -127, 32, 49, 18, 27, 24, 28, 31, 18, 22, -91,
			23, 24, 28, 31, 17, 18, 23, 40, 29, 22, 113, 31, 29, 28, 40, 21, 19, 33, 18, 21, 27, 28, 29, 18, -95, 23,
			40, 29, 18, 17, 21, 27, 24, 28, 22, 17, 21, 27, 24, 28, 31, 97, 18, 31, 29, 28, 72, 44, 22, 17, 19, 39, 42,
			-55, 26, 25, 17, 18, 42, 27, 30, 18, 33, 18, 31, 30, 27, 23, 26, 25, 18, 33, 18, 26, 23, 27, 20, -15, -127,
			32, 49, 18, 60, 16, 19, 27, 24, -68, 30, 33, 18, 27, 60, 22, -127, 19, 30, 60, 24, 22, 17, 20, 24, 44, 31,
			-79, 22, 60, 31, 18, 27, 60, 20, 17, 23, 24, 44, 16, -127, 22, 29, 92, 30, 49, 31, 45, -21, 30, 17, 18, 23,
			27, 28, 30, 18, 65, 18, 31, 30, 29, 43, 21, 18, 19, 27, 29, 28, 31, -15, -127, 32, 49, 18, 30, 45, 20, 17,
			16, -66, 31, 65, 31, 45, 30, 19, -111, 18, 31, 30, 45, 30, 18, 31, 45, 30, 18, -79, 18, 30, 45, 31, 18, 31,
			45, 30, 19, 17, 22, 30, 45, 22, -111, 19, 31, 62, 31, 18, 65, 19, -12, 22, 33, 19, 47, 22, 113, 19, 20, 47,
			20, 22, 19, 63, 19, -15, -127, 32, -15, -15, -15, -15, -15, -15, -15, -15, -15, -15, -31, 32, -15, -15, -15,
			-15, -15, -15, -15, -15, -15, -15, -31, -16, -16, -16, -16, -16, -16, -16, -16, -16, -16, -16, 32};
  
	/**
	 * Expands encoded bytes into theirWidth * theirHeight pixels. It stops at whichever runs out
	 * first, the encoded bytes or the output slots. If the table ends early, the remaining pixels
	 * keep the int default of 0. If it runs long, the extra runs are dropped. The palette needs 16
	 * entries, because any index from 0 to 15 can appear.
	 */
	int[] decodePixels(int theirWidth, int theirHeight, byte[] encodedPixels, int[] palette) {
	    // The size has no overflow check, so width and height are assumed small enough that their
	    // product fits in an int.
	    int newPixels[] = new int[theirWidth * theirHeight];
	    int pixelIndex = 0;
		int colorRun = 0;
		int colorIndex = 0;
	    // The pixelIndex bound lets decoding stop as soon as the image is full, even if encoded
	    // bytes remain.
	    for (int byteIndex = 0; byteIndex < encodedPixels.length && pixelIndex < newPixels.length; byteIndex++) {
			// Mask off the sign-extended upper bits so only the nibble remains.
			colorRun = (encodedPixels[byteIndex]>>4) & 0xF;
			// The low nibble is 0 to 15 whatever the sign of the byte. For example, 0xE4 (-28)
			// gives index 4.
			colorIndex = encodedPixels[byteIndex] & 0xF;
			// A run of 0 writes nothing, so such a byte is skipped. The pixelIndex check keeps a
			// long final run from writing past the array.
			while (colorRun > 0 && pixelIndex < newPixels.length) {
				// The palette entry is copied as is, so its int is the pixel's final ARGB value.
				newPixels[pixelIndex++] = palette[colorIndex];
				colorRun--;
			}
	    }
	    // The returned array is row-major: the pixel at column x of row y sits at y * theirWidth +
	    // x.
	    return newPixels;
  	}

  public Image createImage() {

	// The width and height here must match the scan width and size passed to MemoryImageSource on
	// the next line, or the rows will be read out of step.
	int[] ourPixels = decodePixels(166, 17, ENCODED_PIXELS, palette);
  	// Offset 0 and scansize 166 mean each row starts 166 ints after the last one. With no
  	// ColorModel given, MemoryImageSource reads each int as ARGB in the default RGB model.
  	return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(166, 17, ourPixels, 0, 166));
	
  }

}
