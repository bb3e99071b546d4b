package com.evnorex.text;

import java.io.IOException;

import org.apache.b.d.p;

/**
* This is a simple decorator stream that monitors the progress of a token stream by tracking its offset.
*/
final class OffsetTrackingStream extends org.apache.b.d.x {

	private org.apache.b.d.x source;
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
	public void H() throws IOException {
		if (source != null) source.H();
	}

	/**
	* Creates and initializes a new offset-tracking stream.
	*
	* @param source	The token stream to monitor.
	*/
	public OffsetTrackingStream(org.apache.b.d.x source) {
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
	public p d() throws IOException {
		if (source != null) {
			p token;
			if ((token = source.d()) != null) {
				offset = token.d();
			}
			return token;
		}
		return null;
	}
}
