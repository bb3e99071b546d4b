package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Loads the images that the panel and its layers ask for by location (a URL or a file name), keeps them
 * until they are released, and repaints the panel when one has finished loading. A request event gets the
 * image, and whether it is still loading, written back into it.
 */
public class ImageManager implements EventListener2, ContextListener, ImageObserver {

    private final Hashtable images = new Hashtable();
    private BrainPanel panel = null;

    public void handleEvent(BrainEvent event) {
        postRequest(event);
    }

    public synchronized void postRequest(BrainEvent event) {
        if (event.getPanel() != null) {
            panel = event.getPanel();
        }
        String location = event.getLocation();
        if (location == null || location.length() == 0) {
            return;
        }
        Image image = (Image) images.get(location);
        if (image == null) {
            image = createImage(location);
            images.put(location, image);
        }
        boolean loaded = Toolkit.getDefaultToolkit().prepareImage(image, -1, -1, this);
        event.setImage(image);
        event.setLoading(!loaded);
    }

    public synchronized void releaseImage(String location) {
        if (location == null) {
            return;
        }
        Image image = (Image) images.remove(location);
        if (image != null) {
            image.flush();
        }
    }

    private Image createImage(String location) {
        try {
            return Toolkit.getDefaultToolkit().createImage(new URL(location));
        } catch (MalformedURLException e) {
            return Toolkit.getDefaultToolkit().createImage(location);
        }
    }

    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        boolean done = (infoflags & (ALLBITS | FRAMEBITS | ERROR | ABORT)) != 0;
        if (done && panel != null) {
            panel.repaint();
        }
        return !done;
    }

    /** The manager draws nothing of its own. */
    public void paint(Graphics g, BrainContext context) {
    }

    public void onContextChanged(BrainContext context) {
    }
}
