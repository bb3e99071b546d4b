package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * A URL handed over within this program as a java.net.URL.
 */
public final class LocalUrlFlavor extends DataFlavor {

	public LocalUrlFlavor() throws ClassNotFoundException {
		super("application/x-java-url; class=java.net.URL", "Local Url");
	}
}
