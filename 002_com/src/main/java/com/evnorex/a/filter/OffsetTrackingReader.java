/*
 * Token stream wrapper that passes tokens through unchanged while recording the end offset of the
 * last token it returned. This lets a caller see how far into the text tokenizing got.
 */
package com.evnorex.a.filter;

import java.io.IOException;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

final class OffsetTrackingReader extends TokenStream
{
	private TokenStream wrapped;
	private int         offset;
	
	public OffsetTrackingReader (TokenStream reader)
	{
		wrapped = reader;
		offset  = 0; 
	}

  @Override
  public void close ()
	throws IOException
	{
		if (wrapped != null) wrapped.close();
	}

	@Override
	public Token next ()
	throws IOException
	{
		if (wrapped != null) {
			Token token = wrapped.next();
			// At end of stream the offset keeps the last token's end. It stays 0 if no token was
			// produced.
			if (token != null) offset = token.endOffset();
			return token;			
		}
		return null;
	} 
	
  public int getOffset ()
  {
    return offset;
  }
}
