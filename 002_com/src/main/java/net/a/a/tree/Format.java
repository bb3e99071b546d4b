package net.a.a.tree;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The format of a tree file: each tree, entry and member belongs to one of four formats.
 */

public final class Format implements Serializable {
	static final long serialVersionUID = 4311120391558046419L;

	public static final Format FIRST_FORMAT = new Format("1", "first");
	public static final Format SECOND_FORMAT = new Format("2", "second");
	public static final Format THIRD_FORMAT = new Format("3", "third");
	public static final Format FOURTH_FORMAT = new Format("4", "fourth");

	/** The format whose trees cluster around head trees, so that their links form trees of their own. */
	public static final Format TREE = THIRD_FORMAT;

	private static final Format[] VALUES = {FIRST_FORMAT, SECOND_FORMAT, THIRD_FORMAT, FOURTH_FORMAT};

	private final String key;
	private final String pattern;

	private Format(String key, String pattern) {
		this.key = key;
		this.pattern = pattern;
	}

	/** Returns all formats. */
	public static List values() {
		return Collections.unmodifiableList(Arrays.asList(VALUES));
	}

	/** Returns the format with the given key, or null. */
	public static Format fromKey(String key) {
		for (int i = 0; i < VALUES.length; i++)
			if (VALUES[i].key.equals(key))
				return VALUES[i];
		return null;
	}

	/** Returns the format with the given pattern (name), or null. */
	public static Format fromPattern(String pattern) {
		for (int i = 0; i < VALUES.length; i++)
			if (VALUES[i].pattern.equals(pattern))
				return VALUES[i];
		return null;
	}

	public String getKey() {
		return key;
	}

	public String getPattern() {
		return pattern;
	}

	public int hashCode() {
		return key.hashCode();
	}

	public String toString() {
		return pattern;
	}
}
