/*
 * Builds a DataFlavor from a fixed MIME type and sets the presentable name that CustomFlavorMap
 * compares against.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class FileReferenceFlavor extends DataFlavor{

	public FileReferenceFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
