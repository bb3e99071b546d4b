package com.evnorex.searchengine.g;

import com.evnorex.cache.SearchIndex;
import com.evnorex.query.node.SimpleTermNode;
import com.evnorex.searchengine.index.Index;
import com.evnorex.searchengine.j.QueryException;
import com.evnorex.searchengine.properties.EngineProperties;
import com.evnorex.searchengine.queryparser.ParsedQuery;

/**
 * A query given as a free text expression, searched in each of the fields (in all of them
 * when matchInAllFields is set). It is parsed by the built query parser (stop words, thesaurus
 * and WordNet synonyms); a suggested search is parsed without synonyms.
 */
public final class ExpressionQuery extends SearchQuery {

    public ExpressionQuery(String[] fieldsNames, String expression, boolean matchInAllFields) throws QueryException {
        super(fieldsNames, expression, matchInAllFields);
    }

    public void setSuggestedSearch(boolean suggestedSearch) {
        getQueryFlags().setSuggestedSearch(suggestedSearch);
    }

    public boolean isSuggestedSearch() {
        return getQueryFlags().isSuggestedSearch();
    }

    public ParsedQuery parse(EngineProperties engineProperties, Index index) throws Exception {
        String[] fieldsNames = new String[getFieldsCount()];
        for (int i = 0; i < fieldsNames.length; i++) {
            fieldsNames[i] = getFieldName(i);
        }
        // A view of the same index directory for the built parser; it opens no writer.
        SearchIndex source = new SearchIndex(index.getIndexName(), index.getIndexFile(), engineProperties.getStore(), false);
        SimpleTermNode node = new SimpleTermNode(fieldsNames, getSearchString(), isMatchInAllFields());
        node.setRelaxed(isSuggestedSearch());
        return new ParsedQuery(node.evaluate(engineProperties.getStore(), source));
    }
}
