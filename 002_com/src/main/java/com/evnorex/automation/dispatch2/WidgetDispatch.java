/*
 * Wraps a COM object exposing IFilterSettings and turns each property getter and setter into a
 * call on a fixed virtual-table slot between 7 and 24 through invokeStandardVirtualMethod. Getters
 * create an empty value, hand it to the native method inside a Pointer and return it once it is
 * filled. Setters pass strings inside Const, with null sent as PTR_NULL, and pass numbers,
 * booleans and enumerations by value. The slot number, not the method name, decides which native
 * member runs, so a method must keep its slot to stay correct.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ComEnumState;
import com.evnorex.ole.automation2.IFilterSettings;
import com.evnorex.ole.automation2.TypeEnum;
import unnamed.StringDecryptor;

public final class WidgetDispatch
extends IDispatchImpl
implements IFilterSettings {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Interface identifier created once at class load and returned by getIID for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public void setLimit(Int32 int32) throws ComException {
        // Slot 20 takes the Int32 by value; getLimit reads through slot 13.
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{int32});
    }

    protected WidgetDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public void setName(BStr bStr) throws ComException {
        // Slot 12; a null name is sent as PTR_NULL, and otherwise the string is passed read-only
        // through Const.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setTitle(BStr bStr) throws ComException {
        // Slot 8 setter; its getter getTitle uses slot 9.
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setWidth(Int32 int32) throws ComException {
        // Slot 14 takes the width by value; getWidth reads through slot 19.
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{int32});
    }

    @Override
    public Int32 getLimit() throws ComException {
        Int32 int32 = new Int32();
        // Slot 13 writes the number into int32 through the Pointer, so the returned Int32 holds it
        // only after the call succeeds.
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{int32 == null ? PTR_NULL : new Pointer(int32)});
        return int32;
    }

    public WidgetDispatch() {
    }

    @Override
    public Object clone() {
        // The protected IUnknownImpl constructor is chosen for this, so the copy wraps the same
        // native object.
        return new WidgetDispatch(this);
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool variantBool = new VariantBool();
        // Slot 15 fills a VariantBool; setEnabled writes through slot 16.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{variantBool == null ? PTR_NULL : new Pointer(variantBool)});
        return variantBool;
    }

    @Override
    public void setPattern(BStr bStr) throws ComException {
        // Slot 10 setter, with getPattern reading through slot 11.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr bStr = new BStr();
        // Slot 7, the first slot after the IUnknown and IDispatch members.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Pointer(bStr)});
        return bStr;
    }

    public WidgetDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    public WidgetDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr bStr = new BStr();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Pointer(bStr)});
        return bStr;
    }

    @Override
    public void setEnabled(VariantBool variantBool) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{variantBool});
    }

    @Override
    public void setParent(ComEnumState comEnumState) throws ComException {
        // Slot 24 is the highest used here; getParent reads through slot 23.
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{comEnumState});
    }

    @Override
    public BStr getPattern() throws ComException {
        BStr bStr = new BStr();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Pointer(bStr)});
        return bStr;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 int32 = new Int32();
        // Slot 17 fills the count through the Pointer; setCount writes through slot 18.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{int32 == null ? PTR_NULL : new Pointer(int32)});
        return int32;
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 int32 = new Int32();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{int32 == null ? PTR_NULL : new Pointer(int32)});
        return int32;
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public TypeEnum getOwner() throws ComException {
        TypeEnum typeEnum = new TypeEnum();
        // Slot 21 fills the TypeEnum; setOwner passes a TypeEnum by value to slot 22.
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{typeEnum == null ? PTR_NULL : new Pointer(typeEnum)});
        return typeEnum;
    }

    @Override
    public ComEnumState getParent() throws ComException {
        ComEnumState comEnumState = new ComEnumState();
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{comEnumState == null ? PTR_NULL : new Pointer(comEnumState)});
        return comEnumState;
    }

    public WidgetDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        // Asks the library to create the class named by clsid in the context clsCtx and attaches
        // this wrapper to the new object.
        super(clsid, clsCtx);
    }

    @Override
    public void setOwner(TypeEnum typeEnum) throws ComException {
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{typeEnum});
    }

    @Override
    public void setCount(Int32 int32) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{int32});
    }
}
