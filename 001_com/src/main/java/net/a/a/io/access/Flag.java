package net.a.a.io.access;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kind of a store file: each mode has one file of each kind.
 */

public final class Flag {
	public static final Flag SYSTEM = new Flag("system");
	public static final Flag USER = new Flag("user");
	public static final Flag LOCAL = new Flag("local");

	private static final Flag[] VALUES = {SYSTEM, USER, LOCAL};

	private final String name;

	private Flag(String name) {
		this.name = name;
	}

	/** Returns all kinds. */
	public static List getAll() {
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
