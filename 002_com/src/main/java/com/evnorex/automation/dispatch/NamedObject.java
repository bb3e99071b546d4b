/*
 * Adds a unit text property, reached through IDisplayUnit, on top of the COM object wrapped by
 * BoolDispatch. getUnit reads vtable slot 10 into a new BStr through a Pointer. setUnit writes
 * slot 11 with the BStr wrapped in a Const, or with PTR_NULL when the value is null. getIID
 * returns an interface id built once at class load.
 */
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
import com.evnorex.ole.automation.IDisplayUnit;
import unnamed.StringDecryptor;

public final class NamedObject extends BoolDispatch implements IDisplayUnit {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Created once at class load and returned by getIID for every instance.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    public NamedObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    @Override
    public Object clone() {
        // Java chooses the IUnknownImpl constructor for this argument, because it is more specific
        // than IUnknown.
        return new NamedObject(this);
    }

    public NamedObject() {
    }

    protected NamedObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public NamedObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public NamedObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public BStr getUnit() throws ComException {
        BStr comResult = new BStr();
        // Slot 10 counts from the start of the vtable, including the seven IUnknown and IDispatch
        // entries; slots 7 to 9 are not called from this class.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setUnit(BStr value) throws ComException {
        // A null value is sent as PTR_NULL; otherwise the BStr goes in wrapped in a Const as an
        // input to slot 11.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public IID getIID() {
        return iid;
    }
}
