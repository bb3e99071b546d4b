package com.evnorex.personal.view.dnd2;

// our class flavor for drag and drop
final class CellFlavor extends ClassFlavor
{
    protected final static Class cellClass = CellFlavor.class;
    
    protected final static String cellMimeType = 
            unnamed.z.c("");
    
    public CellFlavor()
    {
        super(cellClass, unnamed.z.c(""));
    }
}
