/*
 * Factory for IAttachmentList objects backed by a TextDispatch proxy. createIAttachmentList starts
 * a new instance from classId and runs it, while wrapIAttachmentList queries an existing COM
 * object for the proxy's interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class AttachmentListCoClass extends CoClass
{
    public static final CLSID classId;
    
    /**
     * Constructs the proxy from the shared classId and the given context, then runs it with
     * oleRun. Any COM failure propagates as ComException rather than returning a partly set up
     * proxy.
     */
    public static IAttachmentList createIAttachmentList(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.TextDispatch result = new com.evnorex.automation.dispatch2.TextDispatch(AttachmentListCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public AttachmentListCoClass() {
    }
    
    public CLSID getCLSID() {
        return AttachmentListCoClass.classId;
    }
    
    /**
     * The empty proxy only supplies its IID and receives the interface pointer. If the wrapped
     * object does not support that interface, the call fails with ComException.
     */
    public static IAttachmentList wrapIAttachmentList(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.TextDispatch result = new com.evnorex.automation.dispatch2.TextDispatch();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public AttachmentListCoClass(final AttachmentListCoClass coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new AttachmentListCoClass(this);
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
