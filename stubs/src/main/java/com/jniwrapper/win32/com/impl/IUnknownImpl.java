// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

/**
 * A wrapper of a COM interface pointer. Without a COM runtime no wrapper is ever bound to an
 * object: creating, querying or invoking one fails with ComException.
 */
public class IUnknownImpl extends Parameter implements IUnknown
{
    public static final String INTERFACE_IDENTIFIER = "{00000000-0000-0000-C000-000000000046}";
    private static final IID IID_IUNKNOWN = IID.create(INTERFACE_IDENTIFIER);

    /**
     * The null pointer passed where a wrapper or value is absent.
     */
    public static final Pointer.Const PTR_NULL = new Pointer.Const(null);

    /**
     * An unbound wrapper, to be filled in as an out-parameter.
     */
    public IUnknownImpl()
    {
    }

    public IUnknownImpl(IUnknownImpl that) throws ComException
    {
        this((IUnknown) that);
    }

    public IUnknownImpl(IUnknown that) throws ComException
    {
        if (that == null || that.isNull())
        {
            throw ComException.notAvailable(HResult.E_POINTER);
        }
        that.queryInterface(getIID(), this);
    }

    public IUnknownImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        this(clsid, null, dwClsContext);
    }

    public IUnknownImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        throw ComException.notAvailable(HResult.REGDB_E_CLASSNOTREG);
    }

    public IID getIID()
    {
        return IID_IUNKNOWN;
    }

    public boolean isNull()
    {
        return true;
    }

    public void queryInterface(IID riid, IUnknownImpl ppvObject) throws ComException
    {
        throw ComException.notAvailable(isNull() ? HResult.E_POINTER : HResult.E_NOINTERFACE);
    }

    public void addRef() throws ComException
    {
        throw ComException.notAvailable(HResult.E_POINTER);
    }

    public void release() throws ComException
    {
        throw ComException.notAvailable(HResult.E_POINTER);
    }

    /**
     * Calls the method in the given slot of the interface's virtual table.
     */
    public void invokeStandardVirtualMethod(int methodIndex, byte returnType, Parameter[] parameters) throws ComException
    {
        throw ComException.notAvailable(HResult.E_POINTER);
    }

    public int getByteLength()
    {
        return 4;
    }

    public Object clone()
    {
        return new IUnknownImpl(this);
    }
}
