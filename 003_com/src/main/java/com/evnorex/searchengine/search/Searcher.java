package com.evnorex.searchengine.search;

import com.evnorex.searchengine.g.SearchQuery;
import com.evnorex.searchengine.g.QueryFlags;
import com.evnorex.searchengine.g.ExpressionQuery;
import com.evnorex.searchengine.index.Index;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.FileUtils2;
import com.evnorex.searchengine.k.ResultsSet;
import com.evnorex.searchengine.k.ResultsMessage;
import com.evnorex.searchengine.k.ResultsManager;
import com.evnorex.searchengine.k.ResultFilter;
import com.evnorex.searchengine.k.SearchResult;
import com.evnorex.searchengine.properties.PropertiesReader;
import com.evnorex.searchengine.properties.EngineProperties;
import com.evnorex.searchengine.queryparser.QueryTokens;
import com.evnorex.searchengine.queryparser.ParsedQuery;
import com.evnorex.searchengine.b.SpellingDictionaries;
import com.evnorex.searchengine.spelling.SpellingChecker;
import com.evnorex.spell.SuggestionList;
import com.evnorex.spell.Suggestion;
import com.evnorex.searchengine.f.ResultHighlighter;
import com.evnorex.searchengine.i.SummaryHelper;
import com.evnorex.searchengine.j.QueryException;
import com.evnorex.searchengine.j.FieldNameException;
import com.evnorex.scheduling.factory.ConstantWeight;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.log4j.Category;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.similar.MoreLikeThis;

/**
 * Runs searches, similar searches and "did you mean" searches and returns the results
 * to the application layer in a ResultsManager.
 * The ResultsManager holds one ResultsSet for each searched index, plus messages
 * about skipped terms, synonyms, WordNet terms and suggested searches.
 */
public final class Searcher {

  private static final Category logger = Category.getInstance(Searcher.class);

  private EngineProperties engineProperties;

  private FileUtils2 indexManager;

  private ResultFilter resultsFilter;

  private SummaryHelper summaryHelper;

  /**
   * Constructor.
   *
   * @param engineProperties the engine properties.
   * @param indexManager the index manager.
   */
  public Searcher(EngineProperties engineProperties, FileUtils2 indexManager) {
    // Without a filter every hit above the score threshold is kept. Results from runQuery are
    // built with a null summary helper.
    this (engineProperties, indexManager, null, null);
  }

  /**
   * Constructor.
   *
   * @param engineProperties the engine properties.
   * @param indexManager the index manager.
   * @param resultsFilter the ResultsFilter.
   */
  public Searcher(EngineProperties engineProperties, FileUtils2 indexManager, ResultFilter resultsFilter) {
    this (engineProperties, indexManager, resultsFilter, null);
  }

  /**
   * Constructor.
   *
   * @param engineProperties the engine properties.
   * @param indexManager the index manager.
   * @param summaryHelper the SummaryHelper.
   */
  public Searcher(EngineProperties engineProperties, FileUtils2 indexManager, SummaryHelper summaryHelper) {
    this (engineProperties, indexManager, null, summaryHelper);
  }

  /**
   * Constructor.
   *
   * @param engineProperties the engine properties.
   * @param indexManager the index manager.
   * @param resultsFilter the ResultsFilter.
   * @param summaryHelper the SummaryHelper.
   */
  public Searcher(EngineProperties engineProperties, FileUtils2 indexManager, ResultFilter resultsFilter, SummaryHelper summaryHelper) {
    this.engineProperties = engineProperties;
    this.indexManager = indexManager;
    this.resultsFilter = resultsFilter;
    this.summaryHelper = summaryHelper;
  }

