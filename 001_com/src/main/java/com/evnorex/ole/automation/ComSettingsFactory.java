package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.ComSettingsImpl;
import unnamed.StringDecryptor;

/**
 * The <code>ComSettingsFactory</code> class is the co-class for the
 * {@link ComSettingsView} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class ComSettingsFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public ComSettingsFactory(final ComSettingsFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComSettingsFactory(this);
    }

    /**
     * Constructor for the <code>ComSettingsFactory</code> class.
     */
    public ComSettingsFactory () {
    }

    public CLSID getCLSID() {
        return classId;
    }

    /**
     * Creates and runs an object implementing the <code>ComSettingsView</code>
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static ComSettingsView createInstance(final ClsCtx context) throws ComException {
        final ComSettingsImpl instance = new ComSettingsImpl(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link ComSettingsView} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped ComSettingsImpl object
     * @throws ComException  if the COM call fails
     */
    public static ComSettingsView wrap(final IUnknown unknown) throws ComException {
        final ComSettingsImpl instance = new ComSettingsImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }
}
