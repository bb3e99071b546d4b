/*
 * Describes a COM class by a static CLSID and offers factories that return Styles. createInstance
 * builds a StylesImpl for the CLSID in the given ClsCtx and runs it through OleFunctions.oleRun,
 * while fromUnknown queries an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.StylesImpl;
import unnamed.StringDecoder;

public final class TableClass4 extends CoClass {

     public TableClass4() {
    }

     @Override
     public Object clone() {
        return new TableClass4(this);
    }

     public CLSID getCLSID() {
        return clsid;
    }

    /**
     * Static and shared by all instances and both factories.
     */
    final public static CLSID clsid = CLSID.create(StringDecoder
            .decryptXorString(""));

     public static Styles fromUnknown(IUnknown ptr) throws ComException {
        StylesImpl iUnknown = new StylesImpl();
        // Fills the empty wrapper in place and returns that same instance.
        ptr.queryInterface(iUnknown.getIID(), iUnknown);
        return iUnknown;
    }

     public TableClass4(TableClass4 coClass) {
        super(coClass);
    }

     public static Styles createInstance(ClsCtx aClsCtx) throws ComException {
        StylesImpl comObject;
        // The StylesImpl passed to oleRun is the object returned.
        OleFunctions.oleRun(comObject = new StylesImpl(clsid, aClsCtx));
        return comObject;
    }
}
