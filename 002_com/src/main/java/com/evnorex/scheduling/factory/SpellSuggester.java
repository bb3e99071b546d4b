/*
 * Builds suggestion results for a query against named cached search indexes, using Lucene. The
 * public suggest methods check their inputs, wrap the rendered query node in a result Entry and
 * run a direct search: findCandidates for full results or findRange for a page of them. When
 * fallback is on, three rewrite strategies run in a chain: joining adjacent words, breaking long
 * words, then dictionary replacement. Each strategy checks a rewrite by running findCandidates on
 * it, and the chain stops at the first one that adds a suggestion. When compound mode is on,
 * tokens from the result's entries are merged into one expression, and its should, must-not and
 * filter clauses become suggestions of kinds 1, 2 and 3. suggestFromStream runs a MoreLikeThis
 * search over text read from a Reader, and the two flag fields affect every later call on the same
 * instance.
 */
package com.evnorex.scheduling.factory;

import com.evnorex.cache.CacheManager;
import com.evnorex.cache.SearchIndex;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.node.QueryNode;
import com.evnorex.query.node.SimpleTermNode;

import java.io.File;
import java.io.Reader;
import java.util.Enumeration;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * The store, cache manager, timetable and source resolver are set only by the constructors, while
 * the two boolean flags can be changed later through the enable and disable methods.
 */
public final class SpellSuggester {
	private CacheManager cacheManager;
	private static final boolean DEBUG = true;
	private static final Logger logger = Logger
			.getLogger(SpellSuggester.class);
	/**
	 * When true, suggest, suggestAll and suggestWindow append the merged-clause suggestions after
	 * the per-term results.
	 */
	private boolean compoundEnabled;
	/**
	 * Handed to each Request built by findCandidates; it stays null unless a constructor that
	 * takes a resolver was used.
	 */
	private com.evnorex.source.SourceResolver sourceResolver;
	private static final boolean VERBOSE = true;
	private com.evnorex.config.Store store;
	/**
	 * Optional; when non-null, findCandidates and suggestFromStream leave out requests it reports
	 * as excluded, but findRange never consults it.
	 */
	private com.evnorex.query.result.Timetable timetable;
	/**
	 * Gates the rewrite chain in addSuggestions and addRangeSuggestions; the direct search runs
	 * either way.
	 */
	private boolean fallbackEnabled;

	/**
	 * Paged variant of suggest that keeps only the hits from position start up to start + size. A
	 * null input or query node raises NullPointerException and an empty input raises Exception,
	 * all before any search runs.
	 */
	public com.evnorex.query.result.Entry suggestWindow(String input,
			QueryNode queryNode, int start, int size) throws Exception {
		if (input == null)
			throw new NullPointerException(
					StringDecryptor.decrypt(""));
		if (input.length() == 0)
			throw new Exception(
					StringDecryptor.decrypt(""));
		if (queryNode == null)
			throw new NullPointerException(
					StringDecryptor.decrypt(""));
		// The Entry is labelled with the rendered query text, and entries and suggestions are
		// appended to it in the order the steps produce them.
		com.evnorex.query.result.Entry result = new com.evnorex.query.result.Entry(
				queryNode.render());
		addRangeSuggestions(result, input, queryNode, start, size);
		// Each element from result.elements() is cast to ConfigEntry, and its expression's tokens
		// are gathered into one TokenSet.
		if (compoundEnabled) {
			com.evnorex.highlight.TokenSet tokens = new com.evnorex.highlight.TokenSet();
			Enumeration elements;
			if ((elements = result.elements()) != null) {
				Enumeration it;
				// The loop keeps reading nextElement from the same enumeration, so each element is
				// visited once and the loop ends when the enumeration runs out.
				for (it = elements; it.hasMoreElements(); it = elements) {
					ConfigEntry config;
					com.evnorex.highlight.QueryExpression expression = ((config = (ConfigEntry) elements
							.nextElement()))
							.getQueryExpression();
					tokens.addAll(expression.getTokens());
				}
			}
			// A merged expression is built from the gathered tokens, and each of its clauses that
			// is non-empty becomes a suggestion tagged 1 for should, 2 for must-not and 3 for
			// filter, so zero to three suggestions are added.
			com.evnorex.highlight.QueryExpression combined = new com.evnorex.highlight.QueryExpression(
					StringDecryptor.decrypt(""), tokens);
			String clause;
			if ((clause = combined.getShouldClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 1);
				result.add(suggestion);
			}
			if ((clause = combined.getMustNotClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 2);
				result.add(suggestion);
			}
			if ((clause = combined.getFilterClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 3);
				result.add(suggestion);
			}
		}
		return result;
	}

