/*
 * Maps a COM automation interface onto the Java interface IDocumentDispatch5, and most properties
 * appear as a get/set pair on two neighbouring native slots. The pairs run from slots 7 and 8 up
 * to 67 and 68, with the getter always on the lower slot. getOptionInfo at 25 and getText62 at 62
 * have no setter, and slots 63 to 66 are parameterless calls. Getters allocate a new holder of the
 * property type, hand the native method a Pointer to it and return the filled holder. Setters pass
 * their argument directly, or wrapped in Const for BStr and OptionValue. The only state is the
 * interface pointer inherited from IDispatchImpl plus one class-wide interface identifier.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.OptionInfo;
import com.evnorex.comwrap.option.OptionValue;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.comwrap.option.impl.OptionInfoImpl;
import com.evnorex.comwrap.option.impl.OptionValueImpl;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import com.evnorex.ole.automation2.ComEnumOrientation;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.LevelEnum;
import com.evnorex.ole.automation2.PositionEnum2;

/* COM wrapper: every member calls a fixed vtable slot of the interface. */
public final class DocumentDispatch5 extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements com.evnorex.ole.automation2.IDocumentDispatch5
{
    public DocumentDispatch5()
    {
    }
    public DocumentDispatch5(com.jniwrapper.win32.com.types.CLSID lpszClsId, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException
    {
        super(lpszClsId,clsCtx);
    }
    public DocumentDispatch5(com.jniwrapper.win32.com.types.CLSID clsId, com.jniwrapper.win32.com.impl.IUnknownImpl outer, com.jniwrapper.win32.com.types.ClsCtx clsCtx) throws com.jniwrapper.win32.com.ComException
    {
        super(clsId,outer,clsCtx);
    }
    public DocumentDispatch5(com.jniwrapper.win32.com.IUnknown refIUnknown) throws com.jniwrapper.win32.com.ComException
    {
        super(refIUnknown);
    }
    /**
     * Used by clone to build a new wrapper from an existing IUnknownImpl rather than from a class
     * identifier and context.
     */
    protected DocumentDispatch5(com.jniwrapper.win32.com.impl.IUnknownImpl beginQueryInterface) throws com.jniwrapper.win32.com.ComException
    {
        super(beginQueryInterface);
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    /**
     * Created once, when the class loads, and returned by getIID on every call, so all instances
     * share one identifier object; PROG_ID is likewise resolved once, at class load.
     */
    private final static com.jniwrapper.win32.com.types.IID interfaceId  = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
    public static final String PROG_ID =  unnamed.StringDecryptor.decrypt("" );

    @Override
    public Object clone()
    {
        // The clone is a separate Java wrapper, built from this one through the protected
        // IUnknownImpl constructor.
        return new DocumentDispatch5(this);
    }

    @Override
    public VariantBool getFlag7() throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slot 7 follows the seven slots of IUnknown and IDispatch, so this getter is the
        // interface's first own method; the native side writes the flag into returnValue through
        // the Pointer.
        super.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag7(VariantBool value) throws ComException {
        // Each setter takes the slot after its getter, so setFlag7 uses 8; the VariantBool goes in
        // as an input value rather than through a Pointer.
        super.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag9() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag9(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag11() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag11(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public UInt32Param getUInt13() throws ComException {
        UInt32Param returnValue = new UInt32Param();
        // UInt32Param is read on slot 13 and written on slot 14, in the same getter-lower,
        // setter-higher order as the flags.
        super.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setUInt13(UInt32Param value) throws ComException {
        super.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public AlignmentEnumeration getAlignmentEnumeration() throws ComException {
        AlignmentEnumeration returnValue = new AlignmentEnumeration();
        // Enum values come back in a fresh AlignmentEnumeration holder, so calling the getter
        // twice gives two distinct objects, and results should not be compared by reference.
        super.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setAlignmentEnumeration(AlignmentEnumeration value) throws ComException {
        super.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public AlignmentEnum4 getAlignmentEnum4() throws ComException {
        AlignmentEnum4 returnValue = new AlignmentEnum4();
        // AlignmentEnum4 uses slots 17 and 18; it is a different type from the enum on slots 15
        // and 16, so the two setters are not interchangeable.
        super.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setAlignmentEnum4(AlignmentEnum4 value) throws ComException {
        super.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag19() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag19(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public ComEnumOrientation getOrientation() throws ComException {
        ComEnumOrientation returnValue = new ComEnumOrientation();
        // Orientation is read on slot 21 and written on slot 22, between the flag pairs 19/20 and
        // 23/24.
        super.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setOrientation(ComEnumOrientation value) throws ComException {
        super.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag23() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag23(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public OptionInfo getOptionInfo() throws ComException {
        OptionInfoImpl returnValue = new OptionInfoImpl();
        // Slot 25 has only this getter: the OptionInfo result is held in an OptionInfoImpl that
        // the native call fills, and slot 26 begins the UInt26 pair instead of a setter.
        super.invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public UInt32Param getUInt26() throws ComException {
        UInt32Param returnValue = new UInt32Param();
        super.invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setUInt26(UInt32Param value) throws ComException {
        super.invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag28() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag28(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag30() throws ComException {
        VariantBool returnValue = new VariantBool();
        // Reading and then writing the same flag calls slot 30 with a Pointer and slot 31 with the
        // value; the VariantBool from getFlag30 can be passed straight back to setFlag30.
        super.invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag30(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag32() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag32(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public Int32 getInt34() throws ComException {
        Int32 returnValue = new Int32();
        // The Int32 comes back in a new holder on slot 34; setInt34 on slot 35 passes its Int32
        // directly.
        super.invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setInt34(Int32 value) throws ComException {
        super.invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public OptionValue getOptionValue() throws ComException {
        OptionValueImpl returnValue = new OptionValueImpl();
        // The OptionValue interface result is held in an OptionValueImpl, which the native call
        // fills through the Pointer on slot 36.
        super.invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setOptionValue(OptionValue value) throws ComException {
        // Slot 37 receives one value: null is sent as PTR_NULL, and anything else is wrapped in
        // Const.
        super.invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
                (value == null ? PTR_NULL : (Parameter) new Const((Parameter) value))});
    }
    @Override
    public void setOptionValues(OptionValue[] values) throws ComException {
        // Sends several values to the same slot 37 as setOptionValue: the array is cast to
        // Parameter[] and packed into one ComplexArray, so three values, for example, still form
        // one argument.
        ComplexArray valueArray = new ComplexArray((Parameter[]) values);
        super.invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
                (valueArray == null ? PTR_NULL : (Parameter) new Const(valueArray))});
    }
    @Override
    public ErrorCode getErrorCode() throws ComException {
        ErrorCode returnValue = new ErrorCode();
        // ErrorCode is read on slot 38 and written on slot 39, and the setter passes it directly,
        // like the other small value types.
        super.invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setErrorCode(ErrorCode value) throws ComException {
        super.invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag40() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag40(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public BStr getText42() throws ComException {
        BStr returnValue = new BStr();
        // Text comes back in a new BStr filled on slot 42; setText42 on slot 43 sends its BStr
        // wrapped in Const, with null becoming PTR_NULL.
        super.invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setText42(BStr value) throws ComException {
        super.invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {
                (value == null ? PTR_NULL : (Parameter) new Const(value))});
    }
    @Override
    public LevelEnum getLevel() throws ComException {
        LevelEnum returnValue = new LevelEnum();
        super.invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setLevel(LevelEnum value) throws ComException {
        super.invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag46() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag46(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag48() throws ComException {
        VariantBool returnValue = new VariantBool();
        // Flags 46 and 48 sit on the adjacent pairs 46/47 and 48/49; each getter is independent
        // and allocates its own VariantBool.
        super.invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag48(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public BStr getText50() throws ComException {
        BStr returnValue = new BStr();
        super.invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setText50(BStr value) throws ComException {
        // Same BStr pattern as setText42, here on slot 51 after getText50 on slot 50.
        super.invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {
                (value == null ? PTR_NULL : (Parameter) new Const(value))});
    }
    @Override
    public PositionEnum2 getPosition() throws ComException {
        PositionEnum2 returnValue = new PositionEnum2();
        // PositionEnum2 uses slots 52 and 53, and the setter passes the enum holder directly.
        super.invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setPosition(PositionEnum2 value) throws ComException {
        super.invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public Variant getVariant() throws ComException {
        Variant returnValue = new Variant();
        // A Variant can carry any automation type; the getter returns the holder filled on slot
        // 54, and setVariant sends its Variant directly on slot 55.
        super.invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setVariant(Variant value) throws ComException {
        super.invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public VariantBool getFlag56() throws ComException {
        VariantBool returnValue = new VariantBool();
        super.invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag56(VariantBool value) throws ComException {
        super.invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public Int32 getInt58() throws ComException {
        Int32 returnValue = new Int32();
        // Two Int32 pairs sit next to each other: getInt58 and setInt58 on 58 and 59, then
        // getInt60 and setInt60 on 60 and 61.
        super.invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setInt58(Int32 value) throws ComException {
        super.invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public Int32 getInt60() throws ComException {
        Int32 returnValue = new Int32();
        super.invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setInt60(Int32 value) throws ComException {
        super.invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {
                value});
    }
    @Override
    public BStr getText62() throws ComException {
        BStr returnValue = new BStr();
        // Slot 62 has only this getter; the slots after it belong to the parameterless calls
        // invoke63 to invoke66.
        super.invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void invoke63() throws ComException {
        // An empty Parameter array sends no arguments, so slots 63 to 66 take no input and give
        // Java nothing back beyond the declared ComException.
        super.invokeStandardVirtualMethod(63, (byte) 2, new Parameter[0]);
    }
    @Override
    public void invoke64() throws ComException {
        super.invokeStandardVirtualMethod(64, (byte) 2, new Parameter[0]);
    }
    @Override
    public void invoke65() throws ComException {
        super.invokeStandardVirtualMethod(65, (byte) 2, new Parameter[0]);
    }
    @Override
    public void invoke66() throws ComException {
        super.invokeStandardVirtualMethod(66, (byte) 2, new Parameter[0]);
    }
    @Override
    public VariantBool getFlag67() throws ComException {
        VariantBool returnValue = new VariantBool();
        // The last property pair reads this flag on slot 67 and writes it on slot 68, the highest
        // slot this class calls.
        super.invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {
                (returnValue == null ? PTR_NULL : new Pointer(returnValue))});
        return returnValue;
    }
    @Override
    public void setFlag67(VariantBool value) throws ComException {
        // As with the other VariantBool setters, the value goes in directly rather than wrapped in
        // Const.
        super.invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {
                value});
    }
}
