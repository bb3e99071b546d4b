package net.lib.i18n.bundle.config;

import java.util.HashMap;
import java.util.Map;

import net.support.misc.command.Command2;

/**
 * A node of the configuration: a name, a value (either may be missing) and child nodes.
 */

public abstract class ConfigValue implements Command2 {
	private final String name;
	private final String value;
	private final ConfigValue[] children;

	protected ConfigValue(String name, String value, ConfigValue[] children) {
		this.name = name;
		this.value = value;
		this.children = children == null ? new ConfigValue[0] : children;
	}

	public String getName() {
		return name;
	}

	/** Returns the value: for a service parameter, a class name, a path or another setting. */
	public String getClassName() {
		return value;
	}

	/** Returns the named child nodes by their names. */
	public Map getChildMap() {
		Map ret = new HashMap();

		for (int i = 0; i < children.length; i++)
			if (children[i].getName() != null)
				ret.put(children[i].getName(), children[i]);

		return ret;
	}

	public String toString() {
		return (name == null ? "" : name) + (value == null ? "" : "=" + value);
	}
}
