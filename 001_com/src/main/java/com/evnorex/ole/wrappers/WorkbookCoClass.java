/*
 * Creates or attaches Workbook objects implemented by WorkbookImpl. create binds a new object to
 * classId in the given ClsCtx and runs it. attach asks an existing COM object for the wrapper's
 * interface instead of creating anything.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.impl.WorkbookImpl;

public final class WorkbookCoClass extends CoClass
{

    public static final CLSID classId;
    public WorkbookCoClass()
    {
    }

    public WorkbookCoClass(WorkbookCoClass workbookcoclass)
    {
        super(workbookcoclass);
    }

    @Override
    public Object clone()
    {
        return new WorkbookCoClass(this);
    }

    public static Workbook create(ClsCtx clsctx)
        throws ComException
    {
        WorkbookImpl workbookimpl = new WorkbookImpl(classId, clsctx);
        OleFunctions.oleRun(workbookimpl);
        return workbookimpl;
    }

    public static Workbook attach(IUnknown iunknown)
        throws ComException
    {
        WorkbookImpl workbookimpl = new WorkbookImpl();
        iunknown.queryInterface(workbookimpl.getIID(), workbookimpl);
        return workbookimpl;
    }

    /**
     * Every WorkbookCoClass instance, clones included, reports the same static classId.
     */
    public CLSID getCLSID()
    {
        return classId;
    }

    static
    {
        classId = CLSID.create(StringDecryptor.decrypt(""));
    }
}
