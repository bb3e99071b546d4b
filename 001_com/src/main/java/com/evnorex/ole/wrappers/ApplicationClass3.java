/*
 * ApplicationClass3 is a factory for one COM class that hands back an impl.ApplicationObject4
 * typed as AutoSheet. It can bind that object to a COM object that already exists, or start a new
 * one. The static CLASS_ID is shared by every instance and by both factory methods.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ApplicationClass3 extends CoClass {
    /**
     * The class identifier is built once, when the class loads, from the string that
     * StringDecryptor.decryptXorString returns.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public ApplicationClass3() {
    }

    public ApplicationClass3(ApplicationClass3 instance) {
        super(instance);
    }

    /**
     * clone goes through the copy constructor, so the copy keeps the ApplicationClass3 type rather
     * than the base CoClass type.
     */
    public Object clone() {
        return new ApplicationClass3(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Binds to an existing object: an empty ApplicationObject4 is filled by queryInterface using
     * its own IID. If the query fails, ComException propagates and nothing is returned.
     */
    public static AutoSheet attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.ApplicationObject4 dispatch = new com.evnorex.ole.wrappers.impl.ApplicationObject4();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * Creates a new object of CLASS_ID in the requested context, then calls OleFunctions.oleRun so
     * it is in the running state before the caller gets it.
     */
    public static AutoSheet createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.ApplicationObject4 dispatch = new com.evnorex.ole.wrappers.impl.ApplicationObject4(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
