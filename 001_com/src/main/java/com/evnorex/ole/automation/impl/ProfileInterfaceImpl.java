package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ItemDispatch;
import com.evnorex.ole.automation.ComEnumKinds2;
import com.evnorex.ole.automation.ComEnumModes;
import com.evnorex.ole.automation.ComEnumerationValues;
import com.evnorex.ole.automation.ComFlagsB;
import com.evnorex.ole.automation.DisplayModeEnum;
import com.evnorex.ole.automation.DocumentDispatch2;
import com.evnorex.ole.automation.ObjectPriority;
import com.evnorex.ole.automation.ObjectView;
import com.evnorex.ole.automation.ProfileInterface;
import com.evnorex.ole.automation2.RangeInterface;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface ProfileInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ProfileInterfaceImpl extends ApplicationInterface2Impl implements ProfileInterface {

    public ProfileInterfaceImpl() {
    }

    public ProfileInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ProfileInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ProfileInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ProfileInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setCreated(Date value) throws ComException {
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setReadOnly(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setModified(Date value) throws ComException {
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComFlagsB getWindow() throws ComException {
        ComFlagsB result = new ComFlagsB();
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPriority(ObjectPriority value) throws ComException {
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAuthor(BStr value) throws ComException {
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getAccessed() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComments(BStr value) throws ComException {
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 value) throws ComException {
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSubject(BStr value) throws ComException {
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setKeywords(BStr value) throws ComException {
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ObjectPriority getPriority() throws ComException {
        ObjectPriority result = new ObjectPriority();
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface getRange() throws ComException {
        ItemDispatch result = new ItemDispatch();
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWrapped(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getPrinted() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRange(RangeInterface value) throws ComException {
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public VariantBool isTemplate() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRanges(RangeInterface[] value) throws ComException {
        invokeStandardVirtualMethod(204, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValues(ComEnumerationValues value) throws ComException {
        invokeStandardVirtualMethod(206, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(207, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getManager() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(208, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoSave(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[]{value});
    }

    @Override
    public RangeInterface getSelectionRange() throws ComException {
        ItemDispatch result = new ItemDispatch();
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setShowAll(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[]{value});
    }

    @Override
    public DocumentDispatch2 getDocumentItem() throws ComException {
        DocumentDispatch2Impl result = new DocumentDispatch2Impl();
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectView openView(ComEnumKinds2 kind, Variant arg1, Variant arg2) throws ComException {
        ObjectViewHandle result = new ObjectViewHandle();
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[]{kind, arg1, arg2, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isShared() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompany(BStr value) throws ComException {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getLastSaved() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLastPrinted(Date value) throws ComException {
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSourcePath(BStr value) throws ComException {
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getFormat() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLastSaved(Date value) throws ComException {
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getRevision() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumModes getMode() throws ComException {
        ComEnumModes result = new ComEnumModes();
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlag(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getVersionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPages(Int32 value) throws ComException {
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDue(Date value) throws ComException {
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAppName(BStr value) throws ComException {
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ComEnumerationValues getEnumValues() throws ComException {
        ComEnumerationValues result = new ComEnumerationValues();
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDirty(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getStarted() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(230, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCode() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(231, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(232, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTargetRange(RangeInterface value) throws ComException {
        invokeStandardVirtualMethod(233, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public BStr getIdentifier() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(234, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DisplayModeEnum getDisplayMode() throws ComException {
        DisplayModeEnum result = new DisplayModeEnum();
        invokeStandardVirtualMethod(235, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getEndDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(236, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVersionText(BStr value) throws ComException {
        invokeStandardVirtualMethod(237, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTargetRanges(RangeInterface[] value) throws ComException {
        invokeStandardVirtualMethod(238, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(239, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlags(ComFlagsB value) throws ComException {
        invokeStandardVirtualMethod(240, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getLevel() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(241, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(242, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setLabel(BStr value) throws ComException {
        invokeStandardVirtualMethod(243, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getOrdinal() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(244, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNote(BStr value) throws ComException {
        invokeStandardVirtualMethod(245, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setStarted(Date value) throws ComException {
        invokeStandardVirtualMethod(246, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isArchived() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(247, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubtitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(248, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPublic() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(249, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(250, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExpires(Date value) throws ComException {
        invokeStandardVirtualMethod(251, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getOwner() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(252, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLanguage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(253, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ProfileInterfaceImpl(this);
    }
}
