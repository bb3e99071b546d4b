/*
 * A TransferItem fixed to one kind string, with the other arguments passed through, so its flavors
 * follow that kind.
 */
package com.evnorex.personal.view.dnd2;

// user-defined representation for a cell
public final class LocalTransferItem extends TransferItem
{
    // constructors
        
    public LocalTransferItem(String sourcePath, String sourceName, 
            String sourceData, boolean useHtml)
    {
        super(sourcePath, sourceName, sourceData,
                unnamed.z.c(""), useHtml);
    }
}
