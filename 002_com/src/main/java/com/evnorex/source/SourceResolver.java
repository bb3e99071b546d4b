package com.evnorex.source;

import com.evnorex.loader.request.Request;

public interface SourceResolver{
	public NamedReader resolve(Request request);
}
