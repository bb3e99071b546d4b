package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.searchengine.index.IndexField;
import com.evnorex.searchengine.index.Indexable;

/**
 * Index entry of a thought's notes, as plain text: keyed by note ID, with the thought in the
 * ThoughtID field and the text as content and Body.
 */
class NoteDocument implements Indexable {

    protected ThoughtId thoughtID;
    protected int noteID;
    protected String notes;

    public NoteDocument(ThoughtId thoughtID, int noteID, String notes) {
        this.thoughtID = thoughtID;
        this.noteID = noteID;
        this.notes = notes;
    }

    public String getId() { return Integer.toString(noteID); }
    public String getName() { return thoughtID.toString(); }
    public Object getContent() { return notes; }
    public String getType() { return "Note"; }
    public String getCategory() { return "PersonalContent"; }

    public String[] getFieldNames() {
        return new String[] {"ThoughtID", "Body"};
    }

    public IndexField getField(String fieldName) {
        if ("ThoughtID".equals(fieldName)) {
            return new IndexField("ThoughtID", thoughtID.toString());
        } else if ("Body".equals(fieldName) && notes != null) {
            return new IndexField("Body", notes);
        }
        return null;
    }
}
