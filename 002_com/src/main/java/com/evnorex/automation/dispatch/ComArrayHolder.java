/*
 * Lets Java code call a COM interface through its vtable. Each method packs its arguments into
 * jniwrapper Parameters and passes them, with a fixed slot number, to invokeStandardVirtualMethod.
 * getItem gets its result through an out-pointer, while addItems and addItem send their input as
 * Const values.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.Document2Collection;
import unnamed.StringDecryptor;

public final class ComArrayHolder extends DispatchFlag implements Document2Collection, com.evnorex.ole.automation.IArrayHolder
{
    public static final String decodedText = StringDecryptor.decrypt("");

    /**
     * Interface identifier of <code>Document2Collection</code> interface.
     */
    private static final IID interfaceId4 = IID.create(StringDecryptor.decrypt(""));


    @Override
    public IID getIID()
    {
        return interfaceId4;
    }               

    @Override
    public Document2 getItem() throws ComException
    {
        // An empty AutomationObject is built first and passed by Pointer, so the native method
        // writes the returned interface pointer into it. Because it was just created, the PTR_NULL
        // branch is never taken.
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public void addItems(Document2[] items) throws ComException
    {
        // The cast relies on Java array covariance. It succeeds only when the runtime array's
        // element type is a Parameter type; otherwise a ClassCastException is thrown before any
        // native call.
        ComplexArray array = new ComplexArray((Parameter[]) items);
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            array == null ? PTR_NULL : new Const(array)
        });
    }

    @Override
    public Object clone()
    {
        return new ComArrayHolder(this);
    }

    @Override
    public void addItem(Document2 itemName) throws ComException
    {
        // Uses slot 11, as addItems does, so both reach the same native method. A null item is
        // sent as PTR_NULL; any other item is cast to Parameter, which fails at runtime if it is
        // not one.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            itemName == null ? PTR_NULL : new Const((Parameter) itemName)
        });
    }

    /**
     * The no-argument form makes the empty kind of wrapper that getters fill through an
     * out-pointer. The CLSID forms create a new COM object in the given context, with the
     * controlling unknown used for COM aggregation.
     */
    public ComArrayHolder() {
		super();
	} public ComArrayHolder(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	} public ComArrayHolder(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException {
		super(clsid, controllingUnknown, context);
	} public ComArrayHolder(IUnknown obj) throws ComException {
		super(obj);
	} protected ComArrayHolder(IUnknownImpl  unknown) throws ComException {
		super(unknown);
	}
}
