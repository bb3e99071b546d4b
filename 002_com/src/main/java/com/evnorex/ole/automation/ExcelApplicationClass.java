/*
 * Wraps the COM class named by CLASS_ID and gives two ways to get a DocumentDispatch4 typed as
 * FolderHandle. createRunning creates a new object and runs it. fromUnknown gets the interface
 * from an object the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentDispatch4;
import unnamed.StringDecryptor;

public final class ExcelApplicationClass extends CoClass {
    /**
     * Built once, when the class is initialized, from what StringDecryptor.decrypt returns.
     * getCLSID and createRunning both read it.
     */
    public static final CLSID CLASS_ID =
		CLSID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    public ExcelApplicationClass() {
    }

    public ExcelApplicationClass(ExcelApplicationClass in) {
        super(in);
    }

    @Override
    public Object clone() {
        return new ExcelApplicationClass(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static FolderHandle createRunning(ClsCtx cls) throws ComException {
        DocumentDispatch4 dd = new DocumentDispatch4(CLASS_ID, cls);
        OleFunctions.oleRun(dd);
        return dd;
    }

    public static FolderHandle fromUnknown(IUnknown unknown) throws ComException {
		DocumentDispatch4 dd = new DocumentDispatch4();
        unknown.queryInterface(dd.getIID(), dd);
        return dd;
    }
}
