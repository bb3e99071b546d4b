/*
 * Adds item lookup to BaseObjectImpl. getFirstItem, getItem and getList call slots 8, 9 and 10,
 * each passing a Pointer to an empty holder that the native side fills and the method returns.
 * Items come back as BaseObjectImpl typed as AkDispatch, and the list comes back as ItemList.
 * Constructors forward to the base, and clone builds a copy from this instance.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumCommand;
import unnamed.StringDecryptor;

public final class ItemContainerProxy extends BaseObjectImpl implements com.evnorex.ole.automation.ItemContainer {

    public ItemContainerProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    public ItemContainerProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public ItemContainerProxy(IUnknown source) throws ComException {
        super(source);
    }

    protected ItemContainerProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    public ItemContainerProxy() {
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ItemContainerProxy(this);
    }

    @Override
    public com.evnorex.ole.automation.AkDispatch getItem(ComEnumCommand pCmd) throws ComException {
        BaseObjectImpl pDispatch = new BaseObjectImpl();
        // The ComEnumCommand goes first and the out-pointer second, the order the slot receives.
        // getFirstItem takes only the out-pointer.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{pCmd, pDispatch == null?PTR_NULL:new Pointer(pDispatch)});
        return pDispatch;
    }

    @Override
    public com.evnorex.ole.automation.AkDispatch getFirstItem() throws ComException {
        BaseObjectImpl pDispatch = new BaseObjectImpl();
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{pDispatch == null?PTR_NULL:new Pointer(pDispatch)});
        return pDispatch;
    }

    @Override
    public com.evnorex.ole.automation.IItemList getList() throws ComException {
        ItemList pItems = new ItemList();
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{pItems == null?PTR_NULL:new Pointer(pItems)});
        return pItems;
    }

    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
