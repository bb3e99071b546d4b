/*
 * Supplies ISheetHolder references backed by SessionDispatch, either by activating and running a
 * new instance of this COM class or by querying an IUnknown for SessionDispatch's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.SessionDispatch;
import unnamed.StringDecoder;

public final class ItemClass extends CoClass{
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    public CLSID getCLSID(){return CLSID;}

    public static ISheetHolder newInstance(ClsCtx classCtx) throws ComException {
            ISheetHolder dispatch = new SessionDispatch(CLSID, classCtx);
            // oleRun brings the created object into the running state; a failure here is reported
            // through the declared ComException.
            OleFunctions.oleRun(dispatch);
            return dispatch;
        }

    public static ISheetHolder fromUnknown(IUnknown from) throws ComException {
        ISheetHolder to = new SessionDispatch();
        // The new SessionDispatch starts empty and is filled by queryInterface; a null from throws
        // NullPointerException.
        from.queryInterface(to.getIID(), to);
        return to;
    }

    public ItemClass(ItemClass argument) {
        super(argument);
    }

    @Override
    public Object clone() {
        // Cloning through the copy constructor gives another ItemClass.
        return new ItemClass(this);
    }

    public ItemClass() {
    }

}
