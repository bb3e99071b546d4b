package net.kit.core;

import net.i18n.Messages;

/**
 * Resolves message keys through the program's message bundle (net.i18n.Messages) and tells the file
 * naming style of this platform.
 */

public final class MessageFormatter {
	/** File naming style of the first platform (Windows), the default style. */
	public static final Messages.OS STYLE_DEFAULT = Messages.FIRST_OS;

	private MessageFormatter() {
	}

	public static String format(String key) {
		return Messages.getMessage(key);
	}

	public static String format(String key, Object arg) {
		return Messages.getMessage(key, arg);
	}

	public static String format(String key, Object[] args) {
		return Messages.format(key, args);
	}

	/**
	 * Returns the platform this runs on, which sets the file naming style.
	 */

	public static Messages.OS currentStyle() {
		return Messages.getPlatform();
	}
}
