package com.evnorex.personal.view.tags.keywords;

import com.evnorex.bfc.id.ThoughtId;

/**
 * The keywords of one thought, as the brain lists them (BrainDatabase.getKeywords).
 */
public class Keyword {

    public final ThoughtId thoughtId;
    public final String keywords;

    public Keyword(ThoughtId thoughtId, String keywords) {
        this.thoughtId = thoughtId;
        this.keywords = keywords;
    }
}
