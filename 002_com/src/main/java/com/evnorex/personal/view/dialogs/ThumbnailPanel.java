/*
 * Shows preview labels for a list of files in a left-aligned flow; clicking one passes its path to
 * the ImageChooserDialog click handler. The first panel constructed creates a static ImageCache
 * shared by every panel and all static loadThumbnail calls, so a panel must exist before
 * loadThumbnail runs. loadThumbnail requests a 24x24 image and, if it is not ready, registers the
 * target under the image's owner in pendingListeners. When the cache finishes, its listener
 * removes that owner's targets and gives each of them the image. setFiles clears all pending
 * registrations.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.archive.imagecache.CachedImage;
import com.evnorex.personal.archive.imagecache.ExtensionImageLoader;
import com.evnorex.personal.archive.imagecache.ImageCache;
import com.evnorex.personal.archive.imagecache.ImageListener;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.ImageTarget;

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

/**
 * A panel that contains image thumbnails.
 */
final class ThumbnailPanel extends JPanel {
    private List<File> files;
    private ImageChooserDialog clickHandler;

    private static ImageCache imageLoader = null;
    /**
     * Maps an image owner to the targets waiting for it. registerListener locks this table so its
     * get-then-put runs atomically.
     */
    private static Hashtable<Object, HashSet<ImageTarget>> pendingListeners = new Hashtable<Object, HashSet<ImageTarget>>();

    public void setClickHandler(ImageChooserDialog clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setFiles(final List<File> files) {
        this.files = files;
        pendingListeners.clear();
    }

    ThumbnailPanel() {
        setLayout(new FlowLayout(FlowLayout.LEFT));

        if (imageLoader == null) {
            final ImageListener imageListener = new ImageListener() {
                @Override
                public void onImageLoaded(CachedImage cachedImage) {
                    final Object owner = cachedImage.getOwner();
                    // Removing the entry means each registration receives one image. A null result
                    // means nobody registered, or setFiles cleared the entry.
                    final HashSet<ImageTarget> listeners = pendingListeners.remove(owner);
                    if (listeners == null) {
                        return;
                    }
                    final Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ImageTarget target = (ImageTarget) it.next();
                        if (target != null) {
                            target.setImage(cachedImage.getImage());
                        }
                    }
                }
            };
            imageLoader = new ImageCache(Launcher.getMainWindow(), Launcher.getAppDataDir() + unnamed.z.l(""), false, 1,
                                         imageListener, 1000000, 30 * 100, 1000);
            imageLoader.setLoader(new ExtensionImageLoader());
        }
    }

    public void refresh() {
        removeAll();
        // A null or empty file list shows a single label with fixed text instead of previews.
        if (files == null || files.size() <= 0) {
            add(new Label(unnamed.z.l("")));
        } else {
            for (int i = 0; i < files.size(); i++) {
                // Null entries are skipped, so the label count can be smaller than files.size().
                if (files.get(i) == null) {
                    continue;
                }
                ImagePreviewLabel label = new ImagePreviewLabel(files.get(i).getPath());
                add(label);
                label.addMouseListener(new MouseListener() {
                    @Override
                    public void mouseReleased(final MouseEvent e) {
                    }

                    @Override
                    public void mouseClicked(final MouseEvent e) {
                        // clickHandler must be set via setClickHandler before a click, or this
                        // throws NullPointerException.
                        clickHandler.importPath(label.getPath());
                    }

                    @Override
                    public void mouseExited(final MouseEvent e) {
                    }

                    @Override
                    public void mousePressed(final MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(final MouseEvent e) {
                    }
                });
            }
        }
    }

    public static void registerListener(final Object owner, final ImageTarget target) {
        if (target == null) {
            // A null target is ignored. Repeated calls for one owner add to that owner's existing
            // set.
            return; // Cannot listen for nothing
        }
        synchronized (pendingListeners) {
            HashSet set = pendingListeners.get(owner);
            if (set == null) {
                set = new HashSet();
            }
            set.add(target);
            pendingListeners.put(owner, set);
        }
    }

    public static Image loadThumbnail(final String path, final boolean applyScaling, final ImageTarget target) {
        // Returns whatever image the cache holds right now. A target registered here receives the
        // finished image later through the listener.
        final CachedImage loadedImage = imageLoader.obtain(path, new File(path), 24, 24, 100000, false, false, true);
        if (!loadedImage.isReady()) {
            registerListener(loadedImage.getOwner(), target);
        }
        return loadedImage.getImage();
    }
}
