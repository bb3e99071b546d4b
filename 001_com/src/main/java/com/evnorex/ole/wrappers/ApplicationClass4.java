/*
 * Factory for a COM class identified by CLASS_ID. It yields its result through the RangeDispatch
 * interface, which ApplicationImpl implements. create makes a new instance and puts it in the
 * running state, while wrap attaches to an object that already exists.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class ApplicationClass4 extends CoClass
{
     /**
      * Set once when the class is initialized, from a decoder call; getCLSID returns it, so every
      * instance reports the same class id.
      */
     public static final CLSID CLASS_ID = CLSID.create(StringDecoder.decryptXorString(""));


    public ApplicationClass4()
    {
    }

    public ApplicationClass4(ApplicationClass4 delegate)
    {
        super(delegate);
    }

    public Object clone()
    {
        return new ApplicationClass4(this);
    }

    /**
     * Creates no object. It asks the existing unknown for the interface named by ApplicationImpl's
     * IID and stores the result in the new holder; the method declares ComException for a failed
     * query.
     */
    public static RangeDispatch wrap(IUnknown unknown) throws ComException
    {
        com.evnorex.ole.wrappers.impl.ApplicationImpl obj = new com.evnorex.ole.wrappers.impl.ApplicationImpl();
        unknown.queryInterface(obj.getIID(), obj);
        return obj;
    }

    /**
     * Builds the implementation bound to CLASS_ID in the given activation context, then OleRun
     * moves the new object into its running state before it is returned.
     */
    public static RangeDispatch create(ClsCtx context) throws ComException
    {
        com.evnorex.ole.wrappers.impl.ApplicationImpl obj = new com.evnorex.ole.wrappers.impl.ApplicationImpl(CLASS_ID, context);
        OleFunctions.oleRun(obj);
        return obj;
    }


    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
}
