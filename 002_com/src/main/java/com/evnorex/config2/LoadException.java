/*
 * Checked exception carrying only a message, raised when a component fails to load.
 */
package com.evnorex.config2;

public final class LoadException extends Exception {

    public LoadException(String msg) {
	super(msg);
    }
}
