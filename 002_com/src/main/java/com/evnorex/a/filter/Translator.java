/*
 * Produces highlighted text for query matches, using one Lucene Highlighter shared by two paths.
 * translate marks matches across the whole text through a NullFragmenter. translateEntry reads and
 * cleans a source, then returns its best fragments using the highlighter's default fragmenter.
 * Both paths read per-name affixes and limits from the Store's resolver under this namespace and
 * load them into the shared formatter and fragmenter before highlighting. Because that state
 * belongs to the instance, every call sets it again, and any exception is printed and returned as
 * null.
 */
package com.evnorex.a.filter;

import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.source.NamedReader;
import com.evnorex.util.PunctuationNormalizer;
import com.evnorex.util.TextContent2;

import java.io.Serializable;
import java.io.StringReader;

import org.apache.lucene.search.highlight.NullFragmenter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.Fragmenter;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.Query;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

import unnamed.StringDecryptor;

public final class Translator implements Serializable
{
  protected Highlighter                processor;
  protected NullFragmenter         accumulator; 
  /**
   * The highlighter's default fragmenter, captured at construction so translateEntry can put it
   * back after translate installs the NullFragmenter.
   */
  protected Fragmenter               tokenizer;

  protected AffixWrapper     affixWrapper;
  protected Analyzer           lexerFactory;
  protected String           namespace;
  protected Store     settingsProvider;

  public String translate (String name, String text)
  {
    String     pre;
    String    post;
    ConfigReader resolver;
    
    // Retrieve context affixes

    resolver = settingsProvider.getResolver();
    pre      = resolver.getString(StringDecryptor.decrypt(""), namespace, name);
    post     = resolver.getString(StringDecryptor.decrypt(""), namespace, name);
    
    // Adapt processor with context

    TokenStream                  reader = null;
    OffsetTrackingReader filter = null;

    try
    {                  
      reader = lexerFactory.tokenStream(name, new StringReader(text)); 
      filter = new OffsetTrackingReader(reader);
      affixWrapper.setAffixes(pre, post);
      // This is set on every call because translateEntry leaves the default fragmenter installed.
      // NullFragmenter treats the whole text as one fragment.
      processor.setTextFragmenter(accumulator);
      processor.setMaxDocCharsToAnalyze(text.length());
      String buffer = processor.getBestFragment(filter, text);
      // Appends the text after the last token end the tracker saw. For example, in "red car." the
      // last token ends at 7, so "." is appended from offset 7.
      if ((buffer != null)              &&             // We got NullFragmenter result 
          (filter.getOffset() < text.length())) {      // We're not finished yet
        int offset = filter.getOffset();                                 
        buffer     = buffer + text.substring(offset);
      }
      return buffer;
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
      return null;
    }
    finally {
      try {
        if (reader != null) reader.close();
        if (filter != null) filter.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
	/**
	 * Creates the shared formatter and a Highlighter scored against the given query. It also
	 * captures the default fragmenter before any call replaces it.
	 */
	public Translator (Store settings, String context, Analyzer lexers, Query tracks)
	{
    settingsProvider = settings;
    namespace        = context;  
    lexerFactory     = lexers;
    affixWrapper     = new AffixWrapper();
    processor        = new Highlighter(affixWrapper, new QueryScorer(tracks));
    tokenizer        = processor.getTextFragmenter();      
    accumulator      = new NullFragmenter();
	} 

  /**
   * Finds an opening marker at or after offset and a closing marker at or after head. It replaces
   * one character at head and one at tail + 3 with decoded text, then resumes at tail + 5. For
   * example, head 2 and tail 10 edit indexes 2 and 13 and resume at 15. Both positions come from
   * the searches made before either replacement, and the loop stops once either marker is missing.
   */
  private static String  unwrapSegments (String text)
	{     
    int offset = 0;
    int head;
    int tail;
    StringBuffer buffer = new StringBuffer(text);
    // the closing marker is searched from the opening one on
    while (((head = buffer.indexOf(StringDecryptor.decrypt(""), offset)) != -1) &&
           ((tail = buffer.indexOf(StringDecryptor.decrypt(""), head)) != -1)) {
      buffer.replace(head,     head     + 1, StringDecryptor.decrypt(""));
      buffer.replace(tail + 3, tail + 4, StringDecryptor.decrypt(""));
      offset = tail + 5;
    }
    return buffer.toString();
	} 

  /**
   * Replaces everything from an opening marker through the closing marker's index with decoded
   * text, then searches again from that start, so inserted text is rescanned. For example, head 4
   * and tail 9 replace indexes 4 to 9 and the search resumes at 4.
   */
  private static String  removeMarkers (String text)
  {
    int offset = 0;
    int head;
    int tail;
    StringBuffer buffer = new StringBuffer(text);
    // each pass resumes at the start of the span just replaced
    while (((head = buffer.indexOf(StringDecryptor.decrypt(""), offset)) != -1) &&
           ((tail = buffer.indexOf(StringDecryptor.decrypt(""), head)) != -1)) {
      buffer.replace(head, tail + 1, StringDecryptor.decrypt(""));
      offset = head;
    }
    return buffer.toString();
  }

  /**
   * Reads up to range characters, normalizes punctuation and strips or unwraps markers. It then
   * returns at most depth best fragments joined by the merge separator, with affixes around the
   * matches.
   */
  public String translateEntry (NamedReader source) 
  {
		TokenStream lexer = null;
    
		try {
      ConfigReader resolver = settingsProvider.getResolver();
      String   name = source.getName();    
      int     depth = resolver.getInt(
                                   StringDecryptor.decrypt(""),
                                   namespace, 
                                   name);
		  String merge  = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name); 
      String prefix = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
      String suffix = resolver.getString(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
      int     range = resolver.getInt(
                                   StringDecryptor.decrypt(""),
                                   namespace,
                                   name);
			String content = new TextContent2(source.getReader(), range).getText();
			content = PunctuationNormalizer.normalizePunctuation(content);
			// If either marker is present, each marked span is replaced whole. Otherwise the
			// segments are unwrapped in place.
			if ((content.indexOf (StringDecryptor.decrypt(""))       != -1) || 
          (content.indexOf (StringDecryptor.decrypt(""))         != -1)) {
				content = removeMarkers(content);
			} else { 
				content = unwrapSegments(content);
			}
      lexer = lexerFactory.tokenStream(name, new StringReader(content));
	    affixWrapper.setAffixes(prefix, suffix);                      
		  processor.setTextFragmenter(tokenizer);    
      // range limits both how much text TextContent2 reads and how much the highlighter analyzes.
      processor.setMaxDocCharsToAnalyze(range);             
			return processor.getBestFragments(lexer, content, depth, merge);
    } 
    catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
      try {
        if (lexer != null) lexer.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
		}
  }
}
