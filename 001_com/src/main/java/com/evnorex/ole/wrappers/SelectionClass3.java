/*
 * Describes a COM class by a static CLSID and offers factories that return SheetDispatch.
 * createInstance builds a BrowserDispatch for the CLSID in the given ClsCtx and passes it to
 * OleFunctions.oleRun, while fromUnknown queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.BrowserDispatch;
import unnamed.StringDecoder;

public final class SelectionClass3 extends CoClass {

     public SelectionClass3() {
    }

     @Override
     public Object clone() {
        return new SelectionClass3(this);
    }

     public CLSID getCLSID() {
        return clsid;
    }

    /**
     * Static, so all instances and both factories share it.
     */
    final public static CLSID clsid = CLSID.create(StringDecoder
            .decryptXorString(""));

     public SelectionClass3(SelectionClass3 coClass) {
        super(coClass);
    }

     public static SheetDispatch createInstance(ClsCtx aClsCtx) throws ComException {
        BrowserDispatch comObject;
        OleFunctions.oleRun(comObject = new BrowserDispatch(clsid, aClsCtx));
        // The object passed to oleRun is the one returned.
        return comObject;
    }

     public static SheetDispatch fromUnknown(IUnknown ptr) throws ComException {
        BrowserDispatch iUnknown = new BrowserDispatch();
        // Fills the empty BrowserDispatch in place; a ComException from queryInterface reaches the
        // caller.
        ptr.queryInterface(iUnknown.getIID(), iUnknown);
        return iUnknown;
    }
}
