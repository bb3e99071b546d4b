package net.app.core.data;

import net.a.a.c.Mode;
import net.a.a.c.Route;
import net.i18n.MessageException;
import net.lib.i18n.registry.Registry;

/**
 * The repository that reads the routes of the route files. The one in use is the one registered by
 * the configuration (see Registry).
 */

public abstract class RouteRepository {
	/**
	 * Returns the registered repository.
	 *
	 * @throws MessageException if none is registered
	 */

	public static RouteRepository getInstance() throws MessageException {
		RouteRepository ret = (RouteRepository) Registry.find(RouteRepository.class);

		if (ret == null)
			throw new MessageException("no route repository is registered");
		return ret;
	}

	/**
	 * Returns the route of the given mode at the given code (file offset).
	 */

	public abstract Route getRoute(Mode mode, long code) throws MessageException;
}
