package com.evnorex.personal.archive.imagecache;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.File;

import org.apache.commons.lang.math.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The CachedImage object keeps info on a single image.
 * 
 */
public final class CachedImage implements ImageObserver {
    int height;
    int maxPixels;
    boolean persistent;

    ImageListener listener;

    long lastCheckMillis;
    boolean reloadable;
    int pixelCount;
    long lastModified;
    Object owner = null;

    /**
     * The total number of pixels from released images.
     */
    static int releasedPixels = 0;

    // Decides whether finishLoad() is called on the first completion or on a
    // later one.
    boolean pendingNotify;

    // The width last reported by imageUpdate
    int width;
    // The maximum allowed width for the image
    int maxWidth;
    boolean loading;
    boolean started;
    // TRUE once the image has been released
    boolean disposed;

    /**
     * Logging system access
     */
    static final Logger LOG = LoggerFactory.getLogger(CachedImage.class);

    long lastUsedMillis;

    boolean retainSource;
    boolean paused;
    boolean complete;

    /**
     * The image being scaled.
     */
    Image originalImage;
    /**
     * The helper loading image preloader
     */
    ImagePreloader cacheHost = null;
    /**
     * The image source
     */
    String source = null;
    boolean sizeReceived;
    int maxHeight;
    boolean ready;
    boolean requested;

    /**
     * The image being loaded, then scaled.
     */
    Image image;

    /**
     * Notification that the image has been loaded.
     * 
     * @param imgobj
     *            The loading Image object
     * @param infoflags
     *            Flags indicating the state of the load
     * @param x
     *            Unused
     * @param y
     *            Unused
     * @param imgWidth
     *            The current width of the image (deferred scale size)
     * @param imgHeight
     *            The current height of the image (deferred scale size)
     * @return TRUE if the load is in progress
     */
    public synchronized boolean imageUpdate(Image imgobj, int infoflags, int x, int y, int imgWidth, int imgHeight) {
        width = imgWidth;
        height = imgHeight;
        pixelCount = imgWidth * imgHeight;

        boolean complete = ((infoflags & (ALLBITS | ERROR)) != 0);
        boolean error = (infoflags & ERROR) != 0;

        if (complete) {
            if (!sizeReceived) {
                this.complete = true;

                sizeReceived = true;
                scaleTo(imgWidth, imgHeight);

                if (!pendingNotify) {
                    cacheHost.finishLoad(this);
                }
            } else {
                if (originalImage != null) {
                    originalImage.flush();
                    originalImage = null;
                }
                if (pendingNotify) {
                    cacheHost.finishLoad(this);
                }
                markReady();
            }
        }

        return !complete;
    }

    /**
     * Constructor.
     * 
     * @param cacheHost
     *            The loading image preloader
     * @param owner
     *            The owner of this image
     * @param source
     *            The complete image source
     * @param listener
     *            The ImageListener to notify when the image is ready
     * @param iconWidth
     *            The maximum allowed icon width
     * @param iconHeight
     *            The maximum allowed icon height
     * @param maxPixels
     *            The maximum allowed pixel area for the icon
     * @param reloadable
     *            TRUE if the image is reloadable should its timestamp change
     * @param persistent
     *            TRUE if the image is persistent
     * @param retainSource
     *            TRUE if the source is to be retained
     */
    CachedImage(ImagePreloader cacheHost, Object owner, String source, ImageListener listener, int iconWidth, int iconHeight,
            int maxPixels, boolean reloadable, boolean persistent, boolean retainSource) {
        this.owner = owner;

        image = null;
        originalImage = null;
        started = false;

        loading = false;
        complete = false;
        sizeReceived = false;
        requested = false;
        disposed = false;

        this.reloadable = reloadable;
        this.persistent = persistent;
        paused = false;
        this.retainSource = retainSource;
        this.listener = null;
        this.pendingNotify = false;

        this.cacheHost = cacheHost;
        this.source = source;

        maxWidth = iconWidth;
        maxHeight = iconHeight;
        this.maxPixels = maxPixels;
        this.listener = listener;
        this.reloadable = reloadable;
        this.persistent = persistent;
        this.retainSource = retainSource;

        lastCheckMillis = 0;

        started = true;
        if (this.source != null && this.source.length() > 0) {
            lastModified = 0;// zero disables the timestamp check in getImage()
            startLoad();
        }
    }

