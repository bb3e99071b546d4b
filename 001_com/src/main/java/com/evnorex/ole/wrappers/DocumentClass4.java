/*
 * Factory for the COM class identified by CLASS_ID, handing out DocumentImpl objects typed as
 * Document. create makes and runs a new instance, while wrap adapts an existing object.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class DocumentClass4 extends CoClass
{
     /**
      * Set once when the class is initialized, from a decoder call, and returned by getCLSID.
      */
     public static final CLSID CLASS_ID = CLSID.create(StringDecoder.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public DocumentClass4(DocumentClass4 delegate)
    {
        super(delegate);
    }

    public Object clone()
    {
        return new DocumentClass4(this);
    }

    public DocumentClass4()
    {
    }

    /**
     * Does not create an object. It asks the given unknown for DocumentImpl's interface and fills
     * the new holder with the result; a failed query is reported through ComException.
     */
    public static Document wrap(IUnknown unknown) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentImpl obj = new com.evnorex.ole.wrappers.impl.DocumentImpl();
        unknown.queryInterface(obj.getIID(), obj);
        return obj;
    }

    /**
     * Creates the instance in the requested activation context, then calls OleRun so the object is
     * running before callers use it.
     */
    public static Document create(ClsCtx context) throws ComException
    {
        com.evnorex.ole.wrappers.impl.DocumentImpl obj = new com.evnorex.ole.wrappers.impl.DocumentImpl(CLASS_ID, context);
        OleFunctions.oleRun(obj);
        return obj;
    }
}