	/**
	 * Turns off the rewrite chain for all later calls on this instance; the direct search still
	 * runs.
	 */
	public void disableFallback() {
		fallbackEnabled = false;
	}

	/**
	 * Sets up a timetable filter without a source resolver, with fallback and compound both on.
	 */
	public SpellSuggester(com.evnorex.config.Store config,
			CacheManager dict, com.evnorex.query.result.Timetable filter) {
		store = config;
		cacheManager = dict;
		timetable = filter;
		sourceResolver = null;
		fallbackEnabled = true;
		compoundEnabled = true;
	}

	/**
	 * Each array element is run through addSuggestions against the same query node, so the result
	 * can hold one entry per term whose index exists, plus that term's rewrite suggestions. A null
	 * or empty array, a null node, or any null or empty element throws SecurityError, which
	 * discards the partly filled result.
	 */
	public com.evnorex.query.result.Entry suggestAll(String[] input,
			QueryNode queryNode) throws Exception {
		if (input == null || input.length == 0) 
			throw new com.evnorex.a.errors.SecurityError(
					StringDecryptor.decrypt(""));

		if (queryNode == null)
			throw new com.evnorex.a.errors.SecurityError(
					StringDecryptor.decrypt(""));
		com.evnorex.query.result.Entry result = new com.evnorex.query.result.Entry(
				queryNode.render());
		for (int position = 0; position < input.length; position++) {
			String term;
			if ((term = input[position]) == null || term.length() == 0) 
				throw new com.evnorex.a.errors.SecurityError(
						StringDecryptor.decrypt(""));
			addSuggestions(result, term, queryNode);
		}
		// Compound merging works across the entries of all terms at once, so the merged clauses
		// mix tokens from every term.
		if (compoundEnabled) {
			com.evnorex.highlight.TokenSet tokens = new com.evnorex.highlight.TokenSet();
			Enumeration elements;
			if ((elements = result.elements()) != null) {
				Enumeration it;
				for (it = elements; it.hasMoreElements(); it = elements) {
					ConfigEntry config;
					com.evnorex.highlight.QueryExpression expression = ((config = (ConfigEntry) elements
							.nextElement()))
							.getQueryExpression();
					tokens.addAll(expression.getTokens());
				}
			}
			com.evnorex.highlight.QueryExpression combined = new com.evnorex.highlight.QueryExpression(
					StringDecryptor.decrypt(""), tokens);
			String clause;
			if ((clause = combined.getShouldClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 1);
				result.add(suggestion);
			}
			if ((clause = combined.getMustNotClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 2);
				result.add(suggestion);
			}
			if ((clause = combined.getFilterClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 3);
				result.add(suggestion);
			}
		}
		return result;
	}

