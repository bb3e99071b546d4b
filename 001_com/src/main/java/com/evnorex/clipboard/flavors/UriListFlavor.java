/*
 * DataFlavor built from one fixed type string, with its presentable name replaced right after the
 * super call.
 */
package com.evnorex.clipboard.flavors;

import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;

public final class UriListFlavor extends DataFlavor{

	public UriListFlavor() throws ClassNotFoundException{
		super(StringDecryptor.decryptXorString(""));
		super.setHumanPresentableName(StringDecryptor.decryptXorString(""));
	}
}
