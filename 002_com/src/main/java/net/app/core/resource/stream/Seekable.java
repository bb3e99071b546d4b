package net.app.core.resource.stream;

import java.io.IOException;

/**
 * A tree file read by lines and bytes at any position. It remembers the range of the last line read.
 */

public interface Seekable extends Stream {
	public void seek(long pos) throws IOException;

	public long getPosition() throws IOException;

	public long getSize() throws IOException;

	public String readLine() throws IOException;

	public int readByte() throws IOException;

	/** Remembers the start of the last line read and the start of the line after it. */
	public void setRange(long start, long limit);

	/** Returns the start of the line after the last line read. */
	public long getLimit();

	/** Checks whether the last line read starts at the given position. */
	public boolean isAt(long pos);
}
