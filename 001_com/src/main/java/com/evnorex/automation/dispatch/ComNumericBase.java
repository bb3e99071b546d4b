package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ObjectBase;
import com.evnorex.ole.automation.StatusEnum;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ObjectBase: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class ComNumericBase extends IDispatchImpl implements ObjectBase
{
    public ComNumericBase()
    {
    }

    public ComNumericBase(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ComNumericBase(IUnknown that) throws ComException
    {
        super(that);
    }

    public ComNumericBase(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ComNumericBase(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ComNumericBase(this);
    }

    public StatusEnum getSource() throws ComException
    {
        StatusEnum result = new StatusEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
