/*
 * Loads images by title and caches them, acting as an event sink whose handlePacket dispatches on
 * the message command. One command stores the host canvas and view settings, builds a MediaTracker
 * on that canvas and registers this loader with the host. That command must come first, because
 * without settings resolveImage returns null and every load yields no image. A second command
 * loads an image and blocks until it is ready. A third starts a tracked load and reports its
 * tracker id through the message order, and a fourth polls that id later; the image and id tables,
 * the id counter and the loaded and failed flags are shared by all of these, and releaseImage
 * drops a cached image.
 */
package com.evnorex.tooltip;

import com.evnorex.core.GameCanvas;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JComponent;

import unnamed.StringDecryptor;

/**
 * Class which loads images and caches them by title
 */
final public class ImageLoader implements EventSink {
    /**
     * Last tracker id handed out; it grows by one for each new title whether or not that title's
     * load succeeds, so a title never gets an id another title already holds.
     */
    private int lastId;
    /**
     * Keyed by the title exactly as the message carries it, so titles differing only in
     * surrounding spaces get separate entries.
     */
    private Hashtable images;
    /**
     * Tracker id assigned to each title, read back by the tracked-load case to report the id of an
     * already cached image.
     */
    private Hashtable ids;
    private GameCanvas host = null;
    private ViewSettings context = null;
    private Toolkit toolkit;
    /**
     * Null until init runs; waitForImage and checkStatus return early while it is null.
     */
    MediaTracker tracker;
    /**
     * Outcome of the last checkStatus call; both stay false while the image is still loading or no
     * tracker exists.
     */
    private boolean loaded;
    private boolean failed;

    private static final String EMPTY_TOKEN = StringDecryptor.decrypt("");

