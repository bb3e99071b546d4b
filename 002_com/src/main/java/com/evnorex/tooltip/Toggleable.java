package com.evnorex.tooltip;

/**
 * Something that can be switched active or inactive.
 */
public interface Toggleable {
	
	public void setActive(boolean active);
	
	public void activate();
	
	public boolean isActive();
}
