package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Control;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.FontStyle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PageSetupDispatch;
import com.evnorex.ole.automation2.PropertiesDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface PropertiesDispatch2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class PropertiesDispatch2Impl extends IDispatchImpl implements PropertiesDispatch2
{
    public PropertiesDispatch2Impl()
    {
    }

    public PropertiesDispatch2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public PropertiesDispatch2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public PropertiesDispatch2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public PropertiesDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new PropertiesDispatch2Impl(this);
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.wrappers.ViewMode getSummary() throws ComException
    {
        com.evnorex.ole.wrappers.ViewMode result = new com.evnorex.ole.wrappers.ViewMode();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPages(Int32 pages) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {pages});
    }

    public void setModified(Date modified) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {modified});
    }

    public Int32 getWords() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool readOnly) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {readOnly});
    }

    public Date getAccessed() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSummary(com.evnorex.ole.wrappers.ViewMode summary) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {summary});
    }

    public Date getPrinted() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getLines() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getSaved() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCharacters() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getManager() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPrinted(Date printed) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {printed});
    }

    public WorkbookDispatch2 getTemplate() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getCompany() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setWords(Int32 words) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {words});
    }

    public Control getDuration(Date date) throws ComException
    {
        DispatchProxy2 result = new DispatchProxy2();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {date, new Pointer(result)});
        return result;
    }

    public void setLines(Int32 lines) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {lines});
    }

    public void setAccessed(Date accessed) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {accessed});
    }

    public VariantBool getHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSaved(Date saved) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {saved});
    }

    public Int32 getRevision() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getPages() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getCategory() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCharacters(Int32 characters) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {characters});
    }

    public void setHidden(VariantBool hidden) throws ComException
    {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {hidden});
    }

    public void setCustom(FontStyle custom) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {custom});
    }

    public void setRevision(Int32 revision) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {revision});
    }

    public void setTotalTime(Int32 totalTime) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {totalTime});
    }

    public FontStyle getCustom() throws ComException
    {
        FontStyle result = new FontStyle();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PageSetupDispatch getKeywordsList() throws ComException
    {
        Container2 result = new Container2();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool getReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getTotalTime() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
