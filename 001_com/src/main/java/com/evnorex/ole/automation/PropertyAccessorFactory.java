package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ComSettingsWrapper;

/**
 * The <code>PropertyAccessorFactory</code> class is the co-class for the
 * {@link PropertyAccessor} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class PropertyAccessorFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>PropertyAccessorFactory</code> class.
     */
    public PropertyAccessorFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public PropertyAccessorFactory(final PropertyAccessorFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new PropertyAccessorFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link PropertyAccessor}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static PropertyAccessor createInstance(final ClsCtx context) throws ComException {
        final ComSettingsWrapper instance = new ComSettingsWrapper(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link PropertyAccessor} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped ComSettingsWrapper object
     * @throws ComException  if the COM call fails
     */
    public static PropertyAccessor wrap(final IUnknown unknown) throws ComException {
        final ComSettingsWrapper instance = new ComSettingsWrapper();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
