/*
 * Wraps a COM automation object so Java callers can read its related objects and count, search and
 * replace text, and set its value and visibility. Each method calls a fixed virtual-table slot
 * from 7 to 17 through invokeStandardVirtualMethod. Inputs come first in the parameter array, and
 * any result holder goes last as a Pointer that the native method fills in. Results that are
 * interfaces are returned as concrete wrapper classes created empty before the call.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ComEnumToggle;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

/**
 * Final, so the slot numbers cannot be overridden; callers can hold an instance as a
 * RangeDispatch2.
 */
public final class CollectionDispatch4
        extends IDispatchImpl
        implements com.evnorex.ole.automation2.RangeDispatch2 {

    public static final String PROGRAM_ID = StringDecryptor.decrypt("");
    /**
     * Built once when the class is initialized and shared by every instance through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getProperties()
            throws ComException {
        // An empty ContainerDispatchImpl is filled through slot 7 and returned as a
        // WorkbookDispatch2.
        ContainerDispatchImpl $ret = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public OfficeConstants getFormat()
            throws ComException {
        OfficeConstants $ret = new OfficeConstants();
        // Slot 8 fills an OfficeConstants holder with the format.
        this.invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getSection()
            throws ComException {
        // A ComDispatchObject is filled through slot 9 and returned through the Document5 type.
        ComDispatchObject $ret = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public IDispatch getApplication()
            throws ComException {
        // A plain IDispatchImpl holds the returned application object, so callers get no typed
        // methods beyond IDispatch.
        IDispatchImpl $ret = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public Int32 getCount()
            throws ComException {
        // The count arrives in an Int32 holder through slot 11; callers read the number from the
        // holder.
        Int32 $ret = new Int32();
        this.invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public com.evnorex.ole.automation2.IComDocument findText(Variant findText)
            throws ComException {
        AutomationCollection $ret = new AutomationCollection();
        // The search argument comes first and the out-pointer last, the order slot 12 expects.
        this.invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] {
                        findText,
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public com.evnorex.ole.automation2.IComDocument replaceText(BStr replaceText, ComEnumToggle text)
            throws ComException {
        AutomationCollection $ret = new AutomationCollection();
        // The replacement text is wrapped in Const, or sent as PTR_NULL if it is null, the toggle
        // goes as-is, and the result pointer comes last, for three arguments to slot 13.
        this.invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] {
                        (replaceText == null ? PTR_NULL : new Const(replaceText)),
                        text,
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void insertValue(Variant value)
            throws ComException {
        // Slot 14 takes the Variant as its only argument and returns nothing.
        this.invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public void setValue(Variant value)
            throws ComException {
        // Slot 15 writes the value; this class has no getter for it.
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isEmpty()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Slot 16 fills the VariantBool holder.
        this.invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] {
                        $ret == null ? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setVisible(VariantBool value)
            throws ComException {
        // Slot 17, the highest slot used here, writes visibility, and this class has no matching
        // getter.
        this.invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    /**
     * Creates an empty instance.
     */
    public CollectionDispatch4() {}

    /**
     * creates a new COM object for an existing implementation (usually used to create custom COM objects
     */
    protected CollectionDispatch4(IUnknownImpl unknownImpl)
            throws ComException {
        // Protected, so only subclasses or code in this package can wrap an implementation object
        // directly.
        super(unknownImpl);
    }

    /**
     * creates an instance based on an existing com object.
     */
    public CollectionDispatch4(IUnknown pointer)
            throws ComException {
        // clone uses this constructor, passing the current instance as the existing object.
        super(pointer);
    }

    /**
     * Constructs an instance based on classID of com wrapper.
     */
    public CollectionDispatch4(CLSID classID, ClsCtx clsContext)
            throws ComException {
        // Creates the COM object for classID in the given context; a failure surfaces as
        // ComException.
        super(classID, clsContext);
    }

    /**
     * Constructs a new COM object for an existing implementation
     * (usually used to create custom COM objects)
     */
    public CollectionDispatch4(CLSID classID, IUnknownImpl unknownImpl, ClsCtx clsContext)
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
        // Returns the constant built at class load, the same for every instance.
        return INTERFACE_ID;
    }

    @Override
    public Object clone() {
        // Creates a second wrapper around the same COM object through the IUnknown constructor.
        return new CollectionDispatch4(this);
    }
}
