package com.evnorex.config.analysis;

import java.io.Reader;
import java.io.StringReader;

public class TokenizerFactory {
    public org.apache.b.d.x createTokenStream(Reader reader) {
    	if (reader != null) {
    		org.apache.b.d.x stream = new org.apache.b.d.a.y(reader);
    		
    		org.apache.b.d.x streamFilter = new org.apache.b.d.a.t(stream);
    		
    		return streamFilter;
    	}
    	
    	return null;
    }
    
    public org.apache.b.d.x createTokenStreamFromString(String text) {
    	if (text != null) {
    		StringReader reader = new StringReader(text);
    		
    		return createTokenStream(reader);
    	}
    	
    	return null;
    }
}
