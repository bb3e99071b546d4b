package com.evnorex.searchengine.f;

import com.evnorex.a.filter.Translator;
import com.evnorex.searchengine.properties.EngineProperties;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Query;

/**
 * Marks the terms of a search's query in the text of its results, with the marks the index's
 * field settings give; the built Translator does the work.
 */
public final class ResultHighlighter {

    private final Translator translator;

    public ResultHighlighter(EngineProperties engineProperties, String indexName, Analyzer analyzer, Query query) {
        this.translator = new Translator(engineProperties.getStore(), indexName, analyzer, query);
    }

    /** The text with the query's terms marked, or null if it could not be highlighted. */
    public String highlight(String fieldName, String text) {
        if (text == null) {
            return null;
        }
        return translator.translate(fieldName, text);
    }
}
