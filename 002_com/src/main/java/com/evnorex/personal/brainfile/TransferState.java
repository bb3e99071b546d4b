/*
 * Mutable holder for the state of a transfer or link edit, made mostly of public fields. level and
 * items are private behind plain accessors. The constructor gives each instance its own empty
 * Vector and sets the counters to 0 and both nodes to null.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;

import java.util.Date;
import java.util.Vector;

public final class TransferState {
    public Object[] results;

    public Date startedAt;

    private Vector items;

    public int total;

    public Node2 target;

    public Date finishedAt;

    public String name;

    public String path;

    public String message;

    private int level;

    public String label;

    public Date deadline;

    public Date lastAttempt;

    public int index;

    public Date createdAt;

    public String comment;

    public Date updatedAt;

    public Node2 source;

    public int processed;

    public int failures;

    public int errors;

    // the properties of a link that the link dialog shows and edits
    public int linkId;

    public int relationType;

    public int linkType;

    public int direction;

    public int color;

    public int defaultColor;

    public int rowCount;

    public int flag;

    public String description;

    public int rank;

    public int retries;

    public int skipped;

    public int size;

    public Date expiresAt;

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the live Vector held by the field, so changes made through it affect this object.
     */
    public Vector getItems() {
        return this.items;
    }

    /**
     * Replaces the list reference; no check is made, so null is stored as given.
     */
    public void setItems(Vector items) {
        this.items = items;
    }

    public TransferState() {
        // Each instance starts with its own empty Vector, so getItems is non-null until setItems
        // changes it.
        this.items = new Vector();
        this.index = 0;
        this.failures = 0;
        this.skipped = 0;
        this.errors = 0;
        this.processed = 0;
        this.source = null;
        this.target = null;
    }
}
