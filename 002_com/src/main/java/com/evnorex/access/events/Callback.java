/*
 * Declares one hook that takes an Item and a boolean flag.
 */
package com.evnorex.access.events;

import com.evnorex.model.Item;

public interface Callback {
	public void onUnitReady(Item unit, boolean loaded);
}
