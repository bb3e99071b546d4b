/*
 * Exposes a native COM interface built on IDispatch that deals in values: reading and writing a
 * current and a default value, looking items up by key, index or name, getting labels,
 * descriptions, aliases and formatted text, and writing ranges. Each method lays out a Parameter
 * array in native argument order, inputs first and a freshly made output object last when there is
 * a result. It then calls one fixed vtable slot and returns the output the native side filled. The
 * range setters send their Int32 arguments by pointer, turning a null into PTR_NULL, while the
 * other methods pass their Int32 and Variant inputs as given.
 */
package com.evnorex.automation.dispatch3;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.automation.dispatch2.ValueDispatcher;

// COM dispatch wrapper; each method calls the interface's vtable slot with stdcall convention (2).
public class DispatchAutomation extends IDispatchImpl implements ValueDispatcher {
    public static final String PROG_ID = unnamed.StringDecryptor.decryptXorString("");

    /**
     * Parsed once at class load and shared by all instances through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    public DispatchAutomation(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public DispatchAutomation(CLSID clsid, IUnknownImpl referencedObject, ClsCtx ctx) throws ComException {
        super(clsid, referencedObject, ctx);
    }

    public DispatchAutomation(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected DispatchAutomation(IUnknownImpl nativeInterface) throws ComException {
        super(nativeInterface);
    }

    @Override
    public Object clone() {
        // The protected IUnknownImpl constructor is the most specific overload for this, so the
        // copy is built from this wrapper.
        return new DispatchAutomation(this);
    }

    /**
     * An unbound wrapper; the getters here create the same kind of empty objects to receive native
     * results.
     */
    public DispatchAutomation() {
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr describeValue(com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        com.jniwrapper.win32.automation.types.BStr description = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                value,
                (description == null) ? PTR_NULL : new Pointer(description),
        };
        // Slot 17 reads value and writes a string into the fresh BStr through its Pointer.
        // getDescription (10), getLabel (11), getKey (12), getAlias (15) and formatValue (20) have
        // this same shape and differ only in slot.
        invokeStandardVirtualMethod(17, (byte) 2, prms);

        return description;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getObjectFor(com.jniwrapper.win32.automation.types.Variant source) throws ComException {
        IDispatchImpl dispatch = new IDispatchImpl();

        Parameter[] prms = {
                source,
                (dispatch == null) ? PTR_NULL : new Pointer(dispatch),
        };
        // Slot 9 stores an interface pointer into the unbound IDispatchImpl, which is returned as
        // the IDispatch result.
        invokeStandardVirtualMethod(9, (byte) 2, prms);

        return dispatch;
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getItem(com.jniwrapper.win32.automation.types.Variant key) throws ComException {
        com.jniwrapper.win32.automation.types.Variant retValue = new com.jniwrapper.win32.automation.types.Variant();

        Parameter[] prms = {
                key,
                (retValue == null) ? PTR_NULL : new Pointer(retValue),
        };
        // Slot 14 looks up by a Variant key; getValueAt at slot 13 has the same in-Variant,
        // out-Variant shape.
        invokeStandardVirtualMethod(14, (byte) 2, prms);

        return retValue;
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getValue() throws ComException {
        com.jniwrapper.win32.automation.types.Variant retValue = new com.jniwrapper.win32.automation.types.Variant();

        Parameter[] prms = {
                (retValue == null) ? PTR_NULL : new Pointer(retValue),
        };
        // Takes no input, only the output Variant; getDefault at slot 19 has the same shape.
        invokeStandardVirtualMethod(18, (byte) 2, prms);

        return retValue;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr formatValue(com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        com.jniwrapper.win32.automation.types.BStr text = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                value,
                (text == null) ? PTR_NULL : new Pointer(text),
        };
        invokeStandardVirtualMethod(20, (byte) 2, prms);

        return text;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getKey(com.jniwrapper.win32.automation.types.Variant childValue) throws ComException {
        com.jniwrapper.win32.automation.types.BStr key = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                childValue,
                (key == null) ? PTR_NULL : new Pointer(key),
        };
        invokeStandardVirtualMethod(12, (byte) 2, prms);

        return key;
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getValueAtIndex(com.jniwrapper.Int32 index, com.jniwrapper.win32.automation.types.Variant source) throws ComException {
        com.jniwrapper.win32.automation.types.Variant retValue = new com.jniwrapper.win32.automation.types.Variant();

        Parameter[] prms = {
                index,
                source,
                (retValue == null) ? PTR_NULL : new Pointer(retValue),
        };
        // Slot 23 is the interface's seventeenth own method: 23 - 7 + 1 = 17.
        invokeStandardVirtualMethod(23, (byte) 2, prms);

        return retValue;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getLabel(com.jniwrapper.win32.automation.types.Variant item) throws ComException {
        com.jniwrapper.win32.automation.types.BStr label = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                item,
                (label == null) ? PTR_NULL : new Pointer(label),
        };
        invokeStandardVirtualMethod(11, (byte) 2, prms);

        return label;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getDescription(com.jniwrapper.win32.automation.types.Variant item) throws ComException {
        com.jniwrapper.win32.automation.types.BStr description = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                item,
                (description == null) ? PTR_NULL : new Pointer(description),
        };
        invokeStandardVirtualMethod(10, (byte) 2, prms);

        return description;
    }

    @Override
    public void setRangeSparse(com.jniwrapper.Int32 posOpt, com.jniwrapper.Int32 flags, com.jniwrapper.Int32 length, com.jniwrapper.Int32[] rangeStart, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        // The Int32[] is wrapped as a PrimitiveArray so the native side receives one pointer to a
        // run of 32-bit values; a three-element rangeStart arrives as a pointer to three ints.
        PrimitiveArray rangeStartArray = new PrimitiveArray(rangeStart);

        Parameter[] prms = {
                (posOpt == null) ? PTR_NULL : new Pointer(posOpt),
                (flags == null) ? PTR_NULL : new Pointer(flags),
                (length == null) ? PTR_NULL : new Pointer(length),
                (rangeStartArray == null) ? PTR_NULL : new Pointer(rangeStartArray),
                value,
        };
        // Slot 22 is also the slot used by setRange, setRangeArray, setSparseArray and
        // setSparseRange. All five reach one native method and differ only in where their array or
        // pointer sits in the five arguments.
        invokeStandardVirtualMethod(22, (byte) 2, prms);
    }

    @Override
    public void setRangeArray(com.jniwrapper.Int32[] indices, com.jniwrapper.Int32 start, com.jniwrapper.Int32 span, com.jniwrapper.Int32 format, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        PrimitiveArray indicesArray = new PrimitiveArray(indices);

        // Same slot 22 layout, but the first argument is the pointer to the indices array, in the
        // place where setRange passes a pointer to size.
        Parameter[] prms = {
                (indicesArray == null) ? PTR_NULL : new Pointer(indicesArray),
                (start == null) ? PTR_NULL : new Pointer(start),
                (span == null) ? PTR_NULL : new Pointer(span),
                (format == null) ? PTR_NULL : new Pointer(format),
                value,
        };
        invokeStandardVirtualMethod(22, (byte) 2, prms);
    }

    @Override
    public void assignText(com.jniwrapper.win32.automation.types.Variant value, com.jniwrapper.win32.automation.types.BStr format) throws ComException {
        // Const marks format as an input that the native side only reads, so it is not read back
        // after the call; a null format becomes PTR_NULL.
        Parameter[] prms = {
                value,
                (format == null) ? PTR_NULL : new Const(format),
        };
        // Slot 27 is the interface's twenty-first own method (27 - 7 + 1); putValue at slot 26
        // takes the same Variant and Const BStr pair.
        invokeStandardVirtualMethod(27, (byte) 2, prms);
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getDefault() throws ComException {
        com.jniwrapper.win32.automation.types.Variant value = new com.jniwrapper.win32.automation.types.Variant();

        Parameter[] prms = {
                (value == null) ? PTR_NULL : new Pointer(value),
        };
        invokeStandardVirtualMethod(19, (byte) 2, prms);

        return value;
    }

    @Override
    public IDispatch getSource() throws ComException {
        IDispatchImpl dispatch = new IDispatchImpl();

        Parameter[] prms = {
                (dispatch == null) ? PTR_NULL : new Pointer(dispatch),
        };
        // Slot 7 is the interface's first own method, the same position getParentObject uses in
        // the accessor wrapper.
        invokeStandardVirtualMethod(7, (byte) 2, prms);

        return dispatch;
    }

    @Override
    public void setSparseArray(com.jniwrapper.Int32 size, com.jniwrapper.Int32[] flags, com.jniwrapper.Int32 posOpt, com.jniwrapper.Int32 flag, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        PrimitiveArray flagsArray = new PrimitiveArray(flags);

        // Slot 22 again, with the array pointer second, in the position setRange gives to start.
        Parameter[] prms = {
                (size == null) ? PTR_NULL : new Pointer(size),
                (flagsArray == null) ? PTR_NULL : new Pointer(flagsArray),
                (posOpt == null) ? PTR_NULL : new Pointer(posOpt),
                (flag == null) ? PTR_NULL : new Pointer(flag),
                value,
        };
        invokeStandardVirtualMethod(22, (byte) 2, prms);
    }

    @Override
    public com.jniwrapper.Int32 getSize() throws ComException {
        com.jniwrapper.Int32 size = new com.jniwrapper.Int32();

        Parameter[] prms = {
                (size == null) ? PTR_NULL : new Pointer(size),
        };
        // Slot 8 writes an Int32 into the fresh object through its Pointer.
        invokeStandardVirtualMethod(8, (byte) 2, prms);

        return size;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAlias(com.jniwrapper.win32.automation.types.Variant item) throws ComException {
        com.jniwrapper.win32.automation.types.BStr alias = new com.jniwrapper.win32.automation.types.BStr();

        Parameter[] prms = {
                item,
                (alias == null) ? PTR_NULL : new Pointer(alias),
        };
        invokeStandardVirtualMethod(15, (byte) 2, prms);

        return alias;
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getValueAt(com.jniwrapper.win32.automation.types.Variant index) throws ComException {
        // This local Variant only receives the output of slot 13.
        com.jniwrapper.win32.automation.types.Variant input = new com.jniwrapper.win32.automation.types.Variant();

        Parameter[] prms = {
                index,
                (input == null) ? PTR_NULL : new Pointer(input),
        };
        invokeStandardVirtualMethod(13, (byte) 2, prms);

        return input;
    }

    @Override
    public com.jniwrapper.Int32 findByName(com.jniwrapper.win32.automation.types.BStr name, com.jniwrapper.win32.automation.types.Variant search) throws ComException {
        com.jniwrapper.Int32 index = new com.jniwrapper.Int32();

        // Unlike the Const inputs of putValue and assignText, name goes by a plain Pointer, and
        // slot 16 writes an Int32 result into index.
        Parameter[] prms = {
                (name == null) ? PTR_NULL : new Pointer(name),
                search,
                (index == null) ? PTR_NULL : new Pointer(index),
        };
        invokeStandardVirtualMethod(16, (byte) 2, prms);

        return index;
    }

    @Override
    public com.jniwrapper.Int32 findAnyName(com.jniwrapper.win32.automation.types.BStr[] key, com.jniwrapper.win32.automation.types.Variant buf) throws ComException {
        com.jniwrapper.Int32 index = new com.jniwrapper.Int32();

        // The BStr[] is wrapped so that slot 16, the same slot findByName uses, receives a pointer
        // to an array of strings in place of a single string pointer.
        PrimitiveArray keyArray = new PrimitiveArray(key);

        Parameter[] prms = {
                (keyArray == null) ? PTR_NULL : new Pointer(keyArray),
                buf,
                (index == null) ? PTR_NULL : new Pointer(index),
        };
        invokeStandardVirtualMethod(16, (byte) 2, prms);

        return index;
    }

    @Override
    public void putValue(com.jniwrapper.win32.automation.types.Variant value, com.jniwrapper.win32.automation.types.BStr input) throws ComException {
        Parameter[] prms = {
                value,
                (input == null) ? PTR_NULL : new Const(input),
        };
        invokeStandardVirtualMethod(26, (byte) 2, prms);
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getRange(com.jniwrapper.Int32 source, com.jniwrapper.Int32 span) throws ComException {
        com.jniwrapper.win32.automation.types.Variant gotValue = new com.jniwrapper.win32.automation.types.Variant();

        // Both Int32 inputs go by value before the output Variant that slot 24 fills.
        Parameter[] prms = {
                source,
                span,
                (gotValue == null) ? PTR_NULL : new Pointer(gotValue),
        };
        invokeStandardVirtualMethod(24, (byte) 2, prms);

        return gotValue;
    }

    @Override
    public void setRange(com.jniwrapper.Int32 size, com.jniwrapper.Int32 start, com.jniwrapper.Int32 span, com.jniwrapper.Int32 format, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        // All four Int32 values go by pointer, so any null among them becomes PTR_NULL before slot
        // 22 is called.
        Parameter[] prms = {
                (size == null) ? PTR_NULL : new Pointer(size),
                (start == null) ? PTR_NULL : new Pointer(start),
                (span == null) ? PTR_NULL : new Pointer(span),
                (format == null) ? PTR_NULL : new Pointer(format),
                value,
        };
        invokeStandardVirtualMethod(22, (byte) 2, prms);
    }

    @Override
    public void setSparseRange(com.jniwrapper.Int32 size, com.jniwrapper.Int32 items, com.jniwrapper.Int32[] span, com.jniwrapper.Int32 posOpt, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        PrimitiveArray spanArray = new PrimitiveArray(span);

        // Same slot 22; here the array pointer sits third, where setRange passes a pointer to
        // span.
        Parameter[] prms = {
                (size == null) ? PTR_NULL : new Pointer(size),
                (items == null) ? PTR_NULL : new Pointer(items),
                (spanArray == null) ? PTR_NULL : new Pointer(spanArray),
                (posOpt == null) ? PTR_NULL : new Pointer(posOpt),
                value,
        };
        invokeStandardVirtualMethod(22, (byte) 2, prms);
    }

    @Override
    public void setDefault(com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        // Input only, with no result object; this is the write side of getDefault at slot 19.
        Parameter[] prms = {
                value,
        };
        invokeStandardVirtualMethod(25, (byte) 2, prms);
    }

    @Override
    public void setValueAt(com.jniwrapper.Int32 flags, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
        // flags goes by value ahead of value at slot 21, while setRange passes its Int32 values by
        // pointer.
        Parameter[] prms = {
                flags,
                value,
        };
        invokeStandardVirtualMethod(21, (byte) 2, prms);
    }
}
