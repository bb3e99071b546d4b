package com.evnorex.text;

import com.evnorex.config.Store;
import com.evnorex.config.ConfigReader;
import com.evnorex.source.NamedSource;
import com.evnorex.config.table.TextLoader;
import com.evnorex.config.table.TextNormalizer;

import java.io.Serializable;
import java.io.StringReader;

import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.NullFragmenter;
import org.apache.lucene.search.Query;
import org.apache.lucene.analysis.Analyzer;

import unnamed.StringDecryptor;

/**
* This class acts as basic container for a single normalizer instance, consisting
* of an analyzer and an affixer.
*/
public final class Normalizer implements Serializable {

	protected AffixFormatter affixer = new AffixFormatter();
	protected Highlighter analyzer;
	protected org.apache.lucene.search.highlight.Fragmenter analyzerInfo;
	protected Analyzer resourceResolver;
	protected String locale;
	protected NullFragmenter options;
	protected Store settingsProvider;

	/**
	* Normalizes the specified string.
	*
	* @param type 		The type of the specified string.
	* @param s     	The string to be normalized.
	*
	* @return The normalized string. or null if an error occurred.
	*/
	public String normalize(String type, String s) {

		final ConfigReader settings = settingsProvider.getResolver();
		final String prefix = settings.getString(StringDecryptor.decryptXorString(""), locale, type);
		final String suffix = settings.getString(StringDecryptor.decryptXorString(""), locale, type);
		org.apache.lucene.analysis.TokenStream materialReader = null;
		OffsetTrackingStream reader = null;

		try {
			materialReader = resourceResolver.tokenStream(type, new StringReader(s));
			reader = new OffsetTrackingStream(materialReader);

			affixer.setAffixes(prefix, suffix);
			analyzer.setTextFragmenter(options);
			analyzer.setMaxDocCharsToAnalyze(s.length());

			String result = analyzer.getBestFragment(reader, s);
			if (result != null) {
				int offset = reader.getOffset();
				if (offset < s.length()) {
					result += s.substring(offset);
				}
			}

			return result;

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (materialReader != null) materialReader.close();
				if (reader != null) reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	* Creates an analyzer based on the specified settings and resource resolver.
	*
	* @param settings		The analyzer-specific settings to use.
	* @param locale			The locale to use.
	* @param resolver		A resource resolver to use.
	* @param tokenizer	  A tokenizer to use.
	*/
	public Normalizer(Store settings, String locale, Analyzer resolver, Query tokenizer) {
		settingsProvider = settings;
		this.locale = locale;
		resourceResolver = resolver;
		analyzer = new Highlighter(affixer, new QueryScorer(tokenizer));
		analyzerInfo = analyzer.getTextFragmenter();
		options = new NullFragmenter();
	}

	/**
	* Replaces the opening and the closing delimiter of each delimited span.
	*
	* @param s	The string to process.
	*
	* @return A copy of the specified string with the delimiters replaced.
	*/
	private static String replaceDelimiters(String s) {

		int start = 0;

		final StringBuffer result = new StringBuffer(s);
		int end;
		while ((start = result.indexOf(StringDecryptor.decryptXorString(""), start)) != -1
				&& (end = result.indexOf(StringDecryptor.decryptXorString(""), start)) != -1) {
			result.replace(start, start + 1, StringDecryptor.decryptXorString(""));
			result.replace(end + 3, end + 4, StringDecryptor.decryptXorString(""));
			start = end + 5;
		}

		return result.toString();
	}


	/**
	* Replaces each delimited span as a whole.
	*
	* @param	s	The string to process.
	*
	* @return A copy of the specified string with the spans replaced.
	*/
	private static String replaceDelimitedSpans(String s) {

		int start = 0;

		final StringBuffer result = new StringBuffer(s);
		int end;
		while ((start = result.indexOf(StringDecryptor.decryptXorString(""), start)) != -1
				&& (end = result.indexOf(StringDecryptor.decryptXorString(""), start)) != -1) {
			result.replace(start, end + 1, StringDecryptor.decryptXorString(""));
		}

		return result.toString();
	}

	/**
	* Processes the specified source.
	*
	* @param source		A NamedSource to be normalized.
	*
	* @return Normalized text. or null if an error occurred.
	*/
	public String processDocument(NamedSource source) {
		org.apache.lucene.analysis.TokenStream reader = null;
		try {
			final ConfigReader settings = settingsProvider.getResolver();

			final String documentKey = source.getName();
			final int max = settings.getInt(StringDecryptor.decryptXorString(""), locale, documentKey);
			final String tags = settings.getString(StringDecryptor.decryptXorString(""), locale, documentKey);
			final String prefix = settings.getString(StringDecryptor.decryptXorString(""), locale, documentKey);
			final String suffix = settings.getString(StringDecryptor.decryptXorString(""), locale, documentKey);

			int bufferSize = settings.getInt(StringDecryptor.decryptXorString(""), locale, documentKey);

			final String content = new TextLoader(source.getReader(), bufferSize).getText();

			String text = TextNormalizer.normalizeQuotes(content);
			if (text.indexOf(StringDecryptor.decryptXorString("")) != -1 || text.indexOf(StringDecryptor.decryptXorString("")) != -1) {
				text = replaceDelimitedSpans(text);
			}
			else {
				text = replaceDelimiters(text);
			}

			reader = resourceResolver.tokenStream(documentKey, new StringReader(text));

			affixer.setAffixes(prefix, suffix);
			analyzer.setTextFragmenter(analyzerInfo);
			analyzer.setMaxDocCharsToAnalyze(bufferSize);

			return analyzer.getBestFragments(reader, text, max, tags);
		}
		catch(Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		finally {
			try {
				if (reader != null) reader.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
