package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ChildItemCollection;
import com.evnorex.ole.automation.FlagDispatch;
import unnamed.StringDecryptor;

/**
 * COM wrapper for {@link FlagDispatch}; each method calls its slot in the interface's vtable.
 */
public final class ViewportImpl extends TextResultDispatch implements FlagDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * IID of the wrapped interface
     */
    private static final IID DISPATCH_IID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Returns the child items.
     *
     * @return the child items
     */
    @Override
    public ChildItemCollection getChildItems() throws ComException
    {
        ChildItemCollectionImpl result = new ChildItemCollectionImpl();
		invokeStandardVirtualMethod( 0x24, ( byte ) 0x02, new Parameter[]{ 
				result == null ? PTR_NULL : new Pointer( result		)	} );
        return result;
    }

	/**
	 * Sets the enabled flag.
	 *
	 * @param enabled The enabled value.
	 */
    @Override
    public void setEnabled(final VariantBool enabled) throws ComException
    {
		invokeStandardVirtualMethod( 0x23, ( byte ) 0x02, new Parameter[]{ 
				enabled									} );
    }

	@Override
	public Object clone()
	{
		return new ViewportImpl(this);
	}
	/**
	 * Returns an IID
	 *
	 * @return IID
	 */
    @Override
    public IID getIID()
    {
        return DISPATCH_IID;
    }

	/**
	 * Gets the enabled flag.
	 *
	 * @throws ComException if Any problem occurs.
	 * @return the enabled flag
	 */
    @Override
    public VariantBool getEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
		invokeStandardVirtualMethod( 0x22, ( byte ) 0x02, new Parameter[]{ 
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
	public ViewportImpl(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
	{
		super(clsid, iUnknown, clsCtx);
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 */
    public ViewportImpl(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

	public ViewportImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	/**
	 * @param iUnknown             an IUnknown Interface
	 * @throws ComException if any problem occurs
	 */
	protected ViewportImpl(IUnknownImpl iUnknown) throws ComException
	{
		super(iUnknown);
	}
 
    /**
     * Creates a new instance of this class
     */
    public ViewportImpl()
    {
    }

}
