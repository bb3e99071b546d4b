package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.evnorex.ole.automation.ComItemView;
import com.evnorex.ole.automation.impl.ComItemViewImpl;
import com.evnorex.ole.automation.impl.TextViewObject;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.SheetDispatch2;

/**
 * Wrapper of the COM interface SheetDispatch2: each method calls its slot of the virtual table, the slots of
 * this interface following those of TextViewObject (in the order the interface declares them).
 */
public final class ResponseItem extends TextViewObject implements SheetDispatch2
{
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ResponseItem() {
    }

    protected ResponseItem(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ResponseItem(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ResponseItem(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public ResponseItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ResponseItem(this);
    }

    public ComItemView getSheet() throws ComException {
        ComItemViewImpl result = new ComItemViewImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {value});
    }
}
