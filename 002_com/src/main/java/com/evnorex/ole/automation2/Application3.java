/*
 * Typed IDispatch contract for an application-level object that hands out Document5, Project2,
 * RangeDispatch3 and other package wrappers, and every call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.com.interop.ChartObject;
import com.evnorex.ole.automation.ComEnumC;

public interface Application3 extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    IDispatch getParentApp() throws ComException;

    void setSelectionItem(final RangeDispatch3 source) throws ComException;

    Int32 getVisibleCount() throws ComException;

    void setLayout(final Int32 box) throws ComException;

    IDispatch getWorkspace() throws ComException;

    IDispatch getActiveWindow() throws ComException;

    ComEnumC getOptions() throws ComException;

    BStr getVersionString() throws ComException;

    ApplicationInterface getDefaults() throws ComException;

    /**
     * Array form of setSelectionItem; addItems and removeItems take the same RangeDispatch3 array
     * type.
     */
    void setSelectionItems(final RangeDispatch3[] sources) throws ComException;

    void setScale(final Int32 area) throws ComException;

    void reset() throws ComException;

    /**
     * Returns a VariantBool wrapper rather than a Java boolean, so callers read its value from the
     * wrapper.
     */
    VariantBool isAllowed(RangeDispatch3[] enums) throws ComException;

    /**
     * Writes the flag that hasFlag reads, and both are keyed by the same ViewTypeEnum type.
     */
    void setFlag(ViewTypeEnum type, VariantBool value) throws ComException;

    /**
     * Returns the Document5 contract, which is the entry point to document-level calls.
     */
    Document5 getActiveDocument() throws ComException;

    void refresh() throws ComException;

    Int32 getCount() throws ComException;

    void setItem(RangeDispatch3 value) throws ComException;

    FolderInterface getCommands() throws ComException;

    void addItems(final RangeDispatch3[] newItems) throws ComException;

    RangeDispatch3 getItem() throws ComException;

    void show() throws ComException;

    void setColor(final ComEnumC cachedColor) throws ComException;

    ChartObject getLocale() throws ComException;

    Int32 getIndex() throws ComException;

    WorkbookDispatch2 getTag() throws ComException;

    VariantBool hasFlag(ViewTypeEnum view) throws ComException;

    void quit() throws ComException;

    VariantBool contains(RangeDispatch3 targetDispatch) throws ComException;

    Project2 getEvents() throws ComException;

    /**
     * The macro is named by a BStr and qualified by a SheetKind enumeration value.
     */
    void runMacro(BStr url, SheetKind kind) throws ComException;

    /**
     * Returns an untyped Variant, so callers must check what it holds before reading it.
     */
    Variant getValue() throws ComException;

    void setWidth(Int32 position) throws ComException;

    void setHeight(Int32 index) throws ComException;

    OfficeConstants getCaption() throws ComException;

    void addItem(final RangeDispatch3 focusNode) throws ComException;

    Int32 getSize() throws ComException;

    void setData(final Variant family) throws ComException;

    void removeItems(RangeDispatch3[] items) throws ComException;
}
