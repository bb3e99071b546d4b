package com.evnorex.bfc.scroll.dnd.data;

import com.evnorex.bfc.clipboard.transfer.DataMap;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the files of a dropped file list into a DataMap.
 */
public final class FileListDropReader {

	private FileListDropReader() {
	}

	/** Adds the path of every dropped file to the map. */
	public static void read(DropTargetDropEvent event, DataMap map) throws Exception {
		List files = (List) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
		for (Iterator it = files.iterator(); it.hasNext();) {
			map.addFile(((File) it.next()).getPath());
		}
	}
}
