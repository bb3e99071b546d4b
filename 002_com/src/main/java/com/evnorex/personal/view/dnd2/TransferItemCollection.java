/*
 * A Transferable that bundles several TransferItems and offers only the flavors every added item
 * supports. addItem seeds the flavor list from the first item and prunes it with each later one,
 * so the offered flavors reflect the items added so far. getTransferData turns a supported flavor
 * into one result covering all items: a Vector of per-item serialize strings for class flavors, or
 * a Vector of File objects built from each item's sourceData for file-like flavors under platform
 * checks. It can also return all items' data joined into one string or one byte stream.
 */
package com.evnorex.personal.view.dnd2;

import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

// container for collection of transfer items
public final class TransferItemCollection implements Transferable
{
    // state
    
    protected Vector items;
    /**
     * flavors holds the DataFlavor objects shared by all items, in the first item's order. items
     * holds the TransferItems in the order they were added.
     */
    protected Vector flavors;
    
    // public methods
    
    // the first item sets the flavors, later items keep only the ones they support
    public void addItem(TransferItem item)
    {
        // A null item is ignored and changes nothing.
        if (item != null) {
            this.items.add(item);
            // Only the first item adds flavors, skipping duplicates. A first item with no flavors
            // leaves the list empty, and later items can never refill it.
            if (this.items.size() == 1) {
                DataFlavor[] itemFlavors;
                int i;
                if ((itemFlavors = item.getFlavors()) != null) {
                    for (i = 0; i < itemFlavors.length; i++) {
                        if (!this.flavors.contains(itemFlavors[i])) {        
                            this.flavors.add(itemFlavors[i]);
                        }
                    }
                }
            }
            else {
                for (int i = 0; i < this.flavors.size(); i++) {
                    if (!item.supportsFlavor((DataFlavor)this.flavors.get(i))) {
                        // Example: with flavors [A, B, C], a second item supporting A and C
                        // removes B at index 1. i-- brings the loop back to index 1, where C now
                        // sits, so no entry is skipped.
                        this.flavors.remove(i);
                        i--;
                    }
                }
            }
        }
    }
    
    public int getItemCount()
    {
        return this.items.size();
    }
    
    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
        if (this.flavors.size() > 0) {
            DataFlavor[] results = new DataFlavor[this.flavors.size()];
            for (int i = 0; i < this.flavors.size(); i++) {
                results[i] = (DataFlavor)this.flavors.get(i);
            }
            
            return results;
        }
        else {
            // An empty intersection returns null rather than an empty array.
            return null;
        }
    }
    
