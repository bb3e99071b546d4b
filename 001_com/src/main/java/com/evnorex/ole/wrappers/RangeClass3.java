/*
 * Describes a COM class by a static CLSID and offers factories that return IApplicationDispatch.
 * createInstance builds an IApplicationDispatchImpl for the CLSID in the given ClsCtx and runs it
 * through OleFunctions.oleRun, while fromUnknown asks an existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.IApplicationDispatchImpl;
import unnamed.StringDecoder;

public final class RangeClass3 extends CoClass {

     public RangeClass3() {
    }

     @Override
     public Object clone() {
        // Copies through the copy constructor, which keeps the base CoClass state.
        return new RangeClass3(this);
    }

     public RangeClass3(RangeClass3 coClass) {
        super(coClass);
    }

     public CLSID getCLSID() {
        return clsid;
    }

    /**
     * Static and shared by all instances and both factories.
     */
    final public static CLSID clsid = CLSID.create(StringDecoder
            .decryptXorString(""));

     public static IApplicationDispatch fromUnknown(IUnknown ptr) throws ComException {
        IApplicationDispatchImpl iUnknown = new IApplicationDispatchImpl();
        // queryInterface fills the empty wrapper, and the same object is returned; any
        // ComException propagates.
        ptr.queryInterface(iUnknown.getIID(), iUnknown);
        return iUnknown;
    }

     public static IApplicationDispatch createInstance(ClsCtx aClsCtx) throws ComException {
        IApplicationDispatchImpl comObject;
        OleFunctions.oleRun(comObject = new IApplicationDispatchImpl(clsid, aClsCtx));
        return comObject;
    }
}
