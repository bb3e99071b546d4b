/*
 * Wraps a COM object behind SheetDispatch3, binding each Java method to one native vtable slot, 7
 * to 22 in file order. Getters return a freshly built holder after passing a Pointer to it as the
 * last argument. BStr setters send PTR_NULL for null and a Const wrapper otherwise, while the
 * Variant setter passes its argument as given and activate passes none.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ComNode extends IDispatchImpl implements SheetDispatch3
{

	public static final String identifier = unnamed.StringDecryptor.decrypt("");
	
    //--------------------------------------------------------------
    // IID for this interface
    //--------------------------------------------------------------
	/** The unique IID for this interface. */
    private static final IID interfaceId = IID
	.create(unnamed.StringDecryptor
					.decrypt(""));

    //--------------------------------------------------------------
    // public methods of this interface
    //--------------------------------------------------------------
    @Override
    public WorkbookDispatch2 getParent()
        throws ComException
    {
        // Slots 7 to 10 use the same four holder types, in the same order, as the other wrappers
        // in this package.
        ContainerDispatchImpl ret = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public OfficeConstants getRange()
        throws ComException
    {
        OfficeConstants ret = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public Document5 getWindow()
        throws ComException
    {
        ComDispatchObject ret = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public IDispatch getApplication()
        throws ComException
    {
        IDispatchImpl ret = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public BStr getTitle()
        throws ComException
    {
        BStr ret = new BStr();
        // Title can only be read here, since no setter for it is declared in this class.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setComments(BStr val)
        throws ComException
    {
        // setComments is slot 12 but getComments is slot 17, so a slot cannot be inferred by
        // pairing a getter with its setter; follow the native order instead.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(val)) });
    }

    @Override
    public BStr getSubject()
        throws ComException
    {
        BStr ret = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public ColorEnum getPageSetup()
        throws ComException
    {
        // ColorEnum serves as the holder here and is passed through a Pointer like the other
        // results.
        ColorEnum ret = new ColorEnum();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public BStr getKeywords()
        throws ComException
    {
        BStr ret = new BStr();
        // getKeywords has no setter among the methods here.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setSubject(BStr val)
        throws ComException
    {
        // setSubject at 16 and getSubject at 13 are another split pair.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(val)) });
    }

    @Override
    public BStr getComments()
        throws ComException
    {
        BStr ret = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setAuthor(BStr val)
        throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(val)) });
    }

    @Override
    public Variant getValue()
        throws ComException
    {
        // A Variant holder can carry any automation value type, so callers should check its type
        // before reading it.
        Variant ret = new Variant();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setValue(Variant val)
        throws ComException
    {
        // The Variant is passed directly, so a null val is placed in the array unchanged rather
        // than swapped for PTR_NULL.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { val });
    }

    @Override
    public void activate()
        throws ComException
    {
        // The method takes and returns nothing, so the parameter array is empty.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[0]);
    }

    @Override
    public VariantBool isVisible()
        throws ComException
    {
        VariantBool ret = new VariantBool();
        // This is the last slot, 22, and the VariantBool holder is returned once the call
        // completes.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    //--------------------------------------------------------------
    // Default constructor
    //--------------------------------------------------------------
    public ComNode()
    {
        super();
    }

    public ComNode(IUnknown obj) throws ComException
    {
        // Binds to an existing COM object through the base constructor, which may throw
        // ComException.
        super(obj);
    }

    public ComNode(CLSID clsid, ClsCtx context) throws ComException
    {
        // Creates a COM object of class clsid in the given context through the base constructor.
        super(clsid, context);
    }

    protected ComNode(IUnknownImpl anotherImpl) throws ComException
    {
        super(anotherImpl);
    }

    public ComNode(CLSID clsid, IUnknownImpl anotherImpl, ClsCtx context) throws ComException
    {
        super(clsid, anotherImpl, context);
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper through the protected constructor. Since clone declares no
        // exceptions, ComException must be unchecked for this to compile, and it escapes as a
        // runtime exception.
        return new ComNode(this);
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
