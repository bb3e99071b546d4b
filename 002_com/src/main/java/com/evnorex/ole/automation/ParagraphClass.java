/*
 * Returns COM objects as IWordFieldDispatch, backed by the DocumentDispatch proxy and the
 * identifier held in CLSID. createInstance creates the proxy for that identifier in the given
 * context, then runs it with OleFunctions.oleRun. wrap connects an unbound proxy to an existing
 * IUnknown through queryInterface. Both declare and pass on ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentDispatch;
import unnamed.StringDecoder;

public final class ParagraphClass
    extends CoClass
{
    /**
     * Resolved once at class load and returned unchanged by getCLSID.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public ParagraphClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static IWordFieldDispatch createInstance(ClsCtx clsctx)
        throws ComException
    {
        DocumentDispatch documentdispatch = new DocumentDispatch(CLSID, clsctx);
        // Runs the object before handing it back, so a failing start surfaces here as
        // ComException.
        OleFunctions.oleRun(documentdispatch);
        return documentdispatch;
    }

    public ParagraphClass(ParagraphClass original)
    {
        super(original);
    }

    @Override
    public Object clone()
    {
        // Cloning delegates to the copy constructor, passing this to CoClass.
        return new ParagraphClass(this);
    }

    public static IWordFieldDispatch wrap(IUnknown iunknown)
        throws ComException
    {
        DocumentDispatch documentdispatch = new DocumentDispatch();
        // The proxy's own IID chooses the interface requested from iunknown.
        iunknown.queryInterface(documentdispatch.getIID(), documentdispatch);
        return documentdispatch;
    }
}
