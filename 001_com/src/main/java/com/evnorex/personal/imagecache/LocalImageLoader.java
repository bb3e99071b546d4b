/*
 * Chooses how a local path is loaded from its extension: extensions matched by four comparisons go
 * to the base loader, and any other is decoded from the file with ImageDecoder. canLoad answers
 * false for five extension comparisons and true otherwise.
 */
package com.evnorex.personal.imagecache;

import com.evnorex.ids.PathUtil;
import com.evnorex.personal.imaging.decode.ImageDecoder;

import java.awt.Image;
import java.io.File;

import unnamed.StringDecryptor;

/**
 * Image loader for local file system images
 */
public final class LocalImageLoader extends ImageLoader
{
    @Override
    public Image loadImage(String imagePath,CachedImage e,boolean enabled,boolean slowLoad)
    {
        String extension = PathUtil.getExtension(imagePath);
        boolean initialized = (e != null) ? e.initialized : false;
        // initialized is true only for entries made from a path string; for these four extensions
        // it selects the base loader's threaded URL read, while file-made entries take its Toolkit
        // branch.
        if(extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString("")) ||
               extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString(""))) {

            return super.loadImage(imagePath,e,initialized,slowLoad);
        }
        // Other formats are decoded from local files only
        if(initialized) System.err.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(imagePath).toString());
        else {
            // Reached only for entries made from a file; path-string entries get a message on
            // stderr and null instead.
            Image img = ImageDecoder.decode(new File(imagePath));
            if(e != null) {
                e.image = img;
                notifyImageReady(e);
            }
            return img;
        }

        return null;
    }

    @Override
    public boolean canLoad(String imagePath)
    {
        String extension = PathUtil.getExtension(imagePath);

        if(extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString("")) ||
               extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString(""))) return false;

        // Besides the four extensions above, one more is refused.
        if(extension.equals(StringDecryptor.decryptXorString(""))) return false;
        return true;
    }
 
}
