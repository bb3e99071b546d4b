package com.evnorex.personal.core.fileimport;

import com.evnorex.personal.events.FlagNode;

/**
 * Callback that receives a {@link FlagNode}.
 */
public interface FlagNodeListener {
	
	/**
	 * Same shape as KindNodeListener.onEvent, but it receives a FlagNode instead.
	 */
	public void onEvent(FlagNode node);

}
