/*
 * Creates or adopts COM objects of one class as IComMailItem, using DispatchElement for both
 * paths. newInstance activates the object from the CLSID and runs it, while fromUnknown queries an
 * existing pointer.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchElement;
import unnamed.StringDecoder;

public final class SessionClass extends CoClass{
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static IComMailItem newInstance(ClsCtx classCtx) throws ComException {
            IComMailItem dispatch = new DispatchElement(CLSID, classCtx);
            // The object is placed in the running state before it is returned.
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static IComMailItem fromUnknown(IUnknown from) throws ComException {
        IComMailItem to = new DispatchElement();
        // Asks from for DispatchElement's interface and writes the answer into to.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    /**
     * The copy constructor hands all copying to CoClass.
     */
    public SessionClass(SessionClass argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        return new SessionClass(this);
    }

    public SessionClass() {
    }

}
