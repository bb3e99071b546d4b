package net.support.misc.command;

import java.util.Map;

/**
 * A part that is made from a map of named parameters.
 */

public interface Task {
	/**
	 * Returns a new instance set up from the given parameters.
	 */

	public Object execute(Map paramMap) throws net.i18n.MessageException;
}
