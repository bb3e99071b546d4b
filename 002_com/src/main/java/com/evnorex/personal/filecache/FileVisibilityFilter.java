/*
 * Decides whether a file should be listed by running it through a chain of rejection tests on
 * exact names, prefixes, substrings and the hidden flag, then rejecting directories unless they
 * were asked for. accept passes the flag given at construction to the static isVisible, so the
 * same test can also be run without an instance. The hidden-file and prefix checks read
 * MainFrame.current.showHiddenItems, so their outcome depends on that shared frame state.
 */
package com.evnorex.personal.filecache;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileFilter;

import unnamed.StringDecryptor;

public final class FileVisibilityFilter implements FileFilter {

	private boolean showDirectories;

	public static final String SKIP_PREFIX;

	static {
		SKIP_PREFIX = StringDecryptor.decrypt("");
	}

	private static final String DEFAULT_MARK = StringDecryptor.decrypt("");
	public static String SKIP_TOKEN = StringDecryptor.decrypt("");
	public static String SKIP_ALT = StringDecryptor.decrypt("");

	public FileVisibilityFilter(boolean arg) {
		showDirectories = arg;
	}

	/**
	 * The first rule that matches returns false; a name that passes every rule is visible unless
	 * it is a directory and showDirs is false.
	 */
	public static boolean isVisible(File file, boolean showDirs) {
		String fileName = file.getName();

		if (fileName.equals(StringDecryptor.decrypt(""))) {
			return false;
		}
		if (fileName.equals(StringDecryptor.decrypt(""))) {
			return false;
		}
		if (fileName.startsWith(StringDecryptor.decrypt(""))) {
			return false;
		}
		if (file.isHidden()) {
			// Called before MainFrame.current is dereferenced.
			Launcher.ensureInitialized();
			if (MainFrame.current.showHiddenItems) {
				return false;
			}
		}
		if (fileName.indexOf(StringDecryptor.decrypt("")) != -1) {
			return false;
		}
		if (fileName.indexOf(StringDecryptor.decrypt("")) != -1) {
			return false;
		}
		if (fileName.startsWith(StringDecryptor.decrypt("")) || fileName.startsWith(StringDecryptor.decrypt("")) || fileName.startsWith(StringDecryptor.decrypt(""))) {
			Launcher.ensureInitialized();
			if (MainFrame.current.showHiddenItems) {
				return false;
			}
		}

		// SKIP_ALT is tested only when SKIP_TOKEN is absent; when SKIP_TOKEN is present, the name
		// is rejected only if it also contains a second substring.
		if (fileName.indexOf(SKIP_TOKEN) != -1) {
			if (fileName.indexOf(StringDecryptor.decrypt("")) != -1) {
				return false;
			}
		} else if (fileName.indexOf(SKIP_ALT) != -1) {
			return false;
		}

		if (!showDirs && file.isDirectory()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean accept(File arg) {
		return isVisible(arg, showDirectories);
	}

}
