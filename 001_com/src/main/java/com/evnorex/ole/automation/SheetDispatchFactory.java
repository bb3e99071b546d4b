package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.RangeQuery;
import unnamed.StringDecryptor;

/**
 * The <code>SheetDispatchFactory</code> class is the co-class for the
 * {@link SheetDispatch} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class SheetDispatchFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Creates and runs an object implementing the <code>SheetDispatch</code>
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static SheetDispatch createInstance(final ClsCtx context) throws ComException {
        final RangeQuery instance = new RangeQuery(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link SheetDispatch} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped RangeQuery object
     * @throws ComException  if the COM call fails
     */
    public static SheetDispatch wrap(final IUnknown unknown) throws ComException {
        final RangeQuery instance = new RangeQuery();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    /**
     * Constructor for the {@link SheetDispatchFactory} class.
     */
    public SheetDispatchFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value the value from which to copy the state.
     */
    public SheetDispatchFactory(final SheetDispatchFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new SheetDispatchFactory(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
