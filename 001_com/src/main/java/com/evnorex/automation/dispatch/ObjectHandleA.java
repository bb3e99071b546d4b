package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.evnorex.ole.automation.ComEnumStates;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemAccessor;

/**
 * Wrapper of the COM interface ItemAccessor: each method calls its slot of the virtual table, the slots of
 * this interface following those of ComNumericBase (in the order the interface declares them).
 */
public final class ObjectHandleA extends ComNumericBase implements ItemAccessor
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ObjectHandleA() {
    }

    protected ObjectHandleA(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleA(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleA(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ObjectHandleA(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ObjectHandleA(this);
    }

    public void setIndex(Int32 value) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {value});
    }

    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setState(ComEnumStates value) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value});
    }

    public ComEnumStates getState() throws ComException {
        ComEnumStates result = new ComEnumStates();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {value});
    }
}
