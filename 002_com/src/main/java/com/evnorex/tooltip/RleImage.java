/*
 * Builds a 130 by 25 AWT image by expanding run-length bytes through a colour palette into a pixel
 * array.
 */
package com.evnorex.tooltip;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

public final class RleImage {
    private static final int[] EMPTY_PALETTE = {};
    private static final byte[] EMPTY_DATA = {};
    private static final int WIDTH = 130;
    private static final int HEIGHT = 25;

    public Image createImage() {
        int[] pixels = decodeRle(WIDTH, HEIGHT, EMPTY_DATA, EMPTY_PALETTE);
        // Scanline length equals the width, with the pixels starting at offset 0.
        return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(WIDTH, HEIGHT, pixels, 0, WIDTH));
    }

    // Each byte holds a run length in its high nibble and a palette index in its low nibble.
    int[] decodeRle(int width, int height, byte[] data, int[] palette) {
        int[] result = new int[width * height];
        int si = 0;
        int di = 0;
        // Stops when the input or the pixel array runs out; pixels left unfilled stay 0.
        while (si < data.length && di < result.length) {
            // Masking keeps the values 0 to 15 even for negative bytes; e.g. byte 0x32 writes
            // three pixels of palette[2], and a run of 0 writes nothing.
            int len = (data[si] >> 4) & 0xf;
            int color = data[si] & 0xf;
            while (len > 0 && di < result.length) {
                result[di++] = palette[color];
                len--;
            }
            si++;
        }
        return result;
    }
}
