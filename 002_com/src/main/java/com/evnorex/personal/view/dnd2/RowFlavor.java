package com.evnorex.personal.view.dnd2;

// our class flavor for drag and drop
final class RowFlavor extends ClassFlavor
{
    protected static final String rowMimeType = 
            unnamed.z.c("");
    
    protected static final Class rowClass = RowFlavor.class;

    public RowFlavor()
    {
        super(rowClass, unnamed.z.c(""));
    }
}
