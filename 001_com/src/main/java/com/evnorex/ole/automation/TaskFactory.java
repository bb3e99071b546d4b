package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentApplication;
import unnamed.StringDecryptor;

/**
 * The <code>TaskFactory</code> class is the co-class for the
 * {@link Task} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class TaskFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>TaskFactory</code> class.
     */
    public TaskFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public TaskFactory(final TaskFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new TaskFactory(this);
    }

    /**
     * Creates and runs an object implementing the {@link Task}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static Task createInstance(final ClsCtx context) throws ComException {
        final DocumentApplication instance = new DocumentApplication(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link Task} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped DocumentApplication object
     * @throws ComException  if the COM call fails
     */
    public static Task wrap(final IUnknown unknown) throws ComException {
        final DocumentApplication instance = new DocumentApplication();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
