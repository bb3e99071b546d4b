package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.WindowEvents;
import unnamed.StringDecryptor;

public final class ComDispatchBase3
    extends IDispatchImpl
    implements WindowEvents
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create( StringDecryptor.decrypt("") );

    /**
     *  Creates an uninitialized wrapper.
     */
    public ComDispatchBase3()
    {
    }

    /**
     *  Creates the COM object for the given class id in the given class context.
     *  @param clsid the class id of the COM object 
     *  @param clsctx the class context of the COM initialization 
     *  @throws com.jniwrapper.win32.com.ComException  during initialization of the COM object
     */
    public ComDispatchBase3(CLSID clsid, ClsCtx clsctx)
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, clsctx);
    }
 
 
    /**
     *  Wraps an already created COM object.
     *  @param clsid the class id of the COM object
     *  @param _punk  Unknown interface of the loaded object
     *  @param clsctx the class context of the COM object
     *  @throws com.jniwrapper.win32.com.ComException           during initialization of the COM object
     */
    public ComDispatchBase3(CLSID clsid, IUnknownImpl _punk, ClsCtx clsctx) 
        throws com.jniwrapper.win32.com.ComException
    {
        super(clsid, _punk, clsctx);
    }
 
 
    /**
     *  Wraps an existing interface of a COM object.
     *
     *  @param providedInterface Interface of the COM object.
     *
     *  @throws ComException Error during requesting the interface.
     */
    public ComDispatchBase3(IUnknown providedInterface)
        throws com.jniwrapper.win32.com.ComException
    {
        super(providedInterface);
    }

    /**
     *  Creates another wrapper for the same COM object.
     *
     *  @return Clone of the object.
     */
    @Override
    public Object clone()
    {
        return new ComDispatchBase3(this);
    }

    /**
     *  @return id of the interface this wrapper accesses the COM object by.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     *  Wraps an existing interface; used by {@link #clone()}.
     *
     *  @param punk Already existing interface.
     *
     *  @throws ComException Error during requesting the interface.
     */
    protected ComDispatchBase3(IUnknownImpl punk)
        throws com.jniwrapper.win32.com.ComException
    {
        super( punk );
    }


}
