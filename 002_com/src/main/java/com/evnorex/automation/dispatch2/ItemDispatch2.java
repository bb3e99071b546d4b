/*
 * Wraps a COM automation document object whose methods occupy virtual-table slots 7 to 15. Getters
 * create an empty holder or wrapper, pass a Pointer to it so the native call can fill it, and
 * return it through an interface type. Setters pass their values directly, and interface arguments
 * are wrapped in Const. Both addItem and addItems go to slot 15, one sending a single object and
 * the other an array.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import unnamed.StringDecryptor;

/**
 * Final, so the slot numbers cannot be overridden; callers can hold an instance as a
 * DocumentDispatch2.
 */
public final class ItemDispatch2
        extends IDispatchImpl
        implements com.evnorex.ole.automation2.DocumentDispatch2 {

    public static final String PROGRAM_ID = StringDecryptor.decrypt("");
    /**
     * Computed once at class initialization and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public OfficeConstants getConstants()
            throws ComException {
        OfficeConstants $ret = new OfficeConstants();
        // Slot 8 fills an OfficeConstants holder.
        this.invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getRange()
            throws ComException {
        // A ComDispatchObject is filled through slot 9 and returned as a Document5.
        ComDispatchObject $ret = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public IDispatch getParent()
            throws ComException {
        // The parent comes back in a plain IDispatchImpl with no typed members beyond IDispatch.
        IDispatchImpl $ret = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public VariantBool isSaved()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Slot 11 reads the saved flag and setSaved writes it through slot 12.
        this.invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setSaved(VariantBool value)
            throws ComException {
        this.invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public com.evnorex.ole.automation2.ValueEnumA getTable()
            throws ComException {
        ValueEnumA $ret = new ValueEnumA();
        // Slot 13 fills a ValueEnumA holder.
        this.invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public com.evnorex.ole.automation2.ChartObjectDispatch getItem()
            throws ComException {
        // The result is created as a Versions instance and returned through the
        // ChartObjectDispatch type.
        com.evnorex.automation.dispatch2.Versions $ret = new com.evnorex.automation.dispatch2.Versions();
        this.invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void addItem(com.evnorex.ole.automation2.ChartObjectDispatch value)
            throws ComException {
        // The object is cast to Parameter and wrapped in Const, or sent as PTR_NULL if it is null;
        // the cast throws ClassCastException if its class does not extend Parameter.
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] {
                        (value == null ? PTR_NULL : new Const((Parameter) value))
                });
    }

    @Override
    public void addItems(com.evnorex.ole.automation2.ChartObjectDispatch[] values)
            throws ComException {
        // Packs all items into one ComplexArray; the cast needs the array's runtime type to be
        // assignable to Parameter[].
        ComplexArray values_proxy = new ComplexArray((Parameter[]) values);
        // Sends the array to slot 15, the same slot addItem uses, as one Const argument.
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] {
                        (values_proxy == null ? PTR_NULL : new Const(values_proxy))
                });
    }

    /**
     * Creates an empty instance.
     */
    public ItemDispatch2() {}

    /**
     * creates a new COM object for an existing implementation (usually used to create custom COM objects
     */
    protected ItemDispatch2(IUnknownImpl unknownImpl)
            throws ComException {
        // Protected, so only subclasses or code in this package can wrap an implementation object
        // directly.
        super(unknownImpl);
    }

    /**
     * Constructs an instance using an existing com object.
     */
    public ItemDispatch2(IUnknown pointer)
            throws ComException {
        // clone relies on this constructor, passing the current wrapper as the existing object.
        super(pointer);
    }


    /**
     * creates an instance based on classID of com wrapper.
     */
    public ItemDispatch2(CLSID classID, ClsCtx clsContext)
            throws ComException {
        // Creates the COM object for classID in the given context; a failure surfaces as
        // ComException.
        super(classID, clsContext);
    }

    /**
     * Creates a new COM object for an existing implementation (usually used to create custom COM objects
     */
    public ItemDispatch2(CLSID classID, IUnknownImpl unknownImpl, ClsCtx clsContext)
            throws ComException {
        super(classID, unknownImpl, clsContext);
    }

    /**
     * Returns an interface identifier (IID) of standard interface
     * supported by COM-object.
     *
     * @see IDispatch
     */
    public IID getIID() {
        // Returns the constant built at class load.
        return INTERFACE_ID;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getProperties()
            throws ComException {
        ContainerDispatchImpl $ret = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the seven IUnknown and IDispatch entries; an empty
        // ContainerDispatchImpl is filled and returned as a WorkbookDispatch2.
        this.invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public Object clone() {
        // Builds a second wrapper around the same COM object through the IUnknown constructor.
        return new ItemDispatch2(this);
    }
}