    /**
     * Release the image and the original image held by this object.
     */
    public synchronized void release() {
        if (paused) {
            return;
        }

        releasedPixels += pixelCount;

        if (loading && !complete) {
            imageUpdate(image, ERROR, 0, 0, 0, 0);
        }

        if (image != null) {
            image.flush();
            image = null;
        }

        if (originalImage != null) {
            originalImage.flush();
            originalImage = null;
        }

        cacheHost.pending.remove(this);

        loading = false;
        complete = false;
        sizeReceived = false;
        ready = false;
        requested = false;
        disposed = true;
    }

    /**
     * Queue the image for loading.
     */
    private synchronized void startLoad() {
        cacheHost.enqueue(this);
        requested = true;
        disposed = false;
    }// startLoad

    /**
     * Set the paused flag. A paused image is not released.
     * 
     * @param pause
     *            TRUE to pause or FALSE to resume
     */
    public void setPaused(boolean pause) {
        paused = pause;
    }// setPaused

    /**
     * Tell the listener that the image is ready.
     */
    private void markReady() {
        ready = true;

        if (listener != null) {
            listener.onImageLoaded(this);
        }
    }

    /**
     * Get the source image.
     * 
     * @return The source image
     */
    public String getSource() {
        return source;
    }

    /**
     * Scale the icon image to the given pixels.
     * 
     * @param imgWidth
     *            The original image pixel width
     * @param imgHeight
     *            The original image pixel height
     */
    private synchronized void scaleTo(int imgWidth, int imgHeight) {
        if (image == null) {
            markReady();
            return;
        }

        int algoWidth = imgWidth;

        // Check the maximum allowed width
        if (maxWidth > 0 && imgWidth > maxWidth) {
            double scale = (double) maxWidth / (double) imgWidth;

            imgWidth = maxWidth;
            imgHeight = (int) (imgHeight * scale + 0.5);
            LOG.debug(unnamed.z.c("") + source + unnamed.z.c("") + imgWidth + unnamed.z.c("") + imgHeight);
        }

        // Check the maximum allowed height
        if (maxHeight > 0 && imgHeight > maxHeight) {
            double scale = (double) maxHeight / (double) imgHeight;

            imgHeight = maxHeight;
            imgWidth = (int) (imgWidth * scale + 0.5);
            LOG.debug(unnamed.z.c("") + source + unnamed.z.c("") + imgWidth + unnamed.z.c("") + imgHeight);
        }

        // Check the maximum allowed pixel count
        if (maxPixels > 0 && imgWidth * imgHeight > maxPixels) {
            double ratio = (double) imgWidth / (double) imgHeight;
            double pixels = maxPixels;
            double w = Math.sqrt(ratio * pixels);
            int iw = (int) w;
            int ih = (int) ((double) iw * (double) imgHeight / (double) imgWidth);

            imgWidth = iw;
            imgHeight = ih;
            LOG.debug(unnamed.z.c("") + source + unnamed.z.c("") + imgWidth + unnamed.z.c("") + imgHeight);
        }

        if (imgWidth != algoWidth) {
            originalImage = image;

            int method = Image.SCALE_FAST;

            if (cacheHost.cacheSize > 0 && cacheHost.cacheSize <= imgWidth * imgHeight) {
                LOG.debug(unnamed.z.c("") + source);
                method = Image.SCALE_SMOOTH;
            }

            if (imgWidth == 0) {
                imgWidth = 1;
            }
            if (imgHeight == 0) {
                imgHeight = 1;
            }

            LOG.debug(unnamed.z.c("") + source + unnamed.z.c("") + imgWidth + unnamed.z.c("") + imgHeight + unnamed.z.c("") + method);

            image = originalImage.getScaledInstance(imgWidth, imgHeight, method);

            if (image.getWidth(this) > 0) {
                markReady();
            }

        } else {
            LOG.debug(unnamed.z.c("") + source + unnamed.z.c("") + imgWidth + unnamed.z.c("") + imgHeight + unnamed.z.c(""));
            markReady();
        }
    }// scaleTo

