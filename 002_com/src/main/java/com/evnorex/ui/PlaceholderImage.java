/*
 * Builds a 166 by 17 image from a run-length encoded byte table and a color palette, handing the
 * decoded ARGB pixels to MemoryImageSource with a scan width equal to the image width.
 */
package com.evnorex.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

public final class PlaceholderImage
{

	public PlaceholderImage()
	{
	}

	// run-length decoding: the high nibble is the repeat count, the low nibble the palette index
	int[] decodePixels(int width, int length, byte pixels[], int indexes[])
	{
		int buffer[] = new int[width * length];
		int index = 0;
		// Stops when the input runs out or the buffer fills; pixels never written stay 0.
		for(int pixelIndex = index; pixelIndex < pixels.length && index < buffer.length;)
		{
			// The shift sign-extends negative bytes, but the mask still leaves the high nibble:
			// 0xA1 gives 10 copies of palette entry 1, and a zero count writes nothing.
			int repeats = pixels[pixelIndex] >> 4 & 0xf;
			int c = pixels[pixelIndex] & 0xf;
			for(; repeats > 0 && index < buffer.length; repeats--)
			{
				buffer[index++] = indexes[c];
			}

			pixelIndex++;
		}

		return buffer;
	}

	public Image createImage()
	{
		int pixels[] = decodePixels(166, 17, DATA, PIXELS);
		return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(166, 17, pixels, 0, 166));
	}

	private static final int WIDTH = 166;
	private static final int HEIGHT = 17;
	private static final byte DATA[] = new byte[0];
	private static final int PIXELS[] = new int[0];

}
