package com.evnorex.personal.app.attributes;

import java.util.Date;

/**
 * A stored value of an attribute: its row id, the thought it belongs to and its change dates.
 */
public final class AttributeValue {

    private final int id;
    private final int thought;
    private final Date created;
    private final Date modified;
    private final Date deleted;
    private final Date touched;

    public AttributeValue(int id, int thought, Date created, Date modified, Date deleted, Date touched) {
        this.id = id;
        this.thought = thought;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.touched = touched;
    }

    public int getId() {
        return id;
    }

    /** The id of the thought the value belongs to. */
    public int getThought() {
        return thought;
    }

    public Date getCreated() {
        return created;
    }

    public Date getModified() {
        return modified;
    }

    public Date getDeleted() {
        return deleted;
    }

    /** When the value was last sent or received by the sync. */
    public Date getTouched() {
        return touched;
    }
}
