/*
 * Exposes a COM StreamInterface to Java with four string calls: insert, set, add and remove. It
 * extends IDispatchImpl directly, and its slots 7 to 10 follow the seven IUnknown and IDispatch
 * methods at slots 0 to 6. Every argument is a BStr sent as Const, or as PTR_NULL when null, and
 * no call returns a value.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

// COM wrapper for StreamInterface; each call goes to the interface's vtable slot given as the first argument.
public final class StringDispatchProxy extends IDispatchImpl
    implements com.evnorex.com.interop.StreamInterface
{
    public static final String PROG_ID = unnamed.StringDecoder.decode(""); //$NON-NLS-1$
    /**
     * One shared instance, built at class load and returned by getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    public StringDispatchProxy(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    public StringDispatchProxy()
    {
    }

    @Override
    public void add(BStr value)
        throws ComException
    {
        // Slots are not in file order: insert is 7, set 8, add 9 and remove 10.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    @Override
    public void set(BStr target, BStr replacement)
        throws ComException
    {
        // target goes before replacement; swapping them in the array would swap their roles at
        // slot 8.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            target != null ? ((Parameter) (new Const(target))) : PTR_NULL, replacement != null ? ((Parameter) (new Const(replacement))) : PTR_NULL
        });
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    public StringDispatchProxy(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    public StringDispatchProxy(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public void insert(BStr name, BStr value)
        throws ComException
    {
        // name and value are checked separately, so either one alone can be sent as PTR_NULL.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            name != null ? ((Parameter) (new Const(name))) : PTR_NULL, value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    @Override
    public void remove(BStr value)
        throws ComException
    {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    @Override
    public Object clone()
    {
        // Copies through the protected IUnknownImpl constructor with this as the source.
        return new StringDispatchProxy(this);
    }

    protected StringDispatchProxy(IUnknownImpl source)
        throws ComException
    {
        super(source);
    }
}
