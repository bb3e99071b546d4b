/*
 * Connects the Calendar2 wrapper to one COM class id, offering creation through activate and
 * wrapping of an existing object through attach.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class CoClassOne extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    public CoClassOne() {
    }

    public CoClassOne(CoClassOne copy) {
        super(copy);
    }

    /**
     * Returns the Calendar2Impl typed as Calendar2; if creation or OleRun fails, the caller gets a
     * ComException instead of an object.
     */
    public static Calendar2 activate(ClsCtx context) throws ComException {
        com.evnorex.ole.wrappers.impl.Calendar2Impl object = new com.evnorex.ole.wrappers.impl.Calendar2Impl(classId, context);
        OleFunctions.oleRun(object);
        return object;
    }

    public static Calendar2 attach(IUnknown unknown) throws ComException {
        com.evnorex.ole.wrappers.impl.Calendar2Impl object = new com.evnorex.ole.wrappers.impl.Calendar2Impl();
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    /**
     * Delegates to the copy constructor, which hands the source to CoClass.
     */
    @Override
    public Object clone() {
        return new CoClassOne(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
