package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.evnorex.ole.automation.AddinDispatch;
import com.evnorex.ole.automation.impl.ItemCollection;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.StyleDispatch;

/**
 * Wrapper of the COM interface StyleDispatch: each method calls its slot of the virtual table, the slots of
 * this interface following those of ItemCollection (in the order the interface declares them).
 */
public final class SelectionImpl2 extends ItemCollection implements StyleDispatch
{
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public SelectionImpl2() {
    }

    protected SelectionImpl2(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public SelectionImpl2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public SelectionImpl2(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public SelectionImpl2(CLSID clsid, IUnknownImpl outer, ClsCtx clsctx) throws ComException {
        super(clsid, outer, clsctx);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new SelectionImpl2(this);
    }

    public VariantBool isBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AddinDispatch getFont() throws ComException {
        ShellFolderDispatch result = new ShellFolderDispatch();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBold(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {value});
    }

    public VariantBool isItalic() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFontName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getColorName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
