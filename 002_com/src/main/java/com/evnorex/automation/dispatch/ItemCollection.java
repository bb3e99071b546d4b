/*
 * Exposes a COM interface as Java methods, each of which calls one vtable slot of the wrapped
 * object by index through invokeStandardVirtualMethod. Getters allocate an empty result object,
 * pass a Pointer to it so the COM method writes its out-value there, and return that same object.
 * Setters and commands pass their arguments straight through. Slot numbers start at 7 because the
 * first seven slots of any dual interface belong to IUnknown and IDispatch, and slots 7 to 26 are
 * each used. Four public methods at the end only forward to another method, and setItems and
 * setItem both reach slot 8.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.evnorex.ole.automation.FlagDispatch2;
import com.evnorex.ole.automation.ObjectDispatch;
import unnamed.StringDecryptor;

public final class ItemCollection extends IDispatchImpl implements ObjectDispatch {
    public static final String PROG_ID = StringDecryptor.decrypt("");

    @Override
    public void open() throws ComException {
        // Slot 12 takes no arguments, so an empty Parameter array is passed; close uses slot 13
        // the same way.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[0]);
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        // The fresh Variant is passed by pointer, so the COM call fills it in place and this same
        // object is returned; if the call fails, the ComException propagates and no value is
        // returned.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNamedChild(final BStr name) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        // The name goes in wrapped in Const as an input the callee reads. The child pointer comes
        // back through a Pointer into a plain unattached IDispatchImpl, not a typed wrapper, so
        // callers needing typed calls must wrap it themselves.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(final IUnknown[] items) throws ComException {
        // The cast needs the array's runtime type to be a Parameter array, or it throws
        // ClassCastException before any COM call. The elements are then packed into one
        // ComplexArray and sent as a single Const input.
        ComplexArray arr = new ComplexArray((Parameter[]) items);
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {arr == null ? PTR_NULL : new Const(arr)});
    }

    public void setLength(final Int32 length) throws ComException {
        // Sends the Int32 by value as the only argument of slot 20; setPosition forwards here as
        // well.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {length});
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void deactivate() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[0]);
    }

    public IUnknown getElement() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        // Slot 7 is the first slot after the IDispatch methods. The returned IUnknownImpl holds
        // whatever pointer the callee wrote, and getUnknown forwards here.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(final Int32 index) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {index});
    }

    @Override
    public Int32 getLength() throws ComException {
        Int32 result = new Int32();
        // Slot 19 is separate from getCount in slot 9, so the two can report different numbers.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setLevel(final Int level) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {level});
    }

    @Override
    public Int getLevel() throws ComException {
        Int result = new Int();
        // Uses Int rather than Int32, matching setLevel in slot 25, which takes an Int by value.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setValue(final Variant value) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value});
    }

    public Variant getPropertyAt(final Int32 index) throws ComException {
        Variant result = new Variant();
        // Argument order matters: the index goes first by value, then the pointer to the Variant
        // the callee fills. getItemAt forwards here.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {index, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[0]);
    }

    @Override
    public void setRange(final Variant excelItem, final Variant item) throws ComException {
        // Both Variants are passed by value in this order as the two inputs of slot 18.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {excelItem, item});
    }

    public void setItem(final IUnknown item) throws ComException {
        // Same slot as setItems, passing a single object
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {item == null ? PTR_NULL : new Const((Parameter) item)});
    }

    @Override
    public FlagDispatch2 getWorkbook() throws ComException {
        // The result object is a ComBoolWrapper filled through the pointer and returned under the
        // FlagDispatch2 type.
        ComBoolWrapper result = new ComBoolWrapper();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSize(final Int size) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {size});
    }

    /**
     * Shared by all instances and returned by getIID.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    /**
     * Used by clone, where passing this selects this overload over the IUnknown one.
     */
    protected ItemCollection(final IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    /**
     * Leaves the wrapper unattached, for use as an out-value target.
     */
    public ItemCollection() {
        super();
    }

    public ItemCollection(final IUnknown ptr) throws ComException {
        super(ptr);
    }

    /**
     * Creates a new COM object of the given class in the given execution contexts and attaches to
     * it.
     */
    public ItemCollection(final CLSID clsid, final ClsCtx mask) throws ComException {
        super(clsid, mask);
    }

    /**
     * The controlling unknown becomes the outer object when the new COM object is created
     * aggregated.
     */
    public ItemCollection(final CLSID clsid, final IUnknownImpl controllingUnk, final ClsCtx mask) throws ComException {
        super(clsid, controllingUnk, mask);
    }

    @Override
    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        final ItemCollection cloned = new ItemCollection(this);
        return cloned;
    }

    /**
     * Alias with no logic of its own, so it calls slot 20 exactly like setLength.
     */
    public void setPosition(final Int32 position) throws ComException {
        setLength(position);
    }

    /**
     * Alias for getPropertyAt, reaching slot 16.
     */
    public Variant getItemAt(final Int32 index) throws ComException {
        return getPropertyAt(index);
    }

    /**
     * Alias for setItem, reaching slot 8, the same slot as setItems.
     */
    public void setUnknown(final IUnknown item) throws ComException {
        setItem(item);
    }

    /**
     * Alias for getElement, reaching slot 7.
     */
    public IUnknown getUnknown() throws ComException {
        return getElement();
    }
}
