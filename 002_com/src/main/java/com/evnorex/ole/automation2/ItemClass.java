/*
 * Links a CLSID to a wrapper and returns it as DocumentInterface. create instantiates the class in
 * the given context and runs it, while fromUnknown queries an existing object for the wrapper's
 * IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ApplicationDispatch3;

public final class ItemClass
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new ItemClass(this);
    }

    public ItemClass()
    {
    }

    public ItemClass(ItemClass that)
    {
        super(that);
    }

    public static DocumentInterface create(ClsCtx context)
        throws ComException
    {
        // ApplicationDispatch3 here is the class imported from the dispatch2 package; the
        // single-type import shadows this package's interface of the same name.
        ApplicationDispatch3 obj = new ApplicationDispatch3(classId, context);
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static DocumentInterface fromUnknown(IUnknown unk)
        throws ComException
    {
        // Starts without a pointer; queryInterface fills it.
        ApplicationDispatch3 p = new ApplicationDispatch3();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Built at class initialization, before create or fromUnknown can run.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
