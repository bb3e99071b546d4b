/*
 * Final IDispatchImpl wrapper that implements IDispatchAlt and reports one class-wide IID. Its
 * constructors mirror DispatchImplBase and forward unchanged to the superclass. They can start
 * empty, copy another wrapper, adopt an existing IUnknown, or create a COM object from a class ID
 * and context, with or without a controlling outer object.
 */
package com.evnorex.automation.items;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchAlt;

public final class DispatchImplFinal extends IDispatchImpl implements IDispatchAlt {

    public DispatchImplFinal(CLSID classID, ClsCtx flgs)
        throws ComException {
    super(classID, flgs);
}

    public static final String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    /**
     * Created once when the class initializes and shared by every instance through getIID.
     */
    private static final IID DISPATCH_IID = IID.create(unnamed.StringDecryptor.decrypt(""));

    protected DispatchImplFinal(final IUnknownImpl src) throws ComException {
        super(src);
    }

    public DispatchImplFinal(IUnknown inner)throws ComException{
        super(inner);
    }

    public DispatchImplFinal() {
    }
    /**
     * The copy goes through the protected IUnknownImpl constructor, so it keeps this class and its
     * IID.
     */
    public Object clone() {
        return new DispatchImplFinal(this);
    }


    public DispatchImplFinal(CLSID classID, IUnknownImpl outer, ClsCtx clsctx)
        throws ComException {
    super(classID, outer, clsctx);
}

    public IID getIID() {
        return DISPATCH_IID;
    }
}
