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
}
