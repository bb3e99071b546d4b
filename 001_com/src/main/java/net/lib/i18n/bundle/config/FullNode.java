package net.lib.i18n.bundle.config;

/**
 * A configuration node with a name and a value.
 */

public final class FullNode extends ConfigValue {
	public FullNode(String name, String value, ConfigValue[] children) {
		super(name, value, children);
	}
}
