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
import com.evnorex.com.interop.BaseDispatch;

public class DispatchWrapper extends IDispatchImpl implements BaseDispatch
{
    //-----------------------     Program ID
    public static final java.lang.String PROG_ID     = unnamed.Cstatic.decrypt(""); //$NON-NLS-1$


    //-----------------------     Superinterface IDs
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_ID =
            com.jniwrapper.win32.com.types.IID.create(unnamed.Cstatic.decrypt("")); //$NON-NLS-1$
    //-----------------------     /Superinterface IDs


    //-----------------------    Methods

    /**
     * Class constructor. Uses IUnknown of the specified class to create an instance of <code>DispatchWrapper</code>
     * @param   clsid  CLSID of the COM CoClass
     * @param   context  context of creation
     * @throws ComException
     */
    public DispatchWrapper(CLSID clsid, ClsCtx context)
            throws ComException
    {
        super(clsid, context);
    }

    /**
     * Creates a new instance of <code>DispatchWrapper</code>
     */
    public DispatchWrapper()
    {
    }

    /**
     * Creates a new instance of <code>DispatchWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    public DispatchWrapper(IUnknown iUnknown) throws com.jniwrapper.win32.com.ComException{
        super(iUnknown);
    }

    /**
     * Gets the count property.
     */
    @Override
    public Int32 getCount()
            throws com.jniwrapper.win32.com.ComException
    {
        Int32 rValue = new Int32();

        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     * Creates and returns a copy of this <CODE>DispatchWrapper</CODE> object.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone()
    {
        return new DispatchWrapper(this);
    }

    /**
     * Gets the parent property.
     */
    @Override
    public IDispatch getParent()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>DispatchWrapper</code>
     *
     * @param clsid
     * @param unknownImpl
     * @param context
     * @throws ComException
     * @see IDispatchImpl#IDispatchImpl(CLSID,com.jniwrapper.win32.com.impl.IUnknownImpl,com.jniwrapper.win32.com.types.ClsCtx)
     */
    public DispatchWrapper(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx context)
        throws ComException
    {
        super(clsid, unknownImpl, context);
    }

    /**
     * Creates a new instance of <code>DispatchWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    protected DispatchWrapper(IUnknownImpl iUnknown) throws ComException
    {
        super(iUnknown);
    }
}
