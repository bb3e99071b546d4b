package com.evnorex.personal.imagecache;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.File;

import org.apache.commons.lang.math.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class CachedImage implements ImageObserver
{
    Task loader;
    Object source;
    Image image;
    Image scaledImage;

    /**
     * Most recent access time; used for purging timed-out images
     */
    long lastAccess;

    /**
     * Path or URL of the source image. If path is null, there is no image
     */
    String path;

    /**
     * Set when the image was created from a path string rather than from a file
     */
    boolean initialized;

    /**
     * Flag set by the loader; cleared on release
     */
    boolean pending;

    /**
     * Flag indicating that scaling of the image has been started
     */
    boolean updating;

    /**
     * Flag indicating that the source image has arrived
     */
    boolean scaled;

    /**
     * Flag indicating that image is fully loaded & scaled
     */
    boolean finished;

    /**
     * Flag indicating that image has been handed to the loader
     */
    boolean registered;

    /**
     * Flag indicating that image has been released from memory
     */
    boolean evicted;

    /**
     * Flag indicating that the image may be flushed from memory
     */
    boolean flushable;

    /**
     * Preload flag given at creation
     */
    boolean preload;

    int width;
    int height;
    int maxWidth;
    int maxHeight;
    int maxPixels;
    int pixelCount;

    /**
     * Logging facility
     */
    final static Logger logger = LoggerFactory.getLogger(CachedImage.class);

    /**
     * Interface to the listener waiting for this image to be fully loaded & scaled
     */
    PageListener listener = null;

    /**
     * Last timestamp of the last modified property of the source file
     */
    long fileTimestamp;

    /**
     * Timestamp of last check of last modified property of the source file
     */
    long lastCheck;

    /**
     * Flag for images kept in memory; creating another such image releases the others
     */
    boolean keepInMemory;

    /**
     * Total pixel count of released images
     */
    static int totalPixels = 0;

    /**
     * Decides at which stage the loader is told that the task is finished
     */
    boolean notified;

    /**
     * Flag indicating that this cached image must not be released again
     */
    boolean released;

    CachedImage(Task loader,Object source,File imageFile,PageListener listener,
            int maxWidth,int maxHeight,int maxPixels,boolean flushable, boolean inMemory,boolean preload) {

        this.source = source;
        this.loader = loader;
        
        /**
         * A missing file may still be addressed as "<file>,<suffix>"; keep it if the part before the last comma exists
         */
        if(imageFile != null && !imageFile.exists()) {
            String imagePath = imageFile.getAbsolutePath();
            int comma;
            if((comma = imagePath.lastIndexOf(',')) != -1) {
                if(!(new File(imagePath.substring(0,comma)).exists())) imageFile = null;
            } else imageFile = null;            
        }

        if(imageFile != null) path = imageFile.getAbsolutePath();
        else path = null;

        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxPixels = maxPixels;
        this.flushable = flushable;

        this.listener = listener;
        this.keepInMemory = inMemory;
        this.preload = preload;

        // Delay the first file timestamp check
        lastCheck = System.currentTimeMillis()+RandomUtils.nextInt(loader.getWaitTime());

        initialized = false;

        if(imageFile != null) {
            fileTimestamp = imageFile.lastModified();

            // Simple instantiation of a CachedImage sets image loading in motion
            register();
        }
    }

    CachedImage(Task loader,Object source,String imagePath,PageListener listener,
            int maxWidth,int maxHeight,int maxPixels,boolean flushable,boolean inMemory,boolean preload) {

        this.source = source;
        this.loader = loader;
        this.path = imagePath;

        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxPixels = maxPixels;
        this.flushable = flushable;

        this.listener = listener;
        this.keepInMemory = inMemory;
        this.preload = preload;

        lastCheck = 0;
        initialized = true;

        if(imagePath != null && imagePath.length() > 0) {
            fileTimestamp = 0;
            register();
        }
    }

    private synchronized void register() {
        loader.enqueue(this);
        registered = true;
        evicted = false;
    }

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    /**
     * Called when source image has been fully loaded OR there has been an error
     */
    @Override
    public synchronized boolean imageUpdate(Image img,int infoflags,int x,int y,int width,int height) {
        this.width = width;
        this.height = height;
        this.pixelCount = width*height;

        boolean error = (infoflags&(ImageObserver.ALLBITS|ImageObserver.ERROR)) != 0;
        boolean finished = (infoflags&(ImageObserver.ERROR))!= 0;

        /**
         * The first completion starts scaling; the next one comes from the scaled instance
         */
        if(error) {

            if(!scaled) {                
                updating = true;
                scaled = true;
                scale(width,height);
                if(!notified) loader.onTaskFinished(this);
            }
            else {

                // Scaled instance is complete, the original is no longer needed
                if(scaledImage != null) {
                    scaledImage.flush();
                    scaledImage = null;
                }
                if(notified) loader.onTaskFinished(this);
                markFinished();
            }
        }

        return !error;
    }

    public Object getSource() {
        return source;
    }

    public synchronized Image getImage() {

        long now = System.currentTimeMillis();
        lastAccess = now;

        // If there is no path associated with this image, then there is never an image
        if(path == null || path.length() == 0) return null;

        if(fileTimestamp != 0 && (now-lastCheck >loader.getWaitTime())) {
            lastCheck = now;
            long timestamp = new File(path).lastModified();
            if(timestamp != fileTimestamp) {
                this.fileTimestamp = timestamp;
                release();
            }
        }

        if(!pending && !registered) register();        

        return (!finished ? loader.loadingImage : image);
    }

    public synchronized void release() {

        // Images marked as released are left alone
        if(this.released) return;
        totalPixels += pixelCount;        

        // If image in question is being downloaded, cancel imageUpdate() with ImageObserver.ERROR
        if(pending && !updating) imageUpdate(image,ImageObserver.ERROR,0,0,0,0);

        // Free up memory
        if(image != null) {
            image.flush();
            image = null;
        }
        if(scaledImage != null) {
            scaledImage.flush();
            scaledImage = null;
        }

        // Remove it from the loader's queue
        loader.pending.remove(this);

        this.pending = false;
        this.updating = false;
        this.scaled = false;
        this.finished = false;
        this.registered = false;
        this.evicted = true;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    private synchronized void scale(int width,int height) {

        if(image == null) {
            markFinished();
            return;
        }
        int actWidth = width;

        // Calculate dimensions of the image
        if(maxWidth > 0 && width > maxWidth) {
            double coeff = (double)maxWidth/width;
            width = maxWidth;
            height = (int)(coeff*height+0.5);
            logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).toString());
        }
        if(maxHeight > 0 && height > maxHeight) {
            double coeff = (double)maxHeight/height;
            height = maxHeight;
            width = (int)(coeff*width+0.5);
            logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).toString());
        }
        if(maxPixels > 0 && width*height > maxPixels) {
            int newWidth = (int)Math.sqrt((double)width/height*maxPixels);
            height = (int)((double)newWidth*height/width);
            width = newWidth;
            logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).toString());
        }
        if(width != actWidth) {
            scaledImage = image;
            int scaleAlgorithm = Image.SCALE_FAST;

            // Use smooth scaling once the image reaches the loader's threshold
            if(loader.prefetchCount > 0 && loader.prefetchCount <= width*height) {
                logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).toString());
                scaleAlgorithm = Image.SCALE_SMOOTH;
            }

            // Non-zero size is required for getScaledInstance() to work
            if(width == 0) width = 1;
            if(height == 0) height = 1;
            
            logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).append(StringDecryptor.decryptXorString("")).append(scaleAlgorithm).toString());
            this.image = scaledImage.getScaledInstance(width,height,scaleAlgorithm);

            /**
             * Make sure that this image is ready; scaled size for image may have been
             * already computed, so calling getWidth(this) may return a non-negative number
             */
            if(image.getWidth(this) > 0) markFinished();
        } else {
            logger.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(width).append(StringDecryptor.decryptXorString("")).append(height).append(StringDecryptor.decryptXorString("")).toString());
            markFinished();
        }
    }

    private void markFinished()
    {
        this.finished = true;
        if(listener != null) listener.onImageLoaded(this);
    }
}
