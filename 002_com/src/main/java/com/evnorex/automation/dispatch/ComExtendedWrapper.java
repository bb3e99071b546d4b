/*
 * Gives the behaviour inherited from ItemCollection3 its own interface identifier and adds no COM
 * methods of its own. Each constructor forwards straight to the matching base constructor. clone
 * wraps the current instance through the protected IUnknownImpl constructor.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ConfigConstants;

public final class ComExtendedWrapper extends ItemCollection3 implements
        ConfigConstants {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Returned by getIID; it is created once when the class loads and is shared by all instances.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ComExtendedWrapper(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException {
        super(classId, outerUnknown, context);
    }

    public ComExtendedWrapper(CLSID classId, ClsCtx context) throws ComException {
        super(classId, context);
    }

    public ComExtendedWrapper(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public Object clone() {
        // A ComExtendedWrapper argument matches the protected IUnknownImpl overload more
        // specifically than the IUnknown one.
        return new ComExtendedWrapper(this);
    }

    public ComExtendedWrapper() {
    }

    protected ComExtendedWrapper(IUnknownImpl interfaceImpl) throws ComException {
        super(interfaceImpl);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

}
