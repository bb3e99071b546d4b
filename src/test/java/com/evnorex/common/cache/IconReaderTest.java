package com.evnorex.common.cache;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

import org.junit.Test;

public class IconReaderTest {

    /** A 1x1 icon of 32 bits per pixel: header, one directory entry, bitmap header, one pixel, one mask row. */
    private static byte[] onePixelIcon() {
        byte[] b = new byte[70];
        b[2] = 1; b[4] = 1;
        b[6] = 1; b[7] = 1; b[10] = 1; b[12] = 32; b[14] = 48; b[18] = 22;
        b[22] = 40; b[26] = 1; b[30] = 2; b[34] = 1; b[36] = 32;
        b[62] = 0x33; b[63] = 0x22; b[64] = 0x11; b[65] = (byte) 0xFF;
        return b;
    }

    @Test
    public void readsAStreamThatReportsNothingAvailable() throws Exception {
        InputStream network = new FilterInputStream(new ByteArrayInputStream(onePixelIcon())) {
            @Override
            public int available() {
                return 0;
            }
        };
        IconReader reader = new IconReader(network);
        assertEquals(1, reader.getImageCount());
        assertEquals(0xFF112233, reader.getImage(0).getRGB(0, 0));
    }
}
