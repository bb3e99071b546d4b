package com.lorvoria.cache;

import com.lorvoria.editlive.util.FileUtils;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The editor's cache of downloaded content (spelling jars, images): each address is stored in a
 * local file with the date it expires.
 */
public class ContentCache {

    private static ContentCache instance;

    private final Map items = new HashMap();
    private final File directory;

    private ContentCache(File directory) {
        this.directory = directory;
    }

    public static synchronized ContentCache getInstance() {
        if (instance == null) {
            instance = new ContentCache(FileUtils.getLocalFile("cache"));
        }
        return instance;
    }

    /** @return the entry for the address, or null when it is not cached */
    public synchronized CachedItem getFromCache(URL url) {
        return (CachedItem) items.get(url.toExternalForm());
    }

    /**
     * Stores the stream in the cache file of the address.
     *
     * @param expiryDate when the content expires; null when the server allows no caching
     * @return the cache file
     */
    public synchronized File addToCache(URL url, InputStream in, Date expiryDate) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create cache folder " + directory);
        }
        File file = new File(directory, Integer.toHexString(url.toExternalForm().hashCode()) + "_" + fileName(url));
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        items.put(url.toExternalForm(), new CachedItem(file, file.lastModified(), expiryDate, null));
        return file;
    }

    /** Keeps an edited image for the address, in place of what was downloaded. */
    public synchronized void addModifiedImageToCache(Image image, URL url) {
        CachedItem old = getFromCache(url);
        items.put(url.toExternalForm(), new CachedItem(old != null ? old.getCacheFile() : null,
                System.currentTimeMillis(), null, image));
    }

    public synchronized void updateExpiryDate(CachedItem item, Date expiryDate) {
        if (item != null) {
            item.setExpiryDate(expiryDate);
        }
    }

    /** Drops the entries that the server allowed no caching for. */
    public synchronized void expireNoCacheItems() {
        for (Iterator i = items.values().iterator(); i.hasNext();) {
            if (((CachedItem) i.next()).isNoCache()) {
                i.remove();
            }
        }
    }

    private static String fileName(URL url) {
        String path = url.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.length() == 0 ? "index" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
