package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The link as a one-line URI list read from a stream.
 */
public final class PlainUrlFlavor extends DataFlavor {

	public PlainUrlFlavor() throws ClassNotFoundException {
		super("text/uri-list; class=java.io.InputStream; charset=US-ASCII", "Plain Url");
	}
}
