package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.DocumentEvents;
import unnamed.StringDecryptor;

public final class ComDispatchSimple
    extends IDispatchImpl
    implements DocumentEvents
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create( StringDecryptor.decrypt("") );

    /**
     *  Creates an uninitialized wrapper.
     */
    public ComDispatchSimple()
    {
    }

    /**
     *  Creates the COM object for the given class id in the given class context.
     *  @param clsid the class id of the COM object 
     *  @param clsctx the class context of the COM initialization 
     *  @throws com.jniwrapper.win32.com.ComException  during initialization of the COM object
     */
    public ComDispatchSimple(CLSID clsid, ClsCtx clsctx)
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
    public ComDispatchSimple(CLSID clsid, IUnknownImpl _punk, ClsCtx clsctx) 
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
    public ComDispatchSimple(IUnknown providedInterface)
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
        return new ComDispatchSimple(this);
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
    protected ComDispatchSimple(IUnknownImpl punk)
        throws com.jniwrapper.win32.com.ComException
    {
        super( punk );
    }


}
