package com.evnorex.personal.view;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A brain as the home page finds it: on this computer (title from its file header, key from its file
 * name) or in the list the server sends.
 */
public class BrainEntry extends BrainCell {

    public BrainEntry(String title, String key, BrainLocation location, String path) {
        super(key, title, location, path);
    }

    /** The key that matches a local brain with the same brain online. */
    public String getKey() {
        return getId();
    }

    public void setLocation(BrainLocation location) {
        setBrainLocation(location);
    }

    /**
     * Reads the server's list of online brains: one brain a line, its key and its title separated by a tab
     * (a line without a tab is a key that is also the title).
     */
    public static ArrayList<BrainEntry> parseList(String text) {
        ArrayList<BrainEntry> entries = new ArrayList<BrainEntry>();
        if (text == null)
            return entries;
        StringTokenizer lines = new StringTokenizer(text, "\r\n");
        while (lines.hasMoreTokens()) {
            String line = lines.nextToken().trim();
            if (line.length() == 0)
                continue;
            int tab = line.indexOf('\t');
            String key = tab < 0 ? line : line.substring(0, tab).trim();
            String title = tab < 0 ? line : line.substring(tab + 1).trim();
            entries.add(new BrainEntry(title, key, BrainLocation.ONLINE, null));
        }
        return entries;
    }
}
