/*
 * Wraps a fixed MIME type in a DataFlavor; equals compares the type, not the presentable name set
 * here.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class ObjectReferenceFlavor extends DataFlavor{

	public ObjectReferenceFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
