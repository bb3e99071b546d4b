/*
 * Declares the dispatch interface for an application-level COM object, with each method standing
 * for one property read, property write or action on that object. Results come back as COM wire
 * types (BStr, VariantBool, Int32, Date, Variant) or as other wrapper interfaces such as
 * Selection3, Document6 and RangeDispatch, so a caller moves from this object to related ones by
 * chaining getters. Every method declares ComException, which is how a failed call reaches Java.
 * No call order is set by the interface itself.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation.ComEnumB;

/**
 * Inherits IDispatch, so the same object can also be driven by late-bound dispatch calls, not only
 * through these typed methods.
 */
public interface Application extends IDispatch
{
    /**
     * Interface identifier string, set once when the interface is initialized from a decoder call
     * rather than a literal; COM matches interfaces by this identifier during queryInterface.
     */
    String IID = StringDecoder.decryptXorString("");

    void setCreatedDate(Date createdDate) throws ComException;

    void setPath(BStr path) throws ComException;

    IDispatch getSelf() throws ComException;

    void setViewType(ViewType2 viewType) throws ComException;

    void setName(BStr name) throws ComException;

    /**
     * getSelection2 and getSelection6 return different selection interfaces, so the three getters
     * are not interchangeable.
     */
    Selection3 getSelection() throws ComException;

    TaskQueue getFrames() throws ComException;

    /**
     * Boolean properties come back as VariantBool rather than Java boolean, so callers convert
     * before testing them.
     */
    VariantBool isAutomated() throws ComException;

    void setText(BStr text) throws ComException;

    void setModified(Date modifiedDate) throws ComException;

    IRangeDispatch getRangeDispatch() throws ComException;

    void setDisplayed(VariantBool enabled) throws ComException;

    BStr getUser() throws ComException;

    void addInfo(DocumentInfo info) throws ComException;

    void setAlert(VariantBool alert) throws ComException;

    StateEnum getState() throws ComException;

    Date getDateValue() throws ComException;

    BStr getLocation() throws ComException;

    Document6 getDocument6() throws ComException;

    VariantBool isEnabled() throws ComException;

    void addInfos(DocumentInfo pieces[]) throws ComException;

    IComInterfaceFive getTarget() throws ComException;

    BStr getDescription() throws ComException;

    VariantBool isReadable() throws ComException;

    VariantBool isWritable() throws ComException;

    TextDispatch getText() throws ComException;

    void setFilter(BStr fileFilter) throws ComException;

    /**
     * The two trailing arguments are plain Variant, so the compiler checks nothing about what they
     * hold.
     */
    Chart createChart(LineStyle chartTitle, Variant param1, Variant param2) throws ComException;

    void setFill(FillEnum fillEnum) throws ComException;

    /**
     * A raw IUnknown obtained here can be handed to a CoClass wrap method to get a typed wrapper
     * for it.
     */
    IUnknown getUnknownObj() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    Int32 getLevel() throws ComException;

    DocumentInfo getInfo() throws ComException;

    Date getTime() throws ComException;

    VariantBool isFull() throws ComException;

    void refresh() throws ComException;

    void setStatus(BStr status) throws ComException;

    BStr getStatusText() throws ComException;

    IChartDispatch getChart() throws ComException;

    BStr getSource() throws ComException;

    void setBusy(VariantBool busy) throws ComException;

    void quit() throws ComException;

    BStr getTitle() throws ComException;

    BStr getPrefix() throws ComException;

    VariantBool isOpen() throws ComException;

    VariantBool isClosed() throws ComException;

    FillEnum getFill() throws ComException;

    void setViewMode(ViewTypeEnum2 viewMode) throws ComException;

    BStr getAuthor() throws ComException;

    void setDueDate(Date date) throws ComException;

    Date getDueDate() throws ComException;

    /**
     * Failure details are also exposed as an ErrorCodeEnum property, separate from the
     * ComException thrown by a failed call.
     */
    ErrorCodeEnum getErrorCode() throws ComException;

    Int32 getCount() throws ComException;

    void setEndDate(Date date) throws ComException;

    void activateAll() throws ComException;

    /**
     * Array form taking TextDispatch elements, the same type getText returns.
     */
    void setTexts(TextDispatch objs[]) throws ComException;

    ApplicationDispatch4 getDispatch4() throws ComException;

    Selection2 getSelection2() throws ComException;

