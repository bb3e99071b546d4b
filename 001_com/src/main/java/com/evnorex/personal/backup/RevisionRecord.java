package com.evnorex.personal.backup;

import java.util.Date;

/**
 * Properties of a revision of an item.
 */
public final class RevisionRecord {
    /** revision name. */
    public String name;
    /** revision number. */
    public int    revision;
    /** A comment to describe this change. */
    public String comment;
    /** name of user that saved the revision. */
    public String author;

    /** The time at which this item was created. */
    public Date   createdAt;
    /** The last time at which this item was modified. */
    public Date   modifiedAt;
    /** The last time at which the item was deleted. */
    public Date   deletedAt;
    /** Unique id of the item. */
    public String guid;
    public String label;
    public String note;
    public String link;
    public String icon;
    public String category;
    public String extra;
    public String tag;
    /** Colour of the item (RGB). */
    public int    color;
    /** The time of this revision. */
    public Date   modified;
    /** Name of the item's type. */
    public String typeName;

    public String getTypeName() {
        return typeName;
    }
}
