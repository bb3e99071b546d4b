/*
 * Wraps a COM automation object behind Project2, turning each getter into a call on one native
 * vtable slot, 7 through 12 in file order. Each getter builds an empty holder of its result type,
 * passes a Pointer to it as the last argument of invokeStandardVirtualMethod, and returns that
 * same holder after the call. The constructors and clone only forward to IDispatchImpl, and getIID
 * reports the static interface id.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Project2;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ComApplication extends IDispatchImpl implements Project2
{
	public static final String identifier = unnamed.StringDecryptor.decrypt("");
	
    //--------------------------------------------------------------
    // IID for this interface
    //--------------------------------------------------------------

	/** The unique IID for this interface. */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor
			.decrypt(""));

    //--------------------------------------------------------------
    // public methods of this interface
    //--------------------------------------------------------------
    @Override
    public WorkbookDispatch2 getPaths()
        throws ComException
    {
        // IUnknown takes slots 0 to 2 and IDispatch slots 3 to 6, so slot 7 is the first method of
        // this interface. Because ret was just built, the call always gets a Pointer to it, and
        // the object returned is that holder.
        ContainerDispatchImpl ret = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public OfficeConstants getProjectRoot()
        throws ComException
    {
        OfficeConstants ret = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public Document5 getProjectWindow()
        throws ComException
    {
        ComDispatchObject ret = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public IDispatch getFileRoot()
        throws ComException
    {
        IDispatchImpl ret = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public Int32 getVersionNumber()
        throws ComException
    {
        // The Int32 holder is itself the return value, so read the number from it only after this
        // call returns.
        Int32 ret = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public IDispatch getFileItem(Variant key)
        throws ComException
    {
        // Arguments follow the native order, key first and then the out holder. Key goes in as
        // given, with no PTR_NULL substitution, so a null key is placed in the array unchanged.
        IDispatchImpl ret = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            key,
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    //--------------------------------------------------------------
    // Default constructor
    //--------------------------------------------------------------
    public ComApplication()
    {
        super();
    }

    /**
     * Binds this wrapper to an existing COM object through the base constructor, which may throw
     * ComException.
     */
    public ComApplication(IUnknown obj) throws ComException
    {
        super(obj);
    }

    public ComApplication(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    /**
     * This constructor is protected, and clone uses it to build a second wrapper from this one.
     */
    protected ComApplication(IUnknownImpl anotherImpl) throws ComException
    {
        super(anotherImpl);
    }

    public ComApplication(CLSID clsid, IUnknownImpl anotherImpl, ClsCtx context) throws ComException
    {
        super(clsid, anotherImpl, context);
    }

    @Override
    public Object clone()
    {
        // The protected constructor declares ComException but clone declares nothing, which
        // compiles only because ComException is unchecked, so a failure here surfaces as a runtime
        // exception.
        return new ComApplication(this);
    }

    //--------------------------------------------------------------
    // implementation of methods of the IUnknown interface
    //--------------------------------------------------------------
    public IID getIID()
    {
        // Returns the same static IID for every instance.
        return interfaceId;
    }
}