    /**
     * Constructor.
     * 
     * @param cacheHost
     *            The loading image preloader
     * @param owner
     *            The owner of this image
     * @param file
     *            The image file
     * @param listener
     *            The ImageListener to notify when the image is ready
     * @param iconWidth
     *            The maximum allowed icon width
     * @param iconHeight
     *            The maximum allowed icon height
     * @param maxPixels
     *            The maximum allowed pixel area for the icon
     * @param reloadable
     *            TRUE if the image is reloadable should its timestamp change
     * @param persistent
     *            TRUE if the image is persistent
     * @param retainSource
     *            TRUE if the source is to be retained
     * A file constructor for this object.
     */
    CachedImage(ImagePreloader cacheHost, Object owner, File file, ImageListener listener, int iconWidth, int iconHeight,
            int maxPixels, boolean reloadable, boolean persistent, boolean retainSource) {
        this.owner = owner;

        image = null;
        originalImage = null;
        started = false;

        loading = false;
        complete = false;
        sizeReceived = false;
        requested = false;
        disposed = false;

        this.reloadable = reloadable;
        this.persistent = persistent;
        paused = false;
        this.retainSource = retainSource;
        this.listener = null;
        this.pendingNotify = false;

        this.cacheHost = cacheHost;

        if (file != null && !file.exists()) {
            String name = file.getAbsolutePath();
            int index = name.lastIndexOf(',');
            if (index != -1) {
                name = name.substring(0, index);
                if (!new File(name).exists()) {
                    file = null;
                }
            } else {
                file = null;
            }
        }
        if (file != null) {
            source = file.getAbsolutePath();
        } else {
            source = null;
        }

        this.maxWidth = iconWidth;
        this.maxHeight = iconHeight;
        this.maxPixels = maxPixels;
        this.listener = listener;
        this.reloadable = reloadable;
        this.persistent = persistent;
        this.retainSource = retainSource;

        lastCheckMillis = System.currentTimeMillis() + RandomUtils.nextInt(cacheHost.getMaxSize());

        started = false;
        if (file != null) {
            lastModified = file.lastModified();
            startLoad();
        }
    }

    /**
     * Used by a cache to determine if the image is ready to be used.
     * 
     * @return TRUE if the image is ready to be used
     */
    public synchronized boolean isReady() {
        return ready;
    }

    /**
     * Determine if the image is paused.
     * 
     * @return TRUE if the image load is paused
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * Obtain the image. If the image is not ready, return the loading
     * placeholder.
     * 
     * @return The image
     */
    public synchronized Image getImage() {
        long now = System.currentTimeMillis();
        lastUsedMillis = now;

        if (source == null || source.length() == 0) {
            return null;
        }

        if (lastModified != 0 && (now - lastCheckMillis) > cacheHost.getMaxSize()) {
            lastCheckMillis = now;
            long mod = new File(source).lastModified();
            if (mod != lastModified) {
                lastModified = mod;
                release();
            }
        }

        if (!loading && !requested) {
            startLoad();
        }
        if (!ready) {
            return cacheHost.placeholder;
        }
        return image;
    }// getImage

    /**
     * Get the owner object.
     * 
     * @return The owner
     */
    public Object getOwner() {
        return this.owner;
    }

}// CachedImage
