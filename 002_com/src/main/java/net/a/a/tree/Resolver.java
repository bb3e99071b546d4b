package net.a.a.tree;

/**
 * Looks up trees, entries and members by file tree key and path.
 */

public interface Resolver extends net.support.misc.command.Task {
	/**
	 * Returns tree matcher for the given file tree key and path.
	 */

	public NameMatcher findTree(Format key, String path);

	/**
	 * Returns a compound entry matcher for the given file tree key and path.
	 */

	public Compound findEntry(Format key, String path);

	/**
	 * Returns a matcher for the given file tree key and path.
	 */

	public MethodRef findMember(Format key, String path);
}
