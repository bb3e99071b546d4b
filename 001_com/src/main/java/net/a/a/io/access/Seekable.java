package net.a.a.io.access;

import java.io.IOException;

/**
 * A store file that holds serialized objects.
 */

public interface Seekable extends FileAccessor {
	/** Opens the input and output streams that are not open. */
	public void ensureOpen() throws IOException;

	public Object readObject() throws IOException, ClassNotFoundException;

	public void writeObject(Object o) throws IOException;
}
