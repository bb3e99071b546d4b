/*
 * Decodes ICO icon data into one ARGB BufferedImage per directory entry. Every constructor ends in
 * the InputStream one, which reads the whole stream into data, closes it and calls parse. parse
 * checks the header and walks the 16-byte directory entries. It decodes each entry either as an
 * uncompressed bitmap with a 40-byte header (2, 16 or 256 palette colours with a transparency
 * mask, or 32-bit pixels with their own alpha) or as PNG data handed to ImageIO. Results are read
 * afterwards through the index-checked getters and getLargestImage, and the raw bytes are dropped
 * once parsing completes.
 */
package com.evnorex.common.cache;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import unnamed.StringDecryptor;

public final class IconReader {

    private static final int HEADER_SIZE = 40;

    private static final int DIR_OFFSET = 6;

    /**
     * Directory entry i begins at byte 6 + 16·i, after the 6-byte file header, so entry 2 starts
     * at byte 38.
     */
    private static final int ENTRY_SIZE = 16;

    /**
     * Raw file bytes, grown by readAll and set to null at the end of parse. parse reads them by
     * absolute offset, so data that is too short raises ArrayIndexOutOfBoundsException rather than
     * ImageException.
     */
    private byte[] data = new byte[0];

    private BufferedImage[] images;

    private int imageCount;

    /**
     * Holds a colour count per image rather than bits per pixel, for example 2, 16 or 256 for
     * palette images and 0 for 32-bit images. The value comes from the directory entry or is
     * derived in parse.
     */
    private int[] bitCounts;

