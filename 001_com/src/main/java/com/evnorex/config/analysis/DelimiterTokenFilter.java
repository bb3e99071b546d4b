package com.evnorex.config.analysis;

import java.io.IOException;
import java.util.Vector;

import org.apache.b.d.p;

import unnamed.StringDecryptor;

public final class DelimiterTokenFilter extends org.apache.b.d.v {
	private String delimiters;
	private Vector<p> pendingTokens;
	
	public DelimiterTokenFilter(org.apache.b.d.x input, String delimiters) {
		super(input);
		
		this.delimiters = (delimiters != null ? delimiters : StringDecryptor.decryptXorString(""));
		
		pendingTokens = new Vector<p>();
	}
    
	@Override
    public p d() throws IOException {
		if (pendingTokens.size() > 0) {
			return pendingTokens.remove(0);
		}
		
		p token = null;
		
		if (I != null && (token = I.d()) != null && delimiters.length() > 0) {
			int offset;
			int acc;
			boolean fragmented = false;
			StringBuffer output = new StringBuffer();
			String input = token.g();
			int start = token.H();
			int step = token.C();
			
			for (offset = 0, acc = start; offset < input.length(); offset++) {
				char c = input.charAt(offset);
				
				if (delimiters.indexOf((int) c) == -1) {
					output.append(c);
				}
				else {
					int prev = acc;
					
					acc += output.length();
					
					if (output.length() > 0) {
						p pending = new p(output.toString(), prev, acc);
						
						pending.H(step);
						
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
					p pending = new p(output.toString(), acc, acc + output.length());
					
					pending.H(step);
					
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
