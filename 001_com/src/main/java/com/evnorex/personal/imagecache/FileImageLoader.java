package com.evnorex.personal.imagecache;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Image loading component.
 * <p/>
 * Loads each image into memory as BufferedImage, uses ImageIO to do the load job,
 * and converts it to a Toolkit image.
 */
public final class FileImageLoader extends ImageLoader
{
    FileImageLoader()
    {
    }

    private static Image toImage(BufferedImage bi)
    {
        // ImageIO decodes image into BufferedImage but the app supports normal Image
        return Toolkit.getDefaultToolkit().createImage(bi.getSource());
    }

    public Image loadFromFile(String imageFile,CachedImage notified,boolean async)
    {
        try {
            BufferedImage bi = ImageIO.read(new File(imageFile));
            Image img = toImage(bi);
            bi.flush();

            if(notified != null) notified.image = img;
            return img;

        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
