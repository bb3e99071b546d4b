package com.evnorex.database.schema.search;

import com.evnorex.bfc.id.ThoughtId;

/**
 * One result of the instant search or the tag name search.
 */
public class ThoughtInfo {

    /** The phrase that matched. */
    public final String matchPhrase;
    public final ThoughtId thoughtId;
    /** When the thought was last activated, in milliseconds; 0 where unknown. */
    public final long activationTime;
    public final String fullText;
    /** True where the result stands for a tag. */
    public final boolean tag;
    public final int rank;
    public final Object icon;
    public final Object data;

    public ThoughtInfo(String matchPhrase, ThoughtId thoughtId, long activationTime, String fullText,
            boolean tag, int rank, Object icon, Object data) {
        this.matchPhrase = matchPhrase;
        this.thoughtId = thoughtId;
        this.activationTime = activationTime;
        this.fullText = fullText;
        this.tag = tag;
        this.rank = rank;
        this.icon = icon;
        this.data = data;
    }
}
