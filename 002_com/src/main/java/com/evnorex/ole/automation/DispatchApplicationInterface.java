package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface DispatchApplicationInterface extends IDispatch {
    DispatchWorkbookInterface getWorkbook() throws ComException;
    Int32 getFlags() throws ComException;
    Int32 getWidth() throws ComException;
    ChEnumeration getWorksheets() throws ComException;
    Int32 getState() throws ComException;
    BStr getPath() throws ComException;
    void setIndex(Int32 value) throws ComException;
    Int32 getLeft() throws ComException;
    Int32 getLevel() throws ComException;
    void refresh2() throws ComException;
    void setOptions(Int32 value) throws ComException;
    void setValueAt(Int32 index, Variant value) throws ComException;
    BStr getVersion() throws ComException;
    void setDepth(Int32 value) throws ComException;
    void quit() throws ComException;
    Variant getValueAt(Int32 index) throws ComException;
    void close() throws ComException;
    void setWidth(Int32 value) throws ComException;
    Int32 getZoom() throws ComException;
    void setMargin(Int32 value) throws ComException;
    BStr getTop() throws ComException;
    BStr getCaption() throws ComException;
    void closeWorkbook() throws ComException;
    void clear() throws ComException;
    void dispose() throws ComException;
    void setCaption(BStr value) throws ComException;
    VariantBool isVisible() throws ComException;
    Int32 getHeight() throws ComException;
    void refresh() throws ComException;
}
