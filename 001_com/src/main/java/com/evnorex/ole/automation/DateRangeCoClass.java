/*
 * Hands out IDispatchDateRange views of the COM class identified by classId. create makes and runs
 * a new instance in the given context. attach wraps an object the caller already holds by querying
 * it for the impl's interface. getCLSID and both factories share the one static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.IDispatchDateRangeImpl;

public final class DateRangeCoClass
    extends CoClass
{
    public static final CLSID classId =
        CLSID.create(StringDecryptor.decryptXorString(""));

    public static IDispatchDateRange create(ClsCtx clsctx)
        throws ComException
    {
        // The impl constructor creates the object from classId in the requested context. oleRun
        // then puts that object into the running state, so the order cannot be swapped.
        IDispatchDateRangeImpl instance = new IDispatchDateRangeImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public DateRangeCoClass(DateRangeCoClass coclass)
    {
        super(coclass);
    }

    public static IDispatchDateRange attach(IUnknown iunknown)
        throws ComException
    {
        // The instance is created empty here, and queryInterface fills it only if the object
        // supports the impl's IID; if not, ComException is thrown.
        IDispatchDateRangeImpl instance = new IDispatchDateRangeImpl();
        iunknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public DateRangeCoClass()
    {
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    @Override
    public Object clone()
    {
        return new DateRangeCoClass(this);
    }

}
