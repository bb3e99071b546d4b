/*
 * Creates or attaches Document objects implemented by DocumentImpl for the COM class whose CLSID
 * the static initializer builds once. getCLSID hands every instance that same shared classId.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.impl.DocumentImpl;

public final class DocumentCoClass2 extends CoClass
{

    public static final CLSID classId;

    public DocumentCoClass2()
    {
    }

    public DocumentCoClass2(DocumentCoClass2 documentcoclass2)
    {
        super(documentcoclass2);
    }

    @Override
    public Object clone()
    {
        return new DocumentCoClass2(this);
    }

    public static Document create(ClsCtx clsctx)
        throws ComException
    {
        DocumentImpl documentimpl = new DocumentImpl(classId, clsctx);
        OleFunctions.oleRun(documentimpl);
        return documentimpl;
    }

    /**
     * attach starts from an empty DocumentImpl and lets queryInterface on the supplied object fill
     * it with the interface that matches the wrapper's IID. A failed call surfaces as
     * ComException.
     */
    public static Document attach(IUnknown iunknown)
        throws ComException
    {
        DocumentImpl documentimpl = new DocumentImpl();
        iunknown.queryInterface(documentimpl.getIID(), documentimpl);
        return documentimpl;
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
