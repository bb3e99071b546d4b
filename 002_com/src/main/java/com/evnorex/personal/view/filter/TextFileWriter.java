/*
 * Writes a filter's toString text to the path that ItemStore.findFile gives for a name, first
 * creating missing parent folders or deleting an old file. It returns false only for a null filter
 * or when there is no path, and I/O errors go to the caller.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.SyncTarget;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes a search filter to a text file.
 */
final class TextFileWriter 	{

	public boolean write(SyncTarget iSyncTarget, SearchFilter iFilter, String iName) throws Exception {
		boolean result = false;
		if (iFilter != null) {
			File file = ItemStore .findFile(iSyncTarget, iName);
			if (file != null) {
				if (!file.exists()) {
					File oDir = file.getParentFile();
					if (!oDir.exists()) {
						oDir .mkdirs();
					}
				} else {
					file .delete();
				}
				file.createNewFile();
				FileWriter fw = null;
				try {
					fw =  new FileWriter(file, false);
					fw.write( iFilter .toString());
					result = true;
				} finally {
					if (fw != null) {
						fw.close();
					}
				}
			}
		}
		return result;
	}

}
