package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.SheetInfoDispatch;
import unnamed.StringDecryptor;

/**
 * The <code>SheetInfoFactory</code> class is the co-class for the
 * {@link IDispatchSheetInfo} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class SheetInfoFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>SheetInfoFactory</code> class.
     */
    public SheetInfoFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public SheetInfoFactory(final SheetInfoFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new SheetInfoFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link IDispatchSheetInfo}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static IDispatchSheetInfo createInstance(final ClsCtx context) throws ComException {
        SheetInfoDispatch instance = new SheetInfoDispatch(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link IDispatchSheetInfo} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped SheetInfoDispatch object
     * @throws ComException  if the COM call fails
     */
    public static IDispatchSheetInfo wrap(final IUnknown unknown) throws ComException {
        final SheetInfoDispatch instance = new SheetInfoDispatch();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
