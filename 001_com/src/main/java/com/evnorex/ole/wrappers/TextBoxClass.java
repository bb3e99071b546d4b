/*
 * TextBoxClass is a factory for one COM class whose wrapper is impl.CalendarItem, exposed as
 * OfficeSelection. One path wraps an existing object through queryInterface, and the other creates
 * and runs a new one. Both rely on the single static CLASS_ID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class TextBoxClass extends CoClass {
    /**
     * Evaluated once, when the class loads, from StringDecryptor.decryptXorString.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public TextBoxClass() {
    }

    public TextBoxClass(TextBoxClass instance) {
        super(instance);
    }

    /**
     * Going through the copy constructor keeps the concrete TextBoxClass type.
     */
    public Object clone() {
        return new TextBoxClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * The empty CalendarItem is filled by queryInterface with its own IID. If that throws
     * ComException, the method exits before returning.
     */
    public static OfficeSelection attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.CalendarItem dispatch = new com.evnorex.ole.wrappers.impl.CalendarItem();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * The object is created for CLASS_ID in the given context, then OleFunctions.oleRun puts it
     * into the running state before it is returned.
     */
    public static OfficeSelection createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.CalendarItem dispatch = new com.evnorex.ole.wrappers.impl.CalendarItem(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
