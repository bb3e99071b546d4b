package com.evnorex.legacy.brn;

import com.evnorex.brainfile.Settings;

/**
 * What BrnReader reads from a .brn brain, given as command-line style arguments: the name of the
 * home thought, then the path of the .brn file. Forgotten and private thoughts, notes and
 * attachment files are all read.
 */
public class BrnSettings {

	private final String[] args;

	public String homeName;
	public String brainPath;
	public boolean includeForgotten = true;
	public boolean includePrivate = true;
	public boolean includeNotes = true;
	public boolean includeIcons = true;

	public BrnSettings(String[] args) {
		this.args = args == null ? new String[0] : args;
	}

	public void parse() {
		homeName = args.length > 0 ? args[0] : null;
		brainPath = args.length > 1 ? args[1] : null;
	}

	/** The same choices for the brain file parser. */
	Settings toParserSettings() {
		Settings settings = new Settings();
		settings.includeForgotten = includeForgotten;
		settings.includePrivate = includePrivate;
		settings.includeNotes = includeNotes;
		settings.includeIcons = includeIcons;
		return settings;
	}
}
