/*
 * Describes a COM class by a static CLSID and offers two factory methods that return Font3.
 * createInstance builds a Font3Impl for that CLSID in the given ClsCtx and hands it to
 * OleFunctions.oleRun, while fromUnknown obtains the same wrapper type from a COM pointer that
 * already exists.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.Font3Impl;
import unnamed.StringDecoder;

public final class ApplicationClass9 extends CoClass {

     public ApplicationClass9() {
    }

     @Override
     public Object clone() {
        // Copies through the copy constructor, so the clone carries the base CoClass state.
        return new ApplicationClass9(this);
    }

     public CLSID getCLSID() {
        return clsid;
    }

    /**
     * Static and shared by every instance and both factories; set once when the class loads.
     */
    final public static CLSID clsid = CLSID.create(StringDecoder
            .decryptXorString(""));

     public ApplicationClass9(ApplicationClass9 coClass) {
        super(coClass);
    }

     public static Font3 createInstance(ClsCtx aClsCtx) throws ComException {
        Font3Impl comObject;
        // The assignment inside the call passes the new Font3Impl to oleRun and keeps the
        // reference to return.
        OleFunctions.oleRun(comObject = new Font3Impl(clsid, aClsCtx));
        return comObject;
    }

     public static Font3 fromUnknown(IUnknown ptr) throws ComException {
        Font3Impl iUnknown = new Font3Impl();
        // queryInterface fills the empty wrapper in place with the interface matching its own IID;
        // a ComException from it reaches the caller.
        ptr.queryInterface(iUnknown.getIID(), iUnknown);
        return iUnknown;
    }
}
