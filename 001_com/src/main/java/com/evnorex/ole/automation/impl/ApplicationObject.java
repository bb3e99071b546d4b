package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComEnumFlags2;
import com.evnorex.ole.automation.DisplayModeEnum;
import com.evnorex.ole.automation.DocumentDispatch2;
import com.evnorex.ole.automation.MessageDispatch;
import com.evnorex.ole.automation.ModeFlags;
import com.evnorex.ole.automation.SortFlags;
import com.evnorex.ole.automation.ViewModeEnum;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface MessageDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationObject extends ApplicationInterface2Impl implements MessageDispatch {

    public ApplicationObject() {
    }

    public ApplicationObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationObject(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ModeFlags getSender() throws ComException {
        ModeFlags result = new ModeFlags();
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isUnread() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void clearFlags() throws ComException {
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setBody(BStr pvarBody) throws ComException {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[]{pvarBody});
    }

    @Override
    public VariantBool isSent() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSender(ModeFlags pVal) throws ComException {
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public void setImportance(Int32 pVal) throws ComException {
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public BStr getBody() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUnread(VariantBool pVal) throws ComException {
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public DisplayModeEnum getBodyFormat() throws ComException {
        DisplayModeEnum result = new DisplayModeEnum();
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSensitivity(Int32 pVal) throws ComException {
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public Date getSentDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getEntryId() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(Int32 category) throws ComException {
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[]{category});
    }

    @Override
    public void setCategories(BStr Categories) throws ComException {
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[]{Categories});
    }

    @Override
    public void setFlagStatus(Int32 pVal) throws ComException {
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public MessageDispatch copyTo(SortFlags destFolder, Variant pFlagDate, Variant newItem) throws ComException {
        ApplicationObject result = new ApplicationObject();
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[]{destFolder, pFlagDate, newItem, new Pointer(result)});
        return result;
    }

    @Override
    public void setDueDate(Date pVal) throws ComException {
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public BStr getConversationTopic() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getReceivedTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumFlags2 getAttachments() throws ComException {
        ComEnumFlags2 result = new ComEnumFlags2();
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEncrypted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStartDate(Date pVal) throws ComException {
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public MessageDispatch getCopy() throws ComException {
        ApplicationObject result = new ApplicationObject();
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewModeEnum getRecipients() throws ComException {
        ViewModeEnum result = new ViewModeEnum();
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void send() throws ComException {
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[]{});
    }

    @Override
    public SafeArray getBinaryData() throws ComException {
        SafeArray result = new SafeArray();
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getPercentComplete() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTo(BStr pvarTo) throws ComException {
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[]{pvarTo});
    }

    @Override
    public void setCc(BStr pvarCc) throws ComException {
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[]{pvarCc});
    }

    @Override
    public void reply() throws ComException {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[]{});
    }

    @Override
    public SortFlags getSaveOptions() throws ComException {
        SortFlags result = new SortFlags();
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSenderName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSenderEmail() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHtmlBody() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreationTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRecipients(ViewModeEnum disposition) throws ComException {
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[]{disposition});
    }

    @Override
    public void setLastModified(Date lastModified) throws ComException {
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[]{lastModified});
    }

    @Override
    public BStr getPlainText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getLanguage() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void forward() throws ComException {
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setReplyTo(BStr pvarReplyTo) throws ComException {
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[]{pvarReplyTo});
    }

    @Override
    public Int32 getAccessCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDeleteAfterSubmit(VariantBool pVal) throws ComException {
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[]{pVal});
    }

    @Override
    public DocumentDispatch2 getParentFolder() throws ComException {
        DocumentDispatch2Impl result = new DocumentDispatch2Impl();
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationObject(this);
    }
}
