/*
 * Accepts a file only when it is non-null and File.isHidden reports false.
 */
package com.evnorex.personal.view.dialogs;

import java.io.File;
import java.io.FileFilter;

final class VisibleFileFilter implements FileFilter
{
	
	private String pattern;
	
	public VisibleFileFilter()
	{
		pattern = null;
	}
	
	@Override
	public boolean accept(File file)
	{
		if (file == null)
			return false;
		return !file.isHidden();
	}
}
