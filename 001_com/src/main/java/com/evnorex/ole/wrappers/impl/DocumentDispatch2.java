/*
 * Reads and writes the properties of a COM dispatch interface through get and set methods bound to
 * fixed virtual table slots. Each setter sits in the slot right after its getter, for example
 * getName at 7 and setName at 8, while slot 19 has only a getter. Getters create an empty holder
 * of the property's type, pass a pointer to it, and return it once the native call has filled it.
 * Setters pass their value directly, except that strings and dispatch objects are wrapped in
 * Const, and a null string or object becomes a null pointer.
 */
package com.evnorex.ole.wrappers.impl;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.ole.wrappers.DocumentDispatch4;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.ole.wrappers.OpenMode;
import com.evnorex.ole.wrappers.Orientation;
import com.evnorex.ole.wrappers.PropertyTypeEnum;

/**
 * COM dispatch wrapper; each method calls the interface's virtual table slot by index.
 */
public final class DocumentDispatch2 extends IDispatchImpl implements DocumentDispatch4 {
    
    public static final String programId = unnamed.StringDecryptor.decryptXorString("");
    /**
     * Created once when the class loads, so every getIID call returns this same instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    /**
     * Slot 12 is the setter paired with getFirstValue at slot 11, and the UInt32Param is passed by
     * value.
     */
    public void setFirstValue(UInt32Param paramUINT) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            paramUINT
        });
    }

    /**
     * The Variant goes in unchanged, so its own type tag decides what kind of value the COM side
     * receives.
     */
    public void setValue(Variant paramVARIANT) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
            paramVARIANT
        });
    }

    /**
     * The enum holder starts empty and is filled by slot 24; setPropertyType writes through slot
     * 25.
     */
    public PropertyTypeEnum getPropertyType() throws ComException {
        PropertyTypeEnum value = new PropertyTypeEnum();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * A null name is sent as a null pointer rather than as an empty string; a non-null BStr is
     * wrapped in Const as an input argument.
     */
    public void setName(BStr paramSTR) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            paramSTR == null ? PTR_NULL : new Const(paramSTR)
        });
    }

    /**
     * The Orientation is passed by value to slot 14, the slot after getOrientation.
     */
    public void setOrientation(Orientation pPathType) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            pPathType
        });
    }

    /**
     * Uses the automation VariantBool type rather than a Java boolean, matching what isVisible
     * returns from slot 17.
     */
    public void setVisible(VariantBool paramVARIANT_BOOL) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            paramVARIANT_BOOL
        });
    }

    public void setSecondValue(UInt32Param paramUINT) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
            paramUINT
        });
    }

    /**
     * Takes no arguments and leaves all setup to IDispatchImpl's no-argument constructor.
     */
    public DocumentDispatch2() {
    }

    /**
     * Returns a BStr holder filled by slot 7; the paired setter is setName at slot 8.
     */
    public BStr getName() throws ComException {
        BStr value = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public DocumentDispatch2(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Returns a VariantBool holder, not a Java boolean, so callers must read its value from the
     * object.
     */
    public VariantBool isVisible() throws ComException {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * Returns the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public DocumentDispatch2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Slot 25 takes the enum by value, after getPropertyType at slot 24.
     */
    public void setPropertyType(PropertyTypeEnum paramFormatIndex) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
            paramFormatIndex
        });
    }

    /**
     * Fills a UInt32Param holder through slot 11; setFirstValue writes at slot 12.
     */
    public UInt32Param getFirstValue() throws ComException {
        UInt32Param value = new UInt32Param();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * The holder is a DispatchImplBase, returned through the IDispatchHandle type that setCoObject
     * also accepts at slot 23.
     */
    public IDispatchHandle getCoObject() throws ComException {
        DispatchImplBase newObject = new DispatchImplBase();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            newObject == null ? PTR_NULL : new Pointer(newObject)
        });
        return newObject;
    }

    /**
     * Fills a BStr holder through slot 15; setText writes at slot 16.
     */
    public BStr getText() throws ComException {
        BStr value = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * Fills an Orientation holder through slot 13; setOrientation writes at slot 14.
     */
    public Orientation getOrientation() throws ComException {
        Orientation pPathType = new Orientation();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            pPathType == null ? PTR_NULL : new Pointer(pPathType)
        });
        return pPathType;
    }

    /**
     * Slot 31 is the highest slot used here and pairs with isReadOnly at slot 30.
     */
    public void setReadOnly(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
            value
        });
    }

    /**
     * Returns a VariantBool holder from slot 26; setLocked writes at slot 27.
     */
    public VariantBool isLocked() throws ComException {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public DocumentDispatch2(CLSID coClass, IUnknownImpl server, ClsCtx clsContext) throws ComException {
        super(coClass, server, clsContext);
    }

    /**
     * Fills an OpenMode holder through slot 9; setOpenMode writes at slot 10.
     */
    public OpenMode getOpenMode() throws ComException {
        OpenMode value = new OpenMode();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * A null text is sent as a null pointer rather than as an empty string.
     */
    public void setText(BStr paramStatusBarMode) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            paramStatusBarMode == null ? PTR_NULL : new Const(paramStatusBarMode)
        });
    }

    /**
     * The handle is cast to Parameter before wrapping, so the object passed in must also be a
     * Parameter or the cast throws ClassCastException.
     */
    public void setCoObject(IDispatchHandle paramDocumentObject1) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            paramDocumentObject1 == null ? PTR_NULL : new Const((Parameter) paramDocumentObject1)
        });
    }

    public VariantBool isReadOnly() throws ComException {
        VariantBool value = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public Variant getValue() throws ComException {
        Variant value = new Variant();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * Clones this.
     */
    public Object clone() {
        return new DocumentDispatch2(this);
    }

    protected DocumentDispatch2(IUnknownImpl server) throws ComException {
        super(server);
    }

    /**
     * Slot 19 has no paired setter here; the holder is a DispatchImplFinal returned through the
     * IDispatchAlt type.
     */
    public IDispatchAlt getCoObjectAlt() throws ComException {
        DispatchImplFinal value = new DispatchImplFinal();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * Slot 10 takes the OpenMode by value, after getOpenMode at slot 9.
     */
    public void setOpenMode(OpenMode paramBreakAt) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            paramBreakAt
        });
    }

    public void setCoObjects(IDispatchHandle[] paramCanCancel) throws ComException {
        // Uses slot 23 like setCoObject but sends all handles as one ComplexArray; the cast to
        // Parameter[] throws ClassCastException unless the array's runtime element type is a
        // Parameter type.
        ComplexArray newP1 = new ComplexArray((Parameter[]) paramCanCancel);
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            newP1 == null ? PTR_NULL : new Const(newP1)
        });
    }

    /**
     * Slot 27 takes the VariantBool by value, after isLocked at slot 26.
     */
    public void setLocked(VariantBool paramBOOL) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
            paramBOOL
        });
    }

    /**
     * Fills a UInt32Param holder through slot 20; setSecondValue writes at slot 21.
     */
    public UInt32Param getSecondValue() throws ComException {
        UInt32Param value = new UInt32Param();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

}
