package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.searchengine.index.IndexField;
import com.evnorex.searchengine.index.Indexable;

/**
 * Index entry of a named link, keyed by the ids of the two thoughts it joins (getKey), with the
 * link id in the LinkID field.
 */
class LinkDocument implements Indexable {

    protected ThoughtId thoughtID1;
    protected ThoughtId thoughtID2;
    protected int linkID;
    protected String linkName;

    public LinkDocument(ThoughtId thoughtID1, ThoughtId thoughtID2, int linkID, String linkName) {
        this.thoughtID1 = thoughtID1;
        this.thoughtID2 = thoughtID2;
        this.linkID = linkID;
        this.linkName = linkName;
    }

    /** The key of the link between the two thoughts, for example "12-40". */
    public static String getKey(ThoughtId thoughtID1, ThoughtId thoughtID2) {
        return thoughtID1.toString() + "-" + thoughtID2.toString();
    }

    public static String toIndexId(ThoughtId thoughtID1, ThoughtId thoughtID2) {
        return getKey(thoughtID1, thoughtID2);
    }

    public String getId() { return getKey(thoughtID1, thoughtID2); }
    public String getName() { return linkName; }
    public Object getContent() { return null; }
    public String getType() { return "Link"; }
    public String getCategory() { return "PersonalThoughts"; }

    public String[] getFieldNames() {
        return new String[] {"LinkID"};
    }

    public IndexField getField(String fieldName) {
        if ("LinkID".equals(fieldName)) {
            return new IndexField("LinkID", Integer.toString(linkID));
        }
        return null;
    }
}
