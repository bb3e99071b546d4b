package com.evnorex.personal.search.format;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

/**
 * Reads the key under which a link is indexed: the ids of its two thoughts, "id1-id2".
 */
public final class LinkUtil {

    private LinkUtil() {
    }

    /** The two thoughts of the link key, or null when it is not such a key. */
    public static ThoughtId[] getLinkEndpoints(String key) {
        int dash = key == null ? -1 : key.indexOf('-');
        if (dash <= 0 || dash == key.length() - 1) {
            return null;
        }
        ThoughtId first = PhoenixAPI.getThoughtID(key.substring(0, dash));
        ThoughtId second = PhoenixAPI.getThoughtID(key.substring(dash + 1));
        return first == null || second == null ? null : new ThoughtId[] {first, second};
    }
}
