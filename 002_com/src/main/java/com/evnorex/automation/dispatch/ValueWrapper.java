/*
 * Wraps a COM object on the BoolDispatch base that has one Variant value, read through slot 10 and
 * written through slot 11. The getter passes the address of a new Variant for the native side to
 * fill and returns that Variant. The setter sends the caller's Variant as the only parameter, with
 * no null check on the Java side.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class ValueWrapper extends BoolDispatch implements com.evnorex.ole.automation.VariantHolder2
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Built once at class load; every instance returns it from getIID.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public ValueWrapper()
    {

    }

    public ValueWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public ValueWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    public ValueWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public Variant getValue2() throws ComException
    {
        final Variant param = new Variant();
        // Each call returns a new Variant that the native method filled through the pointer.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public Object clone()
    {
        // Makes a new wrapper over this object instead of a field copy.
        return new ValueWrapper(this);
    }

    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    protected ValueWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    @Override
    public void setValue2(final Variant param) throws ComException
    {
        // Unlike the BStr setters in this package, the Variant goes in as is, neither wrapped in
        // Const nor swapped for a null pointer.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{param});
    }
}
