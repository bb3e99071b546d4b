/*
 * Declares one lookup that turns a request into a named reader.
 */
package com.evnorex.source;

import com.evnorex.query.result.Request;

public interface SourceResolver{
	public NamedReader resolve(Request request);
}
