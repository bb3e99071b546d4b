package com.evnorex.personal.controller;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * A URL attachment on the clipboard: the thought it is attached to, its name and its location,
 * carried as one line of text so that a paste can tell it from other text.
 */
class UrlClipboard implements Transferable {

    private static final String PREFIX = "brain-url-attachment:";
    private static final char SEPARATOR = '\t';

    private final Thought thought;
    private final String name;
    private final String location;

    UrlClipboard(Thought thought, String name, String location) {
        this.thought = thought;
        this.name = name == null ? "" : name;
        this.location = location == null ? "" : location;
    }

    /** Reads text written by a UrlClipboard; check it with isUrl first. */
    UrlClipboard(String text) {
        String[] parts = text.substring(PREFIX.length()).split(String.valueOf(SEPARATOR), 3);
        Thought found = null;
        if (parts[0].length() > 0) {
            PhoenixAPI api = PhoenixAPI.getInstance();
            if (api != null)
                found = api.getThought(PhoenixAPI.getThoughtID(parts[0]));
        }
        this.thought = found;
        this.name = parts.length > 1 ? parts[1] : "";
        this.location = parts.length > 2 ? parts[2] : "";
    }

    /** True when the text was written by a UrlClipboard. */
    static boolean isUrl(String text) {
        return text != null && text.startsWith(PREFIX) && text.indexOf(SEPARATOR) > 0;
    }

    Thought getThought() {
        return thought;
    }

    String getName() {
        return name;
    }

    String getLocation() {
        return location;
    }

    public String toString() {
        String id = thought == null || thought.getId() == null ? "" : thought.getId().toString();
        return PREFIX + id + SEPARATOR + name + SEPARATOR + location;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.stringFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.stringFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        return toString();
    }
}
