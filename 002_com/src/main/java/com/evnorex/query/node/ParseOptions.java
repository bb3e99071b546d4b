/*
 * Holds a single boolean option that is false by default. setRelaxed and setEnabled write the same
 * flag, so isEmpty stays true until that flag is set.
 */
package com.evnorex.query.node;

public final class ParseOptions
{
	private boolean enabled;
	private static final boolean DEFAULT_ENABLED = false;
	
	public ParseOptions()
	{
		this.enabled = DEFAULT_ENABLED;
	}
	
	public boolean isEnabled() { return enabled; }
	
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	/** True when no option is set. */
	public boolean isEmpty() { return !enabled; }

	public void setRelaxed(boolean relaxed) { setEnabled(relaxed); }
}
