package com.evnorex.personal.support;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

//Clipboard selection holding plain text
final class PlainTextSelection extends StringSelection {
	public PlainTextSelection(String data) {
		super(data);
	}
	
	@Override
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException	{
		return super.getTransferData(flavor);
	}
	
}
