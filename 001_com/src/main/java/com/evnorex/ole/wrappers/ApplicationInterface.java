/*
 * Automation dispatch interface for an object that reports its text fields as BStr, its flags as
 * VariantBool, its count and index as Int32 and two timestamps as the library's COM Date, and
 * hands out related wrappers such as selections, documents, ranges and its application. Eleven
 * overloads share the name setApplication, and Java picks one from the static types of the
 * arguments, so the wrapper type a caller holds decides which member is invoked. Every method
 * declares ComException, raised when the underlying call fails.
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

public interface ApplicationInterface extends IDispatch
{
    /**
     * Computed once when the interface is initialised, since interface fields are implicitly
     * static and final.
     */
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public FillEnum getFillMode() throws ComException;
    public void setName(BStr val) throws ComException;
    public ViewType2 getViewType() throws ComException;
    public BStr getCaption() throws ComException;
    public BStr getPath() throws ComException;
    public BStr getText() throws ComException;
    public ComInterfaceFive getComponent() throws ComException;
    public BStr getSignature() throws ComException;
    public void setDescription(BStr range) throws ComException;
    /**
     * Variant overload; a caller holding a BStr, VariantBool or other specific wrapper reaches
     * that type's own overload instead, so wrap the value in a Variant to reach this one.
     */
    public void setApplication(Variant value) throws ComException;
    public void close() throws ComException;
    public BStr getDirectory() throws ComException;
    public void setApplication(FillEnum swipRectanglePad) throws ComException;
    public Selection3 getSelectionObject() throws ComException;
    /**
     * The only two-argument form of setApplication: a BStr first and a Variant second.
     */
    public void setApplication(BStr beamdos, Variant level) throws ComException;
    public Date getDate() throws ComException;
    public FlagsEnumNine getFlags() throws ComException;
    public ItemDispatch getItemCollection() throws ComException;
    public IRangeDispatch getRangeDispatch() throws ComException;
    public ApplicationDispatchFull getApplicationFull() throws ComException;
    public void setApplication(ViewType2 isOpaque) throws ComException;
    public BStr getTitle() throws ComException;
    public VariantBool isClosed() throws ComException;
    public Selection2 getSelectionTwo() throws ComException;
    public Selection6 getSelectionSix() throws ComException;
    public void refresh() throws ComException;
    public VariantBool isActive() throws ComException;
    public BStr getVersionName() throws ComException;
    public Document4 getDocument() throws ComException;
    public IUnknown getUnknownObject() throws ComException;
    public void reset() throws ComException;
    /**
     * Unlike most setApplication overloads this one returns an IDispatch; the Document3[] form
     * below also returns IDispatch.
     */
    public IDispatch setApplication(Document3 callback) throws ComException;
    public void setVisible(VariantBool isVisible) throws ComException;
    public void setPassword(BStr password) throws ComException;
    public BStr getOwner() throws ComException;
    public Document6 getDocumentSix() throws ComException;
    public void setSubtitle(BStr subtitle) throws ComException;
    public void setLabel(BStr enumPortEnum) throws ComException;
    public BStr getLabel() throws ComException;
    public VariantBool isReady() throws ComException;
    public void setApplication(ExportFormat minimumWidth) throws ComException;
    public Date getCreatedDate() throws ComException;
    public IDispatch setApplication(Document3[] callback) throws ComException;
    public void setApplication(VariantBool collapsePrefix) throws ComException;
    public Int32 getCount() throws ComException;
    public RangeDispatch getRange() throws ComException;
    public void setFormat(BStr format) throws ComException;
    public void setApplication(BStr literalVariant) throws ComException;
    public void clear() throws ComException;
    public BStr getRevision() throws ComException;
    public VariantBool isAvailable() throws ComException;
    public IDispatch getHost() throws ComException;
    public BStr getName() throws ComException;
    public VariantBool isOpen() throws ComException;
    public StateEnum getState() throws ComException;
    public ErrorCodeEnum getError() throws ComException;
    public Int32 getIndex() throws ComException;
    public IDispatch getDispatch() throws ComException;
    /**
     * Takes no arguments and returns a FrameDispatch; it is selected only by a call with an empty
     * argument list.
     */
    public FrameDispatch setApplication() throws ComException;
    /**
     * A bare null argument matches several single-argument overloads, including the array form,
     * and fails to compile as ambiguous; cast it, for example (StateEnum) null, to select this
     * one.
     */
    public void setApplication(StateEnum baseIsFirst) throws ComException;
}