// check if this flavor is included in our items
    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        if (this.flavors.size() > 0 && flavor != null) { 
            for (int i = 0; i < this.flavors.size(); i++) {
                // Matching uses DataFlavor.equals, which ignores display names, so a requested
                // flavor with another display name still counts as supported.
                if (((DataFlavor)this.flavors.get(i)).equals(flavor)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    @Override
    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException,
            IOException
    {
        // Each branch builds one result over all items in the order they were added, asking every
        // item for the same flavor.
        if (this.isDataFlavorSupported(flavor)) {
            int i;
            // Class flavors give a Vector holding each item's serialize string.
            if (flavor.equals(TransferItem.cellItemFlavor)) {
                Vector cells = new Vector();
                for (i = 0; i < this.items.size(); i++) {
                    cells.add(((TransferItem)this.items.get(i)).
                            getTransferData(TransferItem.cellItemFlavor));
                }
                
                return cells;
            }
            else
                if (flavor.equals(TransferItem.rowItemFlavor)) {
                    Vector rows = new Vector();
                    for (i = 0; i < this.items.size(); i++) {
                        rows.add(((TransferItem)this.items.get(i)).
                                getTransferData(TransferItem.rowItemFlavor));
                    }
                    
                    return rows;
                }
                else
                    if (flavor.equals(TransferItem.fileItemFlavor)) {
                        Vector items = new Vector();
                        for (i = 0; i < this.items.size(); i++) {
                            items.add(((TransferItem)this.items.get(i)).
                                    getTransferData(TransferItem.fileItemFlavor));
                        }
                        
                        return items;
                    }
                    else
                        if (flavor.equals(TransferItem.nodeItemFlavor)) {
                            Vector nodes = new Vector();
                            for (i = 0; i < this.items.size(); i++) {
                                nodes.add(((TransferItem)this.items.get(i)).
                                        getTransferData(TransferItem.nodeItemFlavor));
                            }
                            
                            return nodes;
                        }
                        else
                            if (FileDialogs.isAlternatePlatform() && 
                                    flavor.equals(TransferItem.fileFlavor)) {
                                Vector files = new Vector();
                                for (i = 0; i < this.items.size(); i++) {
                                    files.add(
                                            new File((String)((TransferItem)
                                            this.items.
                                                    get(i)).getTransferData(TransferItem.
                                            fileFlavor)));
                                }
                                
                                return files;
                            }
                            else
                                if (FileDialogs.isStandalone() && 
                                        flavor.equals(TransferItem.htmlFlavor)) { 
                                    Vector files = new Vector();
                                    for (i = 0; i < this.items.size(); i++) {
                                        files.add(
                                                new File((String)((TransferItem)
                                                this.items.
                                                        get(i)).getTransferData(TransferItem.
                                                htmlFlavor)));
                                    }
                                    
                                    return files;
                                }
                                else
                                    if (FileDialogs.isSwingPlatform() && 
                                            flavor.equals(TransferItem.
                                            plainTextFlavor)) {
                                        Vector files = new Vector();
                                        for (i = 0; i < this.items.size(); i++) {
                                            files.add(
                                                    new File((String)((TransferItem)
                                                    this.items.
                                                            get(i)).getTransferData(TransferItem.
                                                    plainTextFlavor)));
                                        }
                                        
                                        return files;
                                    }
                                    else
                                        if (flavor.equals(TransferItem.
                                                serializedFlavor)) {
                                            // Joins every item's sourceData with a separator and
                                            // returns it as a byte stream encoded by getBytes()
                                            // with the platform default charset. Example: two
                                            // items with data a and b give a, the separator, then
                                            // b.
                                            String dataString = 
                                                    unnamed.z.c("");
                                            for (i = 0; i < this.items.size(); 
                                                    i++) {
                                                if (i > 0) {
                                                    dataString += 
                                                        unnamed.z.c("");
                                                }
                                                dataString += ((TransferItem)
                                                this.items.get(i)).getTransferData(TransferItem.
                                                serializedFlavor);
                                            }
                                            
                                            return new ByteArrayInputStream(
                                                    dataString.getBytes());
                                        }
                                        else
                                            if (flavor.equals(TransferItem.
                                                    encodedFlavor) && 
                                                    flavor.
                                                    getHumanPresentableName().
                                                    equals(unnamed.z.c(""))) {
                                                // The encoded flavor is answered only when the
                                                // requested flavor's display name equals a fixed
                                                // string. Because equals ignores display names, a
                                                // request with another name skips this branch and
                                                // ends in the throw.
                                                String messageString = 
                                                        unnamed.z.c("");
                                                for (i = 0; i < this.items.
                                                        size(); i++) {
                                                    if (i > 0) {
                                                        messageString += 
                                                            unnamed.z.c("");
                                                    }
                                                    messageString += ((TransferItem)
                                                    this.items.get(i)).getTransferData(TransferItem.
                                                    encodedFlavor);
                                                }
                                                
                                                return messageString;
                                            }
                                            else
                                                if (flavor.equals(TransferItem.
                                                        htmlFlavor) && 
                                                        flavor.
                                                        getHumanPresentableName().
                                                        equals(unnamed.z.c(""))) {
                                                    // The name-checked htmlFlavor branch returns the
                                                    // same File list as the fallback below.
                                                    Vector files = 
                                                            new Vector();
                                                    for (i = 0; i < this.items.
                                                            size(); i++) {
                                                        files.add(
                                                                new File((String)((TransferItem)
                                                                this.items.
                                                                        get(i)).getTransferData(TransferItem.
                                                                htmlFlavor)));
                                                    }
                                                    
                                                    return files;
                                                }
        }
        // Reached when no branch returned, including when the flavor is not supported at all.
        // htmlFlavor still yields one File per item, and any other flavor throws
        // UnsupportedFlavorException.
        if (flavor.equals(TransferItem.htmlFlavor)) {
            Vector files = new Vector();
            for (int i = 0; i < this.items.size(); i++) {
                files.add(
                        new File((String)((TransferItem)this.items.get(i)).
                        getTransferData(TransferItem.htmlFlavor)));
            }
            
            return files;
        }
        else {
            throw new UnsupportedFlavorException(flavor);
        }
    }
    
    // construction
    
    public TransferItemCollection()
    {
        super();
        // Both vectors start empty, so getTransferDataFlavors returns null until an item with
        // flavors is added.
        this.items = new Vector();
        this.flavors = new Vector();
    }
}
