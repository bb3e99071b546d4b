package com.evnorex.automation;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Collection2;
import com.evnorex.com.interop.ScriptDispatch;

public final class FactoryWrapper extends DispatchWrapper implements ScriptDispatch {

    //-----------------------     Program ID
    public static final java.lang.String PROG_ID     = unnamed.Cstatic.decrypt(""); //$NON-NLS-1$


    //-----------------------     Superinterface IDs
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_ID28 =
            com.jniwrapper.win32.com.types.IID.create(unnamed.Cstatic.decrypt("")); //$NON-NLS-1$
    //-----------------------     /Superinterface IDs
    //-----------------------     Methods

    /**
     * Creates a new instance of <code>FactoryWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    public FactoryWrapper(IUnknown iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Invokes the method with five arguments.
     * @return  the resulting collection
     */
    @Override
    public Collection2 invokeWithArgs(Variant xSup,Variant name, Variant xArgList, Variant scriptOk,Variant scriptErr)
            throws com.jniwrapper.win32.com.ComException
    {
        ComDocument rValue = new ComDocument();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            xSup,
                name,
                xArgList,
                scriptOk,
                scriptErr,
            ((rValue == null)?PTR_NULL:new Pointer((Parameter)rValue))
        });
        return rValue;
    }

    /**
     * Invokes the method with one argument.
     * @return  the resulting collection
     */
    @Override
    public Collection2 invoke(Variant sTitle)
            throws com.jniwrapper.win32.com.ComException
    {
        ComDocument rValue = new ComDocument();

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            sTitle,
            ((rValue == null)?PTR_NULL:new Pointer((Parameter)rValue))
        });
        return rValue;
    }

    /**
     * Creates and returns a copy of this <CODE>FactoryWrapper</CODE> object.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone()
    {
        return new FactoryWrapper(this);
	}

    /**
     * Class constructor. Uses IUnknown of the specified class to create an instance of <code>FactoryWrapper</code>
     * @param   clsid  CLSID of the COM CoClass
     * @param   context  context of creation
     * @throws ComException
     */
    public FactoryWrapper(CLSID clsid, ClsCtx context)
            throws ComException
    {
        super(clsid, context);
    }

	/**
     * Creates a new instance of <code>FactoryWrapper</code>
     *
     * @param clsid
     * @param unknownImpl
     * @param context
     * @throws ComException
     */
    public FactoryWrapper(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx context)
        throws ComException
    {
        super(clsid, unknownImpl, context);
    }

    /**
     * Gets the unknown property.
     * @return  IUnknown
     */
    @Override
    public IUnknown getUnknown()
            throws com.jniwrapper.win32.com.ComException
    {
        IUnknownImpl rValue = new IUnknownImpl();

        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID28;
    }

    /**
     * Creates a new instance of <code>FactoryWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    protected FactoryWrapper(IUnknownImpl iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Gets the DocumentWrapper property.
     */
    @Override
    public com.evnorex.com.interop.Workbook getDocumentWrapper()
            throws com.jniwrapper.win32.com.ComException
    {
            Workbook rValue = new Workbook();

        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Gets the handle property.
     */
    @Override
    public com.jniwrapper.Int getHandle()
            throws com.jniwrapper.win32.com.ComException
    {
        com.jniwrapper.Int rValue = new com.jniwrapper.Int();

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>FactoryWrapper</code>
     */
    public FactoryWrapper()
    {
    }

}
