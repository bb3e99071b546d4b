package com.evnorex.config.analysis;

import org.apache.b.d.h;

final class StopFilterFactory {
	private StopWordList words;
	
	public StopFilterFactory(StopWordList stops) {
		words = stops;
	}
	
	public org.apache.b.d.x wrapWithStopFilter(org.apache.b.d.x stream) {
		if (stream != null && words != null && words.size() > 0) {
			h stopFilter = new h(stream, words.getWords());
	
			return stopFilter;
		}
		
		return stream;
	}
}
