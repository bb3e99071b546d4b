/*
 * Lays out one ImagePreviewLabel per file in a left-aligned flow and forwards a click on one to
 * the dialog set as listener or click handler. Thumbnails come from one ImageCache shared by all
 * panels and created by the first constructor. loadThumbnail asks the cache for an image and, if
 * it is not finished, records the caller in the static callbacks table under the image source.
 * When the cache reports a loaded image, its PageListener removes that source's callers and hands
 * each of them the image. A panel must be constructed before loadThumbnail is called, and setFiles
 * followed by refresh rebuilds the content.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.imagecache.CachedImage;
import com.evnorex.personal.imagecache.ImageCache;
import com.evnorex.personal.imagecache.LocalImageLoader;
import com.evnorex.personal.imagecache.PageListener;
import com.evnorex.personal.view.ImageHolder;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import unnamed.StringDecryptor;

@SuppressWarnings("serial")
final class ThumbnailPanel extends JPanel {

    /**
     * Static and created only once, so it is null until the first panel is constructed; calling
     * loadThumbnail before that fails on a null reference.
     */
    private static ImageCache thumbnailCache = null;

    private List<File> files;

    private ImageBrowserDialog listener;
    private ImageChooserDialog clickHandler;

    /**
     * Maps an image source to a HashSet of ImageHolder objects waiting for it. It is static, so
     * every panel shares it.
     */
    private static Hashtable callbacks = new Hashtable();

    public void setFiles(List<File> files) {
        this.files = files;
        // Clears the pending callbacks of every panel, not only this one, so holders still waiting
        // lose their notification.
        callbacks.clear();
    }

    /**
     * Because of asynchronous image loading, each component waiting for an image registers itself
     * here under the image's source and is given the image once it has been loaded.
     */
    public static void addCallback(Object source, ImageHolder callback) {
        if (callback == null) {
            return;
        }
        synchronized (callbacks) {
            // The set is created on the first callback for a source, and putting it back when it
            // is already stored changes nothing. A holder added twice for the same source is kept
            // once.
            HashSet callbackList = (HashSet) callbacks.get(source);
            if (callbackList == null) {
                callbackList = new HashSet();
            }
            callbackList.add(callback);
            callbacks.put(source, callbackList);
        }
    }

    public static Image loadThumbnail(String location, boolean priority, ImageHolder callback) {
        File file = new File(location);
        CachedImage cachedImage = thumbnailCache.getOrCreateFromFile(location, file, 24, 24,
            100000, false, false, true);
        // A finished image is returned directly with no callback. Otherwise the caller gets what
        // the cache holds now, and receives the loaded image later through setImage.
        if (!cachedImage.isFinished()) {
            // if this image hasn't loaded, add one more callback
            // so when image is ready the client knows it has to load image.
            addCallback(cachedImage.getSource(), callback);
        }
        return cachedImage.getImage();
    }

    public void setListener(ImageBrowserDialog listener) {
        this.listener = listener;
    }

    public void setClickHandler(ImageChooserDialog clickHandler) {
        this.clickHandler = clickHandler;
    }

    ThumbnailPanel() {
        setLayout(new FlowLayout(FlowLayout.LEFT));

        // start caching thumbnails.
        // the listener is used to get the files as they are loaded
        if (thumbnailCache == null) {
            // This local listener is distinct from the listener field, which holds the export
            // dialog.
            PageListener listener = new PageListener() {

                @Override
                public void onImageLoaded(CachedImage img) {
                    // Removing the set means each registration is notified at most once, and a
                    // source with no waiters is skipped.
                    HashSet callbackList = (HashSet) callbacks.remove(img.getSource());
                    if (callbackList != null) {
                        for (Iterator iter = callbackList.iterator(); iter.hasNext();) {
                            ImageHolder imgHolder = (ImageHolder) iter.next();
                            if (imgHolder != null) {
                                imgHolder.setImage(img.getImage());
                            }
                        }
                    }
                }
            };
            thumbnailCache = new ImageCache(Launcher.getMainFrame(),
                Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey(""), false, 1,
                listener, 1000000, 3000, 1000);
            thumbnailCache.registerLoader(new LocalImageLoader());
        }
    }

    public void refresh() {
        removeAll();
        // A null or empty list shows a single Label instead of previews.
        if ((files == null) || (files.size() <= 0)) {
            add(new Label(StringDecryptor.decryptWithCallerKey("")));
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            // Null entries are skipped, so the panel can hold fewer previews than files.size().
            if (files.get(i) != null) {
                final ImagePreviewLabel imagePanel = new ImagePreviewLabel(files.get(i).getPath());
                add(imagePanel);
                imagePanel.addMouseListener(new MouseListener() {

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                    }

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // When both are set, the export listener wins and the click handler is not
                        // called.
                        if (listener != null) {
                            listener.exportTo(imagePanel.getPath());
                        } else if (clickHandler != null) {
                            clickHandler.importPath(imagePanel.getPath());
                        }
                    }
                });
            }
        }
    }
}
