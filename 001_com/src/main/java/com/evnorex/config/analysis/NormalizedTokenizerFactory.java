package com.evnorex.config.analysis;

import java.io.Reader;

import org.apache.b.d.w;

final class NormalizedTokenizerFactory extends TokenizerFactory {
	@Override
	public org.apache.b.d.x createTokenStreamFromString(String text) {
		org.apache.b.d.x stream = super.createTokenStreamFromString(text);
		
		if (stream != null) {
			w normalizeFilter = new w(stream);
    		return normalizeFilter;
    	}
    	
    	return null;
	}

	@Override
	public org.apache.b.d.x createTokenStream(Reader reader) {
		org.apache.b.d.x stream = super.createTokenStream(reader);
		
		if (stream != null) {
			w normalizeFilter = new w(stream);
    		
    		return normalizeFilter;
		}
		
		return null;
	}

}
