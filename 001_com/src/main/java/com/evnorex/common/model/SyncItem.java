/*
 * Gives one kind of sync-list entry for either a LocalItem (kind 1) or a FileEntry (kind 2). Each
 * constructor copies label, title, revision and date and keeps its source item, leaving the other
 * source null. compareTo orders entries by date, newest first.
 */
package com.evnorex.common.model;

import java.util.Date;

import unnamed.StringDecryptor;

public final class SyncItem implements Comparable<SyncItem> {
    public static final int KIND_LOCAL = 1;
    public static final int KIND_REMOTE = 2;
    private static final String defaultTitle = StringDecryptor.decryptXorString("");
    private String label;
    private String title;
    private int revision;
    private Date date;
    private LocalItem localItem;
    private FileEntry remoteItem;
    private int kind;

    public String getTitle() {
        return title;
    }

    /**
     * Revision comes from the entry's depth. The date is the modified time when present, otherwise
     * the created time.
     */
    public SyncItem(FileEntry syncItem) {
        kind = KIND_REMOTE;
        title = syncItem.getName();
        label = syncItem.getPath();
        revision = syncItem.getDepth();
        date = syncItem.getCreated();
        localItem = null;
        remoteItem = syncItem;

        Date modified = syncItem.getModified();
        if (modified != null) {
            date = modified;
        }
    }

    public LocalItem getLocalItem() {
        return localItem;
    }

    public String getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }

    public int getRevision() {
        return revision;
    }

    public Date getDate() {
        return date;
    }

    public FileEntry getRemoteItem() {
        return remoteItem;
    }

    public SyncItem(LocalItem syncItem) {
        kind = KIND_LOCAL;
        // Local entries all get the same fixed title, since LocalItem carries none.
        title = StringDecryptor.decryptXorString("");
        label = syncItem.getLabel();
        revision = syncItem.getVersion();
        date = syncItem.getTimestamp();
        localItem = syncItem;
        remoteItem = null;
    }

    /**
     * A later date sorts first; for example, this at 10:00 against other at 09:00 gives -1. Both
     * dates must be non-null.
     */
    @Override
    public int compareTo(SyncItem compareThis) {
        if (date.before(compareThis.date)) return 1;
        if (date.after(compareThis.date)) return -1;
        return 0;
    }
}
