/*
 * Checked exception that carries only a message string.
 */
package com.evnorex.params;

public final class ConfigException extends Exception {

	public ConfigException (String msg) {
		super (msg);
	}
}
