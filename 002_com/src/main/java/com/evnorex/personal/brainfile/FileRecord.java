/*
 * Mutable record made only of public fields, with no methods or checks. Callers read and write
 * each field directly, and any field left unassigned keeps Java's default of 0 or null.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.model.Link2;

import java.util.Date;

public final class FileRecord {
    public int rank;

    /**
     * Starts null like every other reference field here, so a reader must check it before
     * iterating.
     */
    public Link2[] parts;

    public int level;

    public int mode;

    public int weight;

    public Date modifiedAt;

    public int width;

    /** RGB of the entry's colour; 0 for the default colour. */
    public int color;

    public String title;

    public String path;

    public String kind;

    public String owner;

    public int id;

    public int flags;

    public int priority;

    public int height;

    public int count;

    public int offset;

    public int rows;

    public int sizeCode;

    public String folder;

    public Link2 link;

    public int code;

    public String label;

    public Date startedAt;

    public Date expiry;

    public String key;

    public int length;

    public Date endedAt;

    public String note;

    public int depth;
}
