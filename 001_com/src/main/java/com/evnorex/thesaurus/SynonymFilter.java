package com.evnorex.thesaurus;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.lucene.analysis.Token;

import unnamed.StringDecryptor;

/**
 * Adds synonyms from the registered {@linkplain SynonymSource synonym sources}
 * to {@link org.apache.lucene.analysis.TokenStream} streams. The synonyms found for a token are
 * returned as additional tokens after it.
 * 
 * @see SynonymSource#getSynonyms getSynonyms()
 */
public final class SynonymFilter extends org.apache.lucene.analysis.TokenFilter {

  public static final String SYNONYM_TYPE = StringDecryptor.decryptXorString("");

  /**
   * Synonym tokens waiting to be returned from the stream
   */
  private Vector pendingTokens;

  /** The source(s) used to identify synonyms */
  private Vector sources;

  /**
   * Adds a synonym source to this filter.
   * 
   * @param source
   *          a synonym source
   */
  public void addSource(SynonymSource source) {
    if (source != null) {
      sources.add(source);
    }
  }

  /**
   * Returns the number of sources added to this instance.
   * 
   * @return the number of sources added to this instance
   */
  public int sourceCount() {
    return sources.size();
  }

  /**
   * Constructs an instance to filter the given input stream.
   * 
   * @param input
   *          the input stream to filter
   */
  public SynonymFilter(org.apache.lucene.analysis.TokenStream input) {
    super(input);
    sources = new Vector();
    pendingTokens = new Vector();
  }

  /**
   * Returns the next token in the stream, first returning any synonyms queued
   * for the previous token.
   * 
   * @return the next token in the stream, maybe <b>null</b> at the end of the
   *         stream
   * @throws IOException
   *           read error
   */
  @Override
  public Token next() throws IOException {
    if (pendingTokens.size() > 0) {
      return (Token) pendingTokens.remove(0);
    } else // try and get the next token
    {
      Token next = input.next();

      if (next == null) {
        return null;
      }

      // maintain a Set of unique synonyms to the current token
      HashSet set = new HashSet();

      for (int i = 0; i < sources.size(); i++) {
        // ... only add those that aren't in the set of synonyms
        SynonymSource source = (SynonymSource) sources.get(i);
        Set synonymSet = source.getSynonyms(next.termText());
        if (synonymSet != null && synonymSet.size() > 0) {
          for (Iterator synonyms = synonymSet.iterator(); synonyms.hasNext();) {
            String s = (String) synonyms.next();
            if (!set.contains(s.toLowerCase())) {
              set.add(s.toLowerCase());
              Token nt = new Token(s, next.startOffset(), next.endOffset(), StringDecryptor.decryptXorString(""));
              nt.setPositionIncrement(0);
              pendingTokens.add(nt);
            } // end if we haven't recorded this synonym yet
          } // end for each synonymous word
        } // end if we found synonyms from the current source
      } // end for each registered synonym source
      return next; // return the current token
    } // end if there are pending tokens in the stream
  }
} // end of class
