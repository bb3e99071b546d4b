package net.lib.i18n.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The services registered by the loaded configuration.
 */

public final class Registry {
	private static final List services = new ArrayList();

	private Registry() {
	}

	/** Registers a service. */
	public static synchronized void register(Object service) {
		services.add(service);
	}

	/** Returns the last registered service of the given type, or null. */
	public static synchronized Object find(Class type) {
		Object ret = null;

		for (Iterator iter = services.iterator(); iter.hasNext(); ) {
			Object service = iter.next();
			if (type.isInstance(service))
				ret = service;
		}
		return ret;
	}

	/** Removes all registered services. */
	public static synchronized void reset() {
		services.clear();
	}
}
