/*
 * Wraps a mutable COM list whose entries come back as PropertyProxy wrappers. Reads (getCount,
 * getItemAt, getItem, getUnknown) fill a newly made wrapper through an out-pointer, while clear
 * and removeItem pass only their inputs and return nothing. addItem sends both an Int32 index and
 * a Variant and also receives a wrapper for the new entry. Slots run from 7 to 13 in the order
 * count, item, clear, item, add, remove, unknown.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IItemList;
import com.evnorex.ole.automation.Member;
import unnamed.StringDecryptor;

public final class ItemList extends IDispatchImpl implements IItemList
{
    public static final String progId = StringDecryptor.decrypt("");
    
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public void clear() throws ComException
    {
        // An empty parameter array still makes the call; the native method takes no inputs and
        // returns nothing, so any failure shows up only as a ComException.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
        });
    }


    @Override
    public Member getItemAt(Int32 index) throws ComException
    {
        final PropertyProxy result = new PropertyProxy();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
            index, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Object clone()
    {
        return new ItemList(this);
    }


    public ItemList(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    public IID getIID()
    {
        return interfaceId;
    }


    @Override
    public void removeItem(Int32 index) throws ComException
    {
        // Only the index is sent; with no out-pointer, the removed entry is not handed back to the
        // caller.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
            index,
        });
    }


    public ItemList(IUnknown parent) throws ComException
    {
        super(parent);
    }


    protected ItemList(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    @Override
    public Member addItem(Int32 index, Variant something) throws ComException
    {
        final PropertyProxy result = new PropertyProxy();
        // The order is index, value, then the out-pointer that receives a wrapper for the new
        // entry.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
            index, something, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public ItemList()
    {
    }


    @Override
    public Int32 getCount() throws ComException
    {
        final Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Member getItem(Int32 something) throws ComException
    {
        final PropertyProxy result = new PropertyProxy();
        // Bound to slot 10, separate from getItemAt at slot 8, although both take one Int32 and
        // return a PropertyProxy.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
            something, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public IUnknown getUnknown() throws ComException
    {
        final IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public ItemList(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }
}
