/*
 * Decodes a run-length encoded byte table into ARGB pixels through a fixed 16-colour palette, then
 * wraps the pixels in an AWT Image. createImage passes the class's constant dimensions, data and
 * palette to decodeRle, which fills a flat row-major array, and hands that array to a
 * MemoryImageSource. Each data byte is one run: its high nibble is the repeat count and its low
 * nibble is the palette index. Runs are not split by rows, so a run can carry on from the end of
 * one row into the next.
 */
package com.evnorex.autocomplete;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

public final class RleImage {
	/**
	 * decodeRle allocates exactly 130 * 25 = 3250 pixels, so the run lengths in rleData decide
	 * whether the image is filled completely, cut short, or truncated.
	 */
	private static final int IMAGE_HEIGHT = 25;
	private static final int IMAGE_WIDTH = 130;

	/**
	 * Opaque ARGB colours, all with alpha 0xff. A 4-bit index can reach 0 to 15, so all 16 entries
	 * are needed for any low nibble to be valid.
	 */
	private final static int[] palette = new int[] { 
		0xffdedede,
		0xff000000,
		0xff222e3b,
		0xff9b9b9b,
		0xff1b4977,
		0xff080808,
		0xff4583c1,
		0xff021a2f,
		0xff104e90,
		0xff000008,
		0xff020d18,
		0xff001029,
		0xff000810,
		0xffc6c1ca,
		0xff000808,
		0xffbdbdd2
	};
		
	private final static byte[] rleData = new byte[] {
		-16, -16, -16, -16, -16, -16, -16, -16, -80, -15, -15, -15, -15, -15, -15, -15,
		-15, -127, 32, -15, -15, -15, -15, -15, -15, -15, -15, 33, 18, 19, 20, 21, 33, 32, 17, -10, 17, 54, -111,
		54, 33, 20, -58, 65, 23, 20, -88, 20, 18, 49, 20, -88, 20, 18, 65, 23, 20, 104, 20, 23, 65, 56, 33, 20, 40,
		18, 25, 97, 56, 49, 19, 20, 34, 19, 26, 17, 32, 17, -10, 17, 54, -111, 54, 17, 20, -42, 65, -24, 18, 17,
		-24, 23, 33, 27, -88, 28, 49, 56, 17, 20, 72, 20, 26, 81, 56, 33, 34, 29, 20, 29, 26, 19, 17, 32, 81, 26,
		17, 54, 113, 54, -111, 54, 17, 54, -15, 56, -127, 26, 56, 17, 56, -127, 23, 40, 20, 33, 20, 40, 20, 65, 20,
		40, 18, 49, 56, 17, 120, 23, 65, 56, 33, 19, 17, 29, 20, 19, 21, 19, 17, 32, 113, 54, 113, -10, 17, -26, 65,
		56, 17, -72, 17, 56, 17, -88, 18, 17, 28, -56, 25, 33, 56, 17, 56, 30, 20, 56, 20, 30, 33, 56, 33, 20, 26,
		29, 18, 29, 17, 19, 17, 32, 113, 54, 113, -10, 17, -26, 65, 56, 17, -72, 17, 56, 17, -104, 20, 30, 17, 20,
		-56, 18, 33, 56, 17, 56, 33, 23, 72, 23, 17, 56, 33, 21, 19, 20, 17, 34, 20, 17, 32, 113, 54, 113, 54, -111,
		54, 17, 54, -15, 56, -127, 26, 56, 17, 56, 49, 28, 20, 56, 20, 28, 33, 26, 56, 26, 97, 23, 40, 20, 33, 56,
		17, 56, 49, 26, 20, 56, 20, 56, 49, 18, 51, 20, 33, 32, 113, 54, 113, 54, -111, 54, 17, 20, -42, 65, 56, 17,
		-88, 18, 17, 56, 81, 23, 72, 18, 17, 18, 40, 20, -127, 20, 40, 23, 17, 56, 17, 56, 49, 25, 30, 18, 88, 20,
		-95, 32, 113, 54, 113, 54, -111, 54, 17, 21, 20, -58, 65, 56, 17, -104, 18, 33, 56, 97, 25, 18, 56, 17, 20,
		40, 23, -127, 18, 40, 20, 17, 56, 17, 56, 97, 23, 20, 40, 20, 23, -95, 32, -15, -15, 97, 25, -31, 25, -15,
		-15, -15, -15, -15, 17, 32, -15, -15, -47, 25, 81, 25, -15, -15, -15, -15, -15, 49, 32, -15, 49, 25, -15,
		-111, 29, -15, -15, -111, 25, -15, -63, 31, -15, 17, 32, 113, 95, -15, 17, 25, -31, 31, -47, 31, 49, 31,
		-15, -15, -15, 65, 31, -15, 17, 32, 113, 31, -15, -15, 81, 31, -47, 31, -15, -15, -15, -127, 31, -15, 17,
		32, 113, 31, 81, 63, 33, 31, 17, 31, 97, 63, 33, 31, 49, 31, 17, 63, 33, 31, 17, 31, 49, 31, 33, 63, 33, 63,
		17, 31, 33, 63, 33, 79, 81, 25, 31, 49, 31, 33, 63, 33, 63, 97, 63, 33, 79, 33, 31, 33, 31, 49, 31, -111,
		32, 113, 79, 17, 31, 49, 31, 17, 47, 97, 31, 49, 31, 17, 31, 49, 31, 65, 31, 17, 31, 17, 31, 49, 31, 81, 31,
		17, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 81, 31, 49, 31, 17, 31, 65, 31, 49, 31, 65, 31, 49, 31, 17,
		31, 49, 31, 17, 31, 33, 31, 49, 31, -111, 32, 113, 31, 65, 31, 49, 31, 17, 31, 113, 95, 33, 31, 17, 31, 33,
		79, 17, 31, 17, 31, 49, 31, 33, 79, 17, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 81, 31, 49, 31, 17, 47,
		49, 95, 65, 31, 49, 31, 17, 31, 33, 25, 31, 17, 31, 49, 31, 17, 31, -95, 32, 113, 31, 65, 31, 49, 31, 17,
		31, 113, 31, 97, 31, 17, 31, 17, 31, 49, 31, 17, 31, 17, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 17, 31,
		49, 31, 17, 31, 49, 31, 81, 31, 49, 31, 49, 47, 17, 31, -127, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31,
		17, 31, -95, 32, 113, 31, 65, 31, 49, 31, 25, 31, 113, 31, 49, 31, 49, 31, 33, 31, 49, 31, 17, 31, 17, 31,
		49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 17, 31, 49, 31, 81, 31, 49, 31, 65, 31, 17, 31, 49,
		31, 65, 31, 49, 31, 17, 31, 49, 31, 17, 31, 65, 31, 17, 25, -111, 32, 113, 31, 81, 63, 33, 31, -127, 63, 65,
		31, 49, 79, 17, 31, 33, 79, 33, 79, 33, 47, 17, 31, 33, 63, 33, 31, 49, 31, 97, 79, 17, 63, 49, 63, 97, 63,
		33, 31, 49, 31, 17, 31, 65, 31, -79, 32, -15, -15, 17, 25, -15, -15, -15, -15, -15, -127, 31, -63, 32, -15,
		-15, -15, -15, -15, -15, -15, -95, 31, -63, -16, -16, -16, -16, -16, -16, -16, -16, -80
	};
	
