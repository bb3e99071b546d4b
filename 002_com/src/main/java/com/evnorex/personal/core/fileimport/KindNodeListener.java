package com.evnorex.personal.core.fileimport;

import com.evnorex.personal.events.KindNode;

/**
 * Callback that receives a {@link KindNode}.
 */
public interface KindNodeListener {
	
	/**
	 * Only abstract method, so a lambda or method reference can implement it.
	 */
	public void onEvent(KindNode node);

}
