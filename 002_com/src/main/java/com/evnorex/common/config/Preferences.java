package com.evnorex.common.config;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.clipboard.Launcher;

/**
 * The user's choices that the store's queries depend on, read from the settings of the main window.
 */
public final class Preferences {

	private Preferences() {
	}

	/** Whether hidden items are loaded too. */
	public static boolean isExtendedMode() {
		if (ConnectionState.isDisabled())
			return false;
		return Launcher.getMainWindow().settings.showHiddenItems;
	}

	/** The mode the node queries are built for. */
	public static int queryOption() {
		return ConnectionState.getMode();
	}

	/** The user name of the local user, given to items that no account owns. */
	public static String defaultName() {
		if (ConnectionState.isDisabled())
			return null;
		return Launcher.getMainWindow().settings.loginUser;
	}

	/** The display name of the local user, given to items that no account owns. */
	public static String defaultLabel() {
		if (ConnectionState.isDisabled())
			return null;
		return Launcher.getMainWindow().settings.loginName;
	}
}
