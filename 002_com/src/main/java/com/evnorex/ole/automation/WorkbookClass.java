/*
 * Supplies a COM class as a DispatchFlag wrapper typed IComToggle: create builds one for CLASS_ID
 * and a class context and runs it, while fromUnknown queries an existing object for the wrapper's
 * IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DispatchFlag;
import unnamed.StringDecryptor;

public final class WorkbookClass extends CoClass
{
    /**
     * Set once at class load; create and getCLSID share it.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public WorkbookClass(WorkbookClass src)
    {
        super(src);
    }

    public static IComToggle create(ClsCtx dwClsContext) throws ComException
    {
        DispatchFlag disp = new DispatchFlag(CLASS_ID, dwClsContext);
        // Puts the object into the running state before it is returned.
        OleFunctions.oleRun(disp);
        return disp;
    }

    public WorkbookClass()
    {
    }

    @Override
    public Object clone()
    {
        return new WorkbookClass(this);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static IComToggle fromUnknown(IUnknown inputObject) throws ComException
    {
        DispatchFlag val = new DispatchFlag();
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }
}
