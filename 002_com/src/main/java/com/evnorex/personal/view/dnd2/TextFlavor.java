/*
 * Base for the MIME-type flavors, each built from a MIME type and a display name. Its static
 * fields hold the shared instance of each of five subclasses, which TransferItem re-exports and
 * other code compares against by identity.
 */
package com.evnorex.personal.view.dnd2;

import java.awt.datatransfer.DataFlavor;

// base for our MIME type flavors for drag and drop
public abstract class TextFlavor extends DataFlavor
{
    public final static TextFlavor fileFlavor = new MacroDropFlavor();
    public final static TextFlavor htmlFlavor = new HtmlTextFlavor();
    public final static TextFlavor plainTextFlavor = new PlainTextFlavor();
    
    public final static TextFlavor serializedFlavor = new HtmlDropFlavor();
    public final static TextFlavor encodedFlavor = new PlainDropFlavor();
    
    protected TextFlavor(String mimeType, String humanPresentableName)
    {
        super(mimeType, humanPresentableName);
    }
}
