package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.CellDispatchImpl;
import unnamed.StringDecryptor;

/**
 * The <code>CellDispatchFactory</code> class is the co-class for the
 * {@link CellDispatch} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class CellDispatchFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>CellDispatchFactory</code> class.
     */
    public CellDispatchFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public CellDispatchFactory(final CellDispatchFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new CellDispatchFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link CellDispatch} interface
     * using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static CellDispatch createInstance(final ClsCtx context) throws ComException {
        final CellDispatchImpl instance = new CellDispatchImpl(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link CellDispatch} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped CellDispatchImpl object
     * @throws ComException  if the COM call fails
     */
    public static CellDispatch wrap(final IUnknown unknown) throws ComException {
        final CellDispatchImpl instance = new CellDispatchImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
