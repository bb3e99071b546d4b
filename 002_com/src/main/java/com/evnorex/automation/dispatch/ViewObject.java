/*
 * Exposes a COM object to Java through ITableStyle on top of AutomationObject and adds two calls,
 * at vtable slots 174 and 175. getSheet passes a VariantBool input and receives a new Document2
 * wrapper, which it returns as a SheetDispatch. getMode fills a new ModeEnum through a Pointer and
 * returns it. getIID gives every instance the same interface id, built once at class load.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ITableStyle;
import com.evnorex.ole.automation.ModeEnum;
import com.evnorex.ole.automation.SheetDispatch;
import unnamed.StringDecryptor;

public final class ViewObject extends AutomationObject implements ITableStyle {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Created once at class load and shared by all instances.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    public ViewObject() {
    }

    @Override
    public Object clone() {
        // Java picks the IUnknownImpl constructor for this argument, as the more specific
        // overload, so the copy is built from this wrapper.
        return new ViewObject(this);
    }

    protected ViewObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public ViewObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public ViewObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public ViewObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    @Override
    public SheetDispatch getSheet(VariantBool createNewChild) throws ComException {
        Document2 comResult = new Document2();
        // createNewChild goes first and the result Pointer last, matching slot 174's argument
        // order. The callee stores the returned interface in the new Document2.
        invokeStandardVirtualMethod(174, (byte) 2,
                new Parameter[]{(Parameter) createNewChild, (Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public ModeEnum getMode() throws ComException {
        ModeEnum comResult = new ModeEnum();
        // Slot 175 comes right after getSheet's slot 174, and the ModeEnum is written in place
        // through the Pointer.
        invokeStandardVirtualMethod(175, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public IID getIID() {
        return iid;
    }
}
