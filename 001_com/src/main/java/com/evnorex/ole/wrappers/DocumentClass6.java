/*
 * Describes a COM class by a static CLSID and offers two factories that return WindowItem.
 * createInstance creates a WindowItemImpl for the CLSID in the given ClsCtx and passes it to
 * OleFunctions.oleRun. fromUnknown queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.WindowItemImpl;
import unnamed.StringDecoder;

public final class DocumentClass6 extends CoClass {

     public DocumentClass6() {
    }

     @Override
     public Object clone() {
        // The copy constructor keeps the base CoClass state in the clone.
        return new DocumentClass6(this);
    }

     public CLSID getCLSID() {
        return clsid;
    }

    /**
     * Static, so every instance and both factories share one CLSID.
     */
    final public static CLSID clsid = CLSID.create(StringDecoder
            .decryptXorString(""));

     public DocumentClass6(DocumentClass6 coClass) {
        super(coClass);
    }

     public static WindowItem createInstance(ClsCtx aClsCtx) throws ComException {
        WindowItemImpl comObject;
        OleFunctions.oleRun(comObject = new WindowItemImpl(clsid, aClsCtx));
        return comObject;
    }

     public static WindowItem fromUnknown(IUnknown ptr) throws ComException {
        WindowItemImpl iUnknown = new WindowItemImpl();
        // Fills the empty wrapper in place; the returned object is the same instance handed to
        // queryInterface.
        ptr.queryInterface(iUnknown.getIID(), iUnknown);
        return iUnknown;
    }
}
