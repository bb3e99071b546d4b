/*
 * Creates or attaches Sheet objects for one COM class, using ComObjectDispatch from the automation
 * dispatch2 package as the implementation. Both factory methods return the Sheet interface, so
 * callers never see the concrete wrapper.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Sheet;
import com.evnorex.automation.dispatch2.ComObjectDispatch;

public final class SheetCoClass extends CoClass
{

    public static final CLSID classId;
    public SheetCoClass()
    {
    }

    public SheetCoClass(SheetCoClass sheetcoclass)
    {
        super(sheetcoclass);
    }

    @Override
    public Object clone()
    {
        return new SheetCoClass(this);
    }

    public static Sheet create(ClsCtx clsctx)
        throws ComException
    {
        // Construction binds the object to classId in the requested ClsCtx. oleRun then moves it
        // into the running state before it is returned.
        ComObjectDispatch sheetimpl = new ComObjectDispatch(classId, clsctx);
        OleFunctions.oleRun(sheetimpl);
        return sheetimpl;
    }

    public static Sheet attach(IUnknown iunknown)
        throws ComException
    {
        ComObjectDispatch sheetimpl = new ComObjectDispatch();
        iunknown.queryInterface(sheetimpl.getIID(), sheetimpl);
        return sheetimpl;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    static
    {
        classId = CLSID.create(StringDecryptor.decrypt(""));
    }
}
