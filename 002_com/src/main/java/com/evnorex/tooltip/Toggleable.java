package com.evnorex.tooltip;

/**
 * Something that can be switched active or inactive.
 */
public interface Toggleable {
	
	public void setActive(boolean active);
	
	public void activate();
	
	public boolean isActive();

	/** Shows the current state again, for example after items were added. */
	public void refresh();
}
