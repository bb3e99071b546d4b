package com.evnorex.personal.indexing;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.searchengine.index.IndexField;
import com.evnorex.searchengine.index.Indexable;

/**
 * Index entry of a thought: keyed by thought ID, its name is the thought's name, with the name
 * also as the Title field.
 */
class ThoughtDocument implements Indexable {

    protected Thought thought;

    public ThoughtDocument(Thought thought) {
        this.thought = thought;
    }

    public String getId() { return thought.getId().toString(); }
    public String getName() { return thought.getName(); }
    public Object getContent() { return null; }
    public String getType() { return "Thought"; }
    public String getCategory() { return "PersonalThoughts"; }

    public String[] getFieldNames() {
        return new String[] {"Title"};
    }

    public IndexField getField(String fieldName) {
        if ("Title".equals(fieldName) && thought.getName() != null) {
            return new IndexField("Title", thought.getName());
        }
        return null;
    }
}
