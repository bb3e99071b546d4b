package com.evnorex.store.phoenix;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.IntegerId;
import com.evnorex.bfc.id.PathIdConverter;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;

/**
 * Turns the row numbers of the brain database into thought ids and back. A thought id is a
 * CompositeId whose "Store" part names the store (this database, its tags, the folders on disk,
 * attachments, or a temporary id not saved yet) and whose "PKField" part holds the number.
 */
public final class ThoughtIdConverter {

    public static final String STORE_KEY = "Store";
    public static final String PK_KEY = "PKField";

    /** The store part of the thoughts kept in the brain database. */
    public static final ThoughtId STORE_ID = new StringId("Phoenix");
    public static final ThoughtId TAG_STORE_ID = new StringId("Tags");
    public static final ThoughtId FOLDER_STORE_ID = new StringId(PathIdConverter.STORE_NAME);
    public static final ThoughtId ATTACHMENT_STORE_ID = new StringId("Attachments");
    public static final ThoughtId TEMP_STORE_ID = new StringId("Temp");

    private ThoughtIdConverter() {
    }

    private static CompositeId make(ThoughtId store, int number) {
        CompositeId id = new CompositeId();
        id.put(STORE_KEY, store);
        id.put(PK_KEY, new IntegerId(number));
        return id;
    }

    private static boolean inStore(ThoughtId id, ThoughtId store) {
        if (!(id instanceof CompositeId)) {
            return false;
        }
        ThoughtId part = ((CompositeId) id).get(STORE_KEY);
        return part != null && part.toString().equals(store.toString());
    }

    private static int number(ThoughtId id) {
        if (id instanceof IntegerId) {
            return ((IntegerId) id).getValue();
        }
        if (id instanceof CompositeId) {
            ThoughtId pk = ((CompositeId) id).get(PK_KEY);
            if (pk instanceof IntegerId) {
                return ((IntegerId) pk).getValue();
            }
            if (pk != null) {
                try {
                    return Integer.parseInt(pk.toString());
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /** The id of the database thought of that row number. */
    public static CompositeId toThoughtId(int number) {
        return make(STORE_ID, number);
    }

    public static CompositeId fromInt(int number) {
        return toThoughtId(number);
    }

    public static CompositeId fromNumber(int number) {
        return toThoughtId(number);
    }

    public static CompositeId fromId(int number) {
        return toThoughtId(number);
    }

    /** An id for a thought not saved yet, numbered by the caller. */
    public static CompositeId fromTempId(int number) {
        return make(TEMP_STORE_ID, number);
    }

    /** The id under which the tag of that number shows as a thought. */
    public static CompositeId toTagThoughtId(int tagNumber) {
        return make(TAG_STORE_ID, tagNumber);
    }

    public static CompositeId tagIdFromInt(int tagNumber) {
        return toTagThoughtId(tagNumber);
    }

    /** The row number of the id, or -1 when it has none. */
    public static int toInt(ThoughtId id) {
        return number(id);
    }

    public static int toNumber(ThoughtId id) {
        return number(id);
    }

    public static int toRowId(ThoughtId id) {
        return number(id);
    }

    public static int toStoreId(ThoughtId id) {
        return number(id);
    }

    public static int toId(ThoughtId id) {
        return number(id);
    }

    /** The tag number of a tag thought id, or -1. */
    public static int getTagNumber(ThoughtId id) {
        return isTagId(id) ? number(id) : -1;
    }

    public static int tagIdToInt(ThoughtId id) {
        return getTagNumber(id);
    }

    public static int toTagId(ThoughtId id) {
        return getTagNumber(id);
    }

    public static boolean isFileBrainStoreId(ThoughtId id) {
        return isFolderId(id);
    }

    public static boolean isTagId(ThoughtId id) {
        return inStore(id, TAG_STORE_ID);
    }

    public static boolean isTag(ThoughtId id) {
        return isTagId(id);
    }

    public static boolean isTagStoreId(ThoughtId id) {
        return isTagId(id);
    }

    public static boolean isFolderId(ThoughtId id) {
        return inStore(id, FOLDER_STORE_ID);
    }

    public static boolean isFolderThought(ThoughtId id) {
        return isFolderId(id);
    }

    public static boolean isAttachment(ThoughtId id) {
        return inStore(id, ATTACHMENT_STORE_ID);
    }

    /** True for an id that is no thought of the brain database: a folder or an id of another store. */
    public static boolean isForeignId(ThoughtId id) {
        return id != null && !inStore(id, STORE_ID) && !isTagId(id) && !isAttachment(id)
                && !inStore(id, TEMP_STORE_ID);
    }

    public static boolean isForeignThought(ThoughtId id) {
        return isForeignId(id);
    }

    /** True for a thought that has no row of its own in the thoughts table (tags, folders). */
    public static boolean isVirtual(ThoughtId id) {
        return isTagId(id) || isFolderId(id);
    }

    /** True for an id that stands for no thought: a tag, a folder or an attachment. */
    public static boolean isNonThought(ThoughtId id) {
        return isTagId(id) || isFolderId(id) || isAttachment(id);
    }

    /** True for the special thoughts that are not rows of the thoughts table. */
    public static boolean isSpecialId(ThoughtId id) {
        return !inStore(id, STORE_ID);
    }
}
