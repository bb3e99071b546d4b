package com.evnorex.config.analysis;

import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.document.EntryMetadata;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;

import org.apache.b.d.p;

import unnamed.StringDecryptor;

public final class ConfigurableAnalyzer extends org.apache.b.d.n implements Serializable {
	protected static final org.apache.log4j.t LOG = org.apache.log4j.t.H(ConfigurableAnalyzer.class);
	
	protected String configKey;
	protected ConfigFile config;
	
	public ConfigurableAnalyzer(ConfigFile config, String fieldKey) {
		this.config = config;
		configKey = fieldKey;
	}
	
    public String tokenizeString(String fieldName, String contents) {
		if (contents != null) {
    		StringReader reader = new StringReader(contents);
    		org.apache.b.d.x stream = H(fieldName, reader);
    		StringBuffer buffer = new StringBuffer();
    		
    		if (stream != null) {
    			try {
    	    		p token;
    	    		
    				while ((token = stream.d()) != null) {
    					if (buffer.length() > 0) {
    						buffer.append(StringDecryptor.decryptXorString(""));
    					}
    					
						buffer.append(token.g());
    				}
    			}
    			catch (Exception e) {
    				LOG.e(e.getMessage());
    				e.printStackTrace();
    			}
	    	}
	    	
    		return buffer.toString();
    	}
    	
    	return null;
	}
	
    @Override
	public org.apache.b.d.x H(String fieldName, Reader reader) {	
		if (reader != null) {
			TokenizerFactory tokenizerFactory = new NormalizedTokenizerFactory();
			org.apache.b.d.x stream = tokenizerFactory.createTokenStream(reader);
			
			if (config != null) {
				EntryMetadata meta = config.getHandler();
				
				String delimiters = meta.getString(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				if (delimiters != null) {
					delimiters = delimiters.trim();
					
					if (delimiters.length() > 0) {
						DelimiterTokenFilter delimiterFilter = new DelimiterTokenFilter(stream, delimiters);
				
						stream = delimiterFilter;
					}
				}
				
				Boolean useStopWords = meta.getFlag(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				if (useStopWords != null && useStopWords.booleanValue() == true) {
					String stopWordsPath = meta.getString(StringDecryptor.decryptXorString(""), configKey, fieldName);
					
					if (stopWordsPath != null) {
						try {
							StopWordList wordList = new StopWordList(stopWordsPath);
							StopFilterFactory stopFilterFactory = new StopFilterFactory(wordList);
							stream = stopFilterFactory.wrapWithStopFilter(stream);
						}
						catch (Exception e) {
							LOG.e(e.getMessage());
							e.printStackTrace();
						}
					}
				}
				
				Boolean useLowerCaseFilter = meta.getFlag(StringDecryptor.decryptXorString(""), configKey, fieldName);
				
				if (useLowerCaseFilter != null && useLowerCaseFilter.booleanValue() == true) {
					LowerCaseWrapper filterFactory = new LowerCaseWrapper();

					stream = filterFactory.wrapInFilter(stream);
				}
			}
			
	        return stream;
		}
		
		return null;
	}
}
