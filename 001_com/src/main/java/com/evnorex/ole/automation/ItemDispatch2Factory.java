package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ItemAccessor;

/**
 * The <code>ItemDispatch2Factory</code> class is the co-class for the
 * {@link ItemDispatch2} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class ItemDispatch2Factory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>ItemDispatch2Factory</code> class.
     */
    public ItemDispatch2Factory() {
    }

    /**
     * Copy constructor.
     *
     * @param value  specifies the state to copy
     */
    public ItemDispatch2Factory(final ItemDispatch2Factory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ItemDispatch2Factory(this);
    }

    /**
     * Creates and runs an object implementing the {@link ItemDispatch2}
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static ItemDispatch2 createInstance(ClsCtx context) throws ComException {
        ItemAccessor instance = new ItemAccessor(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link ItemDispatch2} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped ItemAccessor object
     * @throws ComException  if the COM call fails
     */
    public static ItemDispatch2 wrap(final IUnknown unknown) throws ComException {
        final ItemAccessor instance = new ItemAccessor();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
