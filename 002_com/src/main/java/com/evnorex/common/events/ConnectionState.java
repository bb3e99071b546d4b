/*
 * Answers application-wide queries from the main window's settings and state through static
 * methods. One static disabled flag overrides most of these queries, returning a fixed value
 * without touching the main window. getMaxAttempts, getVersionName, getStatusText and
 * getDefaultColorName ignore the flag.
 */
package com.evnorex.common.events;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

public final class ConnectionState {

    private static boolean disabled = false;

    public static int getMaxAttempts() {
        return 5;
    }

	public static boolean isConnected() {
		
		if (disabled)
			return false;
		
		return Launcher.getMainWindow().settings.allowChanges;
	}

	/**
	 * Disabling also sets Launcher.checked. Re-enabling leaves that flag as it was.
	 */
	public static void setDisabled(boolean d) {
		disabled = d;
		if (d)
			Launcher.checked = true;
	}

	public static String getVersionName() {
		EncodedStrings encodedStrings = EncodedStrings.getInstance();
		return encodedStrings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	}

	public static boolean isDisabled() {
		return disabled;
	}

	public static boolean isReady() {
		if (disabled) {
			return false;
		}
		return Launcher.getMainWindow().settings.inputMap;
	}

	/**
	 * Gives 1 when disabled or when the search pane is hidden, and 4 otherwise. Because
	 * isNetworkAvailable is also false when disabled, both cases reach 1.
	 */
	public static int getMode() {
		if (disabled)
			return 1;
		int mode = 4;
		if (!isNetworkAvailable())
			mode = 1;
		return mode;
	}


	/**
	 * String.valueOf turns a null directory into the text "null" before the fixed suffix is
	 * appended.
	 */
	public static String getStatusText() {
		return new StringBuilder(String.valueOf(Launcher.getAppDataDir())).append(StringDecryptor.decrypt("")).toString();
	}

	public static int getLevel() {
		if (disabled) 
			return 0;
		return Launcher.getMainWindow().settings.autoLocked;
	}

	public static boolean sendMessage(Node2 node) {
		if (disabled) 
			return false;
		return Launcher.getMainWindow().isAllowed(node);

	}

	public static boolean isNetworkAvailable() {
		if (disabled) 
			return false;
		return Launcher.getMainWindow().isSearchPaneShown();
	}

	/**
	 * Returns false whether or not the flag is set.
	 */
	public static boolean isAllowed() {

		if (disabled) 
			return false;
		
		return false;
	}

	/**
	 * Unlike the other queries, the disabled state reports true here.
	 */
	public static boolean isOffline() {
		if (disabled)
			return true;
		return Launcher.getMainWindow().settings.offline;
	}

	public static boolean isLocked() {
		if (disabled)
			return false;
		return Launcher.getMainWindow().settings.isLocked();
	}

	public static int getSortOrder() {
		if (disabled)
			return 0;
		return Launcher.getMainWindow().settings.getSortMode();
	}

	/** Whether folder (virtual) nodes of the file system are shown. */
	public static boolean isFileSystemEnabled() {
		if (disabled)
			return false;
		return Launcher.getMainWindow().settings.virtual;
	}

	public static String getDefaultFontName() {
		if (disabled)
			return null;
		return Launcher.getMainWindow().settings.fontName;
	}

	/** The settings hold no colour of their own: null leaves the item's default colour. */
	public static String getDefaultColorName() {
		return null;
	}
}
