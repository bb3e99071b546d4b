package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Hyperlinks;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link Hyperlinks}
 */
public final class MailDispatchImpl extends IDispatchImpl implements Hyperlinks {

    public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

    private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

    protected MailDispatchImpl(IUnknownImpl param) throws ComException {
        super(param);
    }

    public MailDispatchImpl() {
        super();
    }

    @Override
    public Object clone() {
        return new MailDispatchImpl(this);
    }

    public IID getIID() {
        return IID_VALUE;
    }

    public MailDispatchImpl(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
        super(classID, param, classContext);
    }

    public MailDispatchImpl(CLSID classID, ClsCtx classContext) throws ComException {
        super(classID, classContext);
    }

    public MailDispatchImpl(IUnknown parameter) throws ComException {
        super(parameter);
    }
}
