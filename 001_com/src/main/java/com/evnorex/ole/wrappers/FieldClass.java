/*
 * Produces Document5 objects from the automation2 package, backed by FieldImpl. create makes a new
 * instance of the class named by CLASS_ID and puts it in the running state. bind wraps an IUnknown
 * the caller already holds by querying it for FieldImpl's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.FieldImpl;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.Document5;

public final class FieldClass
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; getCLSID and create both use it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));

    public FieldClass(FieldClass anotherObject)
    {
        super(anotherObject);
    }

    public FieldClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static Document5 bind(IUnknown unk)
        throws ComException
    {
        // Starts as an empty FieldImpl; only the queryInterface call below gives it a native
        // pointer.
        FieldImpl nativeObject =
            new FieldImpl();
        // Nothing is caught here, so any ComException from queryInterface reaches the caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

    public Object clone()
    {
        return new FieldClass(this);
    }

    public static Document5 create(ClsCtx clsCtx)
        throws ComException
    {
        FieldImpl result =
            new FieldImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never handed out.
        OleFunctions.oleRun(result);
        return result;
    }

}
