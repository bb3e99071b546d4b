package net.support.misc.command;

/**
 * A named parameter of a task, whose value is a class name, a path or another setting.
 */

public interface Command2 {
	/** Returns the parameter name. */
	public String getName();

	/** Returns the parameter value. */
	public String getClassName();
}
