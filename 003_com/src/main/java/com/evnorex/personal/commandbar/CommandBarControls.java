/*
 * Wraps a COM collection of command-bar controls as a Collection2 subtype, with its members bound
 * to slot indexes 9 to 14. Item lookups return a Properties2 holder that the native call fills
 * through a Pointer. The count, parent and dispatch accessors use the same out-parameter pattern,
 * while refresh and setModal only send input.
 */
package com.evnorex.personal.commandbar;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlItem;
import com.evnorex.personal.outlook.api.ControlsInterface;

public class CommandBarControls extends Collection2 implements ControlsInterface {
    public static final String INTERFACE_IDENTIFIER = "{000C0339-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    public CommandBarControls() {
    }

    protected CommandBarControls(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CommandBarControls(IUnknown that) throws ComException {
        super(that);
    }

    public CommandBarControls(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public CommandBarControls(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * A null index becomes a null pointer. Otherwise the Variant's address is passed through
     * Pointer.Const as a read-only input. The result lands in a Properties2 holder, which is
     * returned as ControlItem.
     */
    public ControlItem getItem(Variant Index) throws ComException {
        Properties2 RetValue = new Properties2();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
            {
                Index == null ? PTR_NULL : new Pointer.Const(Index),
                RetValue == null ? PTR_NULL : new Pointer(RetValue)
            });
        return RetValue;
    }

    /**
     * The variants are placed in a PrimitiveArray, whose address is passed as the index argument
     * to slot 9, the same slot getItem uses. The result comes back in the same kind of Properties2
     * holder.
     */
    public ControlItem getItems(Variant[] Index) throws ComException {
        Properties2 RetValue = new Properties2();
        PrimitiveArray IndexArray = new PrimitiveArray(Index);
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
            {
                IndexArray == null ? PTR_NULL : new Pointer.Const(IndexArray),
                RetValue == null ? PTR_NULL : new Pointer(RetValue)
            });
        return RetValue;
    }


    /**
     * The count comes back in an Int32 holder from slot 10.
     */
    public Int32 getCount() throws ComException {
        Int32 RetValue = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
        return RetValue;
    }


    /**
     * The parent is returned as a plain IUnknownImpl, so callers must query it for a more specific
     * interface themselves.
     */
    public IUnknown getParent2() throws ComException {
        IUnknownImpl RetValue = new IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
        return RetValue;
    }


    public void refresh() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }


    public IDispatch getDispatch() throws ComException {
        IDispatchImpl ppidisp = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[]{ppidisp == null ? PTR_NULL : new Pointer(ppidisp)});
        return ppidisp;
    }


    /**
     * The flag is passed by value as the only argument of slot 14.
     */
    public void setModal(VariantBool varfModal) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]
            {
                varfModal
            });
    }


    public IID getIID() {
        return iid;
    }

    /**
     * Builds a new wrapper from this instance through a constructor, as CommandBarControl does.
     */
    public Object clone() {
        return new CommandBarControls(this);
    }
}
