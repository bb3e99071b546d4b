package net.lib.i18n.bundle.config;

/**
 * A configuration node with a value and no name.
 */

public final class ValueNode extends ConfigValue {
	public ValueNode(String value, ConfigValue[] children) {
		super(null, value, children);
	}
}
