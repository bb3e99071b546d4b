package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ContainerObjectDispatch;
import unnamed.StringDecryptor;

/**
 * The <code>ContainerObjectFactory</code> class is the co-class for the
 * {@link ContainerObject} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class ContainerObjectFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the {@link ContainerObjectFactory} class.
     */
    public ContainerObjectFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public ContainerObjectFactory(final ContainerObjectFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ContainerObjectFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link ContainerObject}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static ContainerObject createInstance(final ClsCtx context) throws ComException {
        final ContainerObjectDispatch instance = new ContainerObjectDispatch(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link ContainerObject} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped ContainerObjectDispatch object
     * @throws ComException  if the COM call fails
     */
    public static ContainerObject wrap(final IUnknown unknown) throws ComException {
        final ContainerObjectDispatch instance = new ContainerObjectDispatch();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
