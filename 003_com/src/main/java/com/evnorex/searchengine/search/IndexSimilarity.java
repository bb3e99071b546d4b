package com.evnorex.searchengine.search;

import org.apache.lucene.search.DefaultSimilarity;

/**
 * The scoring the engine's index writers and searchers use: Lucene's default similarity.
 */
public class IndexSimilarity extends DefaultSimilarity
{
}
