package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.IRecordOwner;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IRecordOwner: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class RecordOwnerDispatch extends IDispatchImpl implements IRecordOwner
{
    public RecordOwnerDispatch()
    {
    }

    public RecordOwnerDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public RecordOwnerDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public RecordOwnerDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public RecordOwnerDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new RecordOwnerDispatch(this);
    }


}
