package com.evnorex.personal.imaging.decode;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Decodes local image files in the formats the image readers of the platform know.
 */
public final class ImageDecoder
{
    private ImageDecoder()
    {
    }

    /** The decoded image, or null if the file is missing or in no known format. */
    public static Image decode(File file)
    {
        if(file == null || !file.isFile()) return null;
        try {
            return ImageIO.read(file);
        } catch(IOException ex) {
            return null;
        }
    }
}
