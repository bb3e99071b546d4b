package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.Checker;
import com.evnorex.automation.dispatch2.CommandId;
import com.evnorex.automation.dispatch2.DocumentAutomation;
import com.evnorex.automation.dispatch2.ErrorCodeEnum;
import com.evnorex.automation.dispatch2.ItemTypeEnum;
import com.evnorex.automation.dispatch2.ObjectStateFlags;
import com.evnorex.automation.dispatch2.ResultKind;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentAutomation: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentAutomationImpl extends IDispatchImpl implements DocumentAutomation {

    public DocumentAutomationImpl() {
    }

    public DocumentAutomationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentAutomationImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentAutomationImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentAutomationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getWindowHandle() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{name});
    }

    @Override
    public Checker getChecker() throws ComException {
        Checker result = new Checker();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ResultKind getResultKind() throws ComException {
        ResultKind result = new ResultKind();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCommandId(CommandId commandId) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{commandId});
    }

    @Override
    public CommandId getCommandId() throws ComException {
        CommandId result = new CommandId();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 Index) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Index});
    }

    @Override
    public IDispatch getOwnerDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setChecker(Checker ic) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{ic});
    }

    @Override
    public ItemTypeEnum getItemType() throws ComException {
        ItemTypeEnum result = new ItemTypeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBounds(Int x, Int y, Int cx, Int cy) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{x, y, cx, cy});
    }

    @Override
    public void setCaption(BStr activate) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{activate});
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setItemType(ItemTypeEnum itemType) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{itemType});
    }

    @Override
    public void setStateFlags(ObjectStateFlags stateFlags) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{stateFlags});
    }

    @Override
    public IDispatch getDocumentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setResultKind(ResultKind resultKind) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{resultKind});
    }

    @Override
    public ObjectStateFlags getStateFlags() throws ComException {
        ObjectStateFlags result = new ObjectStateFlags();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLabel(BStr label) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{label});
    }

    @Override
    public Int32 getRevision() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentAutomationImpl(this);
    }
}
