package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.AutomationBase;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IComMailItem;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import com.evnorex.ole.automation.WdBuiltinStyle;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface IComMailItem: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class DispatchElement extends IDispatchImpl implements IComMailItem
{
    public DispatchElement()
    {
    }

    public DispatchElement(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DispatchElement(IUnknown that) throws ComException
    {
        super(that);
    }

    public DispatchElement(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DispatchElement(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DispatchElement(this);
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

    public void getIndex() throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {});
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

    public void setCc(BStr cc) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {cc == null ? PTR_NULL : new Const(cc)});
    }

    public void setBcc(BStr bstr) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {bstr == null ? PTR_NULL : new Const(bstr)});
    }

    public void setBody(BStr bstr) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {bstr == null ? PTR_NULL : new Const(bstr)});
    }

    public VariantBool isFlagged() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getNativeObject() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setImportance(Int32 args) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {args});
    }

    public Int32 getSize() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSenderName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSenderName(BStr args) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {args == null ? PTR_NULL : new Const(args)});
    }

    public BStr getRecipientTo() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getSentDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getImportance() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getAttachmentCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getConversationTopic() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void markComplete() throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {});
    }

    public void setTag(Variant args) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {args == null ? PTR_NULL : new Const(args)});
    }

    public void setSubject(BStr bstr) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {bstr == null ? PTR_NULL : new Const(bstr)});
    }

    public AutomationBase getParentItem() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return (AutomationBase) result;
    }

    public Date getReceivedDate() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBody() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getItemProperty() throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AutomationBase getRecipients() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return (AutomationBase) result;
    }

    public void setRead(VariantBool args) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {args});
    }

    public WdBuiltinStyle getAttachments() throws ComException
    {
        WdBuiltinStyle result = new WdBuiltinStyle();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
