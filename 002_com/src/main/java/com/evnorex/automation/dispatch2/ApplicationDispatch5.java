/*
 * Lets Java code read and write the properties of a COM automation object, and call its reset
 * method, through typed methods. Each method calls invokeStandardVirtualMethod with a fixed
 * virtual-table slot from 7 to 40 and an array of parameters. Getters create an empty holder, pass
 * a Pointer to it for the native method to fill, and return that holder. Setters pass the value
 * itself. The class declares no instance fields, and no method catches the ComException that a
 * failed call raises.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

/**
 * Final, so subclasses cannot change the slot numbers used below; callers can hold an instance by
 * the PropertiesDispatch interface type.
 */
public final class ApplicationDispatch5
        extends IDispatchImpl
        implements com.evnorex.ole.automation2.PropertiesDispatch {

    /**
     * Public constant computed once, when the class is initialized, by StringDecryptor.decrypt.
     */
    public static final String PROGRAM_ID = StringDecryptor.decrypt("");
    /**
     * Built once at class initialization by IID.create and returned by getIID; if that call
     * throws, initializing the class fails and the class cannot be used.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public PositionEnum2 getPosition()
            throws ComException {
        // Empty holder that the native method writes the current value into, so every call returns
        // a new object rather than a shared one.
        PositionEnum2 $ret = new PositionEnum2();
        // Slot 36 reads the position and setPosition writes it through slot 37; the only argument
        // is the out-pointer to the holder.
        this.invokeStandardVirtualMethod(36, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public VariantBool isBorderless()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Reads through slot 24 and fills the VariantBool holder in place; this class has no
        // matching setter.
        this.invokeStandardVirtualMethod(24, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    /**
     * Creates an empty instance.
     */
    public ApplicationDispatch5() {}

    /**
     * Creates an instance based on CLSID of COM wrapper.
     */
    public ApplicationDispatch5(CLSID classID, ClsCtx clsContext)
            throws ComException {
        // Creates the COM object registered under classID in the given context; a creation failure
        // surfaces as ComException.
        super(classID, clsContext);
    }

    /**
     * Constructs an instance using an existing COM object.
     */
    public ApplicationDispatch5(IUnknown pointer)
            throws ComException {
        // Wraps an object the caller already holds; clone uses this constructor and passes the
        // current wrapper as the pointer.
        super(pointer);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    public ApplicationDispatch5(CLSID classID, IUnknownImpl unknownImpl, ClsCtx clsContext)
            throws ComException {
        // Pairs a Java-side implementation with a class ID and context, passing all three straight
        // to the base class.
        super(classID, unknownImpl, clsContext);
    }

    /**
     * Depicts a new COM object for an existing implementation (usually used to create custom COM objects
     */
    protected ApplicationDispatch5(IUnknownImpl unknownImpl)
            throws ComException {
        // Protected, so only subclasses or code in this package can wrap an implementation object
        // directly.
        super(unknownImpl);
    }

    /**
     * Returns an interface identifier (IID) of standard interface
     * supported by COM-object.
     *
     * @see com.jniwrapper.win32.automation.IDispatch
     */
    public IID getIID() {
        // Returns the constant built at class load, so every instance reports the same IID.
        return INTERFACE_ID;
    }

    @Override
    public ErrorCode getErrorCode()
            throws ComException {
        ErrorCode $ret = new ErrorCode();
        // Slot 30 reads the error code, and setErrorCode writes it through slot 31.
        this.invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setErrorCode(ErrorCode value)
            throws ComException {
        // The value goes in directly, not through a Pointer, because the native method only reads
        // it.
        this.invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchAlt getAlt()
            throws ComException {
        // The result is created as a DispatchImplFinal and handed back through the IDispatchAlt
        // interface type.
        DispatchImplFinal $ret = new DispatchImplFinal();
        this.invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public FlagEnum getFlags()
            throws ComException {
        FlagEnum $ret = new FlagEnum();
        // Flags are read through slot 13 and written through slot 14 by setFlags.
        this.invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setFlags(FlagEnum value)
            throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public void setPadding(UInt32Param value)
            throws ComException {
        // Writes padding through slot 12, while getPadding reads through slot 22; each index must
        // match the interface's own method order.
        this.invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public UInt32Param getPadding()
            throws ComException {
        UInt32Param $ret = new UInt32Param();
        // Padding is read through slot 22; the holder's type matches the one setPadding accepts.
        this.invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setWidth(UInt32Param value)
            throws ComException {
        // Width is written through slot 23 and read by getWidth through slot 11.
        this.invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getWidth()
            throws ComException {
        // The fully qualified name refers to the same UInt32Param type that is imported above.
        com.evnorex.comwrap.option.UInt32Param $ret = new com.evnorex.comwrap.option.UInt32Param();
        this.invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setReady(VariantBool value)
            throws ComException {
        // Writes the ready flag through slot 27, while isReady reads through slot 9.
        this.invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public IDispatchHandle getHandle()
            throws ComException {
        // The result is created as a DispatchImplBase and returned through the IDispatchHandle
        // type.
        DispatchImplBase $ret = new DispatchImplBase();
        this.invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setHandle(IDispatchHandle value)
            throws ComException {
        // The handle is cast to Parameter and wrapped in Const as an input-only argument, and a
        // null handle is sent as PTR_NULL; the cast throws ClassCastException if the object's
        // class does not extend Parameter.
        this.invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[] {
                        (value == null? PTR_NULL : new Const((Parameter) value))
                });
    }

    @Override
    public void setHandles(IDispatchHandle[] values)
            throws ComException {
        // Packs every handle into one ComplexArray; the cast succeeds only when the array's
        // runtime type can be assigned to Parameter[].
        ComplexArray values_proxy = new ComplexArray((Parameter[]) values);
        // Uses slot 29, the same slot as setHandle, and sends the whole array as a single Const
        // argument.
        this.invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[] {
                        (values_proxy == null? PTR_NULL : new Const(values_proxy))
                });
    }

    @Override
    public void setFlag(VariantBool value)
            throws ComException {
        // Writes through slot 33, while isFlag reads through slot 7.
        this.invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isFlag()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Slot 7 is the first slot after the 3 IUnknown and 4 IDispatch entries (3 + 4 = 7), so it
        // is this interface's first own method.
        this.invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setLocked(VariantBool value)
            throws ComException {
        // The locked flag is written through slot 25; this class has no getter for it.
        this.invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isClosed()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Reads through slot 32, while setClosed writes through slot 10.
        this.invokeStandardVirtualMethod(32, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setOpaque(VariantBool value)
            throws ComException {
        // Writes through slot 8; this class has no matching getter.
        this.invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isReady()
            throws ComException {
        VariantBool $ret = new VariantBool();
        this.invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setDate(Date value)
            throws ComException {
        // The date is written through slot 16 and read back by getDate through slot 15.
        this.invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public Date getDate()
            throws ComException {
        Date $ret = new Date();
        // The Date holder is filled by the native call through slot 15.
        this.invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setClosed(VariantBool value)
            throws ComException {
        this.invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isVisibleFlag()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Reads through slot 17; this class has no setter for it.
        this.invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setEnabled(VariantBool value)
            throws ComException {
        // Writes through slot 18; this class has no getter for it.
        this.invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public VariantBool isOpen()
            throws ComException {
        VariantBool $ret = new VariantBool();
        // Reads the open state through slot 26.
        this.invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setAlignment(AlignmentEnumeration value)
            throws ComException {
        // Alignment is written through slot 20 and read by getAlignment through slot 19.
        this.invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public AlignmentEnumeration getAlignment()
            throws ComException {
        AlignmentEnumeration $ret = new AlignmentEnumeration();
        // Fills the AlignmentEnumeration holder through slot 19.
        this.invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setPosition(PositionEnum2 value)
            throws ComException {
        // Slot 37 writes the value that getPosition reads through slot 36.
        this.invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public void setName(BStr value)
            throws ComException {
        // The BStr is wrapped in Const as an input-only argument, and a null name is sent as
        // PTR_NULL.
        this.invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[] {
                        (value == null? PTR_NULL : new Const(value))
                });
    }

    @Override
    public BStr getName()
            throws ComException {
        BStr $ret = new BStr();
        // Reads the name through slot 34, next to setName at slot 35.
        this.invokeStandardVirtualMethod(34, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public Variant getValue()
            throws ComException {
        // A Variant holder is filled through slot 38, and setValue writes through slot 39.
        Variant $ret = new Variant();
        this.invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[] {
                        $ret == null? PTR_NULL : new Pointer($ret)
                });
        return $ret;
    }

    @Override
    public void setValue(Variant value)
            throws ComException {
        // Passes the Variant directly as the only argument to slot 39.
        this.invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[] {
                        value
                });
    }

    @Override
    public void reset()
            throws ComException {
        // Slot 40 is the highest slot used here; the empty array sends no arguments, not even an
        // out-pointer, so nothing comes back.
        this.invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[] {
                        // No parameters
                });
    }

    @Override
    public Object clone() {
        // Builds a new wrapper through the IUnknown constructor, passing this instance, so both
        // wrappers refer to the same COM object.
        return new com.evnorex.automation.dispatch2.ApplicationDispatch5(this);
    }
}
