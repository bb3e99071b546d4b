/*
 * Hands out objects of one COM class as ComDocumentNav, implemented by ComElementLookup.
 * newInstance creates and runs a new object from the class id, while fromUnknown asks an existing
 * object for ComElementLookup's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComElementLookup;
import unnamed.StringDecoder;

public final class InspectorClass extends CoClass{
    /**
     * getCLSID returns this constant, and newInstance activates with it.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static ComDocumentNav newInstance(ClsCtx classCtx) throws ComException {
            ComDocumentNav dispatch = new ComElementLookup(CLSID, classCtx);
            // Runs the object through OleRun so it is already in the running state when the caller
            // receives it.
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static ComDocumentNav fromUnknown(IUnknown from) throws ComException {
        ComDocumentNav to = new ComElementLookup();
        // to.getIID() chooses the interface requested, and queryInterface stores the result in to
        // itself.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public InspectorClass(InspectorClass argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        return new InspectorClass(this);
    }

    public InspectorClass() {
    }

}
