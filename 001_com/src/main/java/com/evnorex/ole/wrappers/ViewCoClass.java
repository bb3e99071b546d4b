/*
 * Creates or attaches View objects implemented by ViewImpl for the COM class in classId, which the
 * static initializer fills once. If CLSID.create throws there, class initialization fails and
 * later attempts to use ViewCoClass get NoClassDefFoundError.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.impl.ViewImpl;

public final class ViewCoClass extends CoClass
{

    public static final CLSID classId;
    public ViewCoClass()
    {
    }

    public ViewCoClass(ViewCoClass viewcoclass)
    {
        super(viewcoclass);
    }

    @Override
    public Object clone()
    {
        return new ViewCoClass(this);
    }

    public static View create(ClsCtx clsctx)
        throws ComException
    {
        ViewImpl viewimpl = new ViewImpl(classId, clsctx);
        OleFunctions.oleRun(viewimpl);
        return viewimpl;
    }

    public static View attach(IUnknown iunknown)
        throws ComException
    {
        // The new ViewImpl holds no interface until queryInterface fills it. If that call throws,
        // the exception propagates and the empty wrapper is never returned.
        ViewImpl viewimpl = new ViewImpl();
        iunknown.queryInterface(viewimpl.getIID(), viewimpl);
        return viewimpl;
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
