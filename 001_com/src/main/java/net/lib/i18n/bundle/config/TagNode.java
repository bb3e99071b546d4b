package net.lib.i18n.bundle.config;

/**
 * A configuration node with a name and no value.
 */

public final class TagNode extends ConfigValue {
	public TagNode(String name, ConfigValue[] children) {
		super(name, null, children);
	}
}
