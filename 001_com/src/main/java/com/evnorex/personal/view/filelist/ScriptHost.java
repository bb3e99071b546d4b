package com.evnorex.personal.view.filelist;

import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;

/**
 * The platform host the main window hands files to: the Windows shell in native mode, the host
 * shell's script in embedded mode (FileDialogs.sendFiles); standalone, there is none.
 */
public final class ScriptHost {

	/** Hands the files to the platform host, under the name of the folder that holds them. */
	public void publish(File[] files) {
		if (files == null || files.length == 0)
			return;
		File folder = files[0].getAbsoluteFile().getParentFile();
		FileDialogs.sendFiles(folder == null ? files[0].getName() : folder.getName(), files);
	}
}
