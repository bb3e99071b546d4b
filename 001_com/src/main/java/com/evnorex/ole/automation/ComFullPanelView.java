/*
 * Declares a wide dispatch interface extending ApplicationDispatch3. Its members read or write
 * BStr text, VariantBool flags, Int32 sizes and positions, RangeDispatch2 rows and columns,
 * DocumentAccessor panels and an ObjectScope source. Every call can fail with ComException, and
 * values cross the boundary as COM wrapper types, not Java primitives.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComFullPanelView
 * Dispatch Interface
 */
public interface ComFullPanelView extends ApplicationDispatch3
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    VariantBool isAvailable() throws ComException;
    
    /**
     * Int32 setters such as this, setOffset, setStart and setEnd take a JNIWrapper Int32, so a
     * Java int must be wrapped before the call.
     */
    void setLevel( Int32 level ) throws ComException;
    
    /**
     * Replaces the columns with a whole array, while addColumn and removeColumn take one
     * RangeDispatch2 each.
     */
    void setColumns( RangeDispatch2[] rows ) throws ComException;
    
    void setSorted( VariantBool ascending ) throws ComException;
    
    /**
     * Paired with getSource below, so a value written here can be read back through the same
     * interface.
     */
    void setSource( ObjectScope scope ) throws ComException;
    
    void removeColumn( RangeDispatch2 index ) throws ComException;
    
    Int32 getWidth2() throws ComException;
    
    VariantBool isWrapping() throws ComException;
    
    /**
     * This interface declares no getTitle; BStr text is read through getSubtitle, getPrefix,
     * getStatus, getDescription, getKey, getText, getNote and getTag.
     */
    void setTitle( BStr bstr ) throws ComException;
    
    BStr getSubtitle() throws ComException;
    
    /**
     * Single-panel accessor; setPanel writes one DocumentAccessor and setPanels replaces them with
     * an array.
     */
    DocumentAccessor getPanel() throws ComException;
    
    void setLabel( BStr label ) throws ComException;
    
    BStr getPrefix() throws ComException;
    
    void setSuffix( BStr suffix ) throws ComException;
    
    void setEnabled( VariantBool ready ) throws ComException;
    
    /**
     * Takes an array, as setColumns does, with no single-row add or remove declared here.
     */
    void setRows( RangeDispatch2[] index ) throws ComException;
    
    BStr getStatus() throws ComException;
    
    void setFooter( BStr footer ) throws ComException;
    
    void setExpanded( VariantBool expanded ) throws ComException;
    
    void setHeader( BStr header ) throws ComException;
    
    /**
     * Returns one RangeDispatch2; getColumn below returns one as well.
     */
    RangeDispatch2 getFirstColumn() throws ComException;
    
    void setHidden( VariantBool hidden ) throws ComException;
    
    VariantBool isRequired() throws ComException;
    
    VariantBool isReadOnly() throws ComException;
    
    void setMessage( BStr message ) throws ComException;
    
    void setCaption( BStr caption ) throws ComException;
    
    void setAutoSize( VariantBool autosize ) throws ComException;
    
    void setPanel( DocumentAccessor panel ) throws ComException;
    
    void setBorder( VariantBool border ) throws ComException;
    
    VariantBool isOpen() throws ComException;
    
    BStr getDescription() throws ComException;
    
    Int32 getDepth() throws ComException;
    
    Int32 getHeight2() throws ComException;
    
    void setName( BStr name ) throws ComException;
    
    BStr getKey() throws ComException;
    
    void setOffset( Int32 offset ) throws ComException;
    
    void setVisible( VariantBool visible ) throws ComException;
    
    BStr getText() throws ComException;
    
    /**
     * Same signature as ComFlagView.isDirty.
     */
    VariantBool isDirty() throws ComException;
    
    void setStart( Int32 start ) throws ComException;
    
    VariantBool isPending() throws ComException;
    
    void setEnd( Int32 index ) throws ComException;
    
    void setModal( VariantBool modal ) throws ComException;
    
    BStr getNote() throws ComException;
    
    VariantBool  isZoomed() throws ComException;
    
    RangeDispatch2 getColumn() throws ComException;
    
    void setEditable( VariantBool editable ) throws ComException;
    
    ObjectScope getSource() throws ComException;
    
    void setPanels( DocumentAccessor[] marker ) throws ComException;
    
    VariantBool isReady() throws ComException;
    
    BStr getTag() throws ComException;
    
    /**
     * Same signature as ComCounterView.getCount.
     */
    Int32 getCount() throws ComException;
    
    void addColumn( RangeDispatch2 collection ) throws ComException;
}