    void setWidth(Int32 width) throws ComException;

    /**
     * Associates a BStr key with an arbitrary Variant payload.
     */
    void setNamedValue(BStr id, Variant disp) throws ComException;

    BStr getFormatName() throws ComException;

    void setBackground(VariantBool enabled) throws ComException;

    void setDepth(Int32 depth) throws ComException;

    void setTitle(BStr title) throws ComException;

    BStr getNext() throws ComException;

    void addInfoItem(DocumentInfo info) throws ComException;

    IDispatch findDispatch(Document3 item) throws ComException;

    VariantBool isSavedFlag() throws ComException;

    void setReadOnly(VariantBool enabled) throws ComException;

    void setCreated(Date created) throws ComException;

    Document4 getDocument4() throws ComException;

    void setTracking(VariantBool enabled) throws ComException;

    void clear() throws ComException;

    void setStartDate(Date date) throws ComException;

    ViewTypeEnum2 getViewType2() throws ComException;

    void setFormatted(BStr fmt) throws ComException;

    void setExport(ExportFormat exportInfo) throws ComException;

    Selection6 getSelection6() throws ComException;

    ViewType2 getViewMode() throws ComException;

    void dismiss() throws ComException;

    Int32 getIndex() throws ComException;

    Date getCreatedDate() throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    Date getEndTime() throws ComException;

    BStr getHelp() throws ComException;

    FlagsEnumNine getFlags() throws ComException;

    void setState(StateEnum state) throws ComException;

    BStr getSuffix() throws ComException;

    Int32 getOrder() throws ComException;

    BStr getYear() throws ComException;

    Int32 getZoom() throws ComException;

    VariantBool isWrapped() throws ComException;

    VariantBool isPrinted() throws ComException;

    Date getDate() throws ComException;

    void setLabel(BStr description) throws ComException;

    void setCategory(BStr category) throws ComException;

    Date getReadTime() throws ComException;

    BStr getProperty() throws ComException;

    ShapeDispatch getShape() throws ComException;

    void clearAll() throws ComException;

    void setValue(Variant val) throws ComException;

    void setAutoFit(VariantBool autoFit) throws ComException;

    void setComEnum(ComEnumB instance) throws ComException;

    WindowState getWindowState() throws ComException;

    ViewMode3 getViewMode3() throws ComException;

    void setNote(BStr text) throws ComException;

    void setDate(Date date) throws ComException;

    BStr getHelpText() throws ComException;

    BStr getHyperText() throws ComException;

    RangeDispatch getRange() throws ComException;

    Date getModifiedTime() throws ComException;

    void setHeader(BStr text) throws ComException;

    void setHidden(VariantBool isHidden) throws ComException;

    void setPattern(BStr pattern) throws ComException;

    VariantBool isBusy() throws ComException;

    BStr getTemplate() throws ComException;

    IDispatch getActive() throws ComException;

    VariantBool isVisible() throws ComException;

    void setFormat(BStr fmt) throws ComException;

    BStr getFilter() throws ComException;

    VariantBool isSecure() throws ComException;

    ComEnumB getComEnumB() throws ComException;

    BStr getSheetName() throws ComException;

    void setWindowState(WindowState state) throws ComException;

    IDispatch findDispatches(Document3 items[]) throws ComException;

    BStr getMessage() throws ComException;

    void setText(TextDispatch value) throws ComException;

    BStr getSubtitle() throws ComException;

    void setDescription(BStr description) throws ComException;

    void setComment(BStr text) throws ComException;

    BStr getCaption2() throws ComException;

    ItemDispatch getItemDispatch() throws ComException;

    void setLocked(VariantBool locked) throws ComException;

    void setUser(BStr userName) throws ComException;

    void setCount(Int32 count) throws ComException;

    DocumentInfo getInfo2() throws ComException;

    VariantBool isFrozen() throws ComException;

    VariantBool isDirty() throws ComException;

    Orientation getOrientation() throws ComException;

    void setKey(BStr key) throws ComException;

    BStr getKey() throws ComException;

    /**
     * Returns ApplicationDispatchFull, the same type that getApplication returns on Document3,
     * Font3, Paragraph3, Range and Selection3.
     */
    ApplicationDispatchFull getApplicationDispatch() throws ComException;

    void setInfos(DocumentInfo infos[]) throws ComException;

    Date getDate2() throws ComException;

    BStr getStatus() throws ComException;
}
