package com.evnorex.bfc.dnd;

import com.evnorex.bfc.clipboard.natives.NativeFlavorMap;

import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DragSource;

/**
 * A drag source whose flavor map gives the program's URL flavors their native clipboard names.
 */
class DragSourceAdapter extends DragSource {

	private final FlavorMap flavorMap = new NativeFlavorMap();

	public FlavorMap getFlavorMap() {
		return flavorMap;
	}
}
