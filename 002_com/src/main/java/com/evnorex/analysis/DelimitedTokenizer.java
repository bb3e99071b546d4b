/*
 * Lucene token filter that splits each incoming token into separate tokens at any character found
 * in its delimiter set. The parts of one input token are queued in a pending list and handed out
 * one per call before the next input token is read. Part offsets are worked out from the input
 * token's start offset plus the lengths of the parts and delimiters.
 */
package com.evnorex.analysis;

import java.io.IOException;
import java.util.Vector;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

import unnamed.StringDecryptor;

/**
 * Splits a single token into one or more tokens based on delimiter characters.
 */
public final class DelimitedTokenizer extends TokenFilter {
    private String delimiters = null;
    /**
     * Holds the parts already split from an input token; later calls return them in order before
     * any new input is read.
     */
    private Vector<Token> pendingTokens = null;

    public DelimitedTokenizer(TokenStream stream, String delimiters) {
        super(stream);
        this.delimiters = delimiters != null ? delimiters : StringDecryptor.decrypt("");
        pendingTokens = new Vector<Token>();
    }

    @Override
    public Token next() throws IOException {
        if (pendingTokens.size() > 0) {
            return pendingTokens.remove(0);
        }
        Token token = null;
        if (input != null) {
            token = input.next();
            if (token != null) {
                // With an empty delimiter set, every token passes through unchanged.
                if (delimiters.length() > 0) {
                    boolean wordChar = false;
                    boolean hadDelimiter = false;
                    StringBuffer buffer = new StringBuffer();
                    String data = token.termText();
                    int startOffset = token.startOffset();
                    int endOffset = 0;
                    char c = ' ';
                    int positionIncrement = token.getPositionIncrement();
                    for (int i = 0; i < data.length(); ++i) {
                        c = data.charAt(i);
                        wordChar = (delimiters.indexOf(c) == -1);
                        if (wordChar) {
                            buffer.append(c);
                        } else {
                            endOffset = startOffset + buffer.length();
                            if (buffer.length() > 0) {
                                Token part = new Token(buffer.toString(), startOffset, endOffset);
                                part.setPositionIncrement(positionIncrement);
                                pendingTokens.add(part);
                                buffer = new StringBuffer();
                                // Only the first part keeps the input token's position increment;
                                // each later part advances by one.
                                positionIncrement = 1;
                            }
                            // The next part starts one past the delimiter; with consecutive
                            // delimiters, e.g. "a--b" from offset 10, "b" starts at 13.
                            startOffset = (int) (endOffset + 1L);
                            hadDelimiter = true;
                        }
                    }
                    // Only a token that contained a delimiter is replaced by its parts
                    if (hadDelimiter) {
                        if (buffer.length() > 0) {
                            token = new Token(buffer.toString(), startOffset, startOffset + buffer.length());
                            token.setPositionIncrement(positionIncrement);
                            pendingTokens.add(token);
                        }
                        // Example: "a-b" at offset 10 queues "a" [10,11) and "b" [12,13) and
                        // returns "a" now. A token made only of delimiters queues nothing and is
                        // returned as read.
                        if (pendingTokens.size() > 0) {
                            token = pendingTokens.remove(0);
                        }
                    }
                }
            }
        }
        return token;
    }

}
