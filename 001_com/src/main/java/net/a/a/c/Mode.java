package net.a.a.c;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mode of a route: each route, segment and source belongs to one of four modes, each with its own
 * files. The stores name the four modes PLAIN, BINARY, SERIAL and INDEXED; the directions name them by
 * their flags ONE, TWO, FOUR and EIGHT.
 */

public final class Mode implements Serializable {
	static final long serialVersionUID = -4093823540612476209L;

	public static final Mode PLAIN = new Mode("plain", "1");
	public static final Mode BINARY = new Mode("binary", "2");
	public static final Mode SERIAL = new Mode("serial", "3");
	public static final Mode INDEXED = new Mode("indexed", "4");

	public static final Mode ONE = PLAIN;
	public static final Mode TWO = BINARY;
	public static final Mode FOUR = SERIAL;
	public static final Mode EIGHT = INDEXED;

	private static final Mode[] VALUES = {PLAIN, BINARY, SERIAL, INDEXED};
	private static final Map byName = new HashMap();
	private static final Map byKey = new HashMap();

	static {
		for (int i = 0; i < VALUES.length; i++) {
			byName.put(VALUES[i].name, VALUES[i]);
			byKey.put(VALUES[i].key, VALUES[i]);
		}
	}

	private final String name;
	private final String key;

	private Mode(String name, String key) {
		this.name = name;
		this.key = key;
	}

	/** Returns all modes. */
	public static List getAll() {
		return Collections.unmodifiableList(Arrays.asList(VALUES));
	}

	/** Returns the mode of the given name, or null. */
	public static Mode forName(String name) {
		return (Mode) byName.get(name);
	}

	/** Returns the mode of the given key, or null. */
	public static Mode fromKey(String key) {
		return (Mode) byKey.get(key);
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
