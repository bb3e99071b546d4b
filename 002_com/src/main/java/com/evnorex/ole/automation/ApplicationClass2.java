/*
 * Gives Java code a way to reach one COM class, either by creating and running a new instance or
 * by asking an existing IUnknown for the wrapper's interface. Both static factories return a
 * ComItemCollection typed as VariantHolder and share the CLASS_ID constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComItemCollection;
import unnamed.StringDecryptor;

public final class ApplicationClass2 extends CoClass
{
    /**
     * Resolved once at class load; getCLSID and create both use this one instance.
     */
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

    public ApplicationClass2()
    {
    }

    @Override
    public Object clone()
    {
        return new ApplicationClass2(this);
    }

    public static VariantHolder create(ClsCtx dwClsContext) throws ComException
    {
        ComItemCollection disp = new ComItemCollection(CLASS_ID, dwClsContext);
        // Puts the newly created object into the running state before the caller sees it.
        OleFunctions.oleRun(disp);
        return disp;
    }

    public ApplicationClass2(ApplicationClass2 src)
    {
        super(src);
    }

    public static VariantHolder fromUnknown(IUnknown inputObject) throws ComException
    {
        ComItemCollection val = new ComItemCollection();
        // Fills the empty wrapper in place with the interface named by its IID; a ComException
        // from this call propagates to the caller.
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }
}
