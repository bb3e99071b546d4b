package net.a.a.registry;

import net.a.a.tree.Format;
import net.a.a.tree.NameMatcher;
import net.i18n.MessageException;

/**
 * The registry that reads the trees of the tree files. The current one is the one that the loaded
 * configuration registered (see net.lib.i18n.registry.Registry).
 */

public abstract class Registry {
	/**
	 * Returns the current registry.
	 *
	 * @throws MessageException if none is registered
	 */

	public static Registry current() throws MessageException {
		Registry ret = (Registry) net.lib.i18n.registry.Registry.find(Registry.class);

		if (ret == null)
			throw new MessageException("no tree registry is registered");
		return ret;
	}

	/**
	 * Returns the tree of the given format at the given offset.
	 */

	public abstract NameMatcher lookup(Format key, long offset) throws MessageException;
}
