/*
 * Checked exception carrying only a message about a configuration problem.
 */
package com.evnorex.config2;

public final class ConfigException extends Exception {

    public ConfigException(String message) {
	super(message);
    }

}
