package com.evnorex.config.element;

/** A container class for modifiers on an Expression */
public final class BooleanFlag {

	private static final boolean DEFAULT_ENABLED = false;
	private boolean enabled = DEFAULT_ENABLED;

	/**
	 * Is the flag to which this BooleanFlag corresponds enabled?
	 * 
	 * @return True if it is, false otherwise
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Sets whether the flag to which this BooleanFlag corresponds is enabled
	 * 
	 * @param in_enabled
	 *            True if it is, false otherwise
	 */
	public void setEnabled(final boolean in_enabled) {
		this.enabled = in_enabled;
	}
}