  /**
   * Executes a search query on the index specified.
   *
   * @param indexName the index name.
   * @param query the user query.
   * @return ResultsManager the ResultsManager.
   * @throws Exception if the index name or the query is invalid.
   */
  public ResultsManager searchIndex(String indexName, SearchQuery query) throws Exception {
    if (indexName == null || indexName.length() == 0) {
      throw new QueryException("Invalid index name");
    }
    if (query == null) {
      throw new QueryException("Invalid query");
    }

    ResultsManager resultsManager = new ResultsManager(query.getSearchString());
    addResults(resultsManager, indexName, query);

    // Collect the query tokens of the above results
    QueryTokens queryTokens = new QueryTokens();
    // Tokens from every results set are merged, so one message of each kind covers all searched
    // indexes.
    Enumeration enumeration = resultsManager.getResultsSets();
    if (enumeration != null) {
      while (enumeration.hasMoreElements()) {
        ResultsSet resultsSet = (ResultsSet) enumeration.nextElement();
        ParsedQuery parsedQuery = resultsSet.getParsedQuery();
        queryTokens.addTokens(parsedQuery.getQueryTokens());
      }
    }
    // This ParsedQuery is built only to derive the term lists below from the merged tokens.
    ParsedQuery parsedQuery = new ParsedQuery("", queryTokens);

    // Skipped terms
    String stringSearch = parsedQuery.getSkippedTerms();
    // Each message is added only when its term list is non-empty.
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "Skipped terms");
      resultsManager.addMessage(resultsMessage);
    }

    // Terms with synonyms
    stringSearch = parsedQuery.getSynonymTerms();
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "Synonym terms");
      resultsManager.addMessage(resultsMessage);
    }

    // Terms with wordnet
    stringSearch = parsedQuery.getWordNetTerms();
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "WordNet terms");
      resultsManager.addMessage(resultsMessage);
    }

    return resultsManager;
  }

  /**
   * Executes a search query on the indexes specified.
   *
   * @param indexesNames the indexes names.
   * @param query the user query.
   * @return ResultsManager the ResultsManager.
   * @throws Exception if an index name or the query is invalid.
   */
  public ResultsManager searchIndexes(String[] indexesNames, SearchQuery query) throws Exception {
    if (indexesNames == null || indexesNames.length == 0) {
      throw new QueryException("Invalid indexes names");
    }
    if (query == null) {
      throw new QueryException("Invalid query");
    }

    ResultsManager resultsManager = new ResultsManager(query.getSearchString());

    for (int i = 0; i < indexesNames.length; i++) {
      String indexName = indexesNames[i];
      // Names are checked as the loop reaches them. Indexes listed before an invalid name have
      // already been searched when the exception is thrown, and their results are lost with the
      // manager.
      if (indexName == null || indexName.length() == 0) {
        throw new QueryException("Invalid index name");
      }
      addResults(resultsManager, indexName, query);
    }

    // Collect the query tokens of the above results
    QueryTokens queryTokens = new QueryTokens();
    Enumeration enumeration = resultsManager.getResultsSets();
    if (enumeration != null) {
      while (enumeration.hasMoreElements()) {
        ResultsSet resultsSet = (ResultsSet) enumeration.nextElement();
        ParsedQuery parsedQuery = resultsSet.getParsedQuery();
        queryTokens.addTokens(parsedQuery.getQueryTokens());
      }
    }
    ParsedQuery parsedQuery = new ParsedQuery("", queryTokens);

    // Skipped terms
    String stringSearch = parsedQuery.getSkippedTerms();
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "Skipped terms");
      resultsManager.addMessage(resultsMessage);
    }

    // Terms with synonyms
    stringSearch = parsedQuery.getSynonymTerms();
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "Synonym terms");
      resultsManager.addMessage(resultsMessage);
    }

    // Terms with wordnet
    stringSearch = parsedQuery.getWordNetTerms();
    if (stringSearch.length() > 0) {
      ResultsMessage resultsMessage = new ResultsMessage(stringSearch, "WordNet terms");
      resultsManager.addMessage(resultsMessage);
    }

    return resultsManager;
  }

  /**
   * Executes a similar search on the index and field specified,
   * using the content of the reader.
   *
   * @param indexName the index name.
   * @param fieldName the field name.
   * @param reader the reader with content to search.
   * @param resultsName the results set name (pass either empty or null for using the default name).
   * @return ResultsManager the ResultsManager.
   * @throws Exception the QueryException or FieldNameException.
   */
  public ResultsManager searchSimilar(String indexName, String fieldName, Reader reader, String resultsName) throws Exception {
    if (indexName == null || indexName.length() == 0) {
      throw new QueryException("Invalid index name");
    }

    if (fieldName == null || fieldName.length() == 0) {
      throw new FieldNameException("Invalid field name");
    }

    // Similar searches have no search string, so the manager gets an empty one.
    ResultsManager resultsManager = new ResultsManager("");

    // A missing index, a null reader or a null Index returns an empty manager instead of throwing;
    // only invalid names throw.
    if (!indexManager.hasIndex(indexName)) {
      return resultsManager;
    }
    if (reader == null) {
      return resultsManager;
    }

    Index index = indexManager.getIndex(indexName);
    if (index == null) {
      // Invalid index name
      return resultsManager;
    }

    PropertiesReader propertiesReader = engineProperties.getPropertiesReader();

    boolean enableSimilarBoost = propertiesReader.getFieldBoolean("enableSimilarBoost", indexName, fieldName);
    int maxSimilarTokensParsed = propertiesReader.getFieldInt("maxSimilarTokensParsed", indexName, fieldName);
    int maxSimilarQueryTerms = propertiesReader.getFieldInt("maxSimilarQueryTerms", indexName, fieldName);
    int maxSimilarWordLength = propertiesReader.getFieldInt("maxSimilarWordLength", indexName, fieldName);
    int minSimilarWordLength = propertiesReader.getFieldInt("minSimilarWordLength", indexName, fieldName);
    int minSimilarTermFreq = propertiesReader.getFieldInt("minSimilarTermFreq", indexName, fieldName);
    float minSimilarScore = propertiesReader.getFieldFloat("minSimilarScore", indexName, fieldName);
    int maxSimilarResults = propertiesReader.getFieldInt("maxSimilarResults", indexName, fieldName);

    String[] fieldNames = new String[1];
    fieldNames[0] = fieldName;

    IndexSearcher indexSearcher = null;
    IndexReader indexReader = null;

    try {
      // Open the indexes in search mode
      indexSearcher = new IndexSearcher(index.getIndexFile().getAbsolutePath());
      indexSearcher.setSimilarity(new ConstantWeight());
      // The searcher produces the hits while this separate reader gives MoreLikeThis its term
      // statistics. Both open the same index path.
      indexReader = IndexReader.open(index.getIndexFile().getAbsolutePath());

      MoreLikeThis moreLikeThis = new MoreLikeThis(indexReader);
      moreLikeThis.setFieldNames(fieldNames);
      moreLikeThis.setAnalyzer(index.getAnalyzer());
      moreLikeThis.setBoost(enableSimilarBoost);
      moreLikeThis.setMaxNumTokensParsed(maxSimilarTokensParsed);
      moreLikeThis.setMaxQueryTerms(maxSimilarQueryTerms);
      moreLikeThis.setMaxWordLen(maxSimilarWordLength);
      // Terms are kept however few documents contain them; unlike the other MoreLikeThis limits,
      // this one is not read from the properties.
      moreLikeThis.setMinDocFreq(0);
      moreLikeThis.setMinWordLen(minSimilarWordLength);
      moreLikeThis.setMinTermFreq(minSimilarTermFreq);

      Query query = moreLikeThis.like(reader);

      // Obtain the result for the runned query
      Hits hits = indexSearcher.search(query);

      // Used when resultsName is null or empty.
      String indexName2 = "SimilarSearch";
      if (resultsName != null && resultsName.length() > 0) {
        indexName2 = resultsName;
      }

      ResultsSet resultsSet = new ResultsSet(indexName2);

      for (int i = 0; i < hits.length(); i++) {
        Document document = hits.doc(i);
        float score = hits.score(i);
        // Hits come in descending score order, so the first hit below minSimilarScore ends the
        // loop. The negated test also stops on a NaN score, which a plain "score <
        // minSimilarScore" would let through.
        if (!(score >= minSimilarScore)) {
          // The remaining hits score lower
          break;
        }
        Indexable indexable = index.getConverter().toIndexable(document);
        SearchResult searchResult = new SearchResult(indexable, score);
        // If there is a filter, add this result to the set only if the filter
        // returns false, otherwise add this result to the set anyway
        if (resultsFilter != null) {
          if (!resultsFilter.isFiltered(searchResult)) {
            resultsSet.addResult(searchResult);
          }
        }
        else {
          resultsSet.addResult(searchResult);
        }
        // The limit counts only results that passed the filter, so filtered hits do not use it up.
        // Zero or less means no limit. Equality is enough because the size grows by at most one
        // per hit.
        if (maxSimilarResults > 0 && resultsSet.getSize() == maxSimilarResults) {
          // Results limit reached
          break;
        }
      }

      // Added even when empty; skipped when an exception was thrown above.
      resultsManager.addResultsSet(resultsSet);
    }
    catch(Exception e) {
      // Errors are only logged. The caller gets the manager without a results set, the same as for
      // a missing index.
      logger.error(e.getMessage());
      e.printStackTrace();

    }
    finally {
      // Reader and searcher are closed in separate try blocks, so a failure closing one still
      // closes the other.
      try {
        if (indexReader != null) {
          indexReader.close();
        }
      }
      catch (Exception e) {
        logger.error(e.getMessage());
        e.printStackTrace();
      }
      try {
        if (indexSearcher != null) {
          indexSearcher.close();
        }
      }
      catch (Exception e) {
        logger.error(e.getMessage());
        e.printStackTrace();
      }
    }

    return resultsManager;
  }

  /**
   * Adds the results to the Results Manager.
   */
  private void addResults(ResultsManager resultsManager, String indexName, SearchQuery query) {
    ResultsSet resultsSet = runQuery(indexName, query);

    // The suggestions are tried in a fixed order: spelling, joined terms, split terms. Only the
    // first one that finds results is reported. Each runs its own index searches after the
    // original query has run.
    boolean startedSuggestedSearch = trySpellingSuggestion(resultsManager, indexName, query);

    // If no suggested search has been started
    if (!startedSuggestedSearch) {
      startedSuggestedSearch = tryJoinedTerms(resultsManager, indexName, query);
      // If no suggested search has been started
      if (!startedSuggestedSearch) {
        trySplitTerms(resultsManager, indexName, query);
      }
    }
    // Add the results of the original search, if it was run
    if (resultsSet != null) {
      // The original results set is added after any suggestion message. A null set adds nothing.
      try {
        resultsManager.addResultsSet(resultsSet);
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }
  }

  /**
   * Executes a search query on the index specified.
   *
   * @param indexName the index name.
   * @param query the query.
   * @return ResultsSet the ResultsSet, or null if the index doesn't exist.
   */
  private ResultsSet runQuery(String indexName, SearchQuery query) {
    ResultsSet resultsSet = null;

    // If the index exists
    if (indexManager.hasIndex(indexName)) {
      Index index = indexManager.getIndex(indexName);
      if (index != null) {
        PropertiesReader propertiesReader = engineProperties.getPropertiesReader();

        String defaultField = propertiesReader.getIndexString("defaultField", indexName);
        String defaultOperator = propertiesReader.getIndexString("defaultOperator", indexName);
        float minimumScore = propertiesReader.getIndexFloat("minimumScore", indexName);
        int maxResultsSize = propertiesReader.getIndexInt("maxResultsSize", indexName);

        QueryFlags queryFlags = query.getQueryFlags();
        if (queryFlags.isUnlimited()) {
          maxResultsSize = 0;
        }

        IndexSearcher indexSearcher = null;
        IndexReader indexReader = null;

        String queryStr = null;
        try {
          QueryParser queryParser = new QueryParser(defaultField, index.getAnalyzer());
          // Any value other than AND, in any letter case, selects OR.
          if (defaultOperator.equalsIgnoreCase("AND")) {
            queryParser.setDefaultOperator(QueryParser.Operator.AND);
          }
          else {
            queryParser.setDefaultOperator(QueryParser.Operator.OR);
          }

          // Runs query checking and flagging
          ParsedQuery parsedQuery = query.parse(engineProperties, index);
          // Checking and flagging run before the index files are opened, so an exception there
          // opens nothing. queryStr lives outside the try so the parse error message can show it.
          queryStr = parsedQuery.getQueryString();

          // Open the indexes in search mode
          indexSearcher = new IndexSearcher(index.getIndexFile().getAbsolutePath());
          indexSearcher.setSimilarity(new ConstantWeight());
          indexReader = IndexReader.open(index.getIndexFile().getAbsolutePath());

          // A ParseException here leaves resultsSet null, so the caller gets no set for this
          // index; the searcher and reader are still closed in finally. The parsed query is
          // rewritten against the reader for the highlighter, so prefix or wildcard queries become
          // concrete terms it can mark.
          Query luceneQuery = queryParser.parse(queryStr);

          // Obtain the result for the runned query
          Hits hits = indexSearcher.search(luceneQuery);

          // Create an highlighter for the current runned query
          ResultHighlighter resultHighlighter = new ResultHighlighter(engineProperties,
                  indexName, index.getAnalyzer(), luceneQuery.rewrite(indexReader));

          // The set is created before the hit loop, so a query with no hits still adds an empty
          // set to the manager. Null (missing index, parse failure or error) adds none.
          resultsSet = new ResultsSet(indexName, parsedQuery, resultHighlighter);

          for (int i = 0; i < hits.length(); i++) {
            // Apre il documento dall'indice e costruisce il SearchResult
            Document document = hits.doc(i);
            float score = hits.score(i);
            // Same rule as in searchSimilar: the first hit below minimumScore, or with a NaN
            // score, ends the loop, since later hits score no higher.
            if (!(score >= minimumScore)) {
              // The remaining hits score lower
              break;
            }
            Indexable indexable = index.getConverter().toIndexable(document);
            SearchResult searchResult = new SearchResult(indexable, summaryHelper, score);
            // If there is a filter, add this result to the set only if the filter
            // returns false, otherwise add this result to the set anyway
            if (resultsFilter != null) {
              if (!resultsFilter.isFiltered(searchResult)) {
                resultsSet.addResult(searchResult);
              }
            }
            else {
              resultsSet.addResult(searchResult);
            }
            // Zero means no limit; it is forced to zero when the query flags ask for unlimited
            // results.
            if (maxResultsSize > 0) {
              if (maxResultsSize == resultsSet.getSize()) {
                // Results limit reached
                break;
              }
            }
          }
        }
        catch (ParseException parseException) {
          // The parse error goes to standard output, not the logger.
          String msg = "@Parsing error: " + queryStr + " [Search not executed]";
          System.out.println(msg);
        }
        catch(Exception e) {
          logger.error(e.getMessage());
          e.printStackTrace();
          resultsSet = null;
        }
        finally {
          // Closed in separate try blocks so a failure closing the reader still closes the
          // searcher.
          try {
            if (indexReader != null) {
              indexReader.close();
            }
          }
          catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
          }
          try {
            if (indexSearcher != null) {
              indexSearcher.close();
            }
          }
          catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
          }
        }
      }
    }

    return resultsSet;
  }


  /**
   * Tries a suggested search (did you mean) with the words replaced by their best spelling suggestion.
   * Returns true if that search found results.
   */
  private boolean trySpellingSuggestion(ResultsManager resultsManager, String indexName, SearchQuery query) {
    boolean startedSuggestedSearch = false;

    // Get the spelling dictionary directory
    PropertiesReader propertiesReader = engineProperties.getPropertiesReader();
    String spellingDictionaryDir = propertiesReader.getString("spellingDictionary");
    // Without the spellingDictionary property no spelling suggestion is tried and false is
    // returned.
    if (spellingDictionaryDir != null) {
      try {
        // Create the spelling dictionaries wrapper
        SpellingDictionaries spellingDictionaries = new SpellingDictionaries(spellingDictionaryDir);
        // Create the spelling checker
        SpellingChecker spellingChecker = new SpellingChecker(spellingDictionaries);

        String stringToParse = query.getSearchString();

        String spellingStringToParse = "";
        String word = "";

        for (int i = 0; i < stringToParse.length(); i++) {

          char c = stringToParse.charAt(i);

          // Only ASCII letters build words. Digits, accented letters, punctuation and whitespace
          // end a word and are copied through unchanged.
          if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {

            word += c;

            if ((i + 1) < stringToParse.length()) {
              continue;
            }
            else {
              // When the query ends with a letter, c becomes the sentinel '\0'. The last word is
              // then checked in this same pass, and the letter, already in word, is not appended
              // again below.
              c = '\0';
            }
          }

          // This is not a valid character for a word
          if (word.length() > 0) {

            // Check spelling
            SuggestionList spellingSuggestions = spellingChecker.check(word);
            // A word with no suggestion stays as typed.
            if (spellingSuggestions != null && spellingSuggestions.getCount() > 0) {
              Suggestion spellingSuggestion = spellingSuggestions.getSuggestion(0);
              // Replace word with the FIRST (best) suggestion
              spellingStringToParse += spellingSuggestion.getWord();
            }
            else {
              // No suggestion found, let's keep the original word
              spellingStringToParse += word;
            }

            // Reset word
            word = "";
          }

          // Skips the sentinel; a NUL character typed in the query is dropped as well.
          if (c > 0) {
            spellingStringToParse += c;
          }

        }

        // Continue only if the original query and the rewritten query aren't equals
        if (!stringToParse.equals(spellingStringToParse)) {

        // The suggested query reuses the original fields and match-all setting, and is built only
        // when at least one word changed. For instance, if "serch" were replaced by "search", the
        // query "search engine" would be run and reported only if it has results.
        String[] fieldsNames = new String[query.getFieldsCount()];
        for (int i = 0; i < query.getFieldsCount(); i++) {
          fieldsNames[i] = query.getFieldName(i);
        }
        String expression = spellingStringToParse;
        boolean matchInAllFields = query.isMatchInAllFields();
        try {
          // Create new query
          ExpressionQuery expressionQuery = new ExpressionQuery(fieldsNames, expression, matchInAllFields);
          // Set flag: is a "did you mean" search
          expressionQuery.setSuggestedSearch(true);

          // Run the search
          ResultsSet resultsSet = runQuery(indexName, expressionQuery);

          if (resultsSet != null) {
            if (resultsSet.getSize() > 0) {
              // Report the suggested search
              ResultsMessage resultsMessage = new ResultsMessage(spellingStringToParse, "Suggested search");
              // Only the message is kept; the results of the suggested search are not added to the
              // manager.
              resultsManager.addMessage(resultsMessage);
              startedSuggestedSearch = true;
            }
          }
        }
        catch (Exception e) {
          System.out.println(e.getMessage());
          e.printStackTrace();
        }
        }
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }

    return startedSuggestedSearch;
  }

  /**
   * Tries a suggested search (did you mean) with neighbouring words, separated only by
   * whitespace, joined into one word where the joined word gives results.
   * Returns true if that search found results.
   */
  private boolean tryJoinedTerms(ResultsManager resultsManager, String indexName, SearchQuery query) {
    // Worked example for "data base design": "database" is searched first. If it has results the
    // rewrite becomes "database design". Otherwise "basedesign" is tried, and if that fails too
    // the rewrite equals the input and no suggestion is searched.
    boolean startedSuggestedSearch = false;

    String stringToParse = query.getSearchString();

    String joinedTermsStringToParse = "";
    String word = "";
    String anchorWord = "";
    String spaces = "";
    String previousWord = "";
    for (int i = 0; i < stringToParse.length(); i++) {

      char c = stringToParse.charAt(i);

      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {

        word += c;

        if ((i + 1) < stringToParse.length()) {
          continue;
        }
        else {
          c = '\0';
        }
      }

      // This is not a valid character for a word
      if (word.length() > 0) {

        // New word found, manage it

        // Anchor word not set yet
        if (anchorWord.length() == 0) {
          // Set new anchor as current word
          anchorWord = word;
          // Erase spaces buffer
          spaces = "";
          // Erase previous word
          previousWord = "";
        }
        // Only whitespace between the anchor and the current word
        else if (spaces.trim().length() == 0) {
          // Set new previous as current word
          previousWord = word;
        }
        // Other characters between the anchor and the current word
        else {
          // First add the previous found anchor word
          joinedTermsStringToParse += anchorWord + spaces;
          // Set new anchor as current word
          anchorWord = word;
          // Erase spaces buffer
          spaces = "";
          // Erase previous word
          previousWord = "";
        }

        // Both are set only when the current word followed the anchor across whitespace alone.
        // Each such pair costs one full index search.
        if (anchorWord.length() > 0 && previousWord.length() > 0) {

          // This query checks the two words joined together

          String[] fieldsNames = new String[query.getFieldsCount()];
          for (int j = 0; j < query.getFieldsCount(); j++) {
            fieldsNames[j] = query.getFieldName(j);
          }
          String expression = "" + anchorWord + previousWord;
          boolean matchInAllFields = query.isMatchInAllFields();
          try {
            // Create new query
            ExpressionQuery expressionQuery = new ExpressionQuery(fieldsNames, expression, matchInAllFields);
            // Set flag: is a "did you mean" search
            expressionQuery.setSuggestedSearch(true);

            // Run the search
            ResultsSet resultsSet = runQuery(indexName, expressionQuery);

            if (resultsSet != null) {
              if (resultsSet.getSize() > 0) {

                // Add anchor word AND previous word
                joinedTermsStringToParse += anchorWord + previousWord;

                // Reset anchor, spaces, previous
                anchorWord = "";
                spaces = "";
                previousWord = "";
              }
              else {

                // Add anchor word AND spaces
                joinedTermsStringToParse += anchorWord + spaces;

                // Set new anchor as previous word, reset spaces and previous
                anchorWord = previousWord;
                spaces = "";
                previousWord = "";
              }
            }
          }
          catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }

        // Reset word
        word = "";
      }

      // Separators after an anchor are held in spaces until it is known whether the anchor joins
      // the next word. trim() counts every character up to U+0020 as whitespace when that is
      // decided. Before any anchor, separators go straight to the output.
      if (c > '\0') {

        if (anchorWord.length() > 0) {
          // Anchor already found
          spaces += c;
        }
        else {
          // Anchor not yet found
          joinedTermsStringToParse += c;
        }

      }

    }

    // Flushes an anchor left unpaired at the end, then any separators held after it, keeping their
    // original order.
    if (anchorWord.length() > 0) {
      // Anchor already found
      joinedTermsStringToParse += anchorWord;
    }
    if (spaces.length() > 0) {
      joinedTermsStringToParse += spaces;
    }

    // Continue only if the original query and the rewritten query aren't equals
    if (!stringToParse.equals(joinedTermsStringToParse)) {

      String[] fieldsNames = new String[query.getFieldsCount()];
      for (int i = 0; i < query.getFieldsCount(); i++) {
        fieldsNames[i] = query.getFieldName(i);
      }
      String expression = joinedTermsStringToParse;
      boolean matchInAllFields = query.isMatchInAllFields();
      try {
        // Create new query
        ExpressionQuery expressionQuery = new ExpressionQuery(fieldsNames, expression, matchInAllFields);
        // Set flag: is a "did you mean" search
        expressionQuery.setSuggestedSearch(true);

        // Run the search
        ResultsSet resultsSet = runQuery(indexName, expressionQuery);

        if (resultsSet != null) {

          if (resultsSet.getSize() > 0) {
            // Report the suggested search
            ResultsMessage resultsMessage = new ResultsMessage(joinedTermsStringToParse, "Suggested search");
            resultsManager.addMessage(resultsMessage);
            startedSuggestedSearch = true;
          }
        }
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }

    return startedSuggestedSearch;
  }

  /**
   * Tries a suggested search (did you mean) with words longer than three characters
   * split into two words where both parts give results.
   * Returns true if that search found results.
   */
  private boolean trySplitTerms(ResultsManager resultsManager, String indexName, SearchQuery query) {
    // Words of four or more letters are tried as two parts, one index search per split. A word of
    // n letters may therefore cost n - 3 searches.
    boolean startedSuggestedSearch = false;

    String stringToParse = query.getSearchString();

    String joinedTermsStringToParse = "";
    String word = "";
    for (int i = 0; i < stringToParse.length(); i++) {

      char c = stringToParse.charAt(i);

      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {

        word += c;

        if ((i + 1) < stringToParse.length()) {
          continue;
        }
        else {
          c = '\0';
        }
      }

      // This is not a valid character for a word
      if (word.length() > 0) {

        // New word found, split to find misspelled text

        if (word.length() > 3) {

          // Word length is > 3

          boolean wordNotMatched = true;

          // Both parts are at least two characters long
          for (int end = 2; end < word.length() - 1; end++) {

            // Because end stops before length - 1, each part has at least two letters. For
            // "webpage" the splits tried are "we"/"bpage", "web"/"page", "webp"/"age" and
            // "webpa"/"ge".
            String part1 = word.substring(0, end);
            String part2 = word.substring(end, word.length());

            String[] fieldsNames = new String[query.getFieldsCount()];
            for (int j = 0; j < query.getFieldsCount(); j++) {
              fieldsNames[j] = query.getFieldName(j);
            }
            // A split counts only when the expression with both parts joined by AND finds results.
            // The first such split wins and later ones are not tried.
            String expression = "" + part1 + " AND " + part2;
            boolean matchInAllFields = query.isMatchInAllFields();
            try {
              // Create new query
              ExpressionQuery expressionQuery = new ExpressionQuery(fieldsNames, expression, matchInAllFields);
              // Set flag: is a "did you mean" search
              expressionQuery.setSuggestedSearch(true);

              // Run the search
              ResultsSet resultsSet = runQuery(indexName, expressionQuery);

              if (resultsSet != null) {
                if (resultsSet.getSize() > 0) {
                  // Add the two parts separated by a space
                  joinedTermsStringToParse += part1 + " " + part2;
                  // Exit this cycle
                  wordNotMatched = false;
                  break;
                }
              }
            }
            catch (Exception e) {
              System.out.println(e.getMessage());
              e.printStackTrace();
            }
          }

          // A word with no working split stays as typed.
          if (wordNotMatched) {
            joinedTermsStringToParse += word;
          }

        }
        else {

          // Word length is 3 or less

          joinedTermsStringToParse += word;

        }

        // Reset word
        word = "";
      }

      if (c > '\0') {
        joinedTermsStringToParse += c;
      }

    }

    // Continue only if the original query and the rewritten query aren't equals
    if (!stringToParse.equals(joinedTermsStringToParse)) {

      // The whole rewritten query is searched once more only when some word was split. Its own
      // results decide whether the suggestion is reported.
      String[] fieldsNames = new String[query.getFieldsCount()];
      for (int i = 0; i < query.getFieldsCount(); i++) {
        fieldsNames[i] = query.getFieldName(i);
      }
      String expression = joinedTermsStringToParse;
      boolean matchInAllFields = query.isMatchInAllFields();
      try {
        // Create new query
        ExpressionQuery expressionQuery = new ExpressionQuery(fieldsNames, expression, matchInAllFields);
        // Set flag: is a "did you mean" search
        expressionQuery.setSuggestedSearch(true);

        // Run the search
        ResultsSet resultsSet = runQuery(indexName, expressionQuery);

        if (resultsSet != null) {

          if (resultsSet.getSize() > 0) {
            // Report the suggested search
            ResultsMessage resultsMessage = new ResultsMessage(joinedTermsStringToParse, "Suggested search");
            resultsManager.addMessage(resultsMessage);
            startedSuggestedSearch = true;
          }
        }
      }
      catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    }

    return startedSuggestedSearch;
  }

}