	/**
	 * Decodes RLE data to pixel data
	 */
	int [] decodeRle(int width, int height, byte [] data, int [] palette) {
		// Java zero-fills the array, and 0 is fully transparent black, so pixels after the last
		// run stay transparent.
		int [] pixels = new int[width*height];
		int i = 0;
		int q = 0;
		// Decoding stops at whichever runs out first, the data or the pixel array, so extra bytes
		// are ignored rather than overflowing.
		while ((i < data.length) && (q < pixels.length)) {
			// Java bytes are signed and >> sign-extends, so the mask is required: 0xA2 (-94) >> 4
			// is -6, and & 0x0f turns that into a length of 10. Without the mask, every run of 8
			// or more would come out negative and be skipped.
			final int len =  (data[i] >> 4) & 0x0f; 
			int index = data[i] & 0x0f;
			// A length of 0 writes nothing but still uses up its byte. Checking q as well keeps
			// the last run from writing past the end of the array.
			for (int j=len; j > 0 && q < pixels.length; ++q, --j) {
				pixels[q] = palette[index];
			}
			++i;
		}
		return pixels;
	}
	
	public Image createImage() {	
		final int[] pixels = decodeRle(IMAGE_WIDTH, IMAGE_HEIGHT, rleData, palette);
		// With offset 0 and a scan of IMAGE_WIDTH, the flat array is read row by row. This
		// constructor uses the default RGB ColorModel, which reads each int as ARGB.
		return Toolkit.getDefaultToolkit().createImage(
			new MemoryImageSource(IMAGE_WIDTH, IMAGE_HEIGHT, pixels, 0, IMAGE_WIDTH)
		);
	}	
}
