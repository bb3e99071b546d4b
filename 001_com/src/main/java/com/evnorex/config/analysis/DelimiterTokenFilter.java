/*
 * Splits each incoming token at any of a set of delimiter characters and returns the pieces, one
 * per call. Pieces after the first wait in pendingTokens and are handed out before the input
 * stream is read again, so the queue drains in its original order.
 */
package com.evnorex.config.analysis;

import java.io.IOException;
import java.util.Vector;

import org.apache.lucene.analysis.Token;

import unnamed.StringDecryptor;

public final class DelimiterTokenFilter extends org.apache.lucene.analysis.TokenFilter {
	private String delimiters;
	private Vector<Token> pendingTokens;
	
	public DelimiterTokenFilter(org.apache.lucene.analysis.TokenStream input, String delimiters) {
		super(input);
		
		this.delimiters = (delimiters != null ? delimiters : StringDecryptor.decryptXorString(""));
		
		pendingTokens = new Vector<Token>();
	}
    
	/**
	 * Example with delimiters "-" and token "foo-bar" at offset 10: the '-' closes "foo" as
	 * [10,13) with the token's own position increment, and acc steps past the delimiter to 14. The
	 * tail becomes "bar" [14,17) with increment 1; "foo" is returned now and "bar" on the next
	 * call. A token with no delimiters passes through unchanged, and one made only of delimiters
	 * yields no pieces and is returned as is.
	 */
	@Override
    public Token next() throws IOException {
		if (pendingTokens.size() > 0) {
			return pendingTokens.remove(0);
		}
		
		Token token = null;
		
		if (input != null && (token = input.next()) != null && delimiters.length() > 0) {
			int offset;
			int acc;
			boolean fragmented = false;
			StringBuffer output = new StringBuffer();
			// This local hides the inherited input stream field for the rest of the block.
			String input = token.termText();
			int start = token.startOffset();
			int step = token.getPositionIncrement();
			
			for (offset = 0, acc = start; offset < input.length(); offset++) {
				char c = input.charAt(offset);
				
				if (delimiters.indexOf((int) c) == -1) {
					output.append(c);
				}
				else {
					int prev = acc;
					
					acc += output.length();
					
					if (output.length() > 0) {
						Token pending = new Token(output.toString(), prev, acc);
						
						pending.setPositionIncrement(step);
						
						pendingTokens.add(pending);
						
						output = new StringBuffer();
						
						step = 1;
					}
					
					acc++;
					fragmented = true;
				}
			}
			
			if (fragmented) {
				if (output.length() > 0) {
					Token pending = new Token(output.toString(), acc, acc + output.length());
					
					pending.setPositionIncrement(step);
					
					pendingTokens.add(pending);
				}
					
				if (pendingTokens.size() > 0) {
					token = pendingTokens.remove(0);
				}
			}
		}
		
		return token;
    }
}
