/*
 * A DragSource whose getFlavorMap returns one CustomFlavorMap per instance. DragDropPanel passes
 * that map to its DropTarget.
 */
package com.evnorex.clipboard.events;

import com.evnorex.clipboard.flavors.CustomFlavorMap;

import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DragSource;

final class FlavorDragSource extends DragSource
{
    FlavorDragSource()
    {
    }

    @Override
    public FlavorMap getFlavorMap()
    {
        return flavorMap;
    }

    FlavorMap flavorMap = new CustomFlavorMap();
}
