package com.evnorex.text;

import java.io.IOException;

import org.apache.lucene.analysis.Token;

/**
* This is a simple decorator stream that monitors the progress of a token stream by tracking its offset.
*/
final class OffsetTrackingStream extends org.apache.lucene.analysis.TokenStream {

	private org.apache.lucene.analysis.TokenStream source;
	private int offset;

	/**
	* @return The character offset into the stream.
	*/
	public int getOffset() { return offset; }

	/**
	* Closes the underlying source stream.
	*
	* @throws IOException, if an I/O error occurs.
	*/
	@Override
	public void close() throws IOException {
		if (source != null) source.close();
	}

	/**
	* Creates and initializes a new offset-tracking stream.
	*
	* @param source	The token stream to monitor.
	*/
	public OffsetTrackingStream(org.apache.lucene.analysis.TokenStream source) {
		this.source = source;
		offset = 0;
	}

	/**
	* Reads the next token in the stream updating the internal stream offset counter in the process.
	*
	* @return The next token in the stream.
	*
	* @throws IOException, if an I/O error occurs.
	*/
	@Override
	public Token next() throws IOException {
		if (source != null) {
			Token token;
			if ((token = source.next()) != null) {
				offset = token.endOffset();
			}
			return token;
		}
		return null;
	}
}
