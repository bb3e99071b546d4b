package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.EventsApi;
import unnamed.StringDecryptor;

public final class WindowImpl extends IDispatchImpl implements EventsApi {
    public final static String progId = StringDecryptor.decrypt("");
    private final static IID sid = IID.create(StringDecryptor.decrypt(""));

    /*
     * Constructs this object from the given COM object.
     */
    protected WindowImpl(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /*
     * Constructs this object from the given COM object.
     */
    public WindowImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /*
     * Creates an instance of the given COM class in the given class context.
     */
    public WindowImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /*
     * Creates an instance of the given COM class with the given outer object in the given class context.
     */
    public WindowImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /*
     * Default constructor.
     */
    public WindowImpl() {
    }

    /*
     * Returns interface id.
     */
    public IID getIID() {
        return sid;
    }

    /*
     * Clones this object.
     */
    @Override
    public Object clone() {
        return new WindowImpl(this);
    }

}
