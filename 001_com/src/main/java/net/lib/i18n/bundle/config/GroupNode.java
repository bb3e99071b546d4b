package net.lib.i18n.bundle.config;

import net.i18n.MessageException;
import net.lib.i18n.registry.Registry;
import net.support.misc.command.Task;

/**
 * A configuration node that names the class of a service, with the values that set it up.
 */

public final class GroupNode extends ConfigValue {
	public GroupNode(String className, ConfigValue[] children) {
		super(className, null, children);
	}

	/**
	 * Makes the service of the named class, sets it up from the child nodes (where it is a Task) and
	 * registers it.
	 */

	public void register() throws MessageException {
		Object service;

		try {
			service = Class.forName(getName()).getDeclaredConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new MessageException("cannot make the service {0}", getName(), ex);
		}

		if (service instanceof Task) {
			try {
				service = ((Task) service).execute(getChildMap());
			}
			catch (MessageException ex) {
				throw new MessageException("cannot set up the service {0}", getName(), ex);
			}
		}

		Registry.register(service);
	}
}
