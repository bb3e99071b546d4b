package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BoolDispatch;
import com.evnorex.ole.automation.RangeDispatch;
import unnamed.StringDecryptor;

/**
 * Implements the {@link BoolDispatch} interface.
 */
public final class FlagsImpl extends IDispatchImpl implements BoolDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * IID of the wrapped interface
     */
    private static final IID DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Returns the index.
     *
     * @return the index
     */
    @Override
    public Int32 getIndex() throws ComException
    {
        Int32 index = new Int32();
        invokeStandardVirtualMethod(0x07, (byte)0x02,
                new Parameter[]{index == null ? PTR_NULL : new Pointer(index)});
        return index;
    }

    /**
     * Sets the count.
     *
     * @param count a parameter
     */
    @Override
    public void setCount(final Int32 count) throws ComException
    {
		invokeStandardVirtualMethod( 0x08, ( byte ) 0x02, new Parameter[]{ 
				count									} );
    }

	/**
	 * Sets the enabled flag.
	 *
	 * @param enabled The enabled value.
	 */
    @Override
    public void setEnabled(final VariantBool enabled) throws ComException
    {
		invokeStandardVirtualMethod( 0x0b, ( byte ) 0x02, new Parameter[]{ 
				enabled									} );
    }

    @Override
    public Object clone()
    {
        return new FlagsImpl(this);
    }
	/**
	 * Gets the locked flag.
	 *
	 * @return the locked flag
	 */
    @Override
    public VariantBool isLocked() throws ComException
    {
        VariantBool result = new VariantBool();
		invokeStandardVirtualMethod( 0x0a, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }

	/**
	 * Creates the COM object of the given class as part of an aggregate.
	 *
	 * @param clsid                a CLSID of the COM object that has to be created
	 * @param iUnknown             the outer IUnknown
	 * @param clsCtx               a several {@link ClsCtx} classes defining
	 *                             the context
	 */
	public FlagsImpl(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
	{
		super(clsid, iUnknown, clsCtx);
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 */
	public FlagsImpl(IUnknown iUnknown) throws ComException
	{
		super(iUnknown);
	}
	/**
	 * Gets the read-only flag.
	 *
	 * @return the read-only flag
	 */
    @Override
    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
		invokeStandardVirtualMethod( 0x0c, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }

	/**
	 * Sets the read-only flag.
	 *
	 * @param readOnly a flag
	 */
	@Override
	public void setVisible(final VariantBool readOnly) throws ComException
	{
		invokeStandardVirtualMethod( 0x0d, ( byte ) 0x02, new Parameter[]{ 
				readOnly									} );
	}

	/**
	 * Gets the hidden flag.
	 *
	 * @return the hidden flag
	 */
    @Override
    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
		invokeStandardVirtualMethod( 0x0e, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }

	/**
	 * Creates the COM object of the given class.
	 *
	 * @param clsid                a CLSID of the COM object that has to be created
	 * @param clsCtx               a several {@link ClsCtx} classes defining
	 *                             the context
	 */
	public FlagsImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	/**
	 * Gets the child object.
	 *
	 * @return the child object
	 */
    @Override
    public RangeDispatch getChild() throws ComException
    {
        Appointment result = new Appointment();
		invokeStandardVirtualMethod( 0x09, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }

	/**
	 * Sets the flag.
	 *
	 * @param flag a flag
	 */
	@Override
	public void setFlag(VariantBool flag) throws ComException
	{
		invokeStandardVirtualMethod( 0x0f, ( byte ) 0x02, new Parameter[]{ 
				flag									} );
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 */
	protected FlagsImpl(IUnknownImpl iUnknown) throws ComException
	{
		super(iUnknown);
	}
 
    /**
     * Creates a new instance of this class
     */
    public FlagsImpl()
    {
    }
    /**
     * Returns an IID
     *
     * @return IID
     */
    public IID getIID()
    {
        return DISPATCH_IID;
    }
}
