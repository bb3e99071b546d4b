package com.evnorex.personal.view.dialogs;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every file that is not hidden, according to <CODE>isHidden()</CODE>
 */
final class VisibleFileFilter implements FileFilter {
	private String filterName = null;

	
	public VisibleFileFilter(){
	}

	
	/* (non-Javadoc)
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	public boolean accept(File f) {
		// safety first
		if (f == null)
			return false;

		// these types of file will not be shown to the user - never
		if (f.isHidden())
			return false;
		else
			return true;
	}
}
