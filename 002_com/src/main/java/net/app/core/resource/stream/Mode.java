package net.app.core.resource.stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kind of a tree file: each format has one file of each mode.
 */

public final class Mode {
	public static final Mode FIRST_MODE = new Mode("first");
	public static final Mode SECOND_MODE = new Mode("second");
	public static final Mode THIRD_MODE = new Mode("third");

	private static final Mode[] VALUES = {FIRST_MODE, SECOND_MODE, THIRD_MODE};

	private final String name;

	private Mode(String name) {
		this.name = name;
	}

	/** Returns all modes. */
	public static List values() {
		return Collections.unmodifiableList(Arrays.asList(VALUES));
	}

	public String getName() {
		return name;
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
