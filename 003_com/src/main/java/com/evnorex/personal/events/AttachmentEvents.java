package com.evnorex.personal.events;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.support.FileNameUtil;

import java.util.Vector;

/**
 * Tells the parts that keep attachment locations (indexes, open views) that an attachment of a
 * thought now lies elsewhere.
 */
public final class AttachmentEvents {

    /** Told of every attachment that moved. */
    public interface Listener {
        void attachmentMoved(Object source, ThoughtId thoughtId, String oldLocation, String newLocation);
    }

    private static final Vector listeners = new Vector();

    private AttachmentEvents() {
    }

    /** The attachment of the thought at oldLocation is now at newLocation; source is the brain that moved it. */
    public static void onAttachmentMoved(Object source, ThoughtId thoughtId, String oldLocation, String newLocation) {
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            ((Listener) all[i]).attachmentMoved(source, thoughtId, oldLocation, newLocation);
        }
    }

    public static void attachmentLocationChanged(Object source, ThoughtId thoughtId, String oldLocation,
            String newLocation) {
        onAttachmentMoved(source, thoughtId, oldLocation, newLocation);
    }

    /** The URL an internet shortcut file points to, or null. */
    public static String readUrlFromShortcut(String path) {
        return FileNameUtil.readUrlFromFile(path);
    }

    /** The name to show for a URL attachment. */
    public static String getNameForUrl(String url) {
        return FileNameUtil.getNameFromUrl(url);
    }

    public static String getUrlName(String url) {
        return FileNameUtil.getNameFromUrl(url);
    }

    /** The name to show for an attachment location, a URL or a file path. */
    public static String nameForLocation(String location) {
        return FileNameUtil.nameFromLocation(location);
    }
}
