package com.evnorex.legacy.brn;

import com.evnorex.brainfile.Settings;

/**
 * What BrnReader reads from a .brn brain, given as command-line style arguments: the name of the
 * home thought, then the path of the .brn file (not kept: the reader is handed the file). Forgotten
 * and private thoughts, notes and attachment files are all read.
 */
public class BrnSettings {

	private final String[] args;

	public String homeName;
	public boolean includeNotes = true;

	public BrnSettings(String[] args) {
		this.args = args == null ? new String[0] : args;
	}

	public void parse() {
		homeName = args.length > 0 ? args[0] : null;
	}

	/** The same choices for the brain file parser (which reads everything but, maybe, notes). */
	Settings toParserSettings() {
		Settings settings = new Settings();
		settings.parse();
		settings.includeNotes = includeNotes;
		return settings;
	}
}
