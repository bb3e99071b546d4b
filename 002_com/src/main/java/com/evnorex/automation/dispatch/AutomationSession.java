/*
 * Exposes string, alignment, sort-order and view-mode properties of a COM object as Java getters
 * and setters, each bound to a fixed virtual-table slot starting at 7, right after IDispatch.
 * Getters create an empty value object and pass it by Pointer so the native side writes the result
 * into it. Setters pass enum-like values and VariantBool by value and strings as Const, and a null
 * string becomes PTR_NULL. Most property pairs sit at adjacent slots with the getter first, except
 * tooltip and caption, where the setter comes first. reset at slot 25 is the last slot used.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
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
import com.evnorex.ole.automation.AlignEnumeration;
import com.evnorex.ole.automation.ParagraphAlignment;
import com.evnorex.ole.automation2.SortOrder;
import com.evnorex.ole.automation.StringPropertiesDispatch;
import com.evnorex.ole.automation.ViewMode3;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; each call goes through a fixed virtual table slot.
 */
public final class AutomationSession extends IDispatchImpl implements StringPropertiesDispatch {
    /**
     * Public program identifier for the COM class, computed once when the class loads.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Interface identifier returned by getIID and shared by all instances.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public ViewMode3 getViewMode() throws ComException {
        ViewMode3 value = new ViewMode3();
        // getViewMode reads slot 21 and setViewMode writes slot 22.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    protected AutomationSession(IUnknownImpl impl) throws ComException {
        // Protected constructor that clone resolves to, because it is a more specific overload
        // than the IUnknown one.
        super(impl);
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        // The flag is passed by value at slot 10, right after isEnabled at 9.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {value});
    }

    public AutomationSession(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    @Override
    public SortOrder getSortOrder() throws ComException {
        SortOrder value = new SortOrder();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    @Override
    public void reset() throws ComException {
        // Called with an empty argument array at slot 25, the highest slot in this class.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {});
    }

    public IID getIID() {
        return iid;
    }

    @Override
    public void setName(BStr name) throws ComException {
        // setName writes slot 24, right after getName at 23. A null name is sent as PTR_NULL.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }

    public AutomationSession(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    @Override
    public BStr getTooltip() throws ComException {
        BStr tooltip = new BStr();
        // For tooltip the getter follows the setter, at slot 13 after slot 12.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {tooltip == null ? PTR_NULL : new Pointer(tooltip)});
        return tooltip;

    }

    public AutomationSession() {
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr caption = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Pointer(caption)});
        return caption;
    }

    public AutomationSession(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public void setParagraphAlignment(ParagraphAlignment state) throws ComException {
        // The enum value is passed directly, with no Pointer, at the slot right after its getter
        // at 7.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {state});
    }

    @Override
    public void setTooltip(BStr tooltip) throws ComException {
        // A null tooltip reaches the native side as a null pointer.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {tooltip == null ? PTR_NULL : new Const(tooltip)});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool value = new VariantBool();
        // The VariantBool starts empty and holds the native result after the call.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        // For caption the setter at 14 also comes before the getter at 15.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption)});
    }

    @Override
    public void setAlias(BStr alias) throws ComException {
        // Slot 16 has no matching getter among this class's methods.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {alias == null ? PTR_NULL : new Const(alias)});
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr label = new BStr();
        // Slot 11 has no matching setter among this class's methods.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {label == null ? PTR_NULL : new Pointer(label)});
        return label;
    }

    @Override
    public void setSortOrder(SortOrder rv) throws ComException {
        // The SortOrder is passed by value at slot 20, after getSortOrder at 19.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {rv});
    }

    @Override
    public AlignEnumeration getAlignment() throws ComException {
        AlignEnumeration align = new AlignEnumeration();
        // The AlignEnumeration result is filled through the Pointer at slot 17, and setAlignment
        // writes slot 18.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {align == null ? PTR_NULL : new Pointer(align)});
        return align;
    }

    @Override
    public ParagraphAlignment getParagraphAlignment() throws ComException {
        ParagraphAlignment value = new ParagraphAlignment();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    @Override
    public void setViewMode(ViewMode3 rv) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {rv});
    }

    @Override
    public void setAlignment(AlignEnumeration rv) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {rv});
    }

    @Override
    public Object clone() {
        // Produces a new wrapper through the protected IUnknownImpl constructor, passing this as
        // the argument.
        return new AutomationSession(this);
    }

    @Override
    public BStr getName() throws ComException {
        BStr value = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }
}
