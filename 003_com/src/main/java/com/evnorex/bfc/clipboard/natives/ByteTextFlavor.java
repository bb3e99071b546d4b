package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The link as plain single-byte text read from a stream.
 */
public final class ByteTextFlavor extends DataFlavor {

	public ByteTextFlavor() throws ClassNotFoundException {
		super("text/plain; class=java.io.InputStream; charset=ISO-8859-1", "Byte Text");
	}
}
