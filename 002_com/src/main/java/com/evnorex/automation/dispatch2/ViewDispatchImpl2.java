package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Tags;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link Tags}
 */
public final class ViewDispatchImpl2 extends IDispatchImpl implements Tags {

    public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

    private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

    public ViewDispatchImpl2(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
        super(classID, param, classContext);
    }

    public ViewDispatchImpl2(CLSID classID, ClsCtx classContext) throws ComException {
        super(classID, classContext);
    }

    public ViewDispatchImpl2() {
        super();
    }

    protected ViewDispatchImpl2(IUnknownImpl param) throws ComException {
        super(param);
    }

    @Override
    public Object clone() {
        return new ViewDispatchImpl2(this);
    }

    public IID getIID() {
        return IID_VALUE;
    }

    public ViewDispatchImpl2(IUnknown parameter) throws ComException {
        super(parameter);
    }
}
