package com.evnorex.personal.view.dnd2;

// our MIME type flavor for drag and drop
final class PlainTextFlavor extends TextFlavor
{
    private final static String primaryType = 
            unnamed.z.c("");
    private final static String subType = unnamed.z.c("");
    
    public PlainTextFlavor()
    {
        super(unnamed.z.c(""),
                unnamed.z.c(""));
    }
}
