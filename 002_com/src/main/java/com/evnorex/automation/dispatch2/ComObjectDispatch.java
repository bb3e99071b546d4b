package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IFieldAccess;
import com.evnorex.ole.automation2.ModeEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.Sheet;
import com.evnorex.ole.automation2.SheetContent;
import com.evnorex.ole.automation2.SheetLayout;
import com.evnorex.ole.automation2.SheetStyle;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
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
 * Wrapper of the COM interface Sheet: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ComObjectDispatch extends IDispatchImpl implements Sheet
{
    public ComObjectDispatch()
    {
    }

    public ComObjectDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ComObjectDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public ComObjectDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ComObjectDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ComObjectDispatch(this);
    }

    public void setName(BStr name) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {title == null ? PTR_NULL : new Const(title)});
    }

    public void setSubject(BStr subject) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {subject == null ? PTR_NULL : new Const(subject)});
    }

    public IFieldAccess getFields() throws ComException
    {
        TableDispatch result = new TableDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAuthor(BStr author) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {author == null ? PTR_NULL : new Const(author)});
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAttachments(IUnknown[] attachments) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {attachments == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) attachments))});
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setKeywords(BStr keywords) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {keywords == null ? PTR_NULL : new Const(keywords)});
    }

    public BStr getSubject() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAttachment(IUnknown attachment) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {attachment == null ? PTR_NULL : new Const((Parameter) attachment)});
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setComment(BStr comment) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {comment == null ? PTR_NULL : new Const(comment)});
    }

    public SheetContent getContent() throws ComException
    {
        SheetContent result = new SheetContent();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCategory() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Sheet getNext() throws ComException
    {
        ComObjectDispatch result = new ComObjectDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCategory(BStr category) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {category == null ? PTR_NULL : new Const(category)});
    }

    public Sheet getPrevious() throws ComException
    {
        ComObjectDispatch result = new ComObjectDispatch();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCompany() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCompany(BStr company) throws ComException
    {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {company == null ? PTR_NULL : new Const(company)});
    }

    public BStr getManager() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFileName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public RangeDispatch5 getRange() throws ComException
    {
        RangeDispatch5Impl result = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setManager(BStr manager) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {manager == null ? PTR_NULL : new Const(manager)});
    }

    public void setPath(BStr path) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {path == null ? PTR_NULL : new Const(path)});
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant value) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public BStr getDescription() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr format(Date date, Int32 style, Variant options) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {date, style, options == null ? PTR_NULL : new Const(options), new Pointer(result)});
        return result;
    }

    public IFieldAccess getCustomFields() throws ComException
    {
        TableDispatch result = new TableDispatch();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IFieldAccess getLinkedFields() throws ComException
    {
        TableDispatch result = new TableDispatch();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setBounds(Variant from, Variant to) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {from == null ? PTR_NULL : new Const(from), to == null ? PTR_NULL : new Const(to)});
    }

    public void setDescription(BStr description) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {description == null ? PTR_NULL : new Const(description)});
    }

    public SheetLayout getLayout() throws ComException
    {
        SheetLayout result = new SheetLayout();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetStyle getStyle() throws ComException
    {
        SheetStyle result = new SheetStyle();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFileName(BStr fileName) throws ComException
    {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {fileName == null ? PTR_NULL : new Const(fileName)});
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getCaption() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {});
    }

    public PrintMode getPrintMode() throws ComException
    {
        PrintMode result = new PrintMode();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHeader() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFooter() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setText(BStr text) throws ComException
    {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text)});
    }

    public void setCaption(BStr caption) throws ComException
    {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption)});
    }

    public void setLabel(BStr label) throws ComException
    {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {label == null ? PTR_NULL : new Const(label)});
    }

    public BStr getTemplate() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHeader(BStr header) throws ComException
    {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {header == null ? PTR_NULL : new Const(header)});
    }

    public void setFooter(BStr footer) throws ComException
    {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {footer == null ? PTR_NULL : new Const(footer)});
    }

    public void setTemplate(BStr template) throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {template == null ? PTR_NULL : new Const(template)});
    }

    public BStr getStatus() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ModeEnumeration getMode() throws ComException
    {
        ModeEnumeration result = new ModeEnumeration();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getVersion() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLanguage() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStatus(BStr status) throws ComException
    {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {status == null ? PTR_NULL : new Const(status)});
    }

    public void setVersion(BStr version) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {version == null ? PTR_NULL : new Const(version)});
    }

    public BStr getSource() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLanguage(BStr language) throws ComException
    {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {language == null ? PTR_NULL : new Const(language)});
    }

    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {});
    }

    public BStr getLink() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSource(BStr source) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {source == null ? PTR_NULL : new Const(source)});
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getIdentifier() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFormula() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
