/*
 * Drives a chart-like COM interface through vtable slots 7 to 32, in three kinds of call. Actions
 * such as show, hide and refresh send no parameters. Setters pass Int32 and VariantBool values
 * directly, while BStr values go through Const, or as PTR_NULL when null. Getters fill a fresh
 * result object through a pointer and return it. Unlike the other wrappers in this package, the
 * class is not final, so subclasses inherit the same slot mapping.
 */
package com.evnorex.automation.dispatch;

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
import com.evnorex.comwrap.option.IntParam;
import com.evnorex.ole.automation.Chart;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link Chart} through its vtable slots.
 */
public class DocumentDispatch3
        extends IDispatchImpl
        implements Chart {
    /**
     * Public programmatic identifier for the COM class.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id created once and shared by all instances through getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    @Override
    public void refresh() throws ComException {
        // Slots 7 to 14 are the parameterless actions, with refresh at 13.
        invokeStandardVirtualMethod(13 + 0x0, (byte) 2,
                new Parameter[] {});

    }

    public DocumentDispatch3() {
    }

    @Override
    public void hide() throws ComException {
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] {});

    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        // Getter and setter pairs use different slots, for example getName at 28 and setName at
        // 29, so a change to one slot number does not carry over to its partner.
        invokeStandardVirtualMethod(30 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void setName(BStr value) throws ComException {
        // A null name goes out as PTR_NULL, and a non-null one is wrapped in Const so the native
        // side treats it as input only.
        invokeStandardVirtualMethod(29 + 0x0, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });

    }

    @Override
    public void move() throws ComException {
        invokeStandardVirtualMethod(9 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public Int32 getSeriesCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(14 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(12 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        // The VariantBool is passed as is, without Const or a null check, unlike the BStr setters.
        invokeStandardVirtualMethod(21 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void setHeight(Int32 value) throws ComException {
        // Int32 setters hand the value object directly to the native call as its only argument.
        invokeStandardVirtualMethod(25 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    /**
     * Wraps an interface pointer that already exists instead of creating a new COM object.
     */
    public DocumentDispatch3(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Object clone() {
        // Uses the protected IUnknownImpl constructor, so a subclass that does not override clone
        // still gets a plain DocumentDispatch3 copy.
        return new DocumentDispatch3(this);
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(8 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(23 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    @Override
    public void show() throws ComException {
        invokeStandardVirtualMethod(7 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(24 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public Int32 getType() throws ComException {
        Int32 result = new Int32();
        // getType reads slot 17, while setType writes slot 27.
        invokeStandardVirtualMethod(17 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void setCaption(BStr value) throws ComException {
        // setCaption is at slot 31, between getTitle at 30 and getAxes at 32.
        invokeStandardVirtualMethod(31 + 0x0, (byte) 2,
                new Parameter[] { value == null ? PTR_NULL : new Const(value) });

    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public DocumentDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        // The Int32 result is filled in place through the pointer; getIndex at 24 and
        // getSeriesCount at 15 use the same pattern.
        invokeStandardVirtualMethod(26 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    /**
     * Protected so that only clone and subclasses build a wrapper from an IUnknownImpl.
     */
    protected DocumentDispatch3(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    @Override
    public void delete() throws ComException {
        invokeStandardVirtualMethod(10 + 0x0, (byte) 2, new Parameter[] {});

    }

    @Override
    public void setIndex(Int32 value) throws ComException {
        // setIndex writes slot 16, while getIndex reads slot 24.
        invokeStandardVirtualMethod(16 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    @Override
    public void setType(Int32 value) throws ComException {
        invokeStandardVirtualMethod(27 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void setWidth(Int32 value) throws ComException {
        invokeStandardVirtualMethod(18 + 0x0, (byte) 2,
                new Parameter[] { value });

    }

    public DocumentDispatch3(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    /**
     * Returns the static interface id; a subclass keeps this id unless it overrides the method.
     */
    public IID getIID() {
        return iid;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public IntParam getAxes() throws ComException {
        // IntParam comes from this program's own option package rather than from the wrapper
        // library, but it is filled through a pointer like the other results.
        IntParam result = new IntParam();
        invokeStandardVirtualMethod(32 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

}
