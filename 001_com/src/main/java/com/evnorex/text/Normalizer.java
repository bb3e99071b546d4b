package com.evnorex.text;

import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.document.EntryMetadata;
import com.evnorex.source.NamedSource;
import com.evnorex.config.table.TextLoader;
import com.evnorex.config.table.TextNormalizer;

import java.io.Serializable;
import java.io.StringReader;

import org.apache.b.a.b.k;
import org.apache.b.a.b.o;
import org.apache.b.a.b.w;
import org.apache.b.a.s;
import org.apache.b.d.n;

import unnamed.StringDecryptor;

/**
* This class acts as basic container for a single normalizer instance, consisting
* of an analyzer and an affixer.
*/
public final class Normalizer implements Serializable {

	protected AffixFormatter affixer = new AffixFormatter();
	protected o analyzer;
	protected org.apache.b.a.b.v analyzerInfo;
	protected n resourceResolver;
	protected String locale;
	protected w options;
	protected ConfigFile settingsProvider;

	/**
	* Normalizes the specified string.
	*
	* @param type 		The type of the specified string.
	* @param s     	The string to be normalized.
	*
	* @return The normalized string. or null if an error occurred.
	*/
	public String normalize(String type, String s) {

		final EntryMetadata settings = settingsProvider.getHandler();
		final String prefix = settings.getString(StringDecryptor.decryptXorString(""), locale, type);
		final String suffix = settings.getString(StringDecryptor.decryptXorString(""), locale, type);
		org.apache.b.d.x materialReader = null;
		OffsetTrackingStream reader = null;

		try {
			materialReader = resourceResolver.H(type, new StringReader(s));
			reader = new OffsetTrackingStream(materialReader);

			affixer.setAffixes(prefix, suffix);
			analyzer.H(options);
			analyzer.H(s.length());

			String result = analyzer.H(reader, s);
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
				if (materialReader != null) materialReader.H();
				if (reader != null) reader.H();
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
	public Normalizer(ConfigFile settings, String locale, n resolver, s tokenizer) {
		settingsProvider = settings;
		this.locale = locale;
		resourceResolver = resolver;
		analyzer = new o(affixer, new k(tokenizer));
		analyzerInfo = analyzer.e();
		options = new w();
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
		org.apache.b.d.x reader = null;
		try {
			final EntryMetadata settings = settingsProvider.getHandler();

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

			reader = resourceResolver.H(documentKey, new StringReader(text));

			affixer.setAffixes(prefix, suffix);
			analyzer.H(analyzerInfo);
			analyzer.H(bufferSize);

			return analyzer.H(reader, text, max, tags);
		}
		catch(Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		finally {
			try {
				if (reader != null) reader.H();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
