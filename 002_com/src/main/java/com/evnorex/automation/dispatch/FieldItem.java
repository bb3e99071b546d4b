package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.AlignEnumeration;
import com.evnorex.ole.automation.ParagraphAlignment;
import com.evnorex.ole.automation.StringPropertiesDispatch;
import com.evnorex.ole.automation.ViewMode3;
import com.evnorex.ole.automation2.SortOrder;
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

/**
 * Wrapper of the COM interface StringPropertiesDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class FieldItem extends IDispatchImpl implements StringPropertiesDispatch
{
    public FieldItem()
    {
    }

    public FieldItem(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public FieldItem(IUnknown that) throws ComException
    {
        super(that);
    }

    public FieldItem(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public FieldItem(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new FieldItem(this);
    }

    public void setAlias(BStr alias) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {alias == null ? PTR_NULL : new Const(alias)});
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr name) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }

    public SortOrder getSortOrder() throws ComException
    {
        SortOrder result = new SortOrder();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTooltip() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEnabled() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ViewMode3 getViewMode() throws ComException
    {
        ViewMode3 result = new ViewMode3();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {});
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public AlignEnumeration getAlignment() throws ComException
    {
        AlignEnumeration result = new AlignEnumeration();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ParagraphAlignment getParagraphAlignment() throws ComException
    {
        ParagraphAlignment result = new ParagraphAlignment();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTooltip(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setViewMode(ViewMode3 value) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {value});
    }

    public void setCaption(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void setAlignment(AlignEnumeration value) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {value});
    }

    public void setParagraphAlignment(ParagraphAlignment value) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {value});
    }

    public void setEnabled(VariantBool enabled) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {enabled});
    }

    public void setSortOrder(SortOrder value) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {value});
    }
}
