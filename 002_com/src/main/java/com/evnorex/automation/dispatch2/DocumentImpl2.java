package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AddInsApi;
import unnamed.StringDecryptor;

public final class DocumentImpl2 extends IDispatchImpl implements AddInsApi {
    public final static String progId = StringDecryptor.decrypt("");
    private final static IID sid = IID.create(StringDecryptor.decrypt(""));

    /*
     * Constructs this object from the given COM object.
     */
    protected DocumentImpl2(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /*
     * Constructs this object from the given COM object.
     */
    public DocumentImpl2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /*
     * Creates an instance of the given COM class in the given class context.
     */
    public DocumentImpl2(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /*
     * Creates an instance of the given COM class with the given outer object in the given class context.
     */
    public DocumentImpl2(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /*
     * Default constructor.
     */
    public DocumentImpl2() {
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
        return new DocumentImpl2(this);
    }

}
