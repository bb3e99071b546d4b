package com.evnorex.personal.view;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtProperties;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.util.Hashtable;

/**
 * How a thought is drawn in the brain views and thought lists: its colour, icon and tool tip, as
 * the brain's thought properties give them; and the redrawing of a thought once these changed.
 */
public class PhoenixThoughtRepProperties {

    /** Icons already loaded, by thought id; a thought whose properties change is dropped. */
    private static final Hashtable images = new Hashtable();

    private static ThoughtProperties propertiesOf(Thought thought) {
        if (thought == null || thought.getId() == null)
            return null;
        try {
            return PhoenixAPI.getInstance().getThoughtProperties(thought.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The colour of the thought, its own or the one its type gives it; null for none. */
    public static Color getThoughtColor(Thought thought) {
        ThoughtProperties p = propertiesOf(thought);
        if (p == null)
            return null;
        int c = p.cachedColor != 0 ? p.cachedColor : p.color;
        return c == 0 ? null : new Color(c);
    }

    /** The colour given to the thought itself; null when it has none. */
    public static Color getCustomColor(Thought thought) {
        ThoughtProperties p = propertiesOf(thought);
        if (p == null || p.color == 0)
            return null;
        return new Color(p.color);
    }

    /** The thought's label, shown as its tool tip; null when it has none. */
    public static String getToolTip(Thought thought) {
        ThoughtProperties p = propertiesOf(thought);
        if (p == null)
            return null;
        String tip = p.label != null && p.label.trim().length() > 0 ? p.label : p.cachedLabel;
        return tip != null && tip.trim().length() > 0 ? tip : null;
    }

    /**
     * The icon of the thought (its own, its type's or its attachment's), or null. With reload,
     * the icon is read again from its file.
     */
    public static Image getImage(Thought thought, boolean reload) {
        if (thought == null || thought.getId() == null)
            return null;
        ThoughtId id = thought.getId();
        if (!reload) {
            Image cached = (Image) images.get(id);
            if (cached != null)
                return cached;
        }
        ThoughtProperties p = propertiesOf(thought);
        if (p == null || p.cachedIconPath == null || p.cachedIconPath.length() == 0)
            return null;
        File file = new File(p.cachedIconPath);
        if (!file.isFile())
            return null;
        Image image = Toolkit.getDefaultToolkit().createImage(file.getAbsolutePath());
        images.put(id, image);
        return image;
    }

    /** As getImage; the observer is told when the image has loaded. */
    public static Image getThoughtImage(Thought thought, boolean reload, ImageObserver observer) {
        Image image = getImage(thought, reload);
        if (image != null && observer != null)
            Toolkit.getDefaultToolkit().prepareImage(image, -1, -1, observer);
        return image;
    }

    /** The thought's properties changed: its icon is read anew and the views redrawn. */
    public static void refreshThought(ThoughtId id) {
        if (id != null)
            images.remove(id);
        repaintViews();
    }

    public static void refreshThought(Thought thought) {
        refreshThought(thought == null ? null : thought.getId());
    }

    public static void refresh(ThoughtId id) {
        refreshThought(id);
    }

    public static void refresh(Thought thought) {
        refreshThought(thought);
    }

    public static void refreshThoughtRep(Thought thought) {
        refreshThought(thought);
    }

    /** The thought's attachments changed, and with them maybe its icon. */
    public static void refreshAttachments(ThoughtId id) {
        refreshThought(id);
    }

    /** Every thought is drawn anew, its icon read again. */
    public static void refreshAll() {
        images.clear();
        repaintViews();
    }

    private static void repaintViews() {
        MainFrame frame = App.getMainWindow();
        if (frame != null)
            frame.repaint();
    }
}
