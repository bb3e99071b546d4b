/*
 * Describes one dragged element as four strings (source path, name, data and kind) plus the
 * flavors it can supply. The constructor picks those flavors from the kind and the useHtml flag.
 * getTransferData answers class flavors with the serialize string of all four fields and text
 * flavors with sourceData. serialize and parse convert between an item and a separator-delimited
 * string, and parse returns null unless all four fields are found. The flavor constants re-export
 * the shared ClassFlavor and TextFlavor instances so callers can import them statically.
 */
package com.evnorex.personal.view.dnd2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import com.evnorex.personal.filedialog.FileDialogs;

// user-defined representation for a cell, file, etc.
public class TransferItem
{
    public final static String remoteKind = 
            unnamed.z.c("");
            
    public final static String localKind = 
            unnamed.z.c("");
            
    public final static String treeKind = 
            unnamed.z.c("");
            
    public final static String recordSeparator = 
            unnamed.z.c("");
            
    public final static String fieldSeparator = 
            unnamed.z.c("");

    /**
     * Set once by the constructor. It is null when kind is null or unknown, and then
     * supportsFlavor is always false and getTransferData always throws.
     */
    protected DataFlavor[] flavors;
    /**
     * These aliases are the same objects as the shared flavor instances, so the == comparisons in
     * DragDropHandler match them.
     */
    public final static DataFlavor cellItemFlavor = ClassFlavor.cellItemFlavor;
    public final static DataFlavor rowItemFlavor = ClassFlavor.rowItemFlavor;
    public final static DataFlavor fileItemFlavor = ClassFlavor.fileItemFlavor;
    public final static DataFlavor nodeItemFlavor = ClassFlavor.nodeItemFlavor;
        
    public final static DataFlavor fileFlavor = TextFlavor.fileFlavor;
    public final static DataFlavor htmlFlavor = TextFlavor.htmlFlavor;
    
    public final static DataFlavor plainTextFlavor = TextFlavor.plainTextFlavor;
    public final static DataFlavor serializedFlavor = TextFlavor.serializedFlavor;
    public final static DataFlavor encodedFlavor = TextFlavor.encodedFlavor;
    
    protected String sourcePath;
    protected String sourceName;
    protected String sourceData;
    /**
     * kind decides the flavor set and selects which branch performTransfer runs.
     */
    protected String kind;
    
    // accessors
    
    public String getSourcePath()
    {
        return sourcePath;
    }
        
    public DataFlavor[] getFlavors()
    {
        // Returns the internal array itself, so a caller changing it alters what supportsFlavor
        // sees.
        return this.flavors;
    }
    
    public String getSourceName()
    {
        return sourceName;
    }
    
    public String getSourceData()
    {
        return sourceData;
    }
    
    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException
    {
        // The flavor must be in this item's list first. The chain then returns the serialize form
        // of the whole item for class flavors and a new String of sourceData for text flavors.
        if (this.supportsFlavor(flavor)) {
            if (flavor.equals(TransferItem.cellItemFlavor)) {
                return TransferItem.serialize(this);
            }
            else
                if (flavor.equals(TransferItem.rowItemFlavor)) {
                    return TransferItem.serialize(this);
                }
                else
                    if (flavor.equals(TransferItem.fileItemFlavor)) {
                        return TransferItem.serialize(this);
                    }
                    else
                        if (flavor.equals(TransferItem.nodeItemFlavor)) {
                            return TransferItem.serialize(this);
                        }
                        else
                            if (flavor.equals(TransferItem.fileFlavor)) {
                                return new String(this.sourceData);
                            }
                            else
                                if (flavor.equals(
                                        TransferItem.serializedFlavor)) {
                                    return new String(this.sourceData);
                                }
                                else
                                    if (flavor.equals(
                                            TransferItem.encodedFlavor)) {
                                        return new String(this.sourceData);
                                    }
                                    else
                                        if (flavor.equals(
                                                TransferItem.htmlFlavor)) {
                                            return new String(this.sourceData);
                                        }
                                        else {
                                            throw new UnsupportedFlavorException(
                                                    flavor);
                                        }
        }
        else {
            throw new UnsupportedFlavorException(flavor);
        }
    }
    
    public String getKind()
    {
        return this.kind;
    }
    
    // methods
        
