/*
 * Automation dispatch interface for an object that can be activated, saved, saved under a name,
 * refreshed and closed, and that exposes descriptive text as BStr, state flags as VariantBool,
 * count and position as Int32 and two timestamps as the library's COM Date. Getter and setter
 * pairs for view type, fill mode, state, caption and subject let a caller read a value and write
 * it back with the same wrapper type. Every method declares ComException for failed calls.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface WorkbookInterface extends IDispatch
{
    /**
     * Computed once when the interface is initialised, since interface fields are implicitly
     * static and final.
     */
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public VariantBool isSaveRequired() throws ComException;
    public void setViewType(ViewType2 printFeedback) throws ComException;
    public BStr getFullPath() throws ComException;
    public void activate() throws ComException;
    public BStr getSubject() throws ComException;
    public BStr getAuthor() throws ComException;
    /**
     * Takes a Document3 as its index argument rather than a number; getItemsArray takes a
     * Document3 array and likewise returns a plain IDispatch.
     */
    public IDispatch getItemByIndex(Document3 index) throws ComException;
    public void setTitle(BStr title) throws ComException;
    public BStr getComments() throws ComException;
    /**
     * The only member taking a VariantBool that returns a value, here an AutoDocument wrapper.
     */
    public AutoDocument openAuto(VariantBool hostNode) throws ComException;
    public IUnknown getUnknownHandle() throws ComException;
    public void setFileName(BStr fileName) throws ComException;
    public BStr getFileNameText() throws ComException;
    public BStr getSheetName() throws ComException;
    public Document4 getDocumentFour() throws ComException;
    public void setFillMode(FillEnum filename) throws ComException;
    public Selection6 getSelectionSix() throws ComException;
    public VariantBool isReadOnly() throws ComException;
    public FlagsEnumNine getFlagSet() throws ComException;
    /**
     * Separate from setVisible below, though both take a single VariantBool; this interface has no
     * matching getter for either.
     */
    public void setVisibleFlag(VariantBool enable) throws ComException;
    public Selection3 getSelectionThree() throws ComException;
    public VariantBool isProtected() throws ComException;
    public VariantBool isTemplate() throws ComException;
    public void save() throws ComException;
    public ApplicationDispatchFull getApplicationFull() throws ComException;
    public Selection2 getSelectionTwo() throws ComException;
    public ComInterfaceFive getComponent() throws ComException;
    public void setExportFormat(ExportFormat megaStruct) throws ComException;
    public BStr getCaption() throws ComException;
    public void setVisible(VariantBool visible) throws ComException;
    public void setState(StateEnum destination) throws ComException;
    public FillEnum getFillMode() throws ComException;
    public BStr getKeywords() throws ComException;
    public void close() throws ComException;
    /**
     * Two-argument save: the target name goes in as a BStr and the second argument as a Variant.
     */
    public void saveAs(BStr value, Variant secondValue) throws ComException;
    public Int32 getCount() throws ComException;
    public Int32 getPosition() throws ComException;
    public IDispatch getHost() throws ComException;
    public BStr getLabel() throws ComException;
    public void refresh() throws ComException;
    /**
     * Takes a Variant, so the caller must wrap the value before the call.
     */
    public void setValue(Variant dispID) throws ComException;
    public IDispatch getItems() throws ComException;
    public ErrorCodeEnum getErrorCode() throws ComException;
    /**
     * Write-only here: no getter returns the password.
     */
    public void setPassword(BStr password) throws ComException;
    public IDispatch getItemsArray(Document3[] appDispatch) throws ComException;
    public IRangeDispatch getRangeDispatch() throws ComException;
    public VariantBool isClean() throws ComException;
    public ViewType2 getViewType() throws ComException;
    public void setSubject(BStr targetURL) throws ComException;
    public BStr getDisplayName() throws ComException;
    public FrameDispatch getFrame() throws ComException;
    public void setCaption(BStr variableName) throws ComException;
    public void setDescription(BStr value) throws ComException;
    public StateEnum getState() throws ComException;
    public RangeDispatch getRange() throws ComException;
    public Document6 getDocumentSix() throws ComException;
    public BStr getHeader() throws ComException;
    /**
     * Both timestamps come back as the library's COM Date type, not java.util.Date.
     */
    public Date getDate() throws ComException;
    public Date getModifiedDate() throws ComException;
    public ItemDispatch getItemCollection() throws ComException;
    /**
     * There is no getName here; getDisplayName, getSheetName and getLabel are separate reads that
     * return BStr.
     */
    public void setName(BStr strAltName) throws ComException;
}
