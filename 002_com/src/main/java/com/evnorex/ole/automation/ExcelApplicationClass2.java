/*
 * Creates or attaches to one COM class and returns it through a CollectionDispatch2 wrapper typed
 * as Addin. create builds and runs a new instance from CLASS_ID and a class context, while
 * fromUnknown queries an existing object for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.CollectionDispatch2;
import unnamed.StringDecryptor;

public final class ExcelApplicationClass2 extends CoClass
{
    /**
     * Built once at class load and returned by every getCLSID call.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public static Addin create(ClsCtx dwClsContext) throws ComException
    {
        CollectionDispatch2 disp = new CollectionDispatch2(CLASS_ID, dwClsContext);
        // Runs the object before returning it, so it is in the running state when the caller uses
        // it.
        OleFunctions.oleRun(disp);
        return disp;
    }

    public static Addin fromUnknown(IUnknown inputObject) throws ComException
    {
        CollectionDispatch2 val = new CollectionDispatch2();
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }

    public ExcelApplicationClass2()
    {
    }

    /**
     * Returns a globally unique identifier of the class.
     *
     * @return CLSID -- unique class identifier.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    @Override
    public Object clone()
    {
        return new ExcelApplicationClass2(this);
    }

    public ExcelApplicationClass2(ExcelApplicationClass2 src)
    {
        super(src);
    }
}
