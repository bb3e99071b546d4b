/*
 * Gives IComApplication access to one COM class through ComDispatchObject. newInstance creates and
 * runs a fresh object, and fromUnknown converts an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComDispatchObject;
import unnamed.StringDecoder;

public final class Section2 extends CoClass{
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static IComApplication newInstance(ClsCtx classCtx) throws ComException {
            // classCtx is passed unchanged to the ComDispatchObject constructor together with the
            // shared CLSID.
            IComApplication dispatch = new ComDispatchObject(CLSID, classCtx);
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static IComApplication fromUnknown(IUnknown from) throws ComException {
        ComDispatchObject to = new ComDispatchObject();
        // Uses the empty wrapper's IID; queryInterface leaves the pointer in to, which is then
        // returned.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public Section2(Section2 argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        // Clone builds the copy through the copy constructor above.
        return new Section2(this);
    }

    public Section2() {
    }

}