    /**
     * Opens the URL's stream, which the InputStream constructor closes.
     */
    public IconReader(URL url) throws ImageException, IOException {
        this(url.openStream());
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * Returns the colour count described at bitCounts, not a bit depth.
     */
    public int getBitCount(int index) {
        if((index < 0) || (index >= imageCount)) {
            throw new IllegalArgumentException(StringDecryptor.decryptXorString(""));
        }
        return bitCounts[index];
    }

    /**
     * Flushes every image except the one passed, compared by identity. A caller can keep one
     * image, such as the result of getLargestImage, and release the rest; passing null flushes
     * them all.
     */
    public void flushAll(Image image) {
        for(int i=0;i<imageCount;i++) {
            if(images[i] != image) {
                images[i].flush();
            }
        }
    }

    /**
     * Bitmap rows are padded to whole 4-byte words. For example, width 10 at 1 bit gives (10 + 31)
     * / 32 * 4 = 4 bytes, and width 16 at 4 bits gives (64 + 31) / 32 * 4 = 8 bytes.
     */
    private int rowBytes(int width, int bitCount) {
        return (width * bitCount + 31) / 32 * 4;
    }

    public BufferedImage getImage(int index) {
        if((index < 0) || (index >= imageCount)) {
            throw new IllegalArgumentException(StringDecryptor.decryptXorString(""));
        }
        return images[index];
    }

    /**
     * Returns the first image with the strictly largest width × height, so ties keep the earlier
     * entry. With no images it returns null.
     */
    public BufferedImage getLargestImage() {
        BufferedImage result = null;
        long max = 0;
        for(int i=0;i<imageCount;i++) {
            long size = images[i].getWidth() * images[i].getHeight();
            if(size > max) {
                result = images[i];
                max = size;
            }
        }
        return result;
    }

    public IconReader(String fileName) throws ImageException, IOException {
        this(new FileInputStream(fileName));
    }

    /**
     * Each pass asks for at least 4096 bytes, or more when available() reports more, and copies
     * the old bytes into a larger array. It then trims that array to the bytes actually received.
     * Only a read result of -1 ends the loop, because the next request is never 0.
     */
    private void readAll(InputStream inputStream) throws IOException {
        InputStream in = inputStream;
        int bytesAvailable = Math.max(in.available(), 4096);
        while(bytesAvailable != 0) {
            byte newData[] = new byte[data.length + bytesAvailable];
            System.arraycopy(data, 0, newData, 0, data.length);
            int count = in.read(newData, data.length, bytesAvailable);
            // Math.max(count, 0) keeps the length unchanged on the final -1 read.
            data = Arrays.copyOf(newData, data.length + Math.max(count, 0));
            bytesAvailable = (count < 0) ? 0 : Math.max(in.available(), 4096);
        }
    }

    /**
     * The stream is closed in finally whether reading or parsing fails. An IOException from close
     * is discarded so that any earlier exception propagates.
     */
    public IconReader(InputStream inputStream) throws ImageException, IOException {
        try {
            readAll(inputStream);
            parse();
        }
        finally {
            try {
                inputStream.close();
            }
            catch(IOException e) {}
        }
    }

    /**
     * Maps a signed byte to 0..255; for example, (byte) 0x89, which Java holds as -119, becomes
     * 137.
     */
    private int unsignedByte(byte b) {
        return ((b < 0) ? (256 + b) : ((int) b));
    }

    public IconReader(File file) throws ImageException, IOException {
        this(file.getAbsolutePath());
    }

    private void parse() throws ImageException, IOException {
        // Bytes 2 and 3 hold the little-endian resource type, which must be 1. The reserved bytes
        // 0 and 1 are not checked.
        if(data[2] != 1 || data[3] != 0) {
            throw new ImageException(StringDecryptor.decryptXorString(""));
        }
        // The image count is the little-endian 16-bit value in bytes 4 and 5.
        imageCount = unsignedByte(data[5]);
        imageCount <<= 8;
        imageCount |= data[4];
        images = new BufferedImage[imageCount];
        bitCounts = new int[imageCount];
        int i = 0;
        while(i < imageCount) {
            // Entry layout read here: byte 0 width, byte 1 height, byte 2 colour count, bytes 8 to
            // 11 data size and bytes 12 to 15 data offset, all little-endian. A width or height of
            // 0 is filled from the bitmap header below.
            int w = unsignedByte(data[6+i*ENTRY_SIZE]);
            int h = unsignedByte(data[6+i*ENTRY_SIZE+1]);
            bitCounts[i] = unsignedByte(data[6+i*ENTRY_SIZE+2]);
            int byteCount = unsignedByte(data[6+i*ENTRY_SIZE+11]);
            byteCount <<= 8;
            byteCount |= unsignedByte(data[6+i*ENTRY_SIZE+10]);
            byteCount <<= 8;
            byteCount |= unsignedByte(data[6+i*ENTRY_SIZE+9]);
            byteCount <<= 8;
            byteCount |= unsignedByte(data[6+i*ENTRY_SIZE+8]);
            int imageOffset = unsignedByte(data[6+i*ENTRY_SIZE+15]);
            imageOffset <<= 8;
            imageOffset |= unsignedByte(data[6+i*ENTRY_SIZE+14]);
            imageOffset <<= 8;
            imageOffset |= unsignedByte(data[6+i*ENTRY_SIZE+13]);
            imageOffset <<= 8;
            imageOffset |= unsignedByte(data[6+i*ENTRY_SIZE+12]);
            // Entry data must begin with a bitmap header whose 4-byte length field reads 40, or
            // else with PNG data. Any other start is rejected in the else branch, so data given 12
            // here is never decoded as a bitmap.
            int headerSize = (data[imageOffset]==40 && data[imageOffset+1]==0 && data[imageOffset+2]==0 && data[imageOffset+3]==0) ? 40 : 12;
            if(headerSize == 40) {
                int colorOffset;
                int width = unsignedByte(data[imageOffset+7]);
                width <<= 8;
                width |= unsignedByte(data[imageOffset+6]);
                width <<= 8;
                width |= unsignedByte(data[imageOffset+5]);
                width <<= 8;
                width |= unsignedByte(data[imageOffset+4]);
                if(w == 0) {
                    w = width;
                }
                int heightTemp = unsignedByte(data[imageOffset+11]);
                heightTemp <<= 8;
                heightTemp |= unsignedByte(data[imageOffset+10]);
                heightTemp <<= 8;
                heightTemp |= unsignedByte(data[imageOffset+9]);
                heightTemp <<= 8;
                heightTemp |= unsignedByte(data[imageOffset+8]);
                // The header height covers both the colour rows and the mask rows, so it is
                // halved; for example, a header height of 64 gives h = 32.
                if(h == 0) {
                    h = heightTemp >> 1;
                }
                int planes = unsignedByte(data[imageOffset+13]);
                planes <<= 8;
                planes |= unsignedByte(data[imageOffset+12]);
                int bitsPerPixel = unsignedByte(data[imageOffset+15]);
                bitsPerPixel <<= 8;
                bitsPerPixel |= unsignedByte(data[imageOffset+14]);
                // When the directory gives no colour count, it is derived from planes and bits per
                // pixel. 1, 4 and 8 bits give 2, 16 and 256 colours, 32 bits is marked 0 for
                // direct colour, and other depths give 2 to that power.
                if(bitCounts[i] == 0) {
                    if(planes == 1) {
                        if(bitsPerPixel == 1) {
                            bitCounts[i] = 2;
                        }
                        else
                        if(bitsPerPixel == 4) {
                            bitCounts[i] = 16;
                        }
                        else
                        if(bitsPerPixel == 8) {
                            bitCounts[i] = 256;
                        }
                        else
                        if(bitsPerPixel == 32) {
                            // 32 bits per pixel uses true color
                            bitCounts[i] = 0;
                        }
                        else {
                            bitCounts[i] = (int)Math.pow(2, bitsPerPixel);
                        }
                    }
                    else {
                        bitCounts[i] = (int)Math.pow(2, bitsPerPixel*planes);
                    }
                }
                // Limits decoded bitmaps to 1024 pixels on each side. The check exists only in
                // this bitmap branch, not for PNG entries.
                if(w > 1024 || h > 1024) {
                    throw new ImageException(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(w).append(StringDecryptor.decryptXorString("")).append(h).append(StringDecryptor.decryptXorString("")).toString());
                }
                images[i] = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                // The palette follows the 40-byte header at four bytes per colour. Pixel rows
                // start after the palette, which takes 8, 64 or 1024 bytes for 2, 16 or 256
                // colours, and the 1-bit mask follows the h pixel rows.
                colorOffset = imageOffset+40;
                if(bitCounts[i] == 2) {
                    int xorOffset = colorOffset+8;
                    // With one bit per pixel, the mask rows and the pixel rows have the same size,
                    // so rowSize serves both.
                    int rowSize = rowBytes(w, 1);
                    int maskOffset = xorOffset+rowSize*h;
                    // Bit 7 of each byte is the leftmost pixel, so column c tests masks[c % 8] in
                    // byte c / 8; column 9, for example, tests 64 in byte 1.
                    int[] masks = new int[]{128,64,32,16,8,4,2,1};
                    for(int row=0;row<h;row++) {
                        for(int col=0;col<w;col++) {
                            int index = (unsignedByte(data[xorOffset+row*rowSize+col/8]) & masks[col % 8]) != 0 ? 1 : 0;
                            int color = 0;
                            // Palette entries are stored blue, green, red, so byte 2 lands in bits
                            // 16 to 23 and byte 0 in bits 0 to 7, giving 0xRRGGBB with alpha 0.
                            color = unsignedByte(data[colorOffset+index*4+2]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4+1]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4]);
                            // A set mask bit leaves alpha at 0, which makes the pixel transparent,
                            // while a clear bit adds alpha 255. Rows are stored bottom-up, so
                            // pixel row r is written to y = h - 1 - r.
                            if((unsignedByte(data[maskOffset+row*rowSize+col/8]) & masks[col % 8]) != 0) {
                                images[i].setRGB(col, h-1-row, color);
                            }
                            else {
                                images[i].setRGB(col, h-1-row, (255 << 24) | color);
                            }
                        }
                    }
                }
                else
                if(bitCounts[i] == 16) {
                    int xorOffset = colorOffset+64;
                    int rowSize = rowBytes(w, 4);
                    int maskOffset = xorOffset+rowSize*h;
                    int[] masks = new int[]{128,64,32,16,8,4,2,1};
                    for(int row=0;row<h;row++) {
                        for(int col=0;col<w;col++) {
                            int index;
                            // Two pixels share a byte, with the left one in the high nibble. Byte
                            // 163, for example, gives index 10 for an even column and 3 for the
                            // odd column after it.
                            if((col & 1) == 0) {
                                index = unsignedByte(data[xorOffset+row*rowSize+col/2]);
                                index >>= 4;
                            }
                            else {
                                index = unsignedByte(data[xorOffset+row*rowSize+col/2]);
                                index &= 15;
                            }
                            int color = 0;
                            color = unsignedByte(data[colorOffset+index*4+2]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4+1]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4]);
                            // The mask holds one bit per pixel, so its rows use rowBytes(w, 1)
                            // rather than the 4-bit pixel row size.
                            if((unsignedByte(data[maskOffset+row*rowBytes(w, 1)+col/8]) & masks[col % 8]) != 0) {
                                images[i].setRGB(col, h-1-row, color);
                            }
                            else {
                                images[i].setRGB(col, h-1-row, (255 << 24) | color);
                            }
                        }
                    }
                }
                else
                if(bitCounts[i] == 256) {
                    int xorOffset = colorOffset+1024;
                    int rowSize = rowBytes(w, 8);
                    int maskOffset = xorOffset+rowSize*h;
                    int[] masks = new int[]{128,64,32,16,8,4,2,1};
                    for(int row=0;row<h;row++) {
                        for(int col=0;col<w;col++) {
                            // One byte per pixel indexes the 256-entry palette directly.
                            int index = unsignedByte(data[xorOffset+row*rowSize+col]);
                            int color = 0;
                            color = unsignedByte(data[colorOffset+index*4+2]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4+1]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+index*4]);
                            if((unsignedByte(data[maskOffset+row*rowBytes(w, 1)+col/8]) & masks[col % 8]) != 0) {
                                images[i].setRGB(col, h-1-row, color);
                            }
                            else {
                                images[i].setRGB(col, h-1-row, (255 << 24) | color);
                            }
                        }
                    }
                }
                else
                if(bitCounts[i] == 0) {
                    // 32-bit data has no palette and no mask is read, so pixels start right after
                    // the header. They are stored blue, green, red, alpha and assembled into
                    // 0xAARRGGBB, which keeps the stored alpha.
                    int rowSize = rowBytes(w, 32);
                    for(int row=0;row<h;row++) {
                        for(int col=0;col<w;col++) {
                            int color = 0;
                            color = unsignedByte(data[colorOffset+row*rowSize+col*4+3]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+row*rowSize+col*4+2]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+row*rowSize+col*4+1]);
                            color <<= 8;
                            color |= unsignedByte(data[colorOffset+row*rowSize+col*4]);
                            images[i].setRGB(col, h-1-row, color);
                        }
                    }
                }
            }
            else {
                // Checks the 8-byte PNG signature (137, 'P', 'N', 'G', 13, 10, 26, 10) before
                // handing the bytes on.
                if((unsignedByte(data[imageOffset]) != 0x89) || (data[imageOffset+1]!= 80) || 
                   (data[imageOffset+2] != 78) || (data[imageOffset+3] != 71) ||
                   (data[imageOffset+4] != 13) || (data[imageOffset+5] != 10) ||
                   (data[imageOffset+6] != 26) || (data[imageOffset+7] != 10)) {
                    throw new ImageException(StringDecryptor.decryptXorString(""));
                }
                // Only byteCount bytes starting at imageOffset are given to ImageIO. ImageIO.read
                // returns null when no installed reader accepts them, and that null is stored in
                // the slot.
                ByteArrayInputStream bais = new ByteArrayInputStream(data, imageOffset, byteCount);
                images[i] = ImageIO.read(bais);
            }
            i++;
        }
        // Releases the raw bytes once every entry is decoded. An exception thrown earlier leaves
        // data in place.
        data = null;
    }
}
