package com.evnorex.personal.indexing;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.searchengine.index.IndexField;
import com.evnorex.searchengine.index.Indexable;

/**
 * Index entry whose name is the thought's label text, keyed by thought ID.
 */
class LabelDocument implements Indexable {

    protected Thought thought;
    protected String label;

    public LabelDocument(Thought thought, String label) {
        this.thought = thought;
        this.label = label;
    }

    public String getId() { return thought.getId().toString(); }
    public String getName() { return label; }
    public Object getContent() { return null; }
    public String getType() { return "Label"; }
    public String getCategory() { return "PersonalThoughts"; }

    public String[] getFieldNames() {
        return null;
    }

    public IndexField getField(String fieldName) {
        return null;
    }
}
