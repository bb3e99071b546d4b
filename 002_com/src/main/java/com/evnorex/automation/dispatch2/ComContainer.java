/*
 * Declares a FormDispatch wrapper over a COM object that makes no native calls of its own. Besides
 * the constructors, which forward to IDispatchImpl, it only adds clone and getIID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.FormDispatch;

public final class ComContainer extends IDispatchImpl implements FormDispatch
{

	public static final String identifier = unnamed.StringDecryptor
			.decrypt("");

    //--------------------------------------------------------------
    // IID for this interface
    //--------------------------------------------------------------
    /** The unique IID for this interface. */
    private static final IID interfaceId = IID
			.create(unnamed.StringDecryptor
					.decrypt(""));
    
    //--------------------------------------------------------------
    // Default constructor
    //--------------------------------------------------------------
    public ComContainer()
    {
        super();
    }

    public ComContainer(IUnknown obj) throws ComException
    {
        // Binds to an existing COM object, and the base constructor may throw ComException.
        super(obj);
    }

    public ComContainer(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    protected ComContainer(IUnknownImpl anotherImpl) throws ComException
    {
        super(anotherImpl);
    }

    public ComContainer(CLSID clsid, IUnknownImpl anotherImpl, ClsCtx context) throws ComException
    {
        super(clsid, anotherImpl, context);
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper through the protected constructor. Since clone declares no
        // exceptions, ComException must be unchecked for this to compile, and it escapes as a
        // runtime exception.
        return new ComContainer(this);
    }

	//--------------------------------------------------------------
	// implementation of methods of the IUnknown interface
	//--------------------------------------------------------------
	public IID getIID()
	{
		// Every instance returns the same static IID, built once when the class loads.
		return interfaceId;
	}
}
