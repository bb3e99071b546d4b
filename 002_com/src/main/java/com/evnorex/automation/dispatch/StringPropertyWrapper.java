/*
 * Wraps a COM object that has a single string property, read and written through slots 10 and 11
 * of its virtual table, on top of the DispatchFlag base. The getter passes the address of a new
 * BStr for the native side to fill and returns it. The setter sends the caller's BStr as constant
 * input, or a null pointer when it is null.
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

public final class StringPropertyWrapper extends DispatchFlag implements com.evnorex.ole.automation.StringHolder
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Created once at class load; getIID returns this same id for every instance.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    protected StringPropertyWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    public StringPropertyWrapper()
    {

    }

    @Override
    public BStr getText() throws ComException
    {
        final BStr param = new BStr();
        // The native method writes the text into this new BStr through the pointer, so each call
        // returns a separate BStr.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public StringPropertyWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    public StringPropertyWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public Object clone()
    {
        // Wraps this same object in a new StringPropertyWrapper instead of copying fields.
        return new StringPropertyWrapper(this);
    }

    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    @Override
    public void setText(final BStr param) throws ComException
    {
        // Slot 11 follows the getter's slot 10. A null argument becomes a null pointer, and any
        // other argument is wrapped in Const as input only.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param))
                });
    }

    public StringPropertyWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }
}
