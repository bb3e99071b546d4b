package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IRange2;
import com.evnorex.ole.automation.IStatusBar;
import com.evnorex.ole.automation.ItemProperties;
import com.evnorex.ole.automation.Window2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Window2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class Window2Impl extends IDispatchImpl implements Window2
{
    public Window2Impl()
    {
    }

    public Window2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public Window2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Window2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public Window2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new Window2Impl(this);
    }

    public IStatusBar getElement(IUnknown valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const((Parameter) valueName), value, new Pointer(result)});
        return result;
    }

    public void setRange(Variant start, Variant end) throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {start == null ? PTR_NULL : new Const(start), end == null ? PTR_NULL : new Const(end)});
    }

    public void setVisible(Variant newVisible) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {newVisible == null ? PTR_NULL : new Const(newVisible)});
    }

    public IStatusBar getElements(IUnknown[] valueName, Int32 value) throws ComException
    {
        DispatchObject result = new DispatchObject();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {valueName == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) valueName)), value, new Pointer(result)});
        return result;
    }

    public Int32 invokeNamed(BStr symbol, Variant value) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {symbol == null ? PTR_NULL : new Const(symbol), value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public IUnknown getEndTime() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getProperty(Variant expression) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {expression == null ? PTR_NULL : new Const(expression), new Pointer(result)});
        return result;
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IIntegerValue getCollection(Int32 row, Variant value) throws ComException
    {
        IntValueDispatch result = new IntValueDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {row, value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public DispatchWorkbookInterface getDate() throws ComException
    {
        FolderImpl result = new FolderImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText01(BStr bStr) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public void setText02(BStr bStr) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public BStr getText03() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText04() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText06() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText09() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText10() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.RangeDispatch getRange02() throws ComException
    {
        Appointment result = new Appointment();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText12(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public BStr getText13() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText14() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {});
    }

    public BStr getText15() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText16(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public BStr getText17() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText18() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IRange2 getRange03() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IRange2 getRange04() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText19(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public void setText20(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public BStr getText21() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText22(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public void setValue(Variant paramVariant) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {paramVariant == null ? PTR_NULL : new Const(paramVariant)});
    }

    public void setText23(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public BStr getText24() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText07(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public ItemProperties getItemProperties() throws ComException
    {
        ComDocumentImpl result = new ComDocumentImpl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText08(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public IRange2 getRange06() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText25() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText30() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void flush() throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {});
    }

    public BStr getText31() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTextAt(Date paramDate, Int32 paramInt32, Variant paramVariant) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {paramDate, paramInt32, paramVariant == null ? PTR_NULL : new Const(paramVariant), new Pointer(result)});
        return result;
    }

    public void setText36(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public IRange2 getRange05() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText34() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Window2 getWindow() throws ComException
    {
        Window2Impl result = new Window2Impl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText35() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText39(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public void setText05(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public BStr getText26() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText27() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText28() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText33() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText37() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText38(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public void setText29(BStr paramBStr) throws ComException
    {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {paramBStr == null ? PTR_NULL : new Const(paramBStr)});
    }

    public IRange2 getRange01() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText40(BStr bStr) throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public void setText32(BStr bStr) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {bStr == null ? PTR_NULL : new Const(bStr)});
    }
}
