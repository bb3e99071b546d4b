/*
 * Declares the dispatch interface of a general automation element. It covers document-style
 * metadata such as title, author, company and dates, plus state flags like visible, read-only,
 * locked and pinned. It also reaches related objects: parent, owner, document, pane, items, sheet,
 * workbook and chart. Actions include activate, refresh, update, save, saveAs, close and remove.
 * Every member can fail with ComException. Text travels as BStr, flags as VariantBool and counts,
 * indexes and levels as Int32, so callers convert to and from Java types themselves.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.NodeDispatch;
import com.evnorex.ole.automation.ContentDispatch;

public interface Control extends IDispatch {
    /**
     * Computed once, by StringDecryptor.decrypt, when the interface is first loaded.
     */
    public static final String progId = StringDecryptor.decrypt("");

    public BStr getName() throws ComException;

    public AlignKind getAlignKind() throws ComException;

    /**
     * Flags come back as VariantBool, not boolean. Most have a matching setter taking VariantBool:
     * enabled, visible, read-only, selected, locked, hidden, expanded, pinned, shared, archived
     * and modified.
     */
    public VariantBool isEnabled() throws ComException;

    public BStr getTitle() throws ComException;

    public void setName(BStr name) throws ComException;

    public void setItemKind(ItemKind itemKind) throws ComException;

    public BStr getSubject() throws ComException;

    public Document5 getDocument() throws ComException;

    public BStr getAuthor() throws ComException;

    public VariantBool isVisible() throws ComException;

    public VariantBool isReadOnly() throws ComException;

    public void setTitle(BStr title) throws ComException;

    public BStr getKeywords() throws ComException;

    public void setSubject(BStr subject) throws ComException;

    public void setAuthor(BStr author) throws ComException;

    public void refresh() throws ComException;

    public void setKeywords(BStr keywords) throws ComException;

    /**
     * Takes a whole array at once. setPrimaryDocument further down sets a single DocumentInterface
     * instead, and setLinkedDocuments and setLinkedDocument follow the same single-or-array
     * pattern.
     */
    public void setPrimaryDocuments(DocumentInterface[] documents) throws ComException;

    public BStr getComment() throws ComException;

    public VariantBool isModified() throws ComException;

    public void update() throws ComException;

    public void setBorderStyle(BorderStyleEnum borderStyle) throws ComException;

    /**
     * Array form of setPane. getPane reads a single PaneDispatch back, and there is no getter that
     * returns the whole array.
     */
    public void setPanes(PaneDispatch[] panes) throws ComException;

    /**
     * Dates use the COM Date type. Created, accessed, modified, start, end, due and reminder dates
     * each have a getter and a setter here, while getCompletedDate and getPrintedDate have no
     * setter.
     */
    public void setCreated(Date date) throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public BStr getCategory() throws ComException;

    public BStr getCompany() throws ComException;

    public Font2 getFont() throws ComException;

    public void setComment(BStr comment) throws ComException;

    public BStr getManager() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public VariantBool isSelected() throws ComException;

    public BStr getPath() throws ComException;

    public Date getCreated() throws ComException;

    public Date getModifiedDate() throws ComException;

    public BStr getFileName() throws ComException;

    public VariantBool isLocked() throws ComException;

    public void setCategory(BStr category) throws ComException;

    /**
     * The count comes back as an Int32 wrapper, so a Java int has to be read out of it.
     */
    public Int32 getCount() throws ComException;

    public BStr getDescription() throws ComException;

    public ViewKind getViewKind() throws ComException;

    /**
     * Sets a property chosen at run time by its BStr name, with the value wrapped in a Variant. It
     * is the generic route beside the typed setters.
     */
    public void setProperty(BStr name, Variant value) throws ComException;

    public void setCompany(BStr company) throws ComException;

    public void setPrimaryDocument(DocumentInterface document) throws ComException;

    public BStr getText() throws ComException;

    public void setModifiedDate(Date date) throws ComException;

    public void setViewMode(ViewMode3 viewMode) throws ComException;

    public void setManager(BStr manager) throws ComException;

    public BStr getCaption() throws ComException;

    public Date getAccessed() throws ComException;

    /**
     * Returns the untyped IDispatch; getOwner does the same. A caller needs a further interface
     * query to use a typed view.
     */
    public IDispatch getParent() throws ComException;

    public void activate() throws ComException;

    public void close() throws ComException;

    /**
     * Index and level are written and read as Int32 through setIndex/getIndex and
     * setLevel/getLevel.
     */
    public void setIndex(Int32 index) throws ComException;

    public VariantBool isHidden() throws ComException;

    public ItemKind getItemKind() throws ComException;

    public BStr getLabel() throws ComException;

    public void setReadOnly(VariantBool readOnly) throws ComException;

    public void setPath(BStr path) throws ComException;

    public void setAccessed(Date date) throws ComException;

    public void setStartDate(Date date) throws ComException;

    public BStr getHeader() throws ComException;

    public void setModified(VariantBool modified) throws ComException;

    public Int32 getIndex() throws ComException;

    public void setSelected(VariantBool selected) throws ComException;

    /**
     * Exposes the element's IUnknown, for example to pass to a CoClass fromUnknown factory that
     * queries it for another interface.
     */
    public IUnknown getUnknown() throws ComException;

    public OfficeConstants getConstants() throws ComException;

    public void setValue(Variant value) throws ComException;

    public void setEndDate(Date date) throws ComException;

    public void setDueDate(Date date) throws ComException;

    public void setLinkedDocuments(DocumentInterface[] documents) throws ComException;

    public void setFileName(BStr fileName) throws ComException;

    public void setLocked(VariantBool locked) throws ComException;

    public BStr getFooter() throws ComException;

    public VariantBool isExpanded() throws ComException;

    public void setHidden(VariantBool hidden) throws ComException;

    public void setExpanded(VariantBool expanded) throws ComException;

    /**
     * Saves in place. saveAs, further down, also takes a ComSaveFormat and two Variant arguments
     * and returns a DocumentDispatch5.
     */
    public void save() throws ComException;

    public Int32 getLevel() throws ComException;

    public void setAlignKind(AlignKind alignKind) throws ComException;

    public void setViewKind(ViewKind viewKind) throws ComException;

    public BStr getTemplate() throws ComException;

    public VariantBool isPinned() throws ComException;

    public VariantBool isShared() throws ComException;

    public void remove() throws ComException;

    public BStr getStatus() throws ComException;

    public IItemCollection2 getItems() throws ComException;

    public BStr getVersion() throws ComException;

    public void setReminderDate(Date date) throws ComException;

    public void setPane(PaneDispatch pane) throws ComException;

    public void setDescription(BStr description) throws ComException;

    public Date getStartDate() throws ComException;

    public DocumentInterface getLinkedDocument() throws ComException;

    public void setLinkedDocument(DocumentInterface document) throws ComException;

    public void setText(BStr text) throws ComException;

    public BStr getLanguage() throws ComException;

    public VariantBool isArchived() throws ComException;

    public PaneDispatch getPane() throws ComException;

    public void setCaption(BStr caption) throws ComException;

    public VariantBool isPrivate() throws ComException;

    public void setPinned(VariantBool pinned) throws ComException;

    public Int32 getPriority() throws ComException;

    public BStr getSource() throws ComException;

    public void setLabel(BStr label) throws ComException;

    public void setShared(VariantBool shared) throws ComException;

    public ShapeDispatch3 getShape() throws ComException;

    public VariantBool isDefault() throws ComException;

    public Int32 getProgress() throws ComException;

    public void setArchived(VariantBool archived) throws ComException;

    public Date getEndDate() throws ComException;

    public void setLevel(Int32 level) throws ComException;

    public VariantBool isActive() throws ComException;

    public Date getDueDate() throws ComException;

    /**
     * Resolves one RangeDispatch3. resolveAll takes an array of them, and both return an untyped
     * IDispatch.
     */
    public IDispatch resolve(RangeDispatch3 range) throws ComException;

    public IDispatch getOwner() throws ComException;

    public Date getReminderDate() throws ComException;

    public BorderStyleEnum getBorderStyle() throws ComException;

    public void setPriority(Int32 priority) throws ComException;

    public VariantBool isEmpty() throws ComException;

    public BStr getLink() throws ComException;

    public void setHeader(BStr header) throws ComException;

    /**
     * The target and options Variants let one signature carry differently typed arguments to the
     * COM server.
     */
    public DocumentDispatch5 saveAs(ComSaveFormat format, Variant target, Variant options) throws ComException;

    public void setFooter(BStr footer) throws ComException;

    public Date getCompletedDate() throws ComException;

    public BStr getIdentifier() throws ComException;

    public RangeDispatch5 getRange() throws ComException;

    public Date getPrintedDate() throws ComException;

    public IDispatch resolveAll(RangeDispatch3[] ranges) throws ComException;

    public ViewMode3 getViewMode() throws ComException;

    /**
     * From here on the members omit the public modifier. In a Java interface they are public and
     * abstract all the same.
     */
    ComEnumG getSelection() throws ComException;

    SheetDispatch2 getSheet() throws ComException;

    ComEnumF getEnumerator() throws ComException;

    IComSheet getComSheet() throws ComException;

    ValueDispatch getProperties() throws ComException;

    ChartDispatch getChart() throws ComException;

    Workbook getWorkbook() throws ComException;

    PropertiesDispatch2 getCalendar() throws ComException;

    /**
     * Writes the same ComEnumG type that getSelection returns.
     */
    void setSelection(ComEnumG aComEnumG) throws ComException;

    /**
     * Takes an AlignmentKind, while getAlignKind and setAlignKind use AlignKind. The interface has
     * no getter that returns AlignmentKind.
     */
    void setAlignment(AlignmentKind aAlignmentKind) throws ComException;

    Chart getExplorer() throws ComException;

    ListMode getList() throws ComException;

    ApplicationDispatch2 getComments() throws ComException;

    WorkbookDispatch2 getWorkbookDispatch() throws ComException;

    FillStyleEnum getFillStyle() throws ComException;

    DocumentInterface getApplication() throws ComException;
}
