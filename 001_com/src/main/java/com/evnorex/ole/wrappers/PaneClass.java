/*
 * Factory for one COM class exposed through DocumentSettings; both static methods return a
 * PaneObject typed as that interface, create from a new instance built with the static clsid and
 * wrap from an existing IUnknown.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.PaneObject;
import unnamed.StringDecryptor;

public final class PaneClass extends CoClass {
    
    public static DocumentSettings wrap(IUnknown unknown) throws ComException {
        PaneObject documentsettings = new PaneObject();
        unknown.queryInterface(documentsettings.getIID(), documentsettings);
        return documentsettings;
    }
    
    public static DocumentSettings create(ClsCtx clsctx) throws ComException {
        // The context decides where the server may run, for example in process or as a local
        // server.
        PaneObject documentsettings = new PaneObject(clsid, clsctx);
        OleFunctions.oleRun(documentsettings);
        return documentsettings;
    }

    public PaneClass() {
    }

    public PaneClass(PaneClass another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new PaneClass(this);
    }

    /**
     * This is an instance method, but it returns the shared static clsid, which is the same for
     * every instance.
     */
    public CLSID getCLSID() {
        return clsid;
    }
    
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
