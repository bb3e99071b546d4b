/*
 * Presents a thought's keywords as an Indexable of type Keywords in category PersonalThoughts,
 * with the keywords string as the name and the thought's id as the id; it carries no content and
 * no fields.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.IndexField;

class KeywordsIndexable implements Indexable {

    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected Thought thought;
    protected String keywords;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public KeywordsIndexable(Thought thought, String keywords) {
        this.thought = thought;
        this.keywords = keywords;
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public String getId() { return thought.getId().toString(); }
    public String getName() { return keywords; }
    /**
     * Returns null here, as getFieldNames and getField do below, rather than the empty reader
     * AttachmentIndexable gives, so callers get no content at all.
     */
    public Object getContent() { return null; }

    public String getType() { return "Keywords"; }
    public String getCategory() { return "PersonalThoughts"; }

    public String[] getFieldNames() {
        return null;
    }

    public IndexField getField(String fieldName) {
        return null;
    }

}
