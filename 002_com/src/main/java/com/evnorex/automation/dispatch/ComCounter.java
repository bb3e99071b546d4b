/*
 * Wraps a COM interface that holds one 32-bit integer property and forwards both accessors to it.
 * getValue reads through slot 8 and setValue writes through slot 9, both via
 * invokeStandardVirtualMethod. The two slot numbers must match the native table order.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IntProperty;
import unnamed.StringDecryptor;

public final class ComCounter extends BaseObjectImpl implements IntProperty
{
    public static final String decodedText = StringDecryptor.decrypt("");
    
    /**
     * Interface identifier of <code>IntProperty</code> interface.
     */
    private static final IID interfaceId3 = IID.create(StringDecryptor.decrypt(""));


    @Override
    public IID getIID()
    {
        return interfaceId3;
    }               

    public ComCounter(IUnknown obj) throws ComException
    {
        super(obj);
    }

    @Override
    public Int32 getValue() throws ComException
    {
        Int32 result = new Int32();
        // The fresh Int32 is always passed by Pointer, so the native method overwrites it and the
        // same object is returned. A failed call raises ComException instead of returning a stale
        // zero.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Object clone()
    {
        return new ComCounter(this);
    }

    @Override
    public void setValue(Int32 value) throws ComException
    {
        // The Int32 is passed directly rather than through a Pointer, so the value travels by
        // value.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            value
        });
    }

	protected ComCounter(IUnknownImpl unknown) throws ComException {
		super(unknown);
	} public ComCounter() {
		super();
	} public ComCounter(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	} public ComCounter(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException {
		super(clsid, controllingUnknown, context);
	}
}
