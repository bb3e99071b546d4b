/*
 * Provides the two ways to get a COM object of one class as a Style interface: newInstance
 * activates and runs a fresh object, while fromUnknown views an existing object through
 * Properties2's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.Properties2;

public final class ApplicationClass6 extends CoClass{
    /**
     * Decoded once when the class is initialized and shared by getCLSID and newInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static Style newInstance(ClsCtx classCtx) throws ComException {
            Style dispatch = new Properties2(CLSID, classCtx);
            // OleRun puts the new object into the running state before it is handed out.
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static Style fromUnknown(IUnknown from) throws ComException {
        Properties2 to = new Properties2();
        // Fills the empty wrapper with the pointer for its own IID; a null from throws
        // NullPointerException here.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public ApplicationClass6(ApplicationClass6 argument) {
        super(argument);
    }

    /**
     * Clone goes through the copy constructor, so the copy is again an ApplicationClass6.
     */
    @Override
    public Object clone() {
        return new ApplicationClass6(this);
    }

    public ApplicationClass6() {
    }

}
