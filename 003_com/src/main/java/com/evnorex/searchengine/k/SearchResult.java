package com.evnorex.searchengine.k;

import com.evnorex.searchengine.i.SummaryHelper;
import com.evnorex.searchengine.index.Indexable;

/**
 * One hit of a search: the object found and its score. The summary comes from the summary
 * helper when there is one, else from the start of the object's stored text.
 */
public final class SearchResult {

    private static final int SUMMARY_LENGTH = 200;

    private final Indexable indexable;
    private final SummaryHelper summaryHelper;
    private final float score;

    public SearchResult(Indexable indexable, float score) {
        this(indexable, null, score);
    }

    public SearchResult(Indexable indexable, SummaryHelper summaryHelper, float score) {
        this.indexable = indexable;
        this.summaryHelper = summaryHelper;
        this.score = score;
    }

    public Indexable getIndexable() {
        return indexable;
    }

    public float getScore() {
        return score;
    }

    public String getSummary() {
        if (summaryHelper != null) {
            return summaryHelper.getSummary(indexable);
        }
        Object content = indexable != null ? indexable.getContent() : null;
        if (!(content instanceof String)) {
            return "";
        }
        String text = ((String) content).replaceAll("\\s+", " ").trim();
        return text.length() > SUMMARY_LENGTH ? text.substring(0, SUMMARY_LENGTH) : text;
    }
}
