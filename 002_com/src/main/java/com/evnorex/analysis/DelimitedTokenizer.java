package com.evnorex.analysis;

import java.io.IOException;
import java.util.Vector;

import org.apache.b.d.h;
import org.apache.b.d.x;
import org.apache.b.d.z;

import unnamed.StringDecryptor;

/**
 * Splits a single token into one or more tokens based on delimiter characters.
 */
public final class DelimitedTokenizer extends h {
    private String delimiters = null;
    private Vector<x> pendingTokens = null;

    public DelimitedTokenizer(z stream, String delimiters) {
        super(stream);
        this.delimiters = delimiters != null ? delimiters : StringDecryptor.decrypt("");
        pendingTokens = new Vector<x>();
    }

    @Override
    public x l() throws IOException {
        if (pendingTokens.size() > 0) {
            return pendingTokens.remove(0);
        }
        x token = null;
        if (M != null) {
            token = M.l();
            if (token != null) {
                if (delimiters.length() > 0) {
                    boolean b = false;
                    boolean b2 = false;
                    StringBuffer buffer = new StringBuffer();
                    String data = token.D();
                    int startOffset = token.l();
                    int endOffset = 0;
                    char c = ' ';
                    int positionIncrement = token.c();
                    for (int i = 0; i < data.length(); ++i) {
                        c = data.charAt(i);
                        b = (delimiters.indexOf(c) == -1);
                        if (b) {
                            buffer.append(c);
                        } else {
                            endOffset = startOffset + buffer.length();
                            if (buffer.length() > 0) {
                                x token2 = new x(buffer.toString(), startOffset, endOffset);
                                token2.l(positionIncrement);
                                pendingTokens.add(token2);
                                buffer = new StringBuffer();
                                positionIncrement = 1;
                            }
                            startOffset = (int) (endOffset + 1L);
                            b2 = true;
                        }
                    }
                    // Only a token that contained a delimiter is replaced by its parts
                    if (b2) {
                        if (buffer.length() > 0) {
                            token = new x(buffer.toString(), startOffset, startOffset + buffer.length());
                            token.l(positionIncrement);
                            pendingTokens.add(token);
                        }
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
