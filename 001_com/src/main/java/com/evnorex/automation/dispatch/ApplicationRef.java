package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ShellProperties;
import com.evnorex.ole.automation.impl.DocumentInterfaceImpl;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ShellProperties (the note exporter): the slots after DocumentInterface's.
 */
public class ApplicationRef extends DocumentInterfaceImpl implements ShellProperties {

    public ApplicationRef() {
    }

    public ApplicationRef(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationRef(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationRef(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationRef(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    public BStr getAuthor() throws ComException {
        return getString(19);
    }

    public BStr getComment() throws ComException {
        return getString(20);
    }

    public BStr getDescription() throws ComException {
        return getString(21);
    }

    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public BStr getSubject() throws ComException {
        return getString(23);
    }

    public void setVisible(VariantBool activeSheet) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{activeSheet});
    }

    public BStr getPath() throws ComException {
        return getString(25);
    }

    public BStr getTitle3() throws ComException {
        return getString(26);
    }

    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{path, type});
    }

    private BStr getString(int slot) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(slot, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public Object clone() {
        return new ApplicationRef(this);
    }
}
