/*
 * WindowClass2 is a factory for one COM class whose wrapper is impl.FontObject, returned as Font2.
 * attach wraps a live object, and createInstance makes a new one and runs it. The static CLASS_ID
 * is shared by getCLSID and createInstance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class WindowClass2 extends CoClass {
    /**
     * Set once at class load from the string StringDecryptor.decryptXorString returns.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public WindowClass2() {
    }

    public WindowClass2(WindowClass2 instance) {
        super(instance);
    }

    /**
     * The clone keeps the WindowClass2 type because it is built by the copy constructor.
     */
    public Object clone() {
        return new WindowClass2(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * queryInterface fills the empty FontObject using the wrapper's own IID. On failure a
     * ComException propagates instead of a wrapper being returned.
     */
    public static Font2 attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.FontObject dispatch = new com.evnorex.ole.wrappers.impl.FontObject();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * CLASS_ID and the context select what gets created, and OleFunctions.oleRun then puts the
     * object in the running state before it is returned.
     */
    public static Font2 createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.FontObject dispatch = new com.evnorex.ole.wrappers.impl.FontObject(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
