/*
 * Creates a DataFlavor from a fixed type string, then overrides its presentable name after
 * construction.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class HtmlFlavor extends DataFlavor{

	public HtmlFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
