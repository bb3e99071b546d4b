/*
 * Built first in ClipboardTransferable's static block, so if its constructor fails, none of the
 * later flavors is registered.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class UnicodeTextFlavor extends DataFlavor{

	public UnicodeTextFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
