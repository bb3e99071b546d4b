/*
 * Stand-in for the shaded text analyzer that the search's term filter uses (org.apache.commons.g.a.t, served by no
 * registry). It hands the work on to Lucene: the text is split at white space and lower-cased, and, when asked,
 * each word is reduced to its Porter stem. The words are joined by single spaces; null when there is no word.
 */
package org.apache.commons.g.a;

import java.io.IOException;
import java.io.StringReader;

import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.WhitespaceTokenizer;
import org.apache.lucene.analysis.tokenattributes.TermAttribute;

public class t {

    public String H(String text, boolean stem) {
        if (text == null) {
            return null;
        }
        TokenStream stream = new LowerCaseFilter(new WhitespaceTokenizer(new StringReader(text)));
        if (stem) {
            stream = new PorterStemFilter(stream);
        }
        TermAttribute term = (TermAttribute) stream.addAttribute(TermAttribute.class);
        StringBuilder words = new StringBuilder();
        try {
            while (stream.incrementToken()) {
                if (words.length() > 0) {
                    words.append(' ');
                }
                words.append(term.term());
            }
            stream.close();
        } catch (IOException e) {
            return null;
        }
        return words.length() == 0 ? null : words.toString();
    }
}
