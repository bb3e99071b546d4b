package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ComEnumB;
import com.evnorex.ole.automation.ToolbarInterface;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ToolbarInterface (slots 7 to 9 after IDispatch's seven), and base of
 * the wrappers of the interfaces that extend it; each subclass calls the slots that follow.
 */
public class VariantValueBase extends IDispatchImpl implements ToolbarInterface {

    public VariantValueBase() {
    }

    protected VariantValueBase(IUnknownImpl that) throws ComException {
        super(that);
    }

    public VariantValueBase(IUnknown that) throws ComException {
        super(that);
    }

    public VariantValueBase(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public VariantValueBase(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException {
        super(clsid, outer, ctx);
    }

    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public ComEnumB getPosition() throws ComException {
        ComEnumB result = new ComEnumB();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }
}
