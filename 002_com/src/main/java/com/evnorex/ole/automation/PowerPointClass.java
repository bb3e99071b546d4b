/*
 * Factory for a COM object wrapped in ControlProxy and exposed as Control: create makes and runs a
 * new instance for CLASS_ID in the given class context, and fromUnknown asks an existing object
 * for the proxy's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ControlProxy;
import unnamed.StringDecryptor;

public final class PowerPointClass extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Returns a globally unique identifier of the class.
     *
     * @return CLSID -- unique class identifier.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public PowerPointClass()
    {
    }

    public static Control create(ClsCtx dwClsContext) throws ComException
    {
        ControlProxy disp = new ControlProxy(CLASS_ID, dwClsContext);
        // Moves the new object into the running state; any failure surfaces as ComException.
        OleFunctions.oleRun(disp);
        return disp;
    }

    @Override
    public Object clone()
    {
        return new PowerPointClass(this);
    }

    public static Control fromUnknown(IUnknown inputObject) throws ComException
    {
        ControlProxy val = new ControlProxy();
        // Populates the empty proxy created just above; its IID decides which interface is
        // requested.
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }

    public PowerPointClass(PowerPointClass src)
    {
        super(src);
    }
}
