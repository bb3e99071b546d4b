/*
 * Declares a sheet's dispatch interface. It offers paired getters and setters for document
 * metadata and text such as name, title, author, header, footer, template, status and version, and
 * read-only access to layout, style, mode, print mode, range and formula. It also offers three
 * field collections, navigation to the neighbouring sheets, and setBounds and format helpers.
 * Every call can fail with ComException and uses COM types: BStr, Variant, Int32 and Date.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface Sheet extends IDispatch {
    /**
     * Computed once, by StringDecryptor.decrypt, when the interface loads.
     */
    public static final String progId = StringDecryptor.decrypt("");

    public void setName(BStr name) throws ComException;

    public BStr getName() throws ComException;

    public void setTitle(BStr title) throws ComException;

    public void setSubject(BStr subject) throws ComException;

    /**
     * One of three IFieldAccess views; getCustomFields and getLinkedFields return the same type
     * for other groups of fields.
     */
    public IFieldAccess getFields() throws ComException;

    public void setAuthor(BStr author) throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getTitle() throws ComException;

    /**
     * Array form of setAttachment. Attachments are only written here, and no getter returns them.
     */
    public void setAttachments(IUnknown[] attachments) throws ComException;

    public IUnknown getUnknown() throws ComException;

    public void setKeywords(BStr keywords) throws ComException;

    public BStr getSubject() throws ComException;

    public BStr getAuthor() throws ComException;

    public void setAttachment(IUnknown attachment) throws ComException;

    public BStr getKeywords() throws ComException;

    public void setComment(BStr comment) throws ComException;

    public SheetContent getContent() throws ComException;

    public BStr getComment() throws ComException;

    public BStr getCategory() throws ComException;

    /**
     * getNext and getPrevious both return Sheet, so callers can step through sheets one at a time
     * by calling them repeatedly.
     */
    public Sheet getNext() throws ComException;

    public void setCategory(BStr category) throws ComException;

    public Sheet getPrevious() throws ComException;

    public BStr getCompany() throws ComException;

    public void setCompany(BStr company) throws ComException;

    public BStr getManager() throws ComException;

    public BStr getPath() throws ComException;

    public BStr getFileName() throws ComException;

    public RangeDispatch5 getRange() throws ComException;

    public void setManager(BStr manager) throws ComException;

    public void setPath(BStr path) throws ComException;

    public Document5 getDocument() throws ComException;

    public void setValue(Variant value) throws ComException;

    public BStr getDescription() throws ComException;

    /**
     * Formats a Date into a BStr. The Int32 style and the Variant options are passed to the COM
     * server.
     */
    public BStr format(Date date, Int32 style, Variant options) throws ComException;

    public IFieldAccess getCustomFields() throws ComException;

    public IFieldAccess getLinkedFields() throws ComException;

    /**
     * Takes both bounds as Variants, so each end can carry a different kind of value.
     */
    public void setBounds(Variant from, Variant to) throws ComException;

    public void setDescription(BStr description) throws ComException;

    public SheetLayout getLayout() throws ComException;

    public SheetStyle getStyle() throws ComException;

    public void setFileName(BStr fileName) throws ComException;

    public BStr getText() throws ComException;

    public BStr getCaption() throws ComException;

    public WorkbookDispatch2 getWorkbook() throws ComException;

    public BStr getLabel() throws ComException;

    public void activate() throws ComException;

    /**
     * Print mode, mode, layout and style have no setters here.
     */
    public PrintMode getPrintMode() throws ComException;

    public BStr getHeader() throws ComException;

    public BStr getFooter() throws ComException;

    public void setText(BStr text) throws ComException;

    public void setCaption(BStr caption) throws ComException;

    public void setLabel(BStr label) throws ComException;

    public BStr getTemplate() throws ComException;

    public void setHeader(BStr header) throws ComException;

    public void setFooter(BStr footer) throws ComException;

    public void setTemplate(BStr template) throws ComException;

    public BStr getStatus() throws ComException;

    public ModeEnumeration getMode() throws ComException;

    public BStr getVersion() throws ComException;

    public BStr getLanguage() throws ComException;

    public void setStatus(BStr status) throws ComException;

    public void setVersion(BStr version) throws ComException;

    public BStr getSource() throws ComException;

    public void setLanguage(BStr language) throws ComException;

    public void refresh() throws ComException;

    public BStr getLink() throws ComException;

    public void setSource(BStr source) throws ComException;

    public OfficeConstants getConstants() throws ComException;

    public BStr getIdentifier() throws ComException;

    /**
     * Read-only: the interface has no setFormula.
     */
    public BStr getFormula() throws ComException;

}
