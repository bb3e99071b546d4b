/*
 * Creates or attaches Chart objects backed by ComObjectRc for the COM class identified by classId.
 * create builds a new instance in the given context and puts it into the running state. attach
 * wraps an existing object by asking it for the wrapper's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.wrappers.impl.ComObjectRc;

public final class ChartCoClass2 extends CoClass
{

    public static final CLSID classId;
    public ChartCoClass2()
    {
    }

    public ChartCoClass2(ChartCoClass2 chartcoclass2)
    {
        super(chartcoclass2);
    }

    @Override
    public Object clone()
    {
        return new ChartCoClass2(this);
    }

    public static Chart create(ClsCtx clsctx)
        throws ComException
    {
        // The object has to exist before oleRun can move it into the running state, so
        // construction comes first.
        ComObjectRc chartimpl = new ComObjectRc(classId, clsctx);
        OleFunctions.oleRun(chartimpl);
        return chartimpl;
    }

    public static Chart attach(IUnknown iunknown)
        throws ComException
    {
        ComObjectRc chartimpl = new ComObjectRc();
        iunknown.queryInterface(chartimpl.getIID(), chartimpl);
        return chartimpl;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    static
    {
        classId = CLSID.create(StringDecryptor.decrypt(""));
    }
}
