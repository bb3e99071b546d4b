package com.evnorex.bfc.clipboard.natives;

import java.awt.datatransfer.DataFlavor;

/**
 * The Windows "FileGroupDescriptor" format: a 76-byte header, then the dragged file's name in single-byte characters.
 */
public final class FileGroupDescriptorFlavor extends DataFlavor {

	public FileGroupDescriptorFlavor() throws ClassNotFoundException {
		super("application/x-filegroupdescriptor; class=java.io.InputStream; charset=ISO-8859-1", "FileGroupDescriptor");
	}
}
