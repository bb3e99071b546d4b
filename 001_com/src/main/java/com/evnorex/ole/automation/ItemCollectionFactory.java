package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.interop.ole.automation.api.impl.ItemCollectionImpl;
import unnamed.StringDecryptor;

/**
 * The <code>ItemCollectionFactory</code> class is the co-class for the
 * {@link ItemCollectionDispatch} interface.
 * This class provides the generic <code>CoClass</code> for creating or wrapping an
 * implemented class.
 */
public final class ItemCollectionFactory extends CoClass {
    /** Class identifier of this co-class. */
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Constructor for the <code>ItemCollectionFactory</code> class.
     */
    public ItemCollectionFactory() {
    }

    /**
     * Copy constructor.
     *
     * @param value the value from which to copy the state.
     */
    public ItemCollectionFactory(final ItemCollectionFactory value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ItemCollectionFactory(this);
    }

    /**
     * Creates and runs an object implementing the <code>ItemCollectionDispatch</code>
     * interface using the given <b>context</b>.
     *
     * @param context  specifies the context to create an object with
     * @return         specifies the newly created object
     * @throws ComException  if the COM call fails
     */
    public static ItemCollectionDispatch createInstance(final ClsCtx context) throws ComException {
        final ItemCollectionImpl instance = new ItemCollectionImpl(classId, context);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Queries the given IUnknown for the {@link ItemCollectionDispatch} interface.
     *
     * @param unknown  specifies the interface to queryInterface from
     * @return         specifies a wrapped ItemCollectionImpl object
     * @throws ComException  if the COM call fails
     */
    public static ItemCollectionDispatch wrap(final IUnknown unknown) throws ComException {
        final ItemCollectionImpl instance = new ItemCollectionImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }
}
