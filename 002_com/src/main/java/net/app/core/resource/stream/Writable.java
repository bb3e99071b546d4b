package net.app.core.resource.stream;

import java.io.IOException;

/**
 * A tree file that holds serialized objects.
 */

public interface Writable extends Stream {
	/** Opens the input and output streams that are not open. */
	public void openStreams() throws IOException;

	public Object readObject2() throws IOException, ClassNotFoundException;

	public void writeObject2(Object obj) throws IOException;
}
