/*
 * Adds a mode property of type FlagMode on top of DispatchFlag, read through slot 10 and written
 * through slot 11. getMode hands a Pointer to a fresh FlagMode for the native side to fill and
 * returns it. setMode passes the mode as it is. Constructors forward to the base, and clone copies
 * from this instance.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FlagMode;
import unnamed.StringDecryptor;

public final class ValueProxy extends DispatchFlag implements com.evnorex.ole.automation.ISelection {

    public ValueProxy(IUnknown source) throws ComException {
        super(source);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    public ValueProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    public ValueProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    @Override
    public void setMode(FlagMode mode) throws ComException {
        // The mode is passed by value, with no null check before the call.
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{mode});
    }

    @Override
    public FlagMode getMode() throws ComException {
        FlagMode iFlagMode = new FlagMode();
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{iFlagMode == null?PTR_NULL:new Pointer(iFlagMode)});
        return iFlagMode;
    }

    protected ValueProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    @Override
    public Object clone() {
        return new ValueProxy(this);
    }

    public ValueProxy() {
    }

    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
