/*
 * Exposes SettingsData over a native COM interface on top of AutomationObject, using vtable slots
 * 174 to 190. Each getter fills a fresh BStr, VariantBool, Int32 or Date through a Pointer and
 * returns it. Each setter passes its value directly, except setName, which wraps its BStr in
 * Const. The class declares no instance fields, so all of its state lives in AutomationObject.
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.SettingsData;

/**
 * COM wrapper for {@link SettingsData}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class ExtendedProxy extends AutomationObject implements SettingsData {

    public static final String progId = unnamed.StringDecoder.decode("");
    /**
     * The IID that getIID returns; it is created once at class load and shared by all instances.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return iid;
    }

    /**
     * Creates an unattached wrapper, which is the form that callers fill through a Pointer.
     */
    public ExtendedProxy() {
        super();
    }

    public ExtendedProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public ExtendedProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ExtendedProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected ExtendedProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Returns a new ExtendedProxy built from this one, with the same class and IID.
        return new ExtendedProxy(this);
    }

    @Override
    public BStr getName6 () throws ComException {
        BStr sarArguments = new BStr();
        // The numbering starts at 174, so every lower slot comes before this interface's own
        // methods in the native table. A number that is off by one calls the neighbouring native
        // method with the wrong argument type.
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public VariantBool isReadOnly () throws ComException {
        // isReadOnly at 175 is a second getter in a row. From 176 onward the setters therefore
        // take even slots and the getters odd ones, running from setVisible4 at 176 to setName at
        // 190.
        VariantBool sarArguments = new VariantBool();
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setVisible4 (VariantBool sarArguments) throws ComException {
        // The VariantBool goes in by value, not through a Pointer, so the native side reads it
        // instead of writing to it.
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantBool isSaved3 () throws ComException {
        VariantBool sarArguments = new VariantBool();
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setSaved (VariantBool sarArguments) throws ComException {
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantBool isLocked3 () throws ComException {
        VariantBool sarArguments = new VariantBool();
        invokeStandardVirtualMethod(179, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setLocked (VariantBool sarArguments) throws ComException {
        invokeStandardVirtualMethod(180, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantBool isHidden2 () throws ComException {
        VariantBool sarArguments = new VariantBool();
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setEnabled3 (VariantBool sarArguments) throws ComException {
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getPriority () throws ComException {
        Int32 sarArguments = new Int32();
        // Int32 results are filled in place, and setPriorityLevel at 184 sends an Int32 by value.
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setPriorityLevel (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getEndDate () throws ComException {
        Date sarArguments = new Date();
        // The Date calls at slots 185 to 188 follow the same pattern, using a Date object in place
        // of Int32.
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setEndDate (Date sarArguments) throws ComException {
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getStartDate () throws ComException {
        Date sarArguments = new Date();
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setStartDate (Date sarArguments) throws ComException {
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public BStr getTitle () throws ComException {
        BStr sarArguments = new BStr();
        // getTitle at 189 reads into a new BStr; the next slot, 190, is setName.
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setName (BStr sarArguments) throws ComException {
        // A null name becomes PTR_NULL. Otherwise the BStr is wrapped in Const, so it is passed as
        // an input value rather than an output buffer.
        invokeStandardVirtualMethod(190, (byte) 2,
                new Parameter[]{sarArguments == null ? PTR_NULL : (Parameter) (Object) new Const(sarArguments)});
    }

}
