/*
 * DataFlavor subclass whose constructor throws ClassNotFoundException if its type's representation
 * class cannot be loaded.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class ImageFlavor extends DataFlavor{

	public ImageFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
