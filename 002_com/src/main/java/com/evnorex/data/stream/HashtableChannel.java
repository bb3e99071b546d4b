/*
 * Declares a channel that reads a Hashtable from some transport and writes one to it, where either
 * call may fail with I/O errors.
 */
package com.evnorex.data.stream;

import java.io.IOException;
import java.io.OptionalDataException;
import java.net.ProtocolException;
import java.util.Hashtable;

public interface HashtableChannel {
	public Hashtable read() throws OptionalDataException, ClassNotFoundException, IOException;
	public void write(Hashtable table) throws ProtocolException, IOException;
}
