package com.evnorex.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Document2;

public class CounterWrapper extends Worksheet implements Document2
{

    //-----------------------     Superinterface IDs
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_ID =
            com.jniwrapper.win32.com.types.IID.create(unnamed.Cstatic.decrypt("")); //$NON-NLS-1$

    public static final java.lang.String PROG_ID =  unnamed.Cstatic.decrypt(""); //$NON-NLS-1$


    //-----------------------    Methods

    /**
     * Class constructor. Uses IUnknown of the specified class to create an instance of <code>CounterWrapper</code>
     * @param   clsid  CLSID of the COM CoClass
     * @param   context  context of creation
     * @throws ComException
     */
    public CounterWrapper(CLSID clsid, ClsCtx context)
            throws ComException
    {
        super(clsid, context);
    }

    /**
     * Creates a new instance of <code>CounterWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    public CounterWrapper(IUnknown iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Creates a new instance of <code>CounterWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    protected CounterWrapper(IUnknownImpl iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Creates and returns a copy of this <CODE>CounterWrapper</CODE> object.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone()
    {
        return new CounterWrapper(this);
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     * Creates a new instance of <code>CounterWrapper</code>
     *
     * @param clsid
     * @param unknownImpl
     * @param context
     * @throws ComException
     * @see IDispatchImpl#IDispatchImpl(CLSID,com.jniwrapper.win32.com.impl.IUnknownImpl,com.jniwrapper.win32.com.types.ClsCtx)
     */
    public CounterWrapper(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx context)
        throws ComException
    {
        super(clsid, unknownImpl, context);
    }

    /**
     * Gets the version property.
     */
    @Override
    public Int32 getVersion()
            throws com.jniwrapper.win32.com.ComException
    {
        Int32 rValue = new Int32();

        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Gets the owner property.
     */
    @Override
    public IDispatch getOwner()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>CounterWrapper</code>
     */
    public CounterWrapper()
    {
    }
}
