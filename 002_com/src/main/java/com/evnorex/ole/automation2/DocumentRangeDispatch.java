package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.RangeObject;

public interface DocumentRangeDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    RangeObject getLayout() throws ComException;
    
    IDispatch insertItem(final Item p0) throws ComException;
    
    SelectionObject getStyles() throws ComException;
    
    Int32 getWidth() throws ComException;
    
    ItemList getItems() throws ComException;
    
    void reset() throws ComException;
    
    void refresh() throws ComException;
    
    IDispatch insertItems(final Item[] p0) throws ComException;
    
    Int32 getHeight() throws ComException;
    
    void setKey(final BStr p0) throws ComException;
    
    PrinterObject getPrinterObject() throws ComException;
    
    Date getDate() throws ComException;
    
    BStr getText() throws ComException;
    
    BStr getLabel() throws ComException;
    
    void setHeight(final Int32 p0) throws ComException;
    
    void setWidth(final Int32 p0) throws ComException;
    
    Int32 getIndex() throws ComException;
    
    void setIndex(final Int32 p0) throws ComException;
    
    Int32 getOffset() throws ComException;
    
    Application getParentBox() throws ComException;
    
    EventSource getEventSource() throws ComException;
    
    Date getTimestamp() throws ComException;
    
    void setFlags(final FlagEnumeration p0) throws ComException;
    
    Range getFormat() throws ComException;
    
    Int32 getTotal() throws ComException;
    
    void setProperty(final BStr p0, final Variant p1) throws ComException;
    
    VariantBool isLocked() throws ComException;
    
    AddIns getSettings() throws ComException;
    
    VariantBool isHidden() throws ComException;
    
    IDispatch getParentItem() throws ComException;
    
    CollectionObject getOwner() throws ComException;
    
    Settings2 getRange() throws ComException;
    
    BStr getKey() throws ComException;
    
    FlagEnumeration getChildren() throws ComException;
    
    void setTag(final BStr p0) throws ComException;
    
    void setDepth(final Int32 p0) throws ComException;
    
    void setOptions(final OptionSet p0) throws ComException;
    
    IDispatch getCollection() throws ComException;
    
    void setSelection(final SelectionObject p0) throws ComException;
    
    BStr getCaption() throws ComException;
    
    void clear() throws ComException;
    
    BStr getTag() throws ComException;
    
    void setValue(final Variant p0) throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    void setCaption(final BStr p0) throws ComException;
}
