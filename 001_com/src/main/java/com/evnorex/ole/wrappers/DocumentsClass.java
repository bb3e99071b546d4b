/*
 * Factory for the COM class identified by CLASS_ID. It returns the concrete SlideDispatch
 * implementation from the impl package rather than an interface. create starts a new running
 * instance, while wrap binds to an existing object.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.ole.wrappers.impl.SlideDispatch;

public final class DocumentsClass extends CoClass
{
     /**
      * Set once when the class is initialized, from a decoder call; every instance reports it
      * through getCLSID.
      */
     public static final CLSID CLASS_ID = CLSID.create(StringDecoder.decryptXorString(""));

    public DocumentsClass()
    {
    }

    public DocumentsClass(DocumentsClass delegate)
    {
        super(delegate);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new DocumentsClass(this);
    }

    /**
     * Creates nothing new. It queries the supplied unknown for SlideDispatch's interface and
     * stores the result in a fresh holder; the query's failure is declared as ComException.
     */
    public static SlideDispatch wrap(IUnknown unknown) throws ComException
    {
        com.evnorex.ole.wrappers.impl.SlideDispatch obj = new com.evnorex.ole.wrappers.impl.SlideDispatch();
        unknown.queryInterface(obj.getIID(), obj);
        return obj;
    }

    /**
     * Instantiates under CLASS_ID in the given context, then OleRun switches the object to its
     * running state before it is returned.
     */
    public static SlideDispatch create(ClsCtx context) throws ComException
    {
        com.evnorex.ole.wrappers.impl.SlideDispatch obj = new com.evnorex.ole.wrappers.impl.SlideDispatch(CLASS_ID, context);
        OleFunctions.oleRun(obj);
        return obj;
    }
}
