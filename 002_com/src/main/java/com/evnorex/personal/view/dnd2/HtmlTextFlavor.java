package com.evnorex.personal.view.dnd2;

// our MIME type flavor for drag and drop
public final class HtmlTextFlavor extends TextFlavor
{
    private final static String primaryType = unnamed.z.c("");
    protected final static String subType = unnamed.z.c("");
    
    public HtmlTextFlavor()
    {
        super(unnamed.z.c(""),
                unnamed.z.c(""));
    }
}
