package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

/**
 * This class encapsulates creation of a COM object and querying for
 * interfaces offered by this object.
 */
public final class BrowserCoClass extends CoClass {
    public static final CLSID browserClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public BrowserCoClass() {
    }

    /**
     * Creates an instance for a given coclass, and returns {@code AutoDocument} interface of this instance.
     *
     * @param clsCtx a level of an execution where a coclass's code can be executed
     * @return {@code AutoDocument} interface of an instance of a given coclass
     * @throws ComException on COM error
     */
    public static AutoDocument createBrowser(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.AutoDocumentImpl ptr;
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.AutoDocumentImpl(browserClsid, clsCtx));
        return ptr;
    }

    @Override
    public Object clone() {
        return new BrowserCoClass(this);
    }

    /**
     * Queries the given COM object for the {@code AutoDocument} interface.
     */
    public static AutoDocument queryBrowser(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.AutoDocumentImpl dispatch = new com.evnorex.ole.wrappers.impl.AutoDocumentImpl();
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * Copy constructor used by {@link #clone()}.
     */
    public BrowserCoClass(BrowserCoClass source) {
        super(source);
    }

    public CLSID getCLSID() {
        return browserClsid;
    }
}
