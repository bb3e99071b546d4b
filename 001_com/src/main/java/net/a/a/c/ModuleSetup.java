package net.a.a.c;

/**
 * Sets up the tables of the modes and kinds before the configuration is read.
 */

public final class ModuleSetup {
	private static boolean done = false;

	private ModuleSetup() {
	}

	/** Loads the mode and kind tables once. */
	public static synchronized void setup() {
		if (!done) {
			Mode.getAll();
			Kind.getAll();
			done = true;
		}
	}
}
