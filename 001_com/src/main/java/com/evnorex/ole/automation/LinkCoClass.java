/*
 * Hands out LinkDispatch views of the COM class identified by classId. create constructs a
 * LinkDispatchImpl from that identifier and context, then runs it. attach wraps an existing
 * IUnknown by querying it for the impl's interface. clone and getCLSID work the same way as in the
 * other CoClass wrappers.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.LinkDispatchImpl;

public final class LinkCoClass
    extends CoClass
{
    /**
     * Computed once per class load; every LinkCoClass instance reports this same value.
     */
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public LinkCoClass(LinkCoClass coclass)
    {
        super(coclass);
    }

    @Override
    public Object clone()
    {
        return new LinkCoClass(this);
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    public static LinkDispatch create(ClsCtx clsctx)
        throws ComException
    {
        LinkDispatchImpl instance = new LinkDispatchImpl(classId, clsctx);
        // Construction must come first because oleRun acts on the object the impl constructor has
        // just created.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static LinkDispatch attach(IUnknown iunknown)
        throws ComException
    {
        LinkDispatchImpl instance = new LinkDispatchImpl();
        // The no-argument impl stays unbound until queryInterface writes the interface obtained
        // through its IID into it.
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public LinkCoClass()
    {
    }

}
