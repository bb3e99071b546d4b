/*
 * Wraps a COM object that has a single text value on top of the BoolDispatch base, using slot 10
 * to read it and slot 11 to write it. Reading creates a BStr, passes its address for the native
 * call to fill, and returns it. Writing sends the caller's BStr as constant input, with null sent
 * as a null pointer.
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
import unnamed.StringDecryptor;

public final class TextPropertyWrapper extends BoolDispatch implements com.evnorex.ole.automation.TextValueDispatch
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Parsed once when the class loads and returned by getIID for all instances.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));


    public TextPropertyWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    public TextPropertyWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public BStr getValue() throws ComException
    {
        final BStr param = new BStr();
        // Each read returns a new BStr that the native method filled through the pointer.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    protected TextPropertyWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    @Override
    public Object clone()
    {
        // Returns a new wrapper built around this object; no state is copied.
        return new TextPropertyWrapper(this);
    }

    public TextPropertyWrapper()
    {

    }

    @Override
    public void setValue(final BStr param) throws ComException
    {
        // A null value is sent as a null pointer; otherwise the BStr goes in wrapped in Const.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param))
                });
    }

    public TextPropertyWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }
}
