package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.evnorex.ole.automation.ObjectBase;
import com.evnorex.ole.automation.StatusEnum;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComponentAccessor;

/**
 * Wrapper of the COM interface ComponentAccessor: each method calls its slot of the virtual table, the slots of
 * this interface following those of ComNumericBase (in the order the interface declares them).
 */
public final class StyleImpl extends ComNumericBase implements ComponentAccessor
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public StyleImpl() {
    }

    protected StyleImpl(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public StyleImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public StyleImpl(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public StyleImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new StyleImpl(this);
    }

    public ObjectBase getComponent(StatusEnum index) throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {index, new Pointer(result)});
        return result;
    }

    public ObjectBase getRoot() throws ComException {
        ComNumericBase result = new ComNumericBase();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
