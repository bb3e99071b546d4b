/*
 * Presents a COM object through the BrowserView interface with six getters, one for each slot from
 * 7 to 12, each called through invokeStandardVirtualMethod. Each getter creates an empty holder of
 * a concrete result class, passes a Pointer to it as the only argument, and returns that holder
 * after the native call has written into it. The holder class decides which Java type the caller
 * actually gets, for example a SessionDispatch behind IComWorkbook. The program id and interface
 * id are assigned once when the class is initialized and are shared by all instances.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BrowserView;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComWorkbook;
import com.evnorex.ole.automation2.OfficeConstants;

/**
 * Dispatch wrapper that calls the interface members by their vtable index.
 */
public final class BrowserViewProxy extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements BrowserView
{
    /**
     * Creates new BrowserViewProxy instance
     */
    public BrowserViewProxy(CLSID clsid, ClsCtx ctx)
        throws ComException
    {
        // Delegates creating the COM object for this class id and context to IDispatchImpl.
        super(clsid, ctx);
    }

    /**
    * Creates new BrowserViewProxy instance
     */
    public BrowserViewProxy(CLSID clsid, IUnknownImpl outer, ClsCtx ctx)
        throws ComException
    {
        super(clsid, outer, ctx);
    }

    /**
     * Creates new BrowserViewProxy instance
     */
    public BrowserViewProxy(IUnknown unknown)
        throws ComException
    {
        // Wraps an interface obtained elsewhere instead of creating a new object.
        super(unknown);
    }

    /**
     * Creates new BrowserViewProxy instance
     */
    protected BrowserViewProxy(IUnknownImpl impl)
        throws ComException
    {
        super(impl);
    }

    /**
     * Creates new BrowserViewProxy instance
     */
    public BrowserViewProxy()
    {
    }

    /**
     * Gets the IID
     *
     * @return The IID
     */
    public IID getIID() {

        // The same IID for every instance, fixed in the static block below.
        return iid;
    }

    /**
     * Clones this object
     *
     * @return Cloned object
     */
    @Override
    public Object clone() {

        // Returns a new wrapper built from this one rather than this reference itself.
        return new BrowserViewProxy(this);
    }

    public static final String progId;
    private static final IID iid;

    static {
    // Assigned during class initialization, before any instance can call getIID.
    progId = unnamed.StringDecryptor.decrypt("");
    iid = IID.create(unnamed.StringDecryptor.decrypt(""));
}

	@Override public  com.evnorex.ole.automation2.WorkbookDispatch2 getAuthorName() throws ComException {

		ContainerDispatchImpl containerdispatchimpl;

		// Slot 7 is read into a ContainerDispatchImpl, so the WorkbookDispatch2 returned here is
		// that concrete class.
		containerdispatchimpl = new ContainerDispatchImpl();
		invokeStandardVirtualMethod(
			7, (byte)2,
				new Parameter[] {
						containerdispatchimpl == null ?
				PTR_NULL :
							(Parameter)new Pointer(containerdispatchimpl) });

						return containerdispatchimpl;
	}	@Override public  OfficeConstants getText() throws ComException {

		OfficeConstants officeconstants;

		officeconstants = new OfficeConstants();
		invokeStandardVirtualMethod(
			8, (byte)2,
				new Parameter[] {
						officeconstants == null ?
				PTR_NULL :
							(Parameter)new Pointer(officeconstants) });

						return officeconstants;
	}	@Override public  Document5 getSections() throws ComException {

		ComDispatchObject comdispatchobject;

		// Slot 9 fills a ComDispatchObject, which is returned as Document5.
		comdispatchobject = new ComDispatchObject();
		invokeStandardVirtualMethod(
			9, (byte)2,
				new Parameter[] {
						comdispatchobject == null ?
				PTR_NULL :
							(Parameter)new Pointer(comdispatchobject) });

						return comdispatchobject;
	}	@Override public  IDispatch getParentComment() throws ComException {

		IDispatchImpl idispatchimpl;

		// Slot 10 yields only a generic IDispatchImpl, not a typed proxy.
		idispatchimpl = new IDispatchImpl();
		invokeStandardVirtualMethod(
			10, (byte)2,
				new Parameter[] {
						idispatchimpl == null ?
				PTR_NULL :
							(Parameter)new Pointer(idispatchimpl) });

						return idispatchimpl;
	}	@Override public  BStr getBody() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			11, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  IComWorkbook getMode() throws ComException {

		SessionDispatch sessiondispatch;

		// Slot 12 is written into a SessionDispatch, which callers receive as IComWorkbook.
		sessiondispatch = new SessionDispatch();
		invokeStandardVirtualMethod(
			12, (byte)2,
				new Parameter[] {
						sessiondispatch == null ?
				PTR_NULL :
							(Parameter)new Pointer(sessiondispatch) });

						return sessiondispatch;
	}}
