package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.TextPropertyDispatch;
import unnamed.StringDecryptor;

/**
 * The <code>TextPropertyFactory</code> class is the co-class for the
 * {@link TextProperty} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class TextPropertyFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>TextPropertyFactory</code> class.
     */
    public TextPropertyFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public TextPropertyFactory(final TextPropertyFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new TextPropertyFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link TextProperty}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static TextProperty createInstance(ClsCtx context) throws ComException {
        TextPropertyDispatch instance = new TextPropertyDispatch(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link TextProperty} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped TextPropertyDispatch object
     * @throws ComException  if the COM call fails
     */
    public static TextProperty wrap(final IUnknown unknown) throws ComException {
        final TextPropertyDispatch instance = new TextPropertyDispatch();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
