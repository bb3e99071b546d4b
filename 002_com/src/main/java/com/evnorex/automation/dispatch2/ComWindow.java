/*
 * Wraps a COM object behind WindowDispatch6, binding each Java method to one native vtable slot, 7
 * to 16 in file order. Lookups by index or name and addWithOptions each return a new
 * ShellDispatch2, typed as TableDispatch, which is filled through a Pointer passed last. getCount
 * and setCount read and write an Int32, and clear takes no arguments.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.TableDispatch;
import com.evnorex.ole.automation2.WindowDispatch6;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class ComWindow extends IDispatchImpl implements WindowDispatch6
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
    public WorkbookDispatch2 getFont()
        throws ComException
    {
        // Slots 7 to 10 keep the same holder types, in the same order, as the other wrappers in
        // this package.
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
    public Document5 getParentWindow()
        throws ComException
    {
        ComDispatchObject ret = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public IDispatch getItem()
        throws ComException
    {
        IDispatchImpl ret = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public Int32 getCount()
        throws ComException
    {
        Int32 ret = new Int32();
        // The Int32 holder is returned itself rather than a Java int, so callers read the number
        // from it after the call.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public TableDispatch findByIndex(Variant index)
        throws ComException
    {
        // index goes in as given, ahead of the out holder, and a null index is not swapped for
        // PTR_NULL.
        ShellDispatch2 ret = new ShellDispatch2();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            index,
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public TableDispatch addWithOptions(BStr name, ColorEnum color, Variant firstOption, Variant secondOption)
        throws ComException
    {
        ShellDispatch2 ret = new ShellDispatch2();
        // Five arguments go in native order: name, color, the two option Variants, then the out
        // holder. Only name gets the null-to-PTR_NULL swap and the Const wrapper; color and the
        // two options go in unchanged.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            ((name == null) ? PTR_NULL : new Const(name)),
			color,
			firstOption,
			secondOption,
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public TableDispatch findByName(BStr name)
        throws ComException
    {
        ShellDispatch2 ret = new ShellDispatch2();
        // The result type matches findByIndex, but the key is a BStr, so null becomes PTR_NULL and
        // any other value is wrapped in Const.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            ((name == null) ? PTR_NULL : new Const(name)),
            ((ret == null) ? PTR_NULL : new Pointer(ret)) });
        return ret;
    }

    @Override
    public void setCount(Int32 val)
        throws ComException
    {
        // This pairs with getCount at slot 11, and the Int32 goes in directly, with no Const
        // wrapper or null check.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { val });
    }

    @Override
    public void clear()
        throws ComException
    {
        // This is the last slot, 16, and it takes no arguments, so an empty array is passed.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[0]);
    }

    //--------------------------------------------------------------
    // Default constructor
    //--------------------------------------------------------------
    public ComWindow()
    {
        super();
    }

    public ComWindow(IUnknown obj) throws ComException
    {
        // Binds to an existing COM object through the base constructor, which may throw
        // ComException.
        super(obj);
    }

    public ComWindow(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }

    protected ComWindow(IUnknownImpl anotherImpl) throws ComException
    {
        super(anotherImpl);
    }

    public ComWindow(CLSID clsid, IUnknownImpl anotherImpl, ClsCtx context) throws ComException
    {
        super(clsid, anotherImpl, context);
    }

    @Override
    public Object clone()
    {
        // Builds a second wrapper through the protected constructor. Since clone declares no
        // exceptions, ComException must be unchecked for this to compile, and it escapes as a
        // runtime exception.
        return new ComWindow(this);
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
