package com.evnorex.personal.core.fileimport;

import com.evnorex.common.node.Node2;

/**
 * Callback that receives a {@link Node2}.
 */
public interface NodeListener{
	
	/**
	 * Named attachTo, not onEvent as in the kind and flag listeners.
	 */
	public void attachTo(Node2 node);

}
