package com.evnorex.dnd;

import com.evnorex.dnd.flavor.CustomFlavorMap;

import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DragSource;

/**
 * A drag source that maps the program's own flavors to native clipboard formats.
 */
final class FlavorDragSource extends DragSource {

    private final FlavorMap flavorMap = new CustomFlavorMap();

    public FlavorMap getFlavorMap() {
        return flavorMap;
    }
}
