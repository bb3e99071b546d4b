/*
 * Declares typed accessors over a COM dispatch object. Text comes back as BStr, counts and sizes
 * as Int32, timestamps as the COM Date type and flags as VariantBool, and many values have setters
 * taking the same types. Several methods return other dispatch interfaces, including DocumentApi
 * itself from open and createChild, so navigation can chain. Every method declares ComException,
 * so a failed call on the COM side surfaces as that checked exception.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.ole.wrappers.impl.RangeObject;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.ModeEnum2;

public interface DocumentApi extends IDispatch {
    /**
     * Interface fields are implicitly static and final, so this value is computed once when the
     * interface initializes and shared by every implementation.
     */
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    void clear() throws ComException;

    void clearAll() throws ComException;

    void close() throws ComException;

    /**
     * Returns a raw IUnknown rather than an IDispatch, so a typed interface has to be obtained
     * from it with queryInterface.
     */
    IUnknown getUnknown() throws ComException;

    /**
     * Pairs with getEndDate; both use the jniwrapper COM Date type rather than java.util.Date.
     */
    void setEndDate(Date date) throws ComException;

    Chart getState() throws ComException;

    BStr getOwnerName() throws ComException;

    ItemKind getItemKind() throws ComException;

    IItemCollection2 getAddIns() throws ComException;

    OfficeConstants getConstants() throws ComException;

    /**
     * Returns another DocumentApi, so further calls can be chained on the result. It takes a
     * ModeEnum2 and two Variant arguments, whose types leave their contents open to the caller.
     */
    DocumentApi open(ModeEnum2 mode, Variant args, Variant args2) throws ComException;

    void activate() throws ComException;

    Date getCreated() throws ComException;

    /**
     * Flags come back as VariantBool, the COM boolean type, not as a Java boolean; every is-method
     * in this interface returns that same type.
     */
    VariantBool isSaved() throws ComException;

    VariantBool isAutoSave() throws ComException;

    void setSubjectLine(BStr value) throws ComException;

    void setHeader(BStr value) throws ComException;

    void setTextDirection(TextDirection value) throws ComException;

    PropertiesDispatch2 getProperties() throws ComException;

    /**
     * Returns a plain IDispatch, so only late-bound calls or a further wrapper give typed access
     * to it.
     */
    IDispatch getDispatchObject() throws ComException;

    Date getStartDate() throws ComException;

    void setReceived(Date date) throws ComException;

    VariantBool isHidden() throws ComException;

    BStr getMimeType() throws ComException;

    void setTabs(Int32 value) throws ComException;

    Date getTimestamp() throws ComException;

    BStr getHtml() throws ComException;

    Date getAccessed() throws ComException;

    VariantBool isVisible() throws ComException;

    VariantBool isPrinted() throws ComException;

    void setAttachment(BStr filePath) throws ComException;

    VariantBool isEnabled() throws ComException;

    BStr getSuffix() throws ComException;

    void setAllowed(VariantBool allowed) throws ComException;

    BStr getDueText() throws ComException;

    void setPrintable(VariantBool printable) throws ComException;

    Date getEndDate() throws ComException;

    VariantBool isFlagged() throws ComException;

    TextDirection getTextDirection() throws ComException;

    void setIndex(Int32 ix) throws ComException;

    void reset() throws ComException;

    void setStatus(BStr value) throws ComException;

    void setVisibleFlag(VariantBool visible) throws ComException;

    VariantBool isRequired() throws ComException;

    void setFilePath(BStr value) throws ComException;

    /**
     * Taking a Variant lets one setter accept a value of any COM variant type.
     */
    void setValue(Variant value) throws ComException;

    IDispatch getApplication() throws ComException;

    Date getModifiedDate() throws ComException;

    void reload() throws ComException;

    void setRequired(VariantBool isRequired) throws ComException;

    void setHighlight(VariantBool isHighlighted) throws ComException;

    ChartDispatch getChartObject() throws ComException;

    Int32 getCount() throws ComException;

    VariantBool isHighlighted() throws ComException;

    BStr getBody() throws ComException;

    void setLocation(BStr value) throws ComException;

    BStr getName() throws ComException;

    void selectAll() throws ComException;

    void setName(BStr name) throws ComException;

    BStr getPath() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    BStr getFootnote() throws ComException;

    VariantBool isLinked() throws ComException;

    /**
     * Unlike setValue, this takes a BStr together with the Variant, so both arguments are supplied
     * in one call.
     */
    void setValueOf(BStr value, Variant element) throws ComException;

    Workbook getWorkbook() throws ComException;

    Document5 getItemList() throws ComException;

    BStr getTag() throws ComException;

    BStr getAuthor() throws ComException;

    BStr getSummary() throws ComException;

    void setUnderlined(VariantBool underlined) throws ComException;

    void setText(BStr text) throws ComException;

    Int32 getLevel() throws ComException;

    void setStartDate(Date date) throws ComException;

    BStr getSubtitle() throws ComException;

    void setCategory(BStr value) throws ComException;

    void setWidth(Int32 value) throws ComException;

    BStr getEmail() throws ComException;

    VariantBool isProtected() throws ComException;

    void setFooterText(BStr value) throws ComException;

    void setRevision(Int32 revision) throws ComException;

    BStr getLastAuthor() throws ComException;

    BStr getCode() throws ComException;

    /**
     * The array form; setPane takes a single PaneDispatch, and getPane returns one.
     */
    void setPanes(PaneDispatch[] panes) throws ComException;

    Date getReceived() throws ComException;

    Int32 getPageCount() throws ComException;

    void setTag(BStr tag) throws ComException;

    Int32 getWordCount() throws ComException;

    Int32 getIndex() throws ComException;

    VariantBool isLocked() throws ComException;

    Int32 getCharCount() throws ComException;

    void setDescription(BStr description) throws ComException;

    void setFootnote(BStr footnote) throws ComException;

    ModeEnum2 getMode() throws ComException;

    void setAccessed(Date date) throws ComException;

    PaneDispatch getPane() throws ComException;

    void setCaption(BStr value) throws ComException;

    void setEmail(BStr email) throws ComException;

    void setPane(PaneDispatch pane) throws ComException;

    BStr getTitleText() throws ComException;

    void setCount(Int32 value) throws ComException;

    BStr getDescription() throws ComException;

    Int32 getWidth() throws ComException;

    void setSender(BStr value) throws ComException;

    BStr getFileName() throws ComException;

    void setTimestamp(Date date) throws ComException;

    BStr getSender() throws ComException;

    BStr getFooterText() throws ComException;

    IDispatch getDocument() throws ComException;

    void setColor(AlignmentKind par1) throws ComException;

    RangeDispatch5 getShape() throws ComException;

    ComEnumG getStyle() throws ComException;

    com.evnorex.automation.dispatch2.DocumentDispatch getFilters() throws ComException;

    /**
     * Reads the same ViewKind type that setBookmarks writes, so a value read here can be passed
     * back unchanged.
     */
    ViewKind getBookmarks() throws ComException;

    void setBookmarks(ViewKind par1) throws ComException;

    ThemeDispatch getTheme() throws ComException;

    void setStyle(ComEnumG par1) throws ComException;

    OrientationEnum getSelection() throws ComException;

    PositionEnum getSettings() throws ComException;

    /**
     * createItems is the array form of this method, and both return a plain IDispatch.
     */
    IDispatch createItem(RangeDispatch3 par1) throws ComException;

    BrowserPageProxy getFormatInfo() throws ComException;

    /**
     * getRange and setRange share RangeObject, the only type here imported from the wrappers
     * package.
     */
    RangeObject getRange() throws ComException;

    IDispatch createItems(RangeDispatch3[] par1) throws ComException;

    void setRange(RangeObject par1) throws ComException;

    /**
     * Returns a DocumentApi, so the result exposes this same interface.
     */
    DocumentApi createChild() throws ComException;

    ShapeDispatch3 getWindow() throws ComException;

    ContainerDispatch getContainer() throws ComException;

    ViewDispatch getView() throws ComException;
}
