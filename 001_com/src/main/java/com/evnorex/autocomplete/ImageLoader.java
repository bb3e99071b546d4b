package com.evnorex.autocomplete;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JComponent;

import unnamed.StringDecryptor;

/**
 * This handles image loading.
 */
public final class ImageLoader implements EventSink {
    /**
     * This is our host, used for tracking images.
     */
    private GameBoard host = null;

    /**
     * This is how many images have been loaded.
     */
    private int loadCount;

    /**
     * This is a reusable Toolkit object.
     */
    private Toolkit toolkit;

    /**
     * This is the cache for all images used or requested.
     */
    private Hashtable imageCache;

    /**
     * Marker string.
     */
    private static final String FAILED_MARKER = StringDecryptor.decryptXorString("");

    /**
     * A flag to remember if the last image failed to load.
     */
    private boolean failed;

    /**
     * This is the MediaTracker we use to keep track of image-loads.
     */
    MediaTracker tracker = null;

    /**
     * This stores the order in which images have been loaded for this object.
     * It is a map from image names to loadCount's.
     */
    private Hashtable loadOrder;

    /**
     * This is a DisplaySettings object that we use for keeping track of state.
     */
    private DisplaySettings config = null;

    /**
     * A flag to remember if the last image was loaded.
     */
    private boolean loaded;

    private Image resolveImage(Image image, String caption) {
        URL url = null;
        String link = null;

        if (caption == null || config == null) {
            return image;
        }

        caption = caption.trim();
        if (caption.length() == 0) {
            return image;
        }

        try {
            url = new URL(caption);
        } catch (MalformedURLException e) {
            url = null;
            link = config.getBaseUrl();
            if (url == null && link != null) {
                // try the caption relative to the base
                if (!caption.startsWith(link)) {
                    String fullUrl = link.concat(caption);
                    try {
                        url = new URL(fullUrl);
                    } catch (MalformedURLException e2) {
                        url = null;
                    }
                }
            }
        }

        if (url == null) {
            image = toolkit.createImage(caption);
        } else {
            image = toolkit.createImage(url);
        }

        return image;
    }

    /**
     * At the time that we no longer need an Image, this will help everything.
     * Flushing images when we're done with them is good!
     *
     * @param caption The key for the image to flush.
     */
    public void flushImage(String caption) {
        Image image;


        if (imageCache.get(caption) instanceof Image) {
            image = (Image) imageCache.get(caption);
            tracker.removeImage(image);
            image.flush();
            image = null;
            imageCache.remove(caption);
        }
    }

    /**
     * This starts loading the given image without waiting for it.
     */
    private Image loadAndTrack(JComponent user, String caption, int loadIndex) {
        Image image = null;


        image = resolveImage(image, caption);
        if (image == null) {
            return image;
        }

        tracker.addImage(image, loadIndex);
        tracker.checkAll(true);
        return image;
    }

    public void forward(EventSink newHandler) {}

