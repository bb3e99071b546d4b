package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DateDispatch;
import com.evnorex.ole.automation.Document2;
import unnamed.StringDecryptor;

/**
 * COM wrapper for {@link DateDispatch}; each method calls its slot in the interface's vtable.
 */
public final class TimeInfoImpl extends IDispatchImpl implements DateDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * IID of the wrapped interface
     */
    private static final IID DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Sets the value property.
     *
     * @param value a parameter
     */
    @Override
    public void setValue(final Variant value) throws ComException
    {
		invokeStandardVirtualMethod( 0x0d, ( byte ) 0x02, new Parameter[]{ 
				value									} );
    }

    @Override
    public Object clone()
    {
        return new TimeInfoImpl(this);
    }

	/**
	 * Creates the COM object of the given class.
	 *
	 * @param clsid                a CLSID of the COM object that has to be created
	 * @param clsCtx               a several {@link ClsCtx} classes defining
	 *                             the context
	 */
	public TimeInfoImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	/**
	 * Creates the COM object of the given class as part of an aggregate.
	 *
	 * @param clsid                a CLSID of the COM object that has to be created
	 * @param iUnknown             the outer IUnknown
	 * @param clsCtx               a several {@link ClsCtx} classes defining
	 *                             the context
	 */
	public TimeInfoImpl(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
	{
		super(clsid, iUnknown, clsCtx);
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 */
	public TimeInfoImpl(IUnknown iUnknown) throws ComException
	{
		super(iUnknown);
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 */
	protected TimeInfoImpl(IUnknownImpl iUnknown) throws ComException
	{
		super(iUnknown);
	}
 
    /**
     * Creates a new instance of this class
     */
    public TimeInfoImpl()
    {
    }
	/**
	 * Gets the name property.
	 *
	 * @return the name
	 */
    @Override
    public BStr getName() throws ComException
    {
        BStr result = new BStr();
		invokeStandardVirtualMethod( 0x07, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }
	/**
	 * Gets the enabled flag.
	 *
	 * @return the enabled flag
	 */
    @Override
    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
		invokeStandardVirtualMethod( 0x08, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }
	/**
	 * Gets the end date.
	 *
	 * @return the end date
	 */
    @Override
    public Date getEndDate() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(0x0b, (byte)0x02, new Parameter[] {date == null ? PTR_NULL : new Pointer(date)});
        return date;
    }
	/**
	 * Gets the range object.
	 *
	 * @return the range object
	 */
    @Override
    public Document2 getRange() throws ComException
    {
        AutomationObject result = new AutomationObject();
		invokeStandardVirtualMethod( 0x09, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }
	/**
	 * Gets the start date.
	 *
	 * @return the start date
	 */
    @Override
    public Date getStartDate() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(0x0a, (byte)0x02, new Parameter[] {date == null ? PTR_NULL : new Pointer(date)});
        return date;
    }
	/**
	 * Invokes the clear method.
	 */
    @Override
    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(0x0c, (byte)0x02, new Parameter[0]);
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
