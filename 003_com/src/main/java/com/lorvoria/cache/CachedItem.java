package com.lorvoria.cache;

import java.io.File;
import java.util.Date;

/**
 * One entry of the content cache: the file that holds a downloaded address (or the object made
 * from it), when it was last modified and when it expires.
 */
public class CachedItem {

    private final File cacheFile;
    private final long lastModified;
    private Date expiryDate;
    private Object object;

    CachedItem(File cacheFile, long lastModified, Date expiryDate, Object object) {
        this.cacheFile = cacheFile;
        this.lastModified = lastModified;
        this.expiryDate = expiryDate;
        this.object = object;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public long getLastModified() {
        return lastModified;
    }

    /** @return true when the entry has an expiry date that has passed; one without never expires */
    public boolean isExpired() {
        return expiryDate != null && expiryDate.getTime() <= System.currentTimeMillis();
    }

    /** @return true when the server gave no expiry date, so the entry may not be kept */
    boolean isNoCache() {
        return expiryDate == null && object == null;
    }

    void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    /** @return the object kept for the address (an edited image), or null */
    public Object getObject() {
        return object;
    }
}
