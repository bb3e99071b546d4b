/*
 * ChartClass is a factory for one COM class whose wrapper is impl.ChartObject, returned as
 * ParagraphFormat. attach wraps an object that already exists, and createInstance starts a new
 * one. CLASS_ID is a single static value used by getCLSID and createInstance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ChartClass extends CoClass {
    /**
     * Evaluated once at class load from the result of StringDecryptor.decryptXorString.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public ChartClass() {
    }

    public ChartClass(ChartClass instance) {
        super(instance);
    }

    /**
     * The copy constructor keeps the concrete ChartClass type for the clone.
     */
    public Object clone() {
        return new ChartClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * queryInterface fills the empty ChartObject using the wrapper's own IID. Any ComException
     * escapes before the return, so a caller never receives an unbound wrapper from this path.
     */
    public static ParagraphFormat attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.ChartObject dispatch = new com.evnorex.ole.wrappers.impl.ChartObject();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * The object is created with CLASS_ID in the given context and then passed to
     * OleFunctions.oleRun to put it into the running state before it is returned.
     */
    public static ParagraphFormat createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.ChartObject dispatch = new com.evnorex.ole.wrappers.impl.ChartObject(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
