package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The Windows "UniformResourceLocator" format: the link as null-terminated ASCII bytes.
 */
public final class UniformResourceLocatorFlavor extends DataFlavor {

	public UniformResourceLocatorFlavor() throws ClassNotFoundException {
		super("application/x-url; class=java.io.InputStream; charset=US-ASCII", "UniformResourceLocator");
	}
}
