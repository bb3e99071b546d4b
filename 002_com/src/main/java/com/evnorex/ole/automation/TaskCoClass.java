package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.QueryableDispatch;
import unnamed.StringDecryptor;

public final class TaskCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public static IComQueryable createInstance(ClsCtx cpf) throws ComException {
        QueryableDispatch instance = new QueryableDispatch(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }

    public TaskCoClass(TaskCoClass coClass) {
        super(coClass);
    }


    @Override
    public Object clone() {
        return new TaskCoClass(this);
    }

    public static IComQueryable fromUnknown(IUnknown unknown) throws ComException {
        QueryableDispatch coInstance = new QueryableDispatch();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public TaskCoClass() {
        super();
    }

}
