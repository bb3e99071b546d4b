/*
 * Wraps a COM object that reports text properties and a visibility flag, calling each method
 * through a fixed slot of its virtual table. Getters allocate an empty BStr or VariantBool, pass
 * it by Pointer for the native method to fill, and return it. setVisible passes its flag by value
 * and returns nothing. This class uses slots 25 through 32, which come after whatever
 * ExtendedDispatch defines.
 */
package com.evnorex.automation.dispatch;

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
import com.evnorex.ole.automation.TextPropertiesDispatch;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; each call goes through a fixed virtual table slot.
 */
public final class AutomationRecord extends ExtendedDispatch implements TextPropertiesDispatch {
    /**
     * Public program identifier for the COM class, computed once when the class loads.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Interface identifier returned by getIID and shared by all instances.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool value = new VariantBool();
        // isActive reads slot 31 and setVisible writes the next slot, 32.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    public AutomationRecord(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    @Override
    public BStr getColorText() throws ComException {
        BStr color = new BStr();
        // Slot 29 sits between getBackText at 28 and getFooterText at 30.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {color == null ? PTR_NULL : new Pointer(color)});
        return color;
    }

    public AutomationRecord() {
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {value});
    }

    @Override
    public BStr getFontText() throws ComException {
        BStr font = new BStr();
        // Slot 25 is the lowest slot this class calls.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {font == null ? PTR_NULL : new Pointer(font)});
        return font;
    }

    @Override
    public IID getIID() {
        // Overrides the identifier from ExtendedDispatch so that this wrapper reports its own
        // interface.
        return iid;
    }

    @Override
    public BStr getHeaderText() throws ComException {
        BStr header = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {header == null ? PTR_NULL : new Pointer(header)});
        return header;
    }

    public AutomationRecord(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    protected AutomationRecord(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public BStr getFooterText() throws ComException {
        BStr value = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    @Override
    public Object clone() {
        // The call resolves to the protected IUnknownImpl constructor, the most specific overload
        // for this.
        return new AutomationRecord(this);
    }

    @Override
    public BStr getHintText() throws ComException {
        BStr value = new BStr();
        // getHintText uses slot 27, between the header at 26 and the back text at 28.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    @Override
    public BStr getBackText() throws ComException {
        BStr color = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {color == null ? PTR_NULL : new Pointer(color)});
        return color;
    }

    public AutomationRecord(IUnknown pUnk) throws ComException {
        super(pUnk);
    }
}
