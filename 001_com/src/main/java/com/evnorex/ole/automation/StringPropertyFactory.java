package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.StringProperty;

/**
 * The <code>StringPropertyFactory</code> class is the co-class for the
 * {@link StringProperty} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class StringPropertyFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public StringPropertyFactory(final StringPropertyFactory value) {
        super(value);
    }

    public StringPropertyFactory() {
    }

    @Override
    public Object clone() {
        return new StringPropertyFactory(this);
    }

    /**
     * Creates and runs an object implementing the <code>StringProperty</code>
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static StringProperty createInstance(final ClsCtx context) throws ComException {
        final StringProperty instance = new StringProperty(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link StringProperty} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped StringProperty object
     * @throws ComException  if the COM call fails
     */
    public static StringProperty wrap(final IUnknown unknown) throws ComException {
        final StringProperty instance = new StringProperty();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
