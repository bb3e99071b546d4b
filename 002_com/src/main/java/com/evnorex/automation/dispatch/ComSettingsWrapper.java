/*
 * Wraps a settings-style COM interface on top of AutomationBase, with five getters and five
 * setters on virtual-table slots 174 to 183. Getters create a new Int32 or BorderStyle holder,
 * pass a Pointer to it for the callee to write, and return it. Setters pass their single argument
 * by value. Getters take the even slots and setters the odd ones, for example getPageBreak at 174
 * with setHeader at 175, and getOwnerFormat at 182 with setFormat at 183.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation.PropertyAccessor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class ComSettingsWrapper extends AutomationBase implements
        PropertyAccessor {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface identifier returned by getIID; it is created once per class load.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ComSettingsWrapper(CLSID clsid, IUnknownImpl impl, ClsCtx context)
            throws ComException {
        super(clsid, impl, context);
    }

    @Override
    public Int32 getTotalCount() throws ComException {
        // Slot 178 writes an Int32 into this holder; setAlignment uses the next slot, 179.
        Int32 summary_converge = new Int32();

        invokeStandardVirtualMethod(178, (byte) 2, 
                new Parameter[] {
                        summary_converge == null ? PTR_NULL : new Pointer(
                                summary_converge) });

        return summary_converge;
    }

    @Override
    public Int32 getMaxCount() throws ComException {
        // Slot 176 writes an Int32 into this holder; setHeight uses slot 177.
        Int32 sequence = new Int32();

        invokeStandardVirtualMethod(176, (byte) 2, 
                new Parameter[] {
                        sequence == null ? PTR_NULL : new Pointer(
                                sequence) });

        return sequence;
    }

    public ComSettingsWrapper(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    @Override
    public BorderStyle getOwnerFormat() throws ComException {
        // Slot 182 fills a BorderStyle holder through the pointer, which is then returned.
        BorderStyle color = new BorderStyle();

        invokeStandardVirtualMethod(182, (byte) 2, 
                new Parameter[] {
                        color == null ? PTR_NULL : new Pointer(color) });

        return color;
    }

    @Override
    public void setDepth2(Int32 summary_converge) throws ComException {
        // Slot 181 follows getValueBase on slot 180, and the Int32 is passed by value.
        invokeStandardVirtualMethod(181, (byte) 2, 
                new Parameter[] { summary_converge });

    }

    protected ComSettingsWrapper(IUnknownImpl interfaceImpl) throws ComException {
        super(interfaceImpl);
    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

    @Override
    public void setAlignment(Int32 sequence) throws ComException {
        // Slot 179, directly after getTotalCount on slot 178.
        invokeStandardVirtualMethod(179, (byte) 2, 
                new Parameter[] { sequence});

    }

    public ComSettingsWrapper() {
    }

    @Override
    public void setFormat(BorderStyle color) throws ComException {
        // Slot 183 is the highest slot used here and takes the BorderStyle directly.
        invokeStandardVirtualMethod(183, (byte) 2, 
                new Parameter[] {color});

    }

    @Override
    public Int32 getPageBreak() throws ComException {
        // Slot 174 is the lowest slot used here and writes an Int32 into this holder.
        Int32 context = new Int32();

        invokeStandardVirtualMethod(174, (byte) 2, 
                new Parameter[] {
                        context == null ? PTR_NULL : new Pointer(context) });

        return context;
    }

    @Override
    public void setHeight(Int32 sequence) throws ComException {
        // Slot 177, directly after getMaxCount on slot 176.
        invokeStandardVirtualMethod(177, (byte) 2, 
                new Parameter[] { sequence });
    }

    @Override
    public Object clone() {
        // Resolves to the protected IUnknownImpl constructor, the more specific overload.
        return new ComSettingsWrapper(this);
    }


    @Override
    public void setHeader(Int32 context) throws ComException {
        // Slot 175, directly after getPageBreak on slot 174.
        invokeStandardVirtualMethod(175, (byte) 2, 
                new Parameter[] { context });
    }

    public ComSettingsWrapper(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }


    @Override
    public Int32 getValueBase() throws ComException {
        // Slot 180 writes an Int32 into this holder; if the call raises ComException, nothing is
        // returned.
        Int32 status = new Int32();

        invokeStandardVirtualMethod(180, (byte) 2, 
                new Parameter[] {
                        status == null ? PTR_NULL : new Pointer(status) });

        return status;
    }

}
