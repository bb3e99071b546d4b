/*
 * Gives Java access to a COM object's text, visibility and position properties through
 * IPropertySet, on top of ChartImpl. Each of the eighteen methods calls one vtable slot, numbered
 * 38 to 55 in the order the methods are declared. If the native interface gains, drops or moves a
 * method, every slot after that point shifts. Getters give the native side a Pointer to a new
 * BStr, Int32 or VariantBool and return it once it is filled. Setters pass Int32 and VariantBool
 * values directly, and pass a BStr wrapped in a Const, or PTR_NULL when it is null.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IPropertySet;
import unnamed.StringDecryptor;

public final class RecordObject extends ChartImpl implements IPropertySet {
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Built once when the class loads, so every instance's getIID returns this same object.
     */
    private static final IID iid = IID.create(
            StringDecryptor.decrypt(""));

    // Constructors

    public RecordObject(IUnknown comObject) throws ComException {
        super(comObject);
    }

    @Override
    public Object clone() {
        // The copy goes through the IUnknownImpl constructor, which Java picks over the IUnknown
        // overload for this argument.
        return new RecordObject(this);
    }

    /**
     * Creates an unbound wrapper that a COM call can later fill through a Pointer.
     */
    public RecordObject() {
    }

    protected RecordObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public RecordObject(CLSID clsid, IUnknownImpl typeInfo, ClsCtx ctx) throws ComException {
        super(clsid, typeInfo, ctx);
    }

    public RecordObject(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr comResult = new BStr();
        // Slot 38 is the lowest slot this class calls; the callee writes the text into comResult.
        invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        // Writes slot 39, but getTitle reads slot 52, so these two names are not a get/set pair by
        // slot.
        invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public BStr getAltText() throws ComException {
        BStr comResult = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setCaption2(BStr value) throws ComException {
        // Slot 41. A null value becomes PTR_NULL; any other value is wrapped in a Const as an
        // input.
        invokeStandardVirtualMethod(41, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public VariantBool isVisible4() throws ComException {
        VariantBool comResult = new VariantBool();
        // Slot 42 writes the flag into comResult through the Pointer.
        invokeStandardVirtualMethod(42, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setLocked(VariantBool value) throws ComException {
        // The VariantBool itself is the argument, because slot 43 only reads it.
        invokeStandardVirtualMethod(43, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public Int32 getZOrder() throws ComException {
        Int32 comResult = new Int32();
        // Slot 44 fills the Int32 in place.
        invokeStandardVirtualMethod(44, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setWidth3(Int32 value) throws ComException {
        // Slot 45 receives the caller's Int32 unchanged.
        invokeStandardVirtualMethod(45, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool comResult = new VariantBool();
        invokeStandardVirtualMethod(46, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        // Slot 47 sits right after isEnabled's slot 46, one of the few adjacent pairs in this
        // list.
        invokeStandardVirtualMethod(47, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public Int32 getTop2() throws ComException {
        Int32 comResult = new Int32();
        // Slot 48 fills a new Int32; setLeft writes the next slot, 49.
        invokeStandardVirtualMethod(48, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setLeft(Int32 value) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 comResult = new Int32();
        // Slot 50 writes the index into comResult.
        invokeStandardVirtualMethod(50, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setHeight(Int32 value) throws ComException {
        // Slot 51 receives the Int32 as is.
        invokeStandardVirtualMethod(51, (byte) 2,
                new Parameter[]{(Parameter) value});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr comResult = new BStr();
        // Slot 52 reads a BStr, which is not the slot setTitle writes (39).
        invokeStandardVirtualMethod(52, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setTooltip(BStr value) throws ComException {
        // Slot 53, with the same null-to-PTR_NULL and Const handling as the other BStr setters.
        invokeStandardVirtualMethod(53, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public BStr getKeyword() throws ComException {
        BStr comResult = new BStr();
        // Slot 54 fills a new BStr through the Pointer.
        invokeStandardVirtualMethod(54, (byte) 2,
                new Parameter[]{(Parameter) (comResult == null ? PTR_NULL : new Pointer(comResult))});
        return comResult;
    }

    @Override
    public void setName(BStr value) throws ComException {
        // Slot 55 is the last one called here, and it follows the same null and Const handling as
        // the other BStr setters.
        invokeStandardVirtualMethod(55, (byte) 2,
                new Parameter[]{(value == null ? PTR_NULL : (Parameter) new Const(value))});
    }

    @Override
    public IID getIID() {
        return iid;
    }
}
