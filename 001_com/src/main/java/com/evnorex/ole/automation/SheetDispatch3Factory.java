package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.SheetDispatchImpl;
import unnamed.StringDecryptor;

/**
 * The <code>SheetDispatch3Factory</code> class is the co-class for the
 * {@link SheetDispatch3} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class SheetDispatch3Factory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public SheetDispatch3Factory(final SheetDispatch3Factory value) {
        super(value);
    }

    public SheetDispatch3Factory() {
    }

    @Override
    public Object clone() {
        return new SheetDispatch3Factory(this);
    }

    /**
     * Creates and runs an object implementing the <code>SheetDispatch3</code>
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static SheetDispatch3 createInstance(final ClsCtx context) throws ComException {
        final SheetDispatchImpl instance = new SheetDispatchImpl(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link SheetDispatch3} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped SheetDispatchImpl object
     * @throws ComException  if the COM call fails
     */
    public static SheetDispatch3 wrap(final IUnknown unknown) throws ComException {
        final SheetDispatchImpl instance = new SheetDispatchImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
