package com.evnorex.automation;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Collection3;

public final class ApplicationWrapper extends DispatchWrapper implements Collection3
{

    //-----------------------     Program ID
    public static final java.lang.String PROG_ID     = unnamed.Cstatic.decrypt(""); //$NON-NLS-1$


    //-----------------------     Superinterface IDs
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_ID26 =
            com.jniwrapper.win32.com.types.IID.create(unnamed.Cstatic.decrypt("")); //$NON-NLS-1$
    //-----------------------     /Superinterface IDs


    //-----------------------    Methods


    @Override
    public IID getIID()
    {
        return INTERFACE_ID26;
    }

    /**
     * Gets the key property.
     */
    @Override
    public BStr getKey()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>ApplicationWrapper</code>
     */
    public ApplicationWrapper()
    {
    }

    /**
     * Gets the last property.
     */
    @Override
    public IDispatch getLast()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Gets the description property.
     */
    @Override
    public BStr getDescription()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Sets the sorted property.
     */
    @Override
    public void setSorted(VariantBool value)
            throws com.jniwrapper.win32.com.ComException
    {

        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            value
        });
    }

    /**
     * Gets the isEmpty property.
     */
    @Override
    public VariantBool isEmpty()
            throws com.jniwrapper.win32.com.ComException
    {
        VariantBool rValue = new VariantBool();

        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }


    /**
     * Class constructor. Uses IUnknown of the specified class to create an instance of <code>ApplicationWrapper</code>
     * @param   clsid  CLSID of the COM CoClass
     * @param   context  context of creation
     * @throws ComException
     */
    public ApplicationWrapper(CLSID clsid, ClsCtx context)
            throws ComException
    {
        super(clsid, context);
    }

    /**
     * Adds the specified item.
     */
    @Override
    public void add(IDispatch item)
            throws com.jniwrapper.win32.com.ComException
    {

        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            ((item == null)?PTR_NULL:new Const((com.jniwrapper.Parameter) item))
        });
    }

    /**
     * Creates a new instance of <code>ApplicationWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    public ApplicationWrapper(IUnknown iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Creates a new instance of <code>ApplicationWrapper</code>
     *
     * @param clsid
     * @param unknownImpl
     * @param context
     * @throws ComException
     * @see IDispatchImpl#IDispatchImpl(CLSID,com.jniwrapper.win32.com.impl.IUnknownImpl,com.jniwrapper.win32.com.types.ClsCtx)
     */
    public ApplicationWrapper(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx context)
        throws ComException
    {
        super(clsid, unknownImpl, context);
    }

    /**
     * Sets the key property.
     */
    @Override
    public void setKey(BStr value)
            throws com.jniwrapper.win32.com.ComException
    {

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ((value == null)?PTR_NULL:new Const(value))
        });
    }

    /**
     * Creates a new instance of <code>ApplicationWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    protected ApplicationWrapper(IUnknownImpl iUnknown)
        throws ComException
    {
        super(iUnknown);
    }

    /**
     * Adds the items of the specified array.
     */
    @Override
    public void addItems(IDispatch[] items)
            throws com.jniwrapper.win32.com.ComException
    {
        ComplexArray itemsNative = new ComplexArray((Parameter[]) items);

        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            ((itemsNative == null)?PTR_NULL:new Const((itemsNative)))
        });
    }

    /**
     * Gets the title property.
     */
    @Override
    public BStr getTitle()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates and returns a copy of this <CODE>ApplicationWrapper</CODE> object.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone()
    {
        return new ApplicationWrapper(this);
    }

    /**
     * Gets the parentCollection property.
     */
    @Override
    public IDispatch getParentCollection()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }


}
