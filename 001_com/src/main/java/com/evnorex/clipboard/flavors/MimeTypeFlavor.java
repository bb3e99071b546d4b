/*
 * Passes both a type string and a name to DataFlavor, then sets the presentable name again, so the
 * second value wins.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class MimeTypeFlavor extends DataFlavor{

	public MimeTypeFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
