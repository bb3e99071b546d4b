package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The link as plain ASCII text read from a stream.
 */
public final class TextStreamFlavor extends DataFlavor {

	public TextStreamFlavor() throws ClassNotFoundException {
		super("text/plain; class=java.io.InputStream; charset=US-ASCII", "Plain Text");
	}
}
