package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.wrappers.impl.SheetImpl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Sheet;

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
        SheetImpl sheetimpl = new SheetImpl(classId, clsctx);
        OleFunctions.oleRun(sheetimpl);
        return sheetimpl;
    }

    public static Sheet attach(IUnknown iunknown)
        throws ComException
    {
        SheetImpl sheetimpl = new SheetImpl();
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
