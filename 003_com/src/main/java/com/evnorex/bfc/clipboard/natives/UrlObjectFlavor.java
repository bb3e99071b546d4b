package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * A URL handed over by another Java program as a java.net.URL.
 */
public final class UrlObjectFlavor extends DataFlavor {

	public UrlObjectFlavor() throws ClassNotFoundException {
		super("application/x-java-url-object; class=java.net.URL", "URL");
	}
}
