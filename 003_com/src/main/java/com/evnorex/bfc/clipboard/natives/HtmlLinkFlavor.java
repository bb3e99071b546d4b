package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The link as an HTML anchor in UTF-16 with a byte-order mark.
 */
public final class HtmlLinkFlavor extends DataFlavor {

	public HtmlLinkFlavor() throws ClassNotFoundException {
		super("text/html; class=java.io.InputStream; charset=UTF-16", "HTML Link");
	}
}
