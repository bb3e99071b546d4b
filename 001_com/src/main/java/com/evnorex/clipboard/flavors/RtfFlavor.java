/*
 * Fixed-type DataFlavor; construction may throw ClassNotFoundException, so callers must catch or
 * declare it.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class RtfFlavor extends DataFlavor{

	public RtfFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
