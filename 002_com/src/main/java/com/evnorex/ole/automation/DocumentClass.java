/*
 * Exposes a COM class as a ContentSaver, using DescribedProxy as the Java side of the object. The
 * class identifier in CLSID drives createInstance, which builds the proxy in the requested context
 * and runs it. wrap instead binds a new proxy to an existing IUnknown through queryInterface. A
 * ComException from either path reaches the caller unchanged.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DescribedProxy;
import unnamed.StringDecoder;

public final class DocumentClass
    extends CoClass
{
    /**
     * Static and final, so the identifier is resolved once and the same object is returned by
     * getCLSID.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public DocumentClass()
    {
    }

    @Override
    public Object clone()
    {
        return new DocumentClass(this);
    }

    public DocumentClass(DocumentClass original)
    {
        super(original);
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static ContentSaver createInstance(ClsCtx clsctx)
        throws ComException
    {
        DescribedProxy describedproxy = new DescribedProxy(CLSID, clsctx);
        // The object is put into its running state before the caller sees it.
        OleFunctions.oleRun(describedproxy);
        return describedproxy;
    }

    public static ContentSaver wrap(IUnknown iunknown)
        throws ComException
    {
        DescribedProxy describedproxy = new DescribedProxy();
        // The proxy's own IID selects which interface is requested, and the result is written into
        // that proxy.
        iunknown.queryInterface(describedproxy.getIID(), describedproxy);
        return describedproxy;
    }
}
