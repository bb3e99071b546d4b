/*
 * ClipboardTransferable creates one instance at class load and adds it to its supported flavor
 * list.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class PlainTextFlavor extends DataFlavor{

	public PlainTextFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
