/*
 * Binds a COM object to the ToolbarDispatch type without adding any interface methods of its own;
 * it supplies only construction, cloning and the IID lookup that IDispatchImpl builds on.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ToolbarDispatch;
import unnamed.StringDecryptor;

/**
 * Implementation of the ToolbarDispatch interface
 *
 */
public final class AutomationObjectImpl2 extends IDispatchImpl implements ToolbarDispatch
{
    /**
     * Both identifiers are computed once at class load from StringDecryptor.decrypt; getIID
     * returns the IID built here.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public AutomationObjectImpl2()
    {
    }

    public AutomationObjectImpl2(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    protected AutomationObjectImpl2(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public Object clone()
    {
        // Produces another wrapper over the same COM binding through the protected IUnknownImpl
        // constructor.
        return new AutomationObjectImpl2(this);
    }

    public AutomationObjectImpl2(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx) throws ComException
    {
        super(clsid, impl, clsCtx);
    }

    public AutomationObjectImpl2(IUnknown unknown) throws ComException
    {
        super(unknown);
    }
}
