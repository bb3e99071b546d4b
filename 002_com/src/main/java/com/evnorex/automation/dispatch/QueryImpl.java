package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComCollection;
import com.evnorex.ole.automation.ItemCollection2;
import com.evnorex.ole.automation.LookupDispatch;
import unnamed.StringDecryptor;

/**
 * COM wrapper for {@link LookupDispatch}; each method calls its slot in the interface's vtable.
 */
public final class QueryImpl extends IDispatchImpl implements LookupDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * IID of the wrapped interface
     */
    private static final IID DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));

    /**
     * an instance of a {@link DispatchNode} Object
     *
     * @param name a parameter
     * @param start a parameter
     */
    @Override
    public IComCollection findByName(final BStr name, final Variant start) throws ComException
    {
        DispatchNode result = new DispatchNode();
        invokeStandardVirtualMethod(0x07, (byte)0x02, new Parameter[]{name == null ? PTR_NULL : new Const(name),
                                                                      start, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * an instance of a {@link DispatchNode} Object
     *
     * @param name a parameter
     * @param category a parameter
     */
    @Override
    public IComCollection find(final BStr name, final Variant category) throws ComException
    {
        DispatchNode result = new DispatchNode();
        invokeStandardVirtualMethod(0x08, (byte)0x02,
                new Parameter[]{name == null ? PTR_NULL : new Const(name),
                                category, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * an instance of a {@link NodeDispatch} Object
     *
     * @param name a parameter
     * @param argType a parameter
     */
    @Override
    public ItemCollection2 findAll(final BStr name, final Variant argType) throws ComException
    {
        NodeDispatch nodeDispatch = new NodeDispatch();
        invokeStandardVirtualMethod(0x09, (byte)0x02, new Parameter[]{name == null ? PTR_NULL : new Const(name),
                                                                      argType, nodeDispatch == null ? PTR_NULL : new Pointer(nodeDispatch)});
        return nodeDispatch;
    }

	@Override
	public Object clone()
	{
		return new QueryImpl(this);
	}
	public QueryImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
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

	public QueryImpl(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
	{
		super(clsid, iUnknown, clsCtx);
	}

    public QueryImpl(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

	protected QueryImpl(IUnknownImpl iUnknown) throws ComException
	{
		super(iUnknown);
	}
 
    /**
     * Creates a new instance of this class
     */
    public QueryImpl()
    {
    }

}
