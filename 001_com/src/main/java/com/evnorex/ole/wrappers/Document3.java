/*
 * Declares the dispatch interface for a document-like COM object: property reads and writes
 * (title, subject, author, visibility, alignment), actions (activate, close, reset, open) and
 * navigation to related wrappers such as Range, Table, WindowDispatch and the owning application.
 * Collection methods take and return Document3 itself, so items form a recursive structure. Every
 * method declares ComException for a failed call.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.Document5;

public interface Document3 extends IDispatch
{
    /**
     * Interface identifier, set once when the interface is initialized from a decoder call.
     */
    String IID = StringDecoder.decryptXorString("");

    BStr getTitle() throws ComException;

    VariantBool isReadOnly() throws ComException;

    BStr getSubject() throws ComException;

    VariantBool isVisible() throws ComException;

    Int32 getCount() throws ComException;

    void close() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    BStr getCaption() throws ComException;

    void setItems(Document3 items[]) throws ComException;

    BStr getDescription() throws ComException;

    RangeDispatch getRangeDispatch() throws ComException;

    void setName(BStr name) throws ComException;

    IShellDispatch getShell() throws ComException;

    ApplicationDispatch5 getApp() throws ComException;

    ShellSpecialFolder getSpecialFolder() throws ComException;

    void setReadOnly(VariantBool enable) throws ComException;

    void setAlignment(AlignmentEnum3 alignment) throws ComException;

    ItemInterface getItemObject() throws ComException;

    IWindowDispatch2 getWindow() throws ComException;

    void activate() throws ComException;

    VariantBool isOpen() throws ComException;

    Range getRange() throws ComException;

    VariantBool isPrinted() throws ComException;

    IUnknown getUnknown() throws ComException;

    /**
     * Both arguments are plain Variant, so nothing about their contents is checked on the Java
     * side.
     */
    WindowDispatch createWindow(Variant openingItem, Variant transferOwner) throws ComException;

    BStr getLocation() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    void setSaved(VariantBool enable) throws ComException;

    void setTrackRevisions(VariantBool enable) throws ComException;

    ComDispatchA getComDispatch() throws ComException;

    /**
     * Returns a Document5 from the automation2 package, not a Document3, so callers follow a
     * different interface after opening.
     */
    Document5 open(BStr pathName, ScopeFlags scope) throws ComException;

    IDispatch getNativeDispatch() throws ComException;

    Font4 getFont() throws ComException;

    BStr getKeywords() throws ComException;

    AlignmentEnum3 getAlignment() throws ComException;

    void setSubject(BStr subject) throws ComException;

    void addItem(Document3 item) throws ComException;

    Document3 findItem(Document3 index) throws ComException;

    void setVisible(VariantBool enable) throws ComException;

    void reset() throws ComException;

    Document6 getDocumentHandle() throws ComException;

    void setAutoSave(VariantBool enable) throws ComException;

    void setDescription(BStr description) throws ComException;

    void setAuthor(BStr author) throws ComException;

    Document3 findItems(Document3 index[]) throws ComException;

    BStr getComments() throws ComException;

    BStr getAuthor() throws ComException;

    /**
     * The index is a Variant, so the same call accepts whatever key kinds the COM side supports.
     */
    Table getTable(Variant index) throws ComException;

    BStr getCategory() throws ComException;

    VariantBool isLocked() throws ComException;

    IDispatch getParent() throws ComException;

    VariantBool isSecured() throws ComException;

    /**
     * Both parameters are untyped Variant, so the compiler constrains nothing.
     */
    void runWith(Variant param0, Variant param1) throws ComException;
}
