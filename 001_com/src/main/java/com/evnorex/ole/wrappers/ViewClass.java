/*
 * Factory for one COM class exposed through ShellTreeDispatch; it hands out SelectionObject
 * wrappers, either newly created and run from the static clsid and a context, or bound to an
 * existing object by interface query.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.SelectionObject;
import unnamed.StringDecryptor;

public final class ViewClass extends CoClass {
    
    public static ShellTreeDispatch wrap(IUnknown unknown) throws ComException {
        SelectionObject shelltreedispatch = new SelectionObject();
        unknown.queryInterface(shelltreedispatch.getIID(), shelltreedispatch);
        return shelltreedispatch;
    }
    
    public static ShellTreeDispatch create(ClsCtx clsctx) throws ComException {
        // clsid names the class to instantiate, and clsctx names the kinds of server allowed to
        // host it.
        SelectionObject shelltreedispatch = new SelectionObject(clsid, clsctx);
        OleFunctions.oleRun(shelltreedispatch);
        return shelltreedispatch;
    }

    public ViewClass() {
    }

    public ViewClass(ViewClass another) {
        super(another);
    }

    @Override
    public Object clone() {
        // clone builds a new ViewClass through the copy constructor.
        return new ViewClass(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
