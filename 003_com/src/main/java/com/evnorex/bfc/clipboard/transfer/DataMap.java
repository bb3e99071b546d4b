package com.evnorex.bfc.clipboard.transfer;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * What a drop or paste brings to the brain: a name, a URL and the dragged files, kept under
 * their keys so that other values (such as "isDrop") can go beside them.
 */
public class DataMap extends Hashtable {

    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String FILES = "files";
    public static final String PATHS = "paths";
    public static final String NAMES = "names";
    public static final String URLS = "urls";
    public static final String NOTES = "notes";
    public static final String TEXT = "text";
    public static final String TEXT_NAME = "textName";

    public DataMap copy() {
        DataMap copy = new DataMap();
        copy.putAll(this);
        Vector paths = (Vector) get(PATHS);
        if (paths != null) {
            copy.put(PATHS, paths.clone());
        }
        return copy;
    }

    public void setName(String name) {
        if (name != null) {
            put(NAME, name);
        }
    }

    public String getName() {
        return (String) get(NAME);
    }

    public void setUrl(String url) {
        if (url != null) {
            put(URL, url);
        }
    }

    public String getUrl() {
        return (String) get(URL);
    }

    /** The dragged list as it came. */
    public void setFiles(List files) {
        if (files != null) {
            put(FILES, files);
        }
    }

    public List getFiles() {
        return (List) get(FILES);
    }

    /** Adds the path of one dragged file. */
    public void addFile(String path) {
        if (path == null) {
            return;
        }
        Vector paths = (Vector) get(PATHS);
        if (paths == null) {
            paths = new Vector();
            put(PATHS, paths);
        }
        paths.addElement(path);
    }

    /** The path of the first dragged file, or null. */
    public String getFile() {
        Vector paths = (Vector) get(PATHS);
        return paths == null || paths.isEmpty() ? null : (String) paths.firstElement();
    }

    /** Where the data came from: its URL, else the path of its first file. */
    public String getSourceName() {
        String url = getUrl();
        return url != null ? url : getFile();
    }

    /** The names of the dragged items, in the order of the files or URLs. */
    public void setNames(List names) {
        if (names != null) {
            put(NAMES, names);
        }
    }

    public List getNames() {
        return (List) get(NAMES);
    }

    /** The URLs, when several were dragged. */
    public void setUrls(List urls) {
        if (urls != null) {
            put(URLS, urls);
        }
    }

    public List getUrls() {
        return (List) get(URLS);
    }

    /** The notes that came with the URLs, in the same order. */
    public void setNotes(List notes) {
        if (notes != null) {
            put(NOTES, notes);
        }
    }

    public List getNotes() {
        return (List) get(NOTES);
    }

    /** Plain text that was dropped, and the name to give it. */
    public void setText(String text) {
        if (text != null) {
            put(TEXT, text);
        }
    }

    public String getText() {
        return (String) get(TEXT);
    }

    public void setTextName(String name) {
        if (name != null) {
            put(TEXT_NAME, name);
        }
    }

    public String getTextName() {
        return (String) get(TEXT_NAME);
    }
}