	/**
	 * Single-term version: it checks the input, runs the direct search and the rewrite chain
	 * through addSuggestions, then adds the compound suggestions.
	 */
	public com.evnorex.query.result.Entry suggest(String input,
			QueryNode queryNode) throws Exception {
		if (input == null || input.length() == 0) { 
			throw new com.evnorex.a.errors.SecurityError(
					StringDecryptor.decrypt(""));
		}

		if (queryNode == null) 
			throw new com.evnorex.a.errors.SecurityError(
					StringDecryptor.decrypt(""));
		com.evnorex.query.result.Entry result = new com.evnorex.query.result.Entry(
				queryNode.render());
		addSuggestions(result, input, queryNode);
		if (compoundEnabled) {
			com.evnorex.highlight.TokenSet tokens = new com.evnorex.highlight.TokenSet();
			Enumeration elements;
			if ((elements = result.elements()) != null) {
				Enumeration it;
				for (it = elements; it.hasMoreElements(); it = elements) {
					ConfigEntry config;
					com.evnorex.highlight.QueryExpression expression = ((config = (ConfigEntry) elements
							.nextElement()))
							.getQueryExpression();
					tokens.addAll(expression.getTokens());
				}
			}
			com.evnorex.highlight.QueryExpression combined = new com.evnorex.highlight.QueryExpression(
					StringDecryptor.decrypt(""), tokens);
			String clause;
			if ((clause = combined.getShouldClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 1);
				result.add(suggestion);
			}
			if ((clause = combined.getMustNotClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 2);
				result.add(suggestion);
			}
			if ((clause = combined.getFilterClause()).length() > 0) {
				com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
						clause, 3);
				result.add(suggestion);
			}
		}
		return result;
	}

	/**
	 * Returns null when start or size is negative, when no index is cached under name, or when the
	 * search finds no hits. Otherwise the returned entry holds only the hits inside the window,
	 * with its total set to the full hit count, and errors are logged rather than thrown.
	 */
	private ConfigEntry findRange(String name, QueryNode queryNode,
			int start, int size) {
		ConfigEntry config = null;
		SearchIndex index;
		if (start < 0 || size < 0)
			return config;
		if ((index = cacheManager.getPage(name)) == null)
			return config;
		com.evnorex.config.ConfigReader reader;
		// The field and default-operator settings are read per index name, and a case-insensitive
		// match on the operator chooses AND, while any other value chooses OR.
		String field = (reader = store.getResolver()).getString(
				StringDecryptor.decrypt(""), name);
		String operator = reader.getString(StringDecryptor.decrypt(""),
				name);
		IndexSearcher searcher = null;
		try {
			QueryParser parser = new QueryParser(field, index.getAnalyzer());
			if (operator.equalsIgnoreCase(StringDecryptor.decrypt("")))
				parser.setDefaultOperator(QueryParser.AND_OPERATOR);
			else
				parser.setDefaultOperator(QueryParser.OR_OPERATOR);
			com.evnorex.highlight.QueryExpression expression;
			// The node is evaluated against the store and index, and the name of the resulting
			// expression is the text handed to QueryParser.
			String text = (expression = queryNode.evaluate(store, index)).getName();
			searcher = new IndexSearcher(index.getDirectory().getAbsolutePath());
			searcher.setSimilarity(new ConstantWeight());
			org.apache.lucene.search.Query parsed = parser.parse(text);
			BooleanQuery booleanQuery;
			(booleanQuery = new BooleanQuery()).add(new BooleanClause(parsed, BooleanClause.Occur.MUST));
			com.evnorex.query.node.Clause clause;
			if ((clause = queryNode.getClause()) != null
					&& clause.isValid())
				booleanQuery.add(clause.toQuery(), BooleanClause.Occur.MUST);
			logger
					.info((Object) new StringBuilder(StringDecryptor.decrypt(""))
							.append(booleanQuery).toString());
			Hits hits;
			int count;
			// Example: count 25, start 20, size 10 gives last 30, clamped to 25, so length is 5
			// and hits 20 to 24 are kept. With start 30, last is still clamped to 25, so length -5
			// becomes 0 and the entry holds total 25 but no requests.
			if ((count = (hits = searcher.search(booleanQuery)).length()) > 0) {
				int first = start;
				int last;
				if ((last = start + size) > count)
					last = count;
				int length;
				if ((length = last - first) < 0)
					length = 0;
				(config = new ConfigEntry(name, expression, null, length)).setTotal(count);
				if (length > 0) {
					com.evnorex.cache.TemplateDocumentMapper mapper = index
							.getConverter();
					// start is set to first, which has the same value, and then advances together
					// with position, so hits.doc and hits.score read the same index the loop
					// counts.
					start = first;
					for (int position = start; position < last; position++, start++) {
						org.apache.lucene.document.Document document = hits.doc(start);
						float score = hits.score(start);
						com.evnorex.cache.PageEntry cache = mapper
								.fromDocument(document);
						com.evnorex.query.result.Request request;
						request = new com.evnorex.query.result.Request(
								cache, score);
						config.add(request);
					}
				}
			}
		} catch (Exception ex) {
			logger.error((Object) ex.getMessage());
			ex.printStackTrace();
		} finally {
			// The searcher is closed on every path once it has been opened; a failure to close is
			// only logged.
			try {
				if (searcher != null)
					searcher.close();
			} catch (Exception ex) {
				logger.error((Object) ex.getMessage());
				ex.printStackTrace();
			}
		}
		return config;
	}

	/**
	 * Turns off the merged-clause suggestions for later calls on this instance.
	 */
	public void disableCompound() {
		compoundEnabled = false;
	}

	/**
	 * Sets up neither a timetable nor a source resolver, with both flags on.
	 */
	public SpellSuggester(com.evnorex.config.Store config,
			CacheManager dict) {
		store = config;
		cacheManager = dict;
		timetable = null;
		sourceResolver = null;
		fallbackEnabled = true;
		compoundEnabled = true;
	}

	/**
	 * Used both for the direct search and as the probe in every rewrite strategy, where a non-null
	 * entry with size above zero counts as a match. The field, operator and minimum score are read
	 * per index name, and maxResults is read only when the node has options, otherwise it stays 0,
	 * which means no cap.
	 */
	private ConfigEntry findCandidates(String name,
			QueryNode queryNode) {
		ConfigEntry config = null;
		SearchIndex index;
		if ((index = cacheManager.getPage(name)) == null) {
			return config;
		}

		com.evnorex.config.ConfigReader reader;
		String field = (reader = store.getResolver()).getString(
				StringDecryptor.decrypt(""), name);
		String operator = reader.getString(StringDecryptor.decrypt(""),
				name);
		float minScore = reader.getFloat(StringDecryptor.decrypt(""),
				name);
		int maxResults = 0;
		if (!(queryNode.getOptions().isEmpty())) {
			maxResults = reader.getInt(StringDecryptor.decrypt(""), name);
		}

		IndexSearcher searcher = null;
		IndexReader indexReader = null;
		String text = null;
		try {
			QueryParser parser = new QueryParser(field, index.getAnalyzer());
			if (operator.equalsIgnoreCase(StringDecryptor.decrypt("")))
				parser.setDefaultOperator(QueryParser.AND_OPERATOR);
			else
				parser.setDefaultOperator(QueryParser.OR_OPERATOR);
			com.evnorex.highlight.QueryExpression expression = queryNode.evaluate(store, index);
			text = expression.getName();
			searcher = new IndexSearcher(index.getDirectory().getAbsolutePath());
			searcher.setSimilarity(new ConstantWeight());
			// A separate IndexReader is opened because the parsed query is rewritten against it
			// for the Translator, which the returned entry carries.
			indexReader = IndexReader.open(index.getDirectory().getAbsolutePath());
			org.apache.lucene.search.Query parsed = parser.parse(text);
			BooleanQuery booleanQuery;
			(booleanQuery = new BooleanQuery()).add(new BooleanClause(parsed, BooleanClause.Occur.MUST));
			com.evnorex.query.node.Clause clause;
			if ((clause = queryNode.getClause()) != null && clause.isValid())
				booleanQuery.add(clause.toQuery(), BooleanClause.Occur.MUST);
			Hits hits = searcher.search(booleanQuery);
			com.evnorex.a.filter.Translator filter = new com.evnorex.a.filter.Translator(store,
					name, index.getAnalyzer(), parsed.rewrite(indexReader));
			// The entry's size hint is the full hit count, but fewer requests may be added once
			// the score floor, the timetable or maxResults take effect.
			config = new ConfigEntry(name, expression, filter,
					hits.length());
			int position;
			for (position = 0; position < hits.length(); position++) {
				org.apache.lucene.document.Document document = hits.doc(position);
				float score;
				// Lucene Hits come in descending score order, so the first score below minScore
				// ends the loop. Example: with minScore 0.5 and scores 0.9, 0.6, 0.4, two requests
				// are added and the loop stops at 0.4.
				if (!((score = hits.score(position)) >= minScore)) {
					break;
				}

				com.evnorex.cache.PageEntry cache = index.getConverter().fromDocument(
						document);
				com.evnorex.query.result.Request request;
				request = new com.evnorex.query.result.Request(cache, sourceResolver, score);
				// Excluded requests are skipped and do not count toward maxResults.
				if (timetable != null) {
					if (!timetable.isExcluded(request))
						config.add(request);
				} else {
					config.add(request);
				}

				// Example: with maxResults 3, the loop stops right after the third accepted
				// request, even if later hits would pass the score floor.
				if (maxResults > 0) {
					if (maxResults == config.size()) {
						break;
					}

				}
			}
		} catch (ParseException ex) {
			String message = new StringBuilder(StringDecryptor.decrypt(""))
					.append(text)
					.append(StringDecryptor.decrypt("")).toString();
			System.out.println(message);
		} catch (Exception ex) {
			logger.error((Object) ex.getMessage());
			ex.printStackTrace();
		} finally {
			// The reader is closed before the searcher, each in its own try, so a failure closing
			// one does not skip the other.
			try {
				if (indexReader != null)
					indexReader.close();
			} catch (Exception ex) {
				logger.error((Object) ex.getMessage());
				ex.printStackTrace();
			}
			try {
				if (searcher != null)
					searcher.close();
			} catch (Exception ex) {
				logger.error((Object) ex.getMessage());
				ex.printStackTrace();
			}
		}
		return config;
	}

	/**
	 * Sets up a source resolver without a timetable, with both flags on.
	 */
	public SpellSuggester(com.evnorex.config.Store config,
			CacheManager dict, com.evnorex.source.SourceResolver source) {
		store = config;
		cacheManager = dict;
		timetable = null;
		sourceResolver = source;
		fallbackEnabled = true;
		compoundEnabled = true;
	}

	/**
	 * Scans the rendered query for runs of ASCII letters. pending holds a word that may still be
	 * joined, separator holds the characters after it, and next holds the following word when that
	 * separator is blank after trimming. A join that finds hits replaces the pair with the two
	 * words run together. If the rebuilt text differs from the original, ignoring case, and also
	 * finds hits, a kind-0 suggestion is added and true is returned.
	 */
	private boolean trySpaceSplit(com.evnorex.query.result.Entry result, String name,
			QueryNode queryNode) {
		boolean found = false;
		String original = queryNode.render();
		String rebuilt = StringDecryptor.decrypt("");
		String separator = StringDecryptor.decrypt("");
		String pending = StringDecryptor.decrypt("");
		String word = StringDecryptor.decrypt("");
		String next = StringDecryptor.decrypt("");
		// Only A to Z and a to z count as letters, so digits, punctuation and accented letters all
		// end a word.
		for (int pos = 0; pos < original.length(); pos++) {
			char ch;
			if (((ch = original.charAt(pos)) >= 'A' && ch <= 'Z')
					|| (ch >= 'a' && ch <= 'z')) {
				word = new StringBuilder(String.valueOf(word)).append(ch).toString();

				// keep collecting letters until the word ends or the input does
				if ((pos + 1) < original.length()) {
					continue;
				}
				// When the last character is a letter, ch becomes zero so the word is flushed
				// below and no extra character is appended.
				ch = '\0';

			}
			if (word.length() > 0) {
				if (pending.length() == 0) {
					pending = word;
					separator = StringDecryptor.decrypt("");
					next = StringDecryptor.decrypt("");
				} else {
					// A separator that is blank after trimming makes the new word a join
					// candidate; otherwise pending is committed with its separator and the new
					// word takes its place.
					if (separator.trim().length() == 0) {
						next = word;
					} else {
						rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(pending)
								.append(separator).toString();
						pending = word;
						separator = StringDecryptor.decrypt("");
						next = StringDecryptor.decrypt("");
					}
				}

				// The probe node copies the original node's terms and order flag and is set to
				// relaxed, with pending and next run together as its text.
				if (pending.length() > 0 && next.length() > 0) {
					String[] terms = new String[queryNode.termCount()];
					Integer decl = 0; 
					for (decl = 0; decl < queryNode.termCount(); decl++) {
						terms[decl] = queryNode.termAt(decl);
					}

					String joined = new StringBuilder(String.valueOf(pending))
							.append(next).toString();
					boolean ordered = queryNode.isOrdered();
					try {
						SimpleTermNode node = new SimpleTermNode(terms, joined, ordered);
						node.setRelaxed(true);
						ConfigEntry config;
						if ((config = findCandidates(name, node)) != null
								&& config.size() > 0) {
							rebuilt = new StringBuilder(String.valueOf(rebuilt))
									.append(pending).append(next).toString();
							pending = StringDecryptor.decrypt("");
							separator = StringDecryptor.decrypt("");
							next = StringDecryptor.decrypt("");
						} else {
							rebuilt = new StringBuilder(String.valueOf(rebuilt))
									.append(pending).append(separator).toString();
							pending = next;
							separator = StringDecryptor.decrypt("");
							next = StringDecryptor.decrypt("");
						}
					} catch (Exception e) {
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				}
				word = StringDecryptor.decrypt("");
			}
			// Non-letter characters go into separator while a word is pending, and straight into
			// rebuilt otherwise.
			if (ch > 0) {
				if (pending.length() > 0)
					separator = new StringBuilder(String.valueOf(separator)).append(ch)
							.toString();
				else
					rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(ch)
							.toString();
			}
		}
		// Any trailing pending word and separator left after the scan are flushed into rebuilt.
		if (pending.length() > 0)
			rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(pending).toString();
		if (separator.length() > 0)
			rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(separator).toString();
		// The final probe runs the whole rebuilt text, so a suggestion needs both a change from
		// the original and at least one hit.
		if (!(original.equalsIgnoreCase(rebuilt))) {
			String[] terms = new String[queryNode.termCount()];
			Integer decl = 0; 
			for (decl = 0; decl < queryNode.termCount(); decl++) {
				terms[decl] = queryNode.termAt(decl);
			}

			String text = rebuilt;
			boolean ordered = queryNode.isOrdered();
			try {
				SimpleTermNode node = new SimpleTermNode(terms, text, ordered);
				node.setRelaxed(true);
				ConfigEntry config;
				if ((config = findCandidates(name, node)) != null
						&& config.size() > 0) {
					com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
							rebuilt, 0);
					result.add(suggestion);
					found = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
		return found;
	}

	/**
	 * The term serves as the index name for every search here. The direct search runs first, but
	 * its entry is appended after any rewrite suggestion, and word breaking runs only if joining
	 * added nothing, and dictionary replacement only if both added nothing.
	 */
	private void addSuggestions(com.evnorex.query.result.Entry result, String term,
			QueryNode queryNode) {
		ConfigEntry config = null;
		config = findCandidates(term, queryNode);
		if (fallbackEnabled) {
			if (!trySpaceSplit(result, term, queryNode)) {
				if (!tryWordBreak(result, term, queryNode)) {
					tryLookupReplace(result, term, queryNode);
				}

			}
		}

		if (config != null)
			result.add(config);
	}

	/**
	 * A null dictionary directory from the resolver skips this strategy and returns false. Each
	 * letter run with a non-zero dictionary count and a non-empty lookup is replaced by the first
	 * lookup's replacement, and every other character is copied unchanged.
	 */
	private boolean tryLookupReplace(com.evnorex.query.result.Entry result, String name,
			QueryNode queryNode) {
		boolean found = false;
		String directory;
		if ((directory = store.getResolver().getString(
				StringDecryptor.decrypt(""))) != null) {
			File file;
			String suffix = StringDecryptor.decrypt("");
			try {
				// The dictionary file path is the configured directory, the platform separator,
				// the dictionary file name and the suffix, joined in that order.
				file = new File(new StringBuilder(String.valueOf(directory))
					.append(File.separator)
					.append(com.evnorex.query.dictionary.Dictionaries.fileName())
					.append(suffix).toString());
				com.evnorex.query.dictionary.Dictionary dictionary = new com.evnorex.query.dictionary.FileDictionary(
						file);
				String original = queryNode.render();
				String rebuilt = StringDecryptor.decrypt("");
				String word = StringDecryptor.decrypt("");
				for (int pos = 0; pos < original.length(); pos++) {
					char ch;
					if (((ch = original.charAt(pos)) >= 'A' && ch <= 'Z')
							|| (ch >= 'a' && ch <= 'z')) {
						word = new StringBuilder(String.valueOf(word)).append(ch)
								.toString();
						// keep collecting letters until the word ends or the input does
						if ((pos + 1) < original.length()) {
							continue;
						}
						ch = '\0';

					}
					if (word.length() > 0) {
						int count;
						if ((count = dictionary.count(word)) != 0) {
							com.evnorex.query.dictionary.Lookup lookup;
							if ((lookup = dictionary.lookup(word)) != null
									&& lookup.size() > 0) {
								com.evnorex.query.dictionary.Word replacement = lookup.get(0);
								word = replacement.getReplacement();
							}
						}
						rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(word)
								.toString();
						word = StringDecryptor.decrypt("");
					}
					if (ch > 0) {
						rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(ch)
								.toString();
					}

				}
				// As in the other strategies, a suggestion is added only when the rebuilt text
				// differs from the original, ignoring case, and a relaxed probe on it finds hits.
				if (!(original.equalsIgnoreCase(rebuilt))) {
					String[] terms = new String[queryNode.termCount()];
					Integer decl = 0; 
					for (decl = 0; decl < queryNode.termCount(); decl++) {
						terms[decl] = queryNode.termAt(decl);
					}

					String text = rebuilt;
					boolean ordered = queryNode.isOrdered();
					try {
						SimpleTermNode node = new SimpleTermNode(terms, text, ordered);
						node.setRelaxed(true);
						ConfigEntry config;
						if ((config = findCandidates(name, node)) != null
								&& config.size() > 0) {
							com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
									rebuilt, 0);
							result.add(suggestion);
							found = true;
						}
					} catch (Exception e) {
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
		return found;
	}

	/**
	 * Turns the merged-clause suggestions back on for later calls.
	 */
	public void enableCompound() {
		compoundEnabled = true;
	}

	/**
	 * Sets up both a timetable filter and a source resolver, with both flags on.
	 */
	public SpellSuggester(com.evnorex.config.Store config,
			CacheManager dict, com.evnorex.query.result.Timetable filter,
			com.evnorex.source.SourceResolver source) {
		store = config;
		cacheManager = dict;
		timetable = filter;
		sourceResolver = source;
		fallbackEnabled = true;
		compoundEnabled = true;
	}

	/**
	 * Each letter run longer than three characters is tried at each split point, with the joiner
	 * string placed between head and tail, and the first split that finds hits replaces the word.
	 * Shorter words and words with no matching split are copied unchanged.
	 */
	private boolean tryWordBreak(com.evnorex.query.result.Entry result, String name,
			QueryNode queryNode) {
		boolean found = false;
		String original = queryNode.render();
		String rebuilt = StringDecryptor.decrypt("");
		String word = StringDecryptor.decrypt("");
		for (int pos = 0; pos < original.length(); pos++) {
			char ch;
			if (((ch = original.charAt(pos)) >= 'A' && ch <= 'Z')
					|| (ch >= 'a' && ch <= 'z')) {
				word = new StringBuilder(String.valueOf(word)).append(ch).toString();

				// keep collecting letters until the word ends or the input does
				if ((pos + 1) < original.length()) {
					continue;
				}
				ch = '\0';

			}
			if (word.length() > 0) {
				if (word.length() > 3) {
					boolean unbroken = true;
					int split = 0;
					String current = word;
					// try every split that leaves at least two letters on each side
					for (split = 2; (current.length() - split) >= 2; split++) {
						current = word;
						String head = word.substring(0, split);
						String tail = word.substring(split, word.length());
						String[] terms = new String[queryNode.termCount()];
						Integer decl = 0; 
						for (decl = 0; decl < queryNode.termCount(); decl++) {
							terms[decl] = queryNode.termAt(decl);
						}

						String joined = new StringBuilder(String.valueOf(head))
								.append(StringDecryptor.decrypt("")).append(tail)
								.toString();
						boolean ordered = queryNode.isOrdered();
						try {
							SimpleTermNode node = new SimpleTermNode(terms, joined, ordered);
							node.setRelaxed(true); 
							ConfigEntry config;
							if ((config = findCandidates(name, node)) != null
									&& config.size() > 0) {
								rebuilt = new StringBuilder(String.valueOf(rebuilt))
										.append(head)
										.append(StringDecryptor.decrypt("")).append(tail)
										.toString();
								// Only the first successful split is used, so later split points
								// for the same word are never probed.
								unbroken = false;
								break;
							}
						} catch (Exception e) {
							System.out.println(e.getMessage());
							e.printStackTrace();
						}
					}
					if (unbroken) {
						rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(word)
								.toString();
					}

				} else {
					rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(word)
							.toString();
				}

				word = StringDecryptor.decrypt("");
			}
			// Non-letter characters are copied straight into rebuilt, which keeps the spacing and
			// punctuation of the original.
			if (ch > 0) {
				rebuilt = new StringBuilder(String.valueOf(rebuilt)).append(ch)
						.toString();
			}

		}
		// The final probe runs the whole rebuilt text, and the suggestion is added only when it
		// finds hits.
		if (!(original.equalsIgnoreCase(rebuilt))) {
			String[] terms = new String[queryNode.termCount()];
			Integer decl = 0; 
			for (decl = 0; decl < queryNode.termCount(); decl++) {
				terms[decl] = queryNode.termAt(decl);
			}
			
			String text = rebuilt;
			boolean ordered = queryNode.isOrdered();
			try {
				SimpleTermNode node = new SimpleTermNode(terms, text, ordered);
				node.setRelaxed(true); 
				ConfigEntry config;
				if ((config = findCandidates(name, node)) != null
						&& config.size() > 0) {
					com.evnorex.query.result.Suggestion suggestion = new com.evnorex.query.result.Suggestion(
							rebuilt, 0);
					result.add(suggestion);
					found = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
		return found;
	}

	/**
	 * Turns the rewrite chain back on for later calls.
	 */
	public void enableFallback() {
		fallbackEnabled = true;
	}

	/**
	 * An empty name throws SecurityError and an empty term throws FormatError, and term becomes
	 * the only field MoreLikeThis reads. If the name is not cached, the reader is null or no page
	 * comes back, the returned entry is empty. No rewrite chain or compound step runs here.
	 */
	public com.evnorex.query.result.Entry suggestFromStream(String name,String term,
			Reader reader,String description) throws Exception {
		Reader stream = reader;
		if (name == null || name.length() == 0) 
			throw new com.evnorex.a.errors.SecurityError(
					StringDecryptor.decrypt(""));

		if (term == null || term.length() == 0) 
			throw new com.evnorex.a.errors.FormatError(
					StringDecryptor.decrypt(""));

		com.evnorex.query.result.Entry result = new com.evnorex.query.result.Entry(
				StringDecryptor.decrypt(""));
		SearchIndex index;
		if (cacheManager.contains(name) && stream != null) {
			if ((index = cacheManager.getPage(name)) != null) {
				IndexSearcher searcher = null;
				IndexReader indexReader = null;
				String[] fields = new String[1];
				fields[0] = term; 
				com.evnorex.config.ConfigReader settings;
				// Every MoreLikeThis setting is looked up by both the index name and the field, so
				// each pair can be tuned separately.
				boolean boost = (settings = store.getResolver()).getBoolean(
						StringDecryptor.decrypt(""), name,
						term);
				int termFrequency = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				int documentFrequency = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				int wordLength = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				int maxWordLength = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				int maxTerms = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				float minScore = settings.getFloat(StringDecryptor.decrypt(""), name,
						term);
				int maxResults = settings.getInt(StringDecryptor.decrypt(""), name,
						term);
				try {
					searcher = new IndexSearcher(index.getDirectory().getAbsolutePath());
					searcher.setSimilarity(new ConstantWeight());
					indexReader = IndexReader.open(index.getDirectory().getAbsolutePath());
					org.apache.lucene.search.similar.MoreLikeThis similar = new org.apache.lucene.search.similar.MoreLikeThis(
							indexReader); 
					similar.setFieldNames(fields);
					similar.setAnalyzer(index.getAnalyzer());
					similar.setBoost(boost);
					similar.setMinTermFreq(termFrequency);
					// The value read into documentFrequency sets the maximum number of tokens
					// parsed, and the minimum document frequency is fixed at 0.
					similar.setMaxNumTokensParsed(documentFrequency);
					similar.setMinWordLen(wordLength);
					similar.setMinDocFreq(0);
					similar.setMaxWordLen(maxWordLength);
					similar.setMaxQueryTerms(maxTerms);
					// like reads the text from the caller's reader, and this method does not close
					// it.
					org.apache.lucene.search.Query query = similar.like(stream);
					Hits hits = searcher.search(query);
					String label = StringDecryptor.decrypt("");
					// The entry label is the description when one is given, and the default label
					// otherwise.
					if (description != null && description.length() > 0) {
						label = description;
					}

					ConfigEntry config = new ConfigEntry(label);
					int position;
					for (position = 0; position < hits.length(); position++) {
						org.apache.lucene.document.Document document = hits.doc(position);
						float score;
						if (!((score = hits.score(position)) >= minScore)) 
							break;
						com.evnorex.cache.PageEntry cache = index
								.getConverter().fromDocument(document);
						com.evnorex.query.result.Request request;
						request = new com.evnorex.query.result.Request(
								cache, score);
						if (timetable != null) {
							if (!timetable.isExcluded(request))
								config.add(request);
						} else {
							config.add(request);
						}

						// A maxResults of zero or less puts no cap on the number of requests.
						if (maxResults <= 0)
							continue;
						if (maxResults == config.size()) 
							break;
					}
					// The entry is added only if the search completes; after a failure the result
					// is returned without it.
					result.add(config);
				} catch (Exception e) {
					logger.error((Object) e.getMessage());
					e.printStackTrace();
				} finally {
					try {
						if (indexReader != null)
							indexReader.close();
					} catch (Exception e) {
						logger.error((Object) e.getMessage());
						e.printStackTrace();
					}
					try {
						if (searcher != null)
							searcher.close();
					} catch (Exception e) {
						logger.error((Object) e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Same flow as addSuggestions, except that the direct search is the paged findRange. The
	 * rewrite probes still run full findCandidates searches, so they ignore the window.
	 */
	private void addRangeSuggestions(com.evnorex.query.result.Entry result, String term,
			QueryNode queryNode, int offset, int size) {
		int start = offset;
		int range = size;
		ConfigEntry config = null; 
		config = findRange(term, queryNode, start, range);
		if (fallbackEnabled) {
			if (!trySpaceSplit(result, term, queryNode)) {
				if (!tryWordBreak(result, term, queryNode)) {
					tryLookupReplace(result, term, queryNode);
				}

			}
		}

		if (config != null)
			result.add(config);
	}
}
