/*
 * Wraps an IDispatch-based COM interface and turns each Java method into one call of a fixed
 * vtable slot; every slot from 7 to 27 is used. Results come back through holders (Int32, BStr,
 * Variant, IDispatchImpl) created per call and passed by pointer. Inputs are passed by value, or
 * by pointer where the slot takes a reference. Five methods share slot 22 and two share slot 16;
 * they differ only in which argument is turned from a Java array into a PrimitiveArray before its
 * pointer is sent. No Java-side state is kept beyond the constant interface id.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Automation;
import unnamed.StringDecryptor;

public class Worksheet extends IDispatchImpl implements Automation {

    public static final String CLSID_TEXT = StringDecryptor.decrypt("");
    /**
     * Both values are computed once, at class load, through StringDecryptor. IID_WORKSHEET is what
     * getIID returns for every instance.
     */
    private static final IID IID_WORKSHEET = IID.create(StringDecryptor.decrypt(""));

    /**
     * The fourth argument is copied into a PrimitiveArray, and a pointer to it is passed in
     * position four. The three Int32 values go by pointer, with null becoming PTR_NULL, and the
     * Variant goes last by value. So copyTo(a, b, c, arr, v) sends [&a, &b, &c, &arr, v] to slot
     * 22, and nothing is returned.
     */
    @Override
    public void copyTo(Int32 first, Int32 second, Int32 third, Int32[] fourth, Variant value) throws ComException {
        PrimitiveArray temp;
        temp = new PrimitiveArray(fourth);
        //invoke method
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (first == null) ? PTR_NULL : new Pointer(first), //input
                (second == null) ? PTR_NULL : new Pointer(second),
                (third == null) ? PTR_NULL : new Pointer(third),
                (temp == null) ? PTR_NULL : new Pointer(temp), value,
        });
    }

    /**
     * Slot 8 takes only the output pointer and writes the count into the fresh Int32 that is
     * returned.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 state;
        state = new Int32();
        //invoke method
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                (state == null) ? PTR_NULL : new Pointer(state), //output
        });
        return state;

    }

    public Worksheet(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    /**
     * Uses the same slot 22 as copyTo, but here the array is the second argument, so [&first,
     * &array, &third, &fourth, value] is sent.
     */
    @Override
    public void copyFrom(Int32 first, Int32[] second, Int32 third, Int32 fourth, Variant value) throws ComException {
        PrimitiveArray temp;
        temp = new PrimitiveArray(second);
        //invoke method
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (first == null) ? PTR_NULL : new Pointer(first), //input
                (temp == null) ? PTR_NULL : new Pointer(temp),
                (third == null) ? PTR_NULL : new Pointer(third),
                (fourth == null) ? PTR_NULL : new Pointer(fourth), value,
        });
    }

    /**
     * Slot 22 again, with the array in first position: [&array, &second, &third, &fourth, value].
     */
    @Override
    public void setRange(Int32[] first, Int32 second, Int32 third, Int32 fourth, Variant value) throws ComException {
        PrimitiveArray temp;
        temp = new PrimitiveArray(first);
        //invoke method
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (temp == null) ? PTR_NULL : new Pointer(temp), //input
                (second == null) ? PTR_NULL : new Pointer(second),
                (third == null) ? PTR_NULL : new Pointer(third),
                (fourth == null) ? PTR_NULL : new Pointer(fourth), value,
        });
    }

    /**
     * The Variant goes by value. The BStr is wrapped in Const as an input, or sent as PTR_NULL
     * when null.
     */
    @Override
    public void setName(Variant locale, BStr uuid) throws ComException {
        //invoke method
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
                locale, //input
                (uuid == null) ? PTR_NULL : (Parameter) (Object) new Const(uuid),
        });
    }

    /**
     * Unlike setName, the BStr is passed as a Pointer to the holder rather than wrapped in Const;
     * the options Variant follows, and the Int32 output pointer comes last.
     */
    @Override
    public Int32 findIndex(BStr name, Variant options) throws ComException {
        Int32 index;
        index = new Int32();
        //invoke method
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                (name == null) ? PTR_NULL : new Pointer(name), //input
                options,
                (index == null) ? PTR_NULL : new Pointer(index), //output
        });
        return index;

    }

    public Worksheet(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
        super(clsid, unknown, clsctx);
    }

    /**
     * Slot 17 takes the item Variant by value and writes the string into the returned BStr.
     */
    @Override
    public BStr getDescription(Variant item) throws ComException {
        BStr name;
        name = new BStr();
        //invoke method
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                item, //input
                (name == null) ? PTR_NULL : new Pointer(name), //output
        });
        return name;

    }

    /**
     * Slot 12 follows the same input-then-output shape as getDescription.
     */
    @Override
    public BStr getName(Variant date) throws ComException {
        BStr displayName;
        displayName = new BStr();
        //invoke method
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                date, //input
                (displayName == null) ? PTR_NULL : new Pointer(displayName), //output
        });
        return displayName;

    }

    /**
     * Slot 22 with the array in third position: [&first, &second, &array, &fourth, value].
     */
    @Override
    public void fill(Int32 first, Int32 second, Int32[] third, Int32 fourth, Variant value) throws ComException {
        PrimitiveArray temp;
        temp = new PrimitiveArray(third);
        //invoke method
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (first == null) ? PTR_NULL : new Pointer(first), //input
                (second == null) ? PTR_NULL : new Pointer(second),
                (temp == null) ? PTR_NULL : new Pointer(temp),
                (fourth == null) ? PTR_NULL : new Pointer(fourth), value,
        });
    }

    /**
     * Slot 15: one Variant in, one BStr out.
     */
    @Override
    public BStr getTitle(Variant timestamp) throws ComException {
        BStr altitude;
        altitude = new BStr();
        //invoke method
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                timestamp, //input
                (altitude == null) ? PTR_NULL : new Pointer(altitude), //output
        });
        return altitude;

    }

    /**
     * Slot 9 writes an interface pointer into the empty IDispatchImpl, which is returned as a
     * plain IDispatch.
     */
    @Override
    public IDispatch getObject(Variant itemIndex) throws ComException {
        IDispatchImpl dispatch;
        dispatch = new IDispatchImpl();
        //invoke method
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                itemIndex, //input
                (dispatch == null) ? PTR_NULL : new Pointer(dispatch), //output
        });
        return dispatch;

    }

    /**
     * Slot 11: the Variant goes in by value and the string is written into the returned BStr.
     */
    @Override
    public BStr getLabel(Variant propertyItem) throws ComException {
        BStr propertyDisplayString;
        propertyDisplayString = new BStr();
        //invoke method
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                propertyItem, //input
                (propertyDisplayString == null) ? PTR_NULL : new Pointer(propertyDisplayString), //output
        });
        return propertyDisplayString;

    }

    /**
     * The only slot-22 method with no array: all four Int32 values go by pointer, with null
     * replaced by PTR_NULL, followed by the Variant by value.
     */
    @Override
    public void update(Int32 first, Int32 second, Int32 third, Int32 fourth, Variant value) throws ComException {
        //invoke method
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (first == null) ? PTR_NULL : new Pointer(first), //input
                (second == null) ? PTR_NULL : new Pointer(second),
                (third == null) ? PTR_NULL : new Pointer(third),
                (fourth == null) ? PTR_NULL : new Pointer(fourth), value,
        });
    }

    /**
     * Slot 10, one below getLabel, with the same Variant-in, BStr-out shape.
     */
    @Override
    public BStr getText(Variant propertyItem) throws ComException {
        BStr propertyItemDisplayString;
        propertyItemDisplayString = new BStr();
        //invoke method
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                propertyItem, //input
                (propertyItemDisplayString == null) ? PTR_NULL : new Pointer(propertyItemDisplayString), //output
        });
        return propertyItemDisplayString;

    }

    /**
     * Reads slot 19, not slot 18 as getDefault does, although both take no input and fill a
     * Variant.
     */
    @Override
    public Variant getDefaultValue() throws ComException {
        Variant result;
        result = new Variant();
        //invoke method
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result), //output
        });
        return result;

    }

    /**
     * Shares slot 16 with findIndex, but the names array is copied into a PrimitiveArray whose
     * pointer replaces the single BStr pointer.
     */
    @Override
    public Int32 find(BStr[] names, Variant options) throws ComException {
        Int32 index;
        index = new Int32();
        PrimitiveArray temp;
        temp = new PrimitiveArray(names);
        //invoke method
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                (temp == null) ? PTR_NULL : new Pointer(temp), //input
                options,
                (index == null) ? PTR_NULL : new Pointer(index), //output
        });
        return index;

    }

    /**
     * Sends only the Variant to slot 25 and reads nothing back.
     */
    @Override
    public void remove(Variant value) throws ComException {
        //invoke method
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
                value, //input
        });
    }

    protected Worksheet(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    /**
     * Here the Int32 index is passed by value rather than through a Pointer as in the slot-22
     * methods, followed by options and then the output Variant pointer.
     */
    @Override
    public Variant getValue(Int32 index, Variant options) throws ComException {
        Variant method;
        method = new Variant();
        //invoke method
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                index, //input
                options,
                (method == null) ? PTR_NULL : new Pointer(method), //output
        });
        return method;

    }

    /**
     * Returns the shared constant, so every Worksheet reports the same interface id.
     */
    public IID getIID() {
        return IID_WORKSHEET;
    }

    /**
     * Both arguments go by value to slot 21, index first; nothing is read back.
     */
    @Override
    public void setItem(Int32 index, Variant value) throws ComException {
        //invoke method
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                index, //input
                value,
        });
    }

    /**
     * Slot 24 takes two Int32 values by value, then the pointer to the fresh Variant that receives
     * the result.
     */
    @Override
    public Variant getValueAt(Int32 first, Int32 second) throws ComException {
        Variant result;
        result = new Variant();
        //invoke method
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                first, //input
                second,
                (result == null) ? PTR_NULL : new Pointer(result), //output
        });
        return result;

    }

    /**
     * The Variant goes by value. The text is wrapped in Const, or sent as PTR_NULL when null, the
     * same rule as setName.
     */
    @Override
    public void setValue(Variant pageNumber, BStr text) throws ComException {
        //invoke method
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                pageNumber, //input
                (text == null) ? PTR_NULL : (Parameter) (Object) new Const(text),
        });
    }

    /**
     * Slot 14: one Variant in, and the result is written into a fresh Variant.
     */
    @Override
    public Variant getResult(Variant item) throws ComException {
        Variant path;
        path = new Variant();
        //invoke method
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                item, //input
                (path == null) ? PTR_NULL : new Pointer(path), //output
        });
        return path;

    }

    /**
     * Slot 13: one Variant in, and the result is written into a fresh Variant.
     */
    @Override
    public Variant getProperty(Variant accept) throws ComException {
        Variant entityKey;
        entityKey = new Variant();
        //invoke method
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                accept, //input
                (entityKey == null) ? PTR_NULL : new Pointer(entityKey), //output
        });
        return entityKey;

    }

    /**
     * Slot 7 is the first one after the seven IUnknown and IDispatch slots (0 to 6), so this is
     * the interface's first own method; it fills an empty IDispatchImpl.
     */
    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl referenceValue;
        referenceValue = new IDispatchImpl();
        //invoke method
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (referenceValue == null) ? PTR_NULL : new Pointer(referenceValue), //output
        });
        return referenceValue;

    }

    public Worksheet(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Builds a second wrapper through a constructor that takes this instance, so the copy comes
     * from the existing interface rather than from a CLSID.
     */
    @Override
    public Object clone() {
        return new Worksheet(this);
    }

    /**
     * Slot 18 takes no input and fills a fresh Variant.
     */
    @Override
    public Variant getDefault() throws ComException {
        Variant result;
        result = new Variant();
        //invoke method
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                (result == null) ? PTR_NULL : new Pointer(result), //output
        });
        return result;

    }

    /**
     * Slot 20: the Variant goes in by value and the BStr holder is filled and returned.
     */
    @Override
    public BStr getString(Variant date) throws ComException {
        BStr separator;
        separator = new BStr();
        //invoke method
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                date, //input
                (separator == null) ? PTR_NULL : new Pointer(separator), //output
        });
        return separator;

    }

    /**
     * Creates a wrapper with no interface pointer or CLSID, the form used for empty out-parameter
     * holders such as new IDispatchImpl().
     */
    public Worksheet() {
    }
}
