package net.app.core.resource.stream;

import java.io.IOException;

/**
 * A tree file that holds serialized objects.
 */

public interface Writable extends Stream {
	/** Opens the input and output streams that are not open. */
	public void openStreams() throws IOException;

	public Object readObject() throws IOException, ClassNotFoundException;

	public void writeObject(Object obj) throws IOException;
}
