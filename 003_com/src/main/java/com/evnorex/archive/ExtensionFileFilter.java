package com.evnorex.archive;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Internal FileFilter class for the archive select dialog. It only accepts the file extension provided.
*/
class ExtensionFileFilter extends FileFilter {
	// Implementation of file filter for the file chooser
	final ArchiveSelectPanel owner;
	private String description;
	private String extension;

	/**
	 * Create a new ExtensionFileFilter.
	 */
	ExtensionFileFilter(ArchiveSelectPanel panel) {
		owner = panel;
		description = "";
		extension = "";
	}

	/**
	 * Determines whether to accept a file or not.
	 *
	 * @param f The file to check
	 * @return true or false depending whether the file should be accepted.
	 */
	public boolean accept(File f) {
		// Directories are always accepted so the user can navigate through them.
		if (f.isDirectory()) return true;
		String name = f.getName();
		name = name.toLowerCase();
		// Only the text after the last dot counts, lowercased, so "a.b.BRN" yields "brn". The
		// extension must therefore be set in lowercase and without the dot.
		int ix = name.lastIndexOf('.');
		// A name without a dot never matches.
		if (ix < 0) return false;
		String fExtension = name.substring(ix+1);
		if (!fExtension.equals(extension)) return false;
		return true;	
	}

	/**
	 * Return the description of this file filter.
	 *
	 * @return The description of this file filter.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this file filter.
	 *
	 * @param description The description of this file filter.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Set the extension of this file filter.
	 *
	 * @param extension The extension of this file filter.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}
}