    public boolean supportsFlavor(DataFlavor flavor)
    {
        // Linear search using DataFlavor.equals. It returns false for a null flavor or a null
        // list.
        if (this.flavors != null && flavor != null) {
            for (int i = 0; i < flavors.length; i++) {
                if (flavors[i].equals(flavor)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    // static methods
    
    // source path, source name, source data and kind, joined by separators
    public static String serialize(TransferItem item)
    {
        // Returns null for a null item. A null field is written as nothing, so the positions of
        // the later fields are kept.
        String serialization = null;
        if (item != null) {
            serialization = unnamed.z.c("");
            if (item.sourcePath != null) {
                serialization += item.sourcePath;
            }
            
            serialization += unnamed.z.c("");
            if (item.sourceName != null) {
                serialization += item.sourceName;
            }
            
            serialization += unnamed.z.c("");
            if (item.sourceData != null) {
                serialization += item.sourceData;
            }
            
            serialization += unnamed.z.c("");
            if (item.kind != null) {
                serialization += item.kind;
            }
        }
        
        return serialization;
    }
    
     public static TransferItem parse(String serialization, boolean useHtml)
    {
        String sourcePath = null;
        String sourceName = null;
        String sourceData = null;
        String kind = null;
        int index;
        // Finds three separator positions in turn, each search starting just after the previous
        // match, and takes the text between them. The +1 offsets step one character past each
        // match.
        if (serialization != null && (index = 
                serialization.indexOf(unnamed.z.c(""))) != -1) {
            sourcePath = serialization.substring(0, index);
            int otherIndex;
            if ((otherIndex = 
                    serialization.indexOf(unnamed.z.c(""), 
                    index + 1)) != -1) {
                sourceName = serialization.substring(index + 1, otherIndex);
                if ((index = serialization.indexOf(
                        unnamed.z.c(""), otherIndex + 1)) != -1) {
                    sourceData = serialization.substring(otherIndex + 1, index);
                    // kind is everything after the third separator, so any later separators stay
                    // inside kind.
                    kind = serialization.substring(index + 1); 
                }
            }
        }
        
        // A null serialization or any missing separator leaves a field null, and the result is
        // null. Otherwise the rebuilt item is a plain TransferItem whose flavors are recomputed
        // from kind and useHtml.
        if (sourcePath != null && sourceName != null && sourceData != null && 
                kind != null) {
            return new TransferItem(sourcePath, sourceName, sourceData, kind,
                    useHtml);
        }
        
        return null;
    }
    
    // constructors
        
    protected TransferItem(String sourcePath, String sourceName, 
            String sourceData, String kind, boolean useHtml)
    {
        super();
        this.sourcePath = sourcePath;
        this.sourceName = sourceName;
        this.sourceData = sourceData;
        this.kind = kind;
        // flavors stays null unless kind equals one of the three kind strings tested below.
        this.flavors = null;
        if (kind != null) {
            if (kind.equals(unnamed.z.c(""))) {
                // Each known kind gets four slots in the same layout: its own class flavor,
                // nodeItemFlavor, a file or serialized text flavor, and an html or encoded text
                // flavor.
                this.flavors = new DataFlavor[4];
                this.flavors[0] = cellItemFlavor;
                this.flavors[1] = nodeItemFlavor;
                this.flavors[2] = fileFlavor;
                // On the Swing platform this kind offers plainTextFlavor instead of fileFlavor in
                // slot 2.
                if (FileDialogs.isSwingPlatform()) {
                    this.flavors[2] = plainTextFlavor;
                }
                // useHtml picks htmlFlavor or encodedFlavor for the last slot.
                if (useHtml) {
                    this.flavors[3] = htmlFlavor;
                }
                else {
                    this.flavors[3] = encodedFlavor;
                }
            }
            else
                if (kind.equals(unnamed.z.c(""))) {
                    this.flavors = new DataFlavor[4];
                    this.flavors[0] = rowItemFlavor;
                    this.flavors[1] = nodeItemFlavor;
                    this.flavors[2] = fileFlavor;
                    if (useHtml) {
                        this.flavors[3] = htmlFlavor;
                    }
                    else {
                        this.flavors[3] = encodedFlavor;
                    }
                }
                else
                    if (kind.equals(unnamed.z.c(""))) {
                        // This kind ignores useHtml and always ends with serializedFlavor and
                        // encodedFlavor.
                        this.flavors = new DataFlavor[4];
                        this.flavors[0] = fileItemFlavor;
                        this.flavors[1] = nodeItemFlavor;
                        this.flavors[2] = serializedFlavor;
                        this.flavors[3] = encodedFlavor;
                    }
        }
    }
}
