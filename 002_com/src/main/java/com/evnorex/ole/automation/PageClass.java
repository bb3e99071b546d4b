/*
 * Presents a COM class as a Worksheet through the Folder proxy. createInstance constructs a Folder
 * from CLSID and the caller's ClsCtx and runs it through OLE before returning. wrap binds a new
 * Folder to an existing IUnknown by querying for Folder's IID. ComException from any step
 * propagates.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.Folder;

public final class PageClass extends CoClass
{
    /**
     * Static, so getCLSID and createInstance share one identifier.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public PageClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    @Override
    public Object clone()
    {
        return new PageClass(this);
    }

    public PageClass(PageClass original)
    {
        super(original);
    }

    public static Worksheet wrap(IUnknown iunknown)
        throws ComException
    {
        Folder Folder = new Folder();
        // The local is named Folder like its type. queryInterface fills it in place, and the same
        // object is returned.
        iunknown.queryInterface(Folder.getIID(), Folder);
        return Folder;
    }

    public static Worksheet createInstance(ClsCtx clsctx)
        throws ComException
    {
        Folder Folder = new Folder(CLSID, clsctx);
        // The object is put into its running state before it is returned.
        OleFunctions.oleRun(Folder);
        return Folder;
    }
}
