package com.evnorex.searchengine.search;

import com.evnorex.searchengine.index.IndexManager;
import com.evnorex.searchengine.exception.SearchException;
import com.evnorex.searchengine.properties.PropertiesReader;
import com.evnorex.searchengine.properties.EngineProperties;
import com.evnorex.cache2.DatabaseSynonymSource;
import com.evnorex.searchengine.k.ResultFilter;
import com.evnorex.searchengine.i.SummaryHelper;

/**
 * Simple factory to create {Searcher} instances.
 * 
  */

public final class SearcherFactory {

    /**
     * Set once in the constructor and never null afterwards, since null arguments are rejected
     * before assignment.
     */
    private EngineProperties engineProperties;
    private IndexManager indexManager;

    /**
     * Creates a new {SearcherFactory} object to build {Searcher} instances.
     * This constructor configures WordNet with the configuration file given in
     * the engine properties, unless WordNet has already been configured.
     * 
     * @param props Search engine properties to be associated with all search
     *            engine instances created by this factory.
     * @param index Index manager to be associated with all search engine
     *            instances created by this factory.
     * @exception java.lang.Exception If the creation of the factory fails,
     *                this exception is thrown.
     */
    public SearcherFactory(EngineProperties props, IndexManager index) throws Exception {
        super();

        // We need the props and index manager objects.
        if (props == null) {
            // Both arguments are handed unchanged to every Searcher this factory builds, so a null
            // is rejected here rather than surfacing at search time.
            throw new SearchException("Invalid engine properties");
        } else if (index == null) {
            throw new SearchException("Invalid index manager");
        }

        this.engineProperties = props;
        this.indexManager = index;

        // Obtain reference to the properties reader.
        PropertiesReader reader = this.engineProperties.getPropertiesReader();

        // Obtain path to the WordNet configuration file.
        String wordNetConfigFile = reader.getProperty("wordNetConfigFile");

        // Configure WordNet, if specified.
        if (wordNetConfigFile != null) {
            // WordNet setup is process-wide. The first factory whose properties name a config file
            // initializes it, and later factories skip this even if they name a different file.
            // Without the property, WordNet is left as it is.
            if (!DatabaseSynonymSource.isAvailable()) {
                DatabaseSynonymSource.load(wordNetConfigFile);
            }
        }
    }

    /**
     * Creates a new {Searcher} instance. This {Searcher} is based on the
     * {EngineProperties} and {IndexManager} specified at factory instance
     * construction time.
     * 
     * @return A new {Searcher} instance.
     */
    public Searcher createSearcher() {
        // Every overload shares the same properties and index manager instances; only the optional
        // filter and summary helper differ per Searcher.
        return new Searcher(this.engineProperties, this.indexManager);
    }

    /**
     * Creates a new {Searcher} instance. This {Searcher} is based on the
     * {EngineProperties} and {IndexManager} specified at factory instance
     * construction time.
     * 
     * @param filter {ResultsFilter} implementation to use to filter search
     *            results of the new {Searcher}.
     * @return A new {Searcher} instance.
     */
    public Searcher createSearcher(ResultFilter filter) {
        // Each call yields a new Searcher; the factory does not keep the filter or helper passed
        // in.
        return new Searcher(this.engineProperties, this.indexManager, filter);
    }

    /**
     * Creates a new {Searcher} instance. This {Searcher} is based on the
     * {EngineProperties} and {IndexManager} specified at factory instance
     * construction time.
     * 
     * @param helper {SummaryHelper} to use for the search result summarization.
     * @return A new {Searcher} instance.
     */
    public Searcher createSearcher(SummaryHelper helper) {
        return new Searcher(this.engineProperties, this.indexManager, helper);
    }

    /**
     * Creates a new {Searcher} instance. This {Searcher} is based on the
     * {EngineProperties} and {IndexManager} specified at factory instance
     * construction time.
     * 
     * @param filter {ResultsFilter} implementation to use to filter search
     *            results of the new {Searcher}.
     * @param helper {SummaryHelper} to use for the search result summarization.
     * @return A new {Searcher} instance.
     */
    public Searcher createSearcher(ResultFilter filter, SummaryHelper helper) {
        return new Searcher(this.engineProperties, this.indexManager, filter, helper);
    }
}
