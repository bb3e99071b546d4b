package com.evnorex.cache;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.web.session.AbstractService;

/**
 * Loads the default content of a ServletContentFactory: the thoughts linked to the root of the
 * service, read over a service borrowed from the context and handed back afterwards.
 */
final class Loader
{
	public Command2 load () throws Exception {

		AbstractService service = null;

		try {

			service = context.getConnection();

			return new ContentFactory(service).load(service.getIdentity(), null);
		}
		finally {

			if (service != null) {

					context.submit(service);
			}
		}
	}

	public Loader(ServiceContext context) {

		this.context = context;
	}

	private ServiceContext context = null;
}
