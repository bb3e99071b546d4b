/*
 * Obtains the IComments2 interface for the COM class identified by CLASS_ID and returns the
 * impl.Comments2 wrapper. create instantiates the class in the given ClsCtx and calls
 * OleFunctions.oleRun before returning. fromUnknown instead queries an object the caller already
 * holds for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

import unnamed.StringDecryptor;

public final class WorkbookClass2 extends CoClass {

    /**
     * CLSID built once at class load from the StringDecryptor.decrypt result and returned by
     * getCLSID.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public static IComments2 create(ClsCtx context)
        throws ComException {
        com.evnorex.ole.automation2.impl.Comments2 comments =
                new com.evnorex.ole.automation2.impl.Comments2(CLASS_ID, context);
        OleFunctions.oleRun(comments);
        return comments;
    }

    @Override
    public Object clone() {
        return new WorkbookClass2(this);
    }

    public WorkbookClass2(WorkbookClass2 other) {
        super(other);
    }

    public static IComments2 fromUnknown(IUnknown unknown)
        throws ComException {
        com.evnorex.ole.automation2.impl.Comments2 comments =
                new com.evnorex.ole.automation2.impl.Comments2();
        // The wrapper starts empty and queryInterface fills it; any ComException from the query
        // propagates to the caller.
        unknown.queryInterface(comments.getIID(), comments);
        return comments;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public WorkbookClass2() {
        super();
    }

}
