package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ShapeDispatch;

/**
 * Wrapper of the COM interface ShapeDispatch: each method calls its slot of the virtual table, the slots of
 * this interface following those of VariantValueBase (in the order the interface declares them).
 */
public final class FormObject extends VariantValueBase implements ShapeDispatch
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public FormObject() {
    }

    protected FormObject(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public FormObject(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public FormObject(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public FormObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new FormObject(this);
    }

    public void setShapeName(BStr name) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }

    public BStr getShapeName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
