package com.evnorex.integration.ole.date.automation;

import com.evnorex.integration.ole.date.automation.impl.CalendarDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

/**
 * CoClass of CalendarDispatch. Its class id is not known in this tree, so the id stays empty and creating
 * an instance fails with a ComException, which the exporter catches.
 */
public final class CalendarCoClass extends CoClass {
    public static final CLSID classId = new CLSID();

    public CalendarCoClass() {
    }

    public CalendarCoClass(CalendarCoClass other) {
        super(other);
    }

    public static CalendarDispatch createInstance(ClsCtx clsCtx) throws ComException {
        CalendarDispatchImpl instance = new CalendarDispatchImpl(classId, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new CalendarCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
