/*
 * Factory for WorkbookDispatch objects backed by a MailItemImpl proxy. createWorkbookDispatch
 * starts a new instance from classId and runs it, while wrapWorkbookDispatch binds an existing COM
 * object through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class WorkbookCoClass extends CoClass
{
    public static final CLSID classId;
    
    @Override
    public Object clone() {
        return new WorkbookCoClass(this);
    }
    
    /**
     * Queries the wrapped object for the proxy's IID and fills the proxy; an unsupported interface
     * throws ComException.
     */
    public static WorkbookDispatch wrapWorkbookDispatch(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.MailItemImpl result = new com.evnorex.automation.dispatch2.MailItemImpl();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public CLSID getCLSID() {
        return WorkbookCoClass.classId;
    }
    
    public WorkbookCoClass() {
    }
    
    /**
     * Constructs the proxy from classId and the context, then runs it with oleRun, so the caller
     * receives a running object.
     */
    public static WorkbookDispatch createWorkbookDispatch(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.MailItemImpl result = new com.evnorex.automation.dispatch2.MailItemImpl(WorkbookCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public WorkbookCoClass(final WorkbookCoClass coClass) {
        super(coClass);
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
