/*
 * Loads image data in three ways: through the Toolkit for a local file, by a blocking ImageIO read
 * of a URL, or by that read on a new thread. When a CachedImage is given, its image field is set
 * and it is told of completion through imageUpdate, on the event thread when the load was
 * asynchronous. Subclasses override loadImage and canLoad.
 */
package com.evnorex.personal.imagecache;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Basic image loader for files and URLs
 */
public class ImageLoader
{
    final static Logger logger = LoggerFactory.getLogger(ImageLoader.class);

    /**
     * Count of URL reads in progress, raised before and lowered after each ImageIO.read.
     */
    private static int activeLoads = 0;

    public boolean canLoad(String imagePath)
    {
        return false;
    }

    // Tells the cached image on the event thread that its image is complete
    protected void notifyImageReady(final CachedImage e)
    {
        // Sizes are read on the calling thread; with no image they stay 0.
        int width = 0;
        int height = 0;

        if(e.image != null) {
            width = e.image.getWidth(null);
            height = e.image.getHeight(null);
        }

        final int finalWidth = width;
        final int finalHeight = height;

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // ALLBITS takes CachedImage.imageUpdate into its completion branch, so this first
                // call starts scaling.
                e.imageUpdate(e.image,ImageObserver.ALLBITS,0,0,finalWidth,finalHeight);
            }});
    }

    public Image loadImage(final String imagePath,final CachedImage notified,boolean async,boolean slowLoad)
    {
        if(!async) {
            File pic = new File(imagePath);
            Image image = null;
            if(pic.exists()) {
                // Toolkit.createImage returns at once; its pixels arrive later, so no completion
                // call is made here.
                image = Toolkit.getDefaultToolkit().createImage(imagePath);
                if(notified != null) notified.image = image;
            } else {
                logger.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(imagePath).toString());
                if(notified != null) {
                    notified.image = null;
                    // ERROR takes the same completion branch: scale finds no image and marks the
                    // entry finished, notifying its listener.
                    notified.imageUpdate(null,ImageObserver.ERROR,0,0,0,0);
                }
            }

            return image;
        }

        // With no CachedImage to notify, the read blocks the caller and its result or null is
        // returned directly.
        if(notified == null) {
            try {
                    URL url = new URL(imagePath);
                    activeLoads++;
                    Image image = ImageIO.read(url);
                    activeLoads--;
                    return image;
            } catch(Exception ex) {
                logger.error(StringDecryptor.decryptXorString(""),ex);
                return null;
            }
        } else {

            // Asynchronous image creation; update CachedImage instance after loading

            new Thread() {

                @Override
                public void run() {

                    Image image;

                    try {
                        URL url = new URL(imagePath);

                        // Count concurrent loads
                        activeLoads++;
                        image = ImageIO.read(url);
                        activeLoads--;

                        if(notified != null) {
                            // Runs on the worker thread; notifyImageReady moves the completion
                            // call to the event thread.
                            notified.image = image;
                            notifyImageReady(notified);
                        }
                    }
                    catch(Exception ex) {
                        logger.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(imagePath).toString(),ex);
                    }
                }
            }.start();

            // The caller gets null at once; until the worker finishes, the entry stays unfinished
            // with no image.
            if(notified != null) {
                notified.finished = false;
                notified.image = null;
            }

            return null;
        }
    }

    public static int getActiveLoads()
    {
        return activeLoads;
    }
}
