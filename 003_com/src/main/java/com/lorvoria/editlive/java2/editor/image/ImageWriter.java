package com.lorvoria.editlive.java2.editor.image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes images to temporary files, from which they are inserted and uploaded.
 */
public class ImageWriter {

    private ImageWriter() {
    }

    /**
     * @return the temporary file, named from the given name, holding the image in the format
     * (such as "png" or "jpg")
     * @throws IOException when the file cannot be written or no writer knows the format
     */
    public static File writeImageToDisk(BufferedImage image, String format, String name) throws IOException {
        File file = File.createTempFile(name, "." + format);
        if (!ImageIO.write(image, format, file)) {
            file.delete();
            throw new IOException("No image writer for the format " + format);
        }
        return file;
    }
}