    /*
    * Tracks the image fetch and suspends the current thread until image is available
    *
    * @param img loaded image
    * @param id tracker id.
    */
    private void waitForImage(Image img, int id) {
        // Blocks the calling thread until the tracker finishes the image with this id; an
        // interrupt is printed and the method returns with the image possibly incomplete, which
        // loadImage's size check may then reject.
        try {
            if (tracker == null) {
                return;
            }
            tracker.addImage(img, id);
            tracker.waitForID(id);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initializes the tracker
     *
     * @param host the GUI frame
     * @param context the view settings
     */
    private void init(GameCanvas host, ViewSettings context) {
        this.host = host;
        this.context = context;
        // The tracker is tied to the host canvas, which serves as the image observer for tracked
        // loads.
        tracker = new MediaTracker(this.host);
        host.setListenerRc(this);
    }

    public void attachTo(EventSink format) {

    }

    /*
    * Loads the image and update tracker
    */
    private Image loadAndTrack(JComponent dialog, String path, int id) {
        // Unlike loadImage this does not wait: the image is added to the tracker under the id and
        // the caller learns its state later through checkStatus.
        Image image = null;
        image = resolveImage(image, path);
        if (image == null) {
            return image;
        }
        tracker.addImage(image, id);
        // checkAll(true) starts loading every tracked image not yet started and returns at once.
        tracker.checkAll(true);
        return image;
    }

    /**
     * Loads image synchronously
     *
     * @param dialog The window
     * @param path The image address in text format
     * @param id The objects id
     * @return Returns Image object
     */
    private Image loadImage(JComponent dialog, String path, int id) {
        Image image = null;
        image = resolveImage(image, path);
        if (image == null) {
            return image;
        }
        // The thread running handlePacket is held here, with the loader's lock, until the image is
        // done or fails.
        waitForImage(image, id);
        // A width or height below one means the size never became known, as when the load errored,
        // so the image counts as failed and null is returned.
        if ( (image.getWidth(dialog) < 1) || (image.getHeight(dialog) < 1)) {
            image = null;
        }
        return image;
    }

    /**
     * Creates the image loader
     *
     */
    public ImageLoader() {
        images = new Hashtable();
        ids = new Hashtable();
        toolkit = Toolkit.getDefaultToolkit();
        tracker = null;
        lastId = 0;
        loaded = false;
        failed = false;
    }

    /*
    * Checks the status of the downloaded image
    */
    private void checkStatus(int imageId) {
        // Flags are reset first so a missing tracker or an unfinished load leaves both false.
        loaded = false;
        failed = false;
        if (tracker == null) {
            return;
        }
        // checkID without the load flag only reads status: true means the load ended, and
        // isErrorID then separates success from failure.
        if (tracker.checkID(imageId) == true) {
            if (tracker.isErrorID(imageId) == false) {
                loaded = true;
            } else {
                failed = true;
            }
        }

    }

    /**
     * Turns a title into an Image: the title as an absolute URL, else the settings base prefixed
     * to it, else a file name; the incoming image is returned unchanged when the title is null or
     * blank or settings are missing.
     */
    private Image resolveImage(Image image, String title) {
        URL url = null;
        if (title == null || context == null) {
            return image;
        }
        // Only this local copy is trimmed; the cache key in handlePacket stays untrimmed.
        title = title.trim();
        if (title.length() == 0) {
            return image;
        }
        try {
            // A title that isn't a full URL throws here and falls through to the base-prefix
            // attempt.
            url = new URL(title);
        } catch (MalformedURLException ex) {
        }

        if (url == null) {
            String base = context.getFontTitle();
            if (base != null) {
                // A title that already begins with the base isn't prefixed again and goes on to be
                // loaded as a file name; otherwise, for base "B/" and title "x.png", "B/x.png" is
                // tried as a URL.
                if (title.startsWith(base) == false) {
                    String address = (base.concat(title));
                    try {
                        url = new URL(address);
                    } catch (MalformedURLException ex0) {

                    }

                }
            }
        }
        // With no URL, the toolkit reads the title as a local file path.
        if (url == null) {
            image = toolkit.createImage(title);
        } else {
            image = toolkit.createImage(url);
        }
        return image;
    }

    /**
     * Process image loading over event messages
     *
     * @param msg The image message
     */
    synchronized public void handlePacket(ImageMessage msg) {
        // Synchronized so the cache tables, lastId and the shared loaded and failed flags change
        // for one message at a time; a blocking load holds the lock while it waits.
        Image image = null;
        switch (msg.getCommand()) {
            // Init command: the ticket becomes the host canvas and the bounds become the view
            // settings.
            case 103:
                init(msg.getTicket(), msg.getBounds());
                break;
            case 205:
                String imageTitle = msg.getTitle();
                if (imageTitle != null) {
                    // A new title gets the next id and a blocking load; a known title is answered
                    // from the cache without reloading.
                    if (images.containsKey(imageTitle) == false) {
                        lastId++;
                        image = loadImage(host, imageTitle, lastId);

                        if (image != null) {
                            images.put(imageTitle, image);
                            ids.put(imageTitle, new Integer(lastId));
                        } else {
                            // A failed load is still cached, with a String in place of an Image,
                            // so later requests for that title don't retry; the instanceof test
                            // below turns that entry into a null image.
                            images.put(imageTitle, StringDecryptor.decrypt(""));
                            ids.put(imageTitle, new Integer(lastId));
                        }
                    } else {
                        Object cached = images.get(imageTitle);
                        if (cached instanceof Image) {
                            image = (Image) cached;
                        } else {
                            image = null;
                        }
                    }
                }
                msg.setImage(image);
                break;
            case 206:
                String title = msg.getTitle();
                // Order 0 means no tracker id; it stays 0 for a null title or when no image object
                // could be created.
                msg.setOrder(0);
                if (title != null) {
                    if (images.containsKey(title) == false) {
                        lastId++;
                        image = loadAndTrack(host, title, lastId);
                        if (image != null) {
                            images.put(title, image);
                            ids.put(title, new Integer(lastId));
                            // The new id goes back to the caller so it can poll this load later
                            // with the polling command.
                            msg.setOrder(lastId);
                        }
                    } else {
                        image = (Image) images.get(title);
                        // A cached title reports its original id, so repeated requests poll the
                        // same tracker entry.
                        msg.setOrder( ( (Integer) ids.get(title)).intValue());
                    }
                }
                // Reply rules: the image is set only when loaded; flagged is true only while the
                // load is still pending, telling the caller to ask again; a failure or missing id
                // gives a null image and flagged false.
                if (msg.getOrder() == 0) {
                    msg.setImage(null);
                    msg.setFlagged(false);
                } else {
                    checkStatus(msg.getOrder());
                    if (loaded == true) {
                        msg.setImage(image);
                        msg.setFlagged(false);
                    } else {
                        msg.setImage(null);
                        if (failed == false) {
                            msg.setFlagged(true);
                        } else {
                            msg.setFlagged(false);
                        }
                    }
                }
                break;
            case 360:
                image = null;
                title = msg.getTitle();
                // Polling needs both a title and the nonzero id from an earlier tracked request;
                // otherwise the reply image is null.
                if (title != null && msg.getOrder() != 0) {
                    if (images.containsKey(title) == true) {
                        checkStatus(msg.getOrder());
                        if (loaded == true) {
                            image = (Image) images.get(title);
                            msg.setFlagged(false);
                        }
                        // While the load is pending neither flag is set, so the message's flagged
                        // value is left as the caller sent it.
                        if (failed == true) {
                            msg.setFlagged(false);
                        }
                    }
                }
                msg.setImage(image);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the image from cache
     *
     * @param title The address of image
     */
    public void releaseImage(String title) {
        // Does nothing for a title that isn't cached.
        Image image = (Image) images.get(title);
        if (image != null) {
            tracker.removeImage(image);
            image.flush();
            image = null;
            // With the entry gone, a later request for this title loads it again under a fresh id.
            images.remove(title);
        }
    }

}
