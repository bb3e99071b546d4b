/*
 * Base for the class-based drag-and-drop flavors. It holds one shared instance of each of four
 * subclasses, so flavor checks elsewhere compare against these same fields.
 */
package com.evnorex.personal.view.dnd2;

import java.awt.datatransfer.DataFlavor;

// our class flavor for drag and drop
public abstract class ClassFlavor extends DataFlavor
{
    public final static ClassFlavor cellItemFlavor = new CellFlavor();
    public final static ClassFlavor rowItemFlavor = new RowFlavor();
    public final static ClassFlavor fileItemFlavor = new UriDropFlavor();
    public final static ClassFlavor nodeItemFlavor = new FileDropFlavor();
    
    protected ClassFlavor(Class representationClass, String humanPresentableName)
    {
        super(representationClass, humanPresentableName);
    }
}
