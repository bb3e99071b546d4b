/*
 * Wraps a COM interface behind the PrintDispatch methods using three vtable slots. printRanges,
 * printNames and printRange all call slot 7 with two arguments, each sent by pointer, with arrays
 * first wrapped in a PrimitiveArray and null references sent as PTR_NULL. isPrintable fills a
 * VariantBool from slot 8, and print calls slot 9 with no arguments. Slot numbering starts at 7,
 * after the seven IUnknown and IDispatch methods. No ComException is caught here.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.PrintDispatch;
import unnamed.StringDecryptor;

// COM dispatch wrapper; each method calls the interface's vtable slot by index.
public final class TableDispatch extends IDispatchImpl implements PrintDispatch {
    public static final String TYPE_NAME = StringDecryptor.decryptXorString("");
    /**
     * Computed once at class initialization through StringDecryptor and returned by getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decryptXorString(""));

    /**
     * Protected form taking an IUnknownImpl, which clone uses.
     */
    protected TableDispatch(IUnknownImpl me) throws ComException {
        super(me);
    }

    public TableDispatch() {
    }

    public TableDispatch(IUnknown unkOuter) throws ComException {
        super(unkOuter);
    }

    public TableDispatch(CLSID classID, ClsCtx clsCtx) throws ComException {
        super(classID, clsCtx);
    }

    public TableDispatch(CLSID classID, IUnknownImpl unkOuter, ClsCtx clsCtx) throws ComException {
        super(classID, unkOuter, clsCtx);
    }

    @Override
    public void printRanges(BStr param0, Int32[] param1) throws ComException {
        // The Int32 array is wrapped in a PrimitiveArray so it can be passed by pointer, and a
        // null BStr becomes PTR_NULL.
        PrimitiveArray primitiveParameterArray = new PrimitiveArray(param1);
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(7, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0), primitiveParameterArray == null ? PTR_NULL : new Pointer(primitiveParameterArray)});
    }

    @Override
    public void printNames(BStr[] param0, Int32 param1) throws ComException {
        // The BStr array is wrapped in a PrimitiveArray and goes first, and a null Int32 is sent
        // as PTR_NULL.
        PrimitiveArray primitiveParameterArray = new PrimitiveArray(param0);
        byte jniArg0 = (byte) 2;
        invokeStandardVirtualMethod(7, jniArg0, new Parameter[]{primitiveParameterArray == null ? PTR_NULL : new Pointer(primitiveParameterArray), param1 == null ? PTR_NULL : new Pointer(param1)});
    }

    @Override
    public void printRange(BStr param0, Int32 param1) throws ComException {
        byte jniArg0 = (byte) 2;
        // Both arguments go by pointer to the same slot 7, and either one may be null, in which
        // case PTR_NULL is sent.
        invokeStandardVirtualMethod(7, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0), param1 == null ? PTR_NULL : new Pointer(param1)});
    }

    @Override
    public VariantBool isPrintable() throws ComException {
        VariantBool param0 = new VariantBool();
        byte jniArg0 = (byte) 2;
        // The VariantBool is written through the pointer by slot 8.
        invokeStandardVirtualMethod(8, jniArg0, new Parameter[]{param0 == null ? PTR_NULL : new Pointer(param0)});
        return param0;
    }

    @Override
    public void print() throws ComException {
        byte jniArg0 = (byte) 2;
        // An empty Parameter array makes the slot call carry no arguments.
        invokeStandardVirtualMethod(9, jniArg0, new Parameter[0]);
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        return new TableDispatch(this);
    }
}
