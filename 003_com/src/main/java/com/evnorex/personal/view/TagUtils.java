package com.evnorex.personal.view;

import java.util.Vector;

/**
 * Helpers for the lists of tags (Tag) that a thought carries.
 */
public final class TagUtils {

    private TagUtils() {
    }

    /** The tags of the list that are shown in the plex. */
    public static Vector getVisibleTags(Vector tags) {
        Vector visible = new Vector();
        for (int i = 0; tags != null && i < tags.size(); i++) {
            Tag tag = (Tag) tags.get(i);
            if (tag.isVisible()) {
                visible.add(tag);
            }
        }
        return visible;
    }

    /** The names of the tags, separated by commas; empty for no tags. */
    public static String joinTags(Vector tags) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; tags != null && i < tags.size(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(((Tag) tags.get(i)).getName());
        }
        return text.toString();
    }
}
