/*
 * TableClass is a factory for one COM class whose wrapper is impl.PresentationObject, returned as
 * SelectionDispatch. attach wraps an existing object, and createInstance starts a new one. One
 * static CLASS_ID serves getCLSID and createInstance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class TableClass extends CoClass {
    /**
     * Built once at class load from the result of StringDecryptor.decryptXorString.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public TableClass() {
    }

    public TableClass(TableClass instance) {
        super(instance);
    }

    /**
     * The copy constructor gives the clone the TableClass type.
     */
    public Object clone() {
        return new TableClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * queryInterface fills the empty PresentationObject using its own IID. A failure raises
     * ComException, so no partly bound wrapper is returned.
     */
    public static SelectionDispatch attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.PresentationObject dispatch = new com.evnorex.ole.wrappers.impl.PresentationObject();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * The new object is created with CLASS_ID in the requested context, and OleFunctions.oleRun
     * runs it before it is handed back.
     */
    public static SelectionDispatch createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.PresentationObject dispatch = new com.evnorex.ole.wrappers.impl.PresentationObject(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
