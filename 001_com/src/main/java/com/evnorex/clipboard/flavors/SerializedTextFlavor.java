/*
 * ClipboardTransferable builds one in its static block; if construction fails there, that static
 * field stays null.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class SerializedTextFlavor extends DataFlavor{

	public SerializedTextFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
