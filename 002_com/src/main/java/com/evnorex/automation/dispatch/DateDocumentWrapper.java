/*
 * Wraps a COM dispatch object that hands back two date values and an application state, each read
 * through a fixed virtual-table slot of the wrapped object. Every getter makes a new, empty result
 * holder. It passes that holder's address to the native method and returns the holder once the
 * call has filled it, so each call gives the caller a new object. The interface id is built once
 * when the class loads and is returned by getIID.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ApplicationState;
import unnamed.StringDecryptor;

public final class DateDocumentWrapper extends IDispatchImpl implements com.evnorex.ole.automation.DateProvider
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Parsed once at class load and shared by every instance through getIID.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public DateDocumentWrapper()
    {

    }

    /**
     * Each constructor only forwards its arguments to the superclass, which does all the attaching
     * or creating.
     */
    public DateDocumentWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }

    @Override
    public Date getDate() throws ComException
    {
        final Date param = new Date();
        // Slot 7 is the first slot after the three IUnknown and four IDispatch entries (0 to 6).
        // getDate, getTime and getDuration therefore map to slots 7, 8 and 9.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        // This is the holder the native call wrote into through the Pointer. If the call throws
        // ComException, nothing is returned.
        return param;
    }

    public DateDocumentWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public ApplicationState getDuration() throws ComException
    {
        final ApplicationState param = new ApplicationState();
        // Slot 9 is the third method past IDispatch, after getDate at 7 and getTime at 8.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public DateDocumentWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public Object clone()
    {
        // Builds a new wrapper around this object instead of copying fields, so both wrappers
        // reach the same native object.
        return new DateDocumentWrapper(this);
    }

    @Override
    public Date getTime() throws ComException
    {
        final Date param = new Date();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public IID getIID()
    {
        return interfaceId;
    }

    protected DateDocumentWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }
}
