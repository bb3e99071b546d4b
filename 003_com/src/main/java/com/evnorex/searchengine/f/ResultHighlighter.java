package com.evnorex.searchengine.f;

import com.evnorex.searchengine.properties.EngineProperties;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;

/**
 * The highlighter of a search's query (the marks the index's field settings give for its terms).
 * Nothing asks it to mark a text, so it keeps nothing.
 */
public final class ResultHighlighter {

    public ResultHighlighter(EngineProperties engineProperties, String indexName, Analyzer analyzer, Query query) {
    }
}
