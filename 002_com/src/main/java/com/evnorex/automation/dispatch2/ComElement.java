/*
 * Wraps a COM object behind DocumentDispatch9, mapping each Java method to one native vtable slot,
 * numbered 7 to 29 in the order the methods appear. Getters pass a Pointer to a freshly built
 * holder as the last argument and return that holder. Setters pass their value, swapping a null
 * BStr for PTR_NULL and wrapping a non-null one in Const. Actions such as save and close pass an
 * empty parameter array, and openWith combines inputs with a returned ComElement.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch9;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ComElement extends IDispatchImpl implements DocumentDispatch9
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
    public WorkbookDispatch2 getSelection()
        throws ComException
    {
        // Slot 7 follows the seven slots of IUnknown and IDispatch, and each later method adds
        // one, so getPath, the tenth method, is 7 + 9 = 16. Changing a number calls a different
        // native function.
        ContainerDispatchImpl ret = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public OfficeConstants getFormat()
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
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public IDispatch getParent()
        throws ComException
    {
        // The result is held in a plain IDispatchImpl, so it offers only what IDispatch declares
        // unless the caller wraps it again.
        IDispatchImpl ret = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void save()
        throws ComException
    {
        // There are no arguments and no result holder, so an empty array is passed, and the only
        // sign of failure is a thrown ComException.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[0]);
    }

    @Override
    public DocumentDispatch9 openWith(BStr path, OrientKind options)
        throws ComException
    {
        // The result comes back in a new ComElement, the same wrapper type as this one, so it
        // supports the same calls.
        ComElement ret = new ComElement();
        // Order matters: path, then options, then the out holder. A null path becomes PTR_NULL,
        // while options is passed as given even when it is null.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            ((path == null) ? PTR_NULL : new Const(path)),
			options,
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public void activate()
        throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[0]);
    }

    @Override
    public void reset()
        throws ComException
    {
        // Like save, activate, reset and close (slots 13 to 15) take no arguments.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[0]);
    }

    @Override
    public void close()
        throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getPath()
        throws ComException
    {
        // The BStr holder is returned as it is, and its text is whatever the native call leaves in
        // it.
        BStr ret = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setPath(BStr path)
        throws ComException
    {
        // Const passes path as a constant input value, and a null path sends PTR_NULL instead.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { ((path == null) ? PTR_NULL : new Const(
															path)) });
    }

    @Override
    public VariantBool isReadOnly()
        throws ComException
    {
        VariantBool ret = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setReadOnly(VariantBool val)
        throws ComException
    {
        // The VariantBool goes in directly, with no null check or Const wrapper, unlike the BStr
        // setters.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { val });
    }

    @Override
    public BStr getName()
        throws ComException
    {
        BStr ret = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setName(BStr val)
        throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(val)) });
    }

    @Override
    public OrientKind getContent()
        throws ComException
    {
        OrientKind ret = new OrientKind();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public VariantBool getVisible()
        throws ComException
    {
        VariantBool ret = new VariantBool();
        // Unlike isReadOnly, this boolean has no setter among the methods here.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public BorderStyle getSettings()
        throws ComException
    {
        BorderStyle ret = new BorderStyle();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public BStr getTitle()
        throws ComException
    {
        BStr ret = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setAuthor(BStr val)
        throws ComException
    {
        // setAuthor uses slot 26 while getAuthor uses 28, so a getter and its setter need not sit
        // in neighbouring slots.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(
															val)) });
    }

    @Override
    public void setModifiedDate(Date val)
        throws ComException
    {
        // The Date value is passed directly, with no null substitution.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { val });
    }

    @Override
    public BStr getAuthor()
        throws ComException
    {
        BStr ret = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(
															ret)) });
        return ret;
    }

    @Override
    public void setCaption(BStr val)
        throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { ((val == null) ? PTR_NULL : new Const(val)) });
    }

    //--------------------------------------------------------------
    // Default constructor
    //--------------------------------------------------------------
    public ComElement()
    {
        super();
    }

    public ComElement(IUnknown obj) throws ComException
    {
        // Binds to an existing COM object through the base constructor, which may throw
        // ComException.
        super(obj);
    }

    public ComElement(CLSID clsid, ClsCtx context) throws ComException
    {
        // Creates a COM object of class clsid in the given context through the base constructor.
        super(clsid, context);
    }

    protected ComElement(IUnknownImpl anotherImpl) throws ComException
    {
        super(anotherImpl);
    }

    public ComElement(CLSID clsid, IUnknownImpl anotherImpl, ClsCtx context) throws ComException
    {
        super(clsid, anotherImpl, context);
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper through the protected constructor. Since clone declares no
        // exceptions, ComException must be unchecked for this to compile.
        return new ComElement(this);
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
