package net.a.a.io.access;

import java.io.IOException;

/**
 * A store file read by lines and bytes at any offset. It remembers the range of the last line read.
 */

public interface RandomSeekable extends FileAccessor {
	public void seek(long offset) throws IOException;

	public long position() throws IOException;

	public long size() throws IOException;

	public String readLine() throws IOException;

	public int read() throws IOException;

	/** Remembers the start of the last line read and the start of the line after it. */
	public void setRange(long aStart, long anEnd);

	/** Returns the start of the line after the last line read. */
	public long getEnd();

	/** Checks whether the last line read starts at the given offset. */
	public boolean isAt(long anOffset);
}