    /**
     * This handles the commands sent to this loader.
     *
     * @param command This carries the command and its data.
     */
    public synchronized void handle2(ViewItem command) {
        int actionCase;
        Image image;
        String imageName;

        actionCase = command.getCommand();
        switch (actionCase) {
            case 103:
                // attach to a host
                attach(command.getCallback(), command.getDisplayHandler());
                break;
            case 205:
                // load the image and wait for it
                image = null;
                if ((imageName = command.getCaption()) != null) {
                    if (!imageCache.containsKey(imageName)) {
                        // we have an image to load
                        loadCount++;

                        image = loadTrackedImage(host, imageName, loadCount);
                        if (image != null) {
                            imageCache.put(imageName, image);
                            loadOrder.put(imageName, new Integer(loadCount));
                        } else {
                            imageCache.put(imageName, StringDecryptor.decryptXorString(""));
                            loadOrder.put(imageName, new Integer(loadCount));
                        }
                    } else {
                        // dealing with an image already in the cache
                        if (imageCache.get(imageName) instanceof Image) {
                            image = (Image) imageCache.get(imageName);
                        } else {
                            image = null;
                        }
                    }
                }

                command.setIcon(image);
                break;
            case 206:
                image = null;

                // load the image asynchronously
                imageName = command.getCaption();
                command.setIndex2(0);

                if (imageName != null) {
                    if (!imageCache.containsKey(imageName)) {
                        // we have an image to load
                        loadCount++;

                        image = loadAndTrack(host, imageName, loadCount);
                        if (image != null) {
                            imageCache.put(imageName, image);
                            loadOrder.put(imageName, new Integer(loadCount));

                            command.setIndex2(loadCount);
                        }
                    } else {
                        // we're dealing with an image already in the cache
                        if (imageCache.get(imageName) instanceof Image) {
                            image = (Image) imageCache.get(imageName);
                        }

                        command.setIndex2(((Integer) loadOrder.get(imageName)).intValue());
                    }
                }

                if (command.getIndex2() != 0) {
                    checkStatus(command.getIndex2());
                    if (loaded) {
                        // the image loaded -- hand it over
                        command.setIcon(image);
                        command.setEnabled(false);
                    } else {
                        /**
                         * The image has not loaded yet.  If it's been flagged
                         * as having failed to load, then we need to disable it.
                         */
                        command.setIcon((Image) null);
                        if (!failed) {
                            command.setEnabled(true);
                        } else {
                            command.setEnabled(false);
                        }
                    }
                } else {
                    command.setIcon((Image) null);
                    command.setEnabled(false);
                }
                break;
            case 360:
                // check on an image that is being loaded
                image = null;

                if ((imageName = command.getCaption()) != null && command.getIndex2() != 0) {
                    if (imageCache.containsKey(imageName)) {
                        // we're dealing with an image already in the cache
                        checkStatus(command.getIndex2());
                        if (loaded) {
                            // we got it
                            image = (Image) imageCache.get(imageName);
                            command.setEnabled(false);
                        }
                        if (failed) {
                            // always disable it if it failed to load
                            command.setEnabled(false);
                        }
                    }
                }
                command.setIcon(image);
                break;
            default:
                break;
        }
    }

    /**
     * This loads the given image and waits for it to finish loading.
     */
    private Image loadTrackedImage(JComponent user, String imageFile, int loadIndex) {
        Image image = null;


        image = resolveImage(image, imageFile);
        if (image == null) {
            return image;
        }

        waitForLoad(image, loadIndex);
        if (image.getWidth(user) < 1 || image.getHeight(user) < 1) {
            image = null;
        }
        return image;
    }

    /**
     * This waits for the specified image to load.
     *
     * @param image    The image we're waiting for.
     * @param loadIndex    The image's loadIndex (used for tracking).
     */
    private void waitForLoad(Image image, int loadIndex) {
        try {
            if (tracker != null) {
                tracker.addImage(image, loadIndex);
                tracker.waitForID(loadIndex);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * This checks the status of the item with the given load index and sets
     * the loaded and failed flags accordingly.
     *
     * @param loadIndex    The image's loadIndex (used for tracking).
     */
    private void checkStatus(int loadIndex) {
        loaded = false;
        failed = false;

        if (tracker != null && tracker.checkID(loadIndex)) {
            if (tracker.isErrorID(loadIndex) == false) {
                loaded = true;
            } else {
                failed = true;
            }
        }
    }

    /**
     * This installs the DisplaySettings member variable for this object.
     * It also installs the MediaTracker for keeping track of image loads.
     *
     * @param newHost         This is the component the images are tracked for.
     * @param newConfig       This is the DisplaySettings object we store in this object.
     */
    private void attach(GameBoard newHost, DisplaySettings newConfig) {
        host = newHost;
        config = newConfig;
        tracker = new MediaTracker(host);
        host.setImageLoader(this);
    }

    /**
     * Constructor
     */
    public ImageLoader() {
        imageCache = new Hashtable();
        loadOrder = new Hashtable();
        toolkit = Toolkit.getDefaultToolkit();
        tracker = null;

        loadCount = 0;
        loaded = false;
        failed = false;
    }
}
