/*
 * Exposes a collection through a dispatch interface. findItem and getItem both take an Int32 and
 * return an ObjectDispatch2 typed as DispatchApplicationInterface. getCount reports the size, and
 * getOwner returns the parent as a plain IUnknownImpl. Every call passes a Pointer to a freshly
 * built holder as its last argument so the native side can fill it. Slots run from 7 to 10 in the
 * order findItem, getItem, getCount, getOwner.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class RowProxy extends IDispatchImpl implements com.evnorex.ole.automation.ItemCollection {

    @Override
    public com.evnorex.ole.automation.DispatchApplicationInterface findItem(Int32 id) throws ComException {
        ObjectDispatch2 item = new ObjectDispatch2();
        // Uses slot 7 with the same argument shape as getItem's slot 8. Only the slot number tells
        // the two apart, so swapping them would silently change which lookup runs.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{id, item == null?PTR_NULL:new Pointer(item)});
        return item;
    }

    public RowProxy() {
    }

    public RowProxy(IUnknown source) throws ComException {
        super(source);
    }

    public RowProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public RowProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    @Override
    public com.evnorex.ole.automation.DispatchApplicationInterface getItem(Int32 index) throws ComException {
        ObjectDispatch2 item = new ObjectDispatch2();
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{index, item == null?PTR_NULL:new Pointer(item)});
        return item;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl owner = new IUnknownImpl();
        // The owner comes back as a bare IUnknownImpl, with no dispatch wrapper around it.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{owner == null?PTR_NULL:new Pointer(owner)});
        return owner;
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 count = new Int32();
        // Slot 9 fills a fresh Int32. The value is read at call time and does not follow later
        // changes to the collection.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{count == null?PTR_NULL:new Pointer(count)});
        return count;
    }

    @Override
    public Object clone() {
        return new RowProxy(this);
    }

    protected RowProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
}
