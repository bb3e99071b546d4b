package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.evnorex.ole.automation.IDispatchPageSetup;
import com.evnorex.ole.automation.ListAccessor;
import com.evnorex.ole.automation.ListDispatch;
import com.evnorex.ole.automation.PropertyDispatch2;
import com.evnorex.ole.automation.ShapeDispatch;
import com.evnorex.ole.automation.TextAccessor;
import com.evnorex.ole.automation.ToolbarInterface;
import com.evnorex.ole.automation.VariantProperty;
import com.evnorex.ole.automation.impl.ListAccessorImpl;
import com.evnorex.ole.automation.impl.ListDispatchImpl;
import com.evnorex.ole.automation.impl.TextAccessorImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FolderCollectionDispatch;

/**
 * Wrapper of the COM interface FolderCollectionDispatch: each method calls its slot of the virtual table, the slots of
 * this interface following those of IDispatchImpl (in the order the interface declares them).
 */
public final class ObjectHandleF extends IDispatchImpl implements FolderCollectionDispatch
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ObjectHandleF() {
    }

    protected ObjectHandleF(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleF(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleF(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ObjectHandleF(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ObjectHandleF(this);
    }

    public VariantProperty getRootFolder() throws ComException {
        VariantPropertyImpl result = new VariantPropertyImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatchPageSetup getDefaultFolder() throws ComException {
        InboxFolderRef result = new InboxFolderRef();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextAccessor getSubfolders() throws ComException {
        TextAccessorImpl result = new TextAccessorImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextAccessor getSharedFolders() throws ComException {
        TextAccessorImpl result = new TextAccessorImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ShapeDispatch getStores() throws ComException {
        FormObject result = new FormObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getNext() throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getFolderAt(Int32 index) throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {index, new Pointer(result)});
        return result;
    }

    public IDispatchPageSetup getInbox() throws ComException {
        InboxFolderRef result = new InboxFolderRef();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextAccessor getPublicFolders() throws ComException {
        TextAccessorImpl result = new TextAccessorImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ListDispatch getNavigationPane() throws ComException {
        ListDispatchImpl result = new ListDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getPrevious() throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getLast() throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getFirst() throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ToolbarInterface getFolderByIndex(Int32 index) throws ComException {
        VariantValueBase result = new VariantValueBase();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {index, new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getFavorites() throws ComException {
        VariantValueAccessor result = new VariantValueAccessor();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PropertyDispatch2 getRecent() throws ComException {
        VariantValueAccessor result = new VariantValueAccessor();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void refresh() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {});
    }

    public TextAccessor getDefaultList() throws ComException {
        TextAccessorImpl result = new TextAccessorImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ListAccessor getFilter() throws ComException {
        ListAccessorImpl result = new ListAccessorImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
