/*
 * A TransferItem fixed to one kind string that stores sourceURL in the sourceName slot, so
 * getSourceName returns the URL.
 */
package com.evnorex.personal.view.dnd2;

// user-defined representation for a cell
public final class RemoteTransferItem extends TransferItem
{
    // constructors
        
    public RemoteTransferItem(String sourcePath, String sourceURL, 
            String sourceData, boolean useHtml)
    {
        super(sourcePath, sourceURL, sourceData,
                unnamed.z.c(""), useHtml);
    }
}
