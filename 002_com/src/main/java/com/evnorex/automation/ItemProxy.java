/*
 * Exposes a COM SessionItem, the kind of object CollectionProxy.getItems returns, through five
 * calls at slots 9 to 13. Reads allocate an empty result and pass it by Pointer after any inputs.
 * Writes send their BStr as Const, or as PTR_NULL when it is null.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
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
import com.jniwrapper.win32.com.types.IID;

// COM wrapper for SessionItem; each call goes to the interface's vtable slot given as the first argument.
public final class ItemProxy extends DispatchWrapper
    implements com.evnorex.com.interop.SessionItem
{
    public static final String PROG_ID = unnamed.StringDecoder.decode(""); //$NON-NLS-1$
    /**
     * Created once at class load and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    @Override
    public void setName(BStr value)
        throws ComException
    {
        // A null name is sent to slot 12 as PTR_NULL instead of being wrapped in Const.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    public ItemProxy(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public BStr getItem(Int index)
        throws ComException
    {
        BStr str = new BStr();
        // index goes first and the out Pointer to str second; the slot-10 call writes the entry
        // for that index into str. No range check is done on this side.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            index, str != null ? ((Parameter) (new Pointer(str))) : PTR_NULL
        });
        return str;
    }

    @Override
    public Int getCount5()
        throws ComException
    {
        com.jniwrapper.Int result = new com.jniwrapper.Int();
        // The count arrives in a new Int through slot 11.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    /**
     * This is the constructor CollectionProxy.getItems uses to make the object the native call
     * fills.
     */
    public ItemProxy()
    {
    }

    public ItemProxy(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    @Override
    public Object clone()
    {
        // Copies through the protected IUnknownImpl constructor with this as the source.
        return new ItemProxy(this);
    }

    @Override
    public IDispatch getParent3()
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl result = new IDispatchImpl();
        // The slot-9 result lands in a plain IDispatchImpl, not a typed proxy.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setPath(BStr value)
        throws ComException
    {
        // setPath uses slot 13, one above setName, and treats null the same way.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    protected ItemProxy(IUnknownImpl source)
        throws ComException
    {
        super(source);
    }

    public ItemProxy(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }
}
