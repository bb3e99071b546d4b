package net.a.a.io.access;

/**
 * The kind of a store file: each mode has one file of each kind.
 */

public final class Flag {
	public static final Flag SYSTEM = new Flag("system");
	public static final Flag USER = new Flag("user");
	public static final Flag LOCAL = new Flag("local");

	private final String name;

	private Flag(String name) {
		this.name = name;
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
