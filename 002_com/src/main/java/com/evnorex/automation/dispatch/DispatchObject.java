/*
 * Exposes a COM object to Java as an IStatusBar by calling two of its vtable slots directly, 7 for
 * text and 8 for value, instead of going through IDispatch.Invoke. Each getter creates an empty
 * BStr or Variant, passes a Pointer to it, and returns it after the native call has written the
 * result into it.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IStatusBar;
import unnamed.StringDecryptor;

public final class DispatchObject extends IDispatchImpl implements IStatusBar {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Built once when the class loads from StringDecryptor.decrypt, so every instance's getIID
     * returns this same IID object.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    public DispatchObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    protected DispatchObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    @Override
    public Object clone() {
        // Java picks the IUnknownImpl constructor here because it is more specific than the
        // IUnknown overload, so the copy is built from this wrapper's own impl.
        return new DispatchObject(this);
    }

    public DispatchObject() {
    }

    public DispatchObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public DispatchObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public BStr getText() throws ComException {
        BStr comResult = new BStr();
        // Slot 7 is the first entry past the seven IUnknown and IDispatch entries (0 to 6); the
        // callee writes the text through the Pointer into comResult.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant comResult = new Variant();
        // Slot 8 follows getText's slot 7, and the Variant is filled in place the same way before
        // it is returned.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    public IID getIID() {
        return iid;
    }
}
