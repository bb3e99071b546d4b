/*
 * Declares the typed automation surface of an application-level COM object. Each method stands for
 * one property read, property write or call sent through IDispatch, and every method reports a
 * failed COM call as ComException. Values cross in COM types such as BStr, VariantBool, Int32,
 * JNIWrapper Date and Variant. Child objects come back as other dispatch interfaces of this
 * package or of com.evnorex.ole.automation2. A property exposed here only as a getter has no write
 * path through this interface, and several members return this same interface, so callers reach
 * related objects by chaining calls on the result.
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
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.automation2.ViewMode2;

/**
 * ApplicationDispatch4 Dispatch interface wrapper class
 */
public interface ApplicationDispatch4 extends IDispatch {

    /**
     * Filled by running StringDecoder.decryptXorString when the interface is initialized. Because
     * the value comes from a method call, it is not a compile-time constant, so other classes read
     * it at run time instead of inlining it. An exception thrown by the decoder would surface as
     * an initialization error on first access.
     */
    public static final String uuid = StringDecoder.decryptXorString("");

    /**
     * Takes an array of Document3 and returns only a plain IDispatch, so the result has no typed
     * methods until it is wrapped as a specific interface. getItemDispatch is the single-item
     * counterpart taking one Document3.
     */
    IDispatch getItemsDispatch(Document3[] items) throws ComException;

    BStr getDialogText() throws ComException;

    /**
     * Date members here use com.jniwrapper.win32.com.types.Date rather than java.util.Date, so
     * callers convert values themselves. This getter is matched by setStartDate, and the end,
     * expiry, modified and created dates have setters in the same way, while the access, saved,
     * print and completed dates do not.
     */
    Date getStartDate() throws ComException;

    BStr getTitle() throws ComException;

    /**
     * Flags are passed as VariantBool, the COM boolean type, not as a Java boolean; isVisible is
     * the matching getter.
     */
    void setVisible(VariantBool value) throws ComException;

    RangeDispatch getRange() throws ComException;

    void setTextItem(TextDispatch value) throws ComException;

    Date getEndDate() throws ComException;

    void setInteractive(VariantBool value) throws ComException;

    BStr getMacroText() throws ComException;

    Date getExpiryDate() throws ComException;

    VariantBool isAvailable() throws ComException;

    void setDisplayAlerts(VariantBool value) throws ComException;

    void saveAll() throws ComException;

    void setOrientation(Orientation4 value) throws ComException;

    void setAutoLayout(VariantBool value) throws ComException;

    void setScreenUpdating(VariantBool value) throws ComException;

    void setPassword(BStr value) throws ComException;

    BStr getPath() throws ComException;

    BStr getGuid() throws ComException;

    VariantBool isUsed() throws ComException;

    BStr getVersionText() throws ComException;

    ViewMode2 getViewMode() throws ComException;

    BStr getIdText() throws ComException;

    /**
     * The three selection getters return three different types. Only Selection6 also has a setter
     * (setSelection6), so Selection2 and Selection3 can only be read through this interface.
     */
    Selection3 getSelection3() throws ComException;

    BStr getStatusText() throws ComException;

    /**
     * setWindowItem and setWindowDispatch both take a WindowDispatch but are separate members,
     * each matched by its own getter (getWindowItem, getWindowDispatch). getWindowDispatch2
     * returns the distinct WindowDispatch2 type and has no setter.
     */
    void setWindowItem(WindowDispatch value) throws ComException;

    void setStartDate(Date value) throws ComException;

    void setFillStyle(FillEnum value) throws ComException;

    /**
     * Action members like this one take no arguments and return nothing, so a caller learns of a
     * problem only through ComException.
     */
    void quitApp() throws ComException;

    FormatCollectionDispatch getFormatCollection() throws ComException;

    EnumModeA getBorderStyle() throws ComException;

    TextDispatch getTextItem() throws ComException;

    WindowDispatch getWindowDispatch() throws ComException;

    VariantBool isMoved() throws ComException;

    void setAllowEdit(VariantBool value) throws ComException;

    void clearAll() throws ComException;

    VariantBool isMacroEnabled() throws ComException;

    VariantBool isSorted() throws ComException;

    Selection6 getSelection6() throws ComException;

    void setWorksheet(WorksheetDispatch value) throws ComException;

    void showDialog() throws ComException;

    void setEnabled(VariantBool value) throws ComException;

    BStr getSectionText() throws ComException;

    void setEndDate(Date value) throws ComException;

    void setTabName(BStr value) throws ComException;

    void setIconText(BStr value) throws ComException;

    void setTime(Date value) throws ComException;

    BStr getAddIn() throws ComException;

    VariantBool isFound() throws ComException;

    void setExpiryDate(Date value) throws ComException;

    Selection2 getSelection2() throws ComException;

    VariantBool isNew() throws ComException;

    VariantBool isDefaultValid() throws ComException;

    void setStatusBar(BStr value) throws ComException;

    WindowDispatch getWindowItem() throws ComException;

    void setSearch(BStr value) throws ComException;

    BStr getIconText() throws ComException;

    BStr getHelpText() throws ComException;

    /**
     * Array-taking setter, separate from the single-value setTextItem. setWorksheets and setItems
     * follow the same split against setWorksheet and setItem.
     */
    void setTextItems(TextDispatch[] value) throws ComException;

    void setFileName(BStr value) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    /**
     * Returns a bare IUnknown with no typed methods. To use it, query it for an interface, for
     * example by handing it to a fromUnknown factory of a CoClass in this package, which calls
     * queryInterface with the wanted IID.
     */
    IUnknown getUnknownRef() throws ComException;

    void setPrintMode(PrintMode value) throws ComException;

    /**
     * This member and getShape both return com.evnorex.ole.automation2.ShapeDispatch as imported
     * here. That is a different type from com.evnorex.ole.wrappers.impl.ShapeDispatch, which
     * CommandBarClass uses.
     */
    ShapeDispatch getShapeDispatch() throws ComException;

    Date getModifiedDate() throws ComException;

    void setSearchable(VariantBool value) throws ComException;

    void setMacro(BStr value) throws ComException;

    BStr getAddress() throws ComException;

    void setBackground(VariantBool value) throws ComException;

    void setAddress(BStr value) throws ComException;

    ViewType2 getViewType2() throws ComException;

    void setSelection6(Selection6 value) throws ComException;

    void setTrackChanges(VariantBool value) throws ComException;

    BStr getSource() throws ComException;

    FillEnum getFillStyle() throws ComException;

    /**
     * getParentItem, getPreviousItem and getNextItem all return ApplicationDispatch4, so each
     * result accepts every method declared here and calls can be chained.
     */
    ApplicationDispatch4 getParentItem() throws ComException;

    void setBorderStyle(EnumModeA value) throws ComException;

    void setDisplayAccelerators(VariantBool value) throws ComException;

    VariantBool isMaximized() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setModifiedDate(Date value) throws ComException;

    ApplicationDispatch4 getPreviousItem() throws ComException;

    BStr getFormula() throws ComException;

    /**
     * Takes a name together with a Variant, so one member can set values of any automation type
     * under different names.
     */
    void setNamedValue(BStr name, Variant value) throws ComException;

    void setKeywordText(BStr value) throws ComException;

    BStr getNewText() throws ComException;

    BStr getBody() throws ComException;

    void setWindowDispatch(WindowDispatch value) throws ComException;

    VariantBool isDirty() throws ComException;

    void setItem(Document3 value) throws ComException;

    void setIdText(BStr value) throws ComException;

    void setName(BStr value) throws ComException;

    ExportFormat getExportFormat() throws ComException;

    void setAutoRecalc(VariantBool value) throws ComException;

    BStr getDescription() throws ComException;

    void setFormula(BStr value) throws ComException;

    void setValue(Variant value) throws ComException;

    void invoke() throws ComException;

    VariantBool isLocked() throws ComException;

    BStr getCaptionText() throws ComException;

    void stop() throws ComException;

    Date getCreatedDate() throws ComException;

    BStr getMacroName() throws ComException;

    MenuDispatch getMenu() throws ComException;

    /**
     * Int32 is JNIWrapper's 32-bit integer parameter type, so the count is read through its
     * accessor rather than as a Java int. getRows and getIndex return the same type, and setIndex
     * accepts it.
     */
    Int32 getCount() throws ComException;

    /**
     * Returns ApplicationDispatchFull, a separate interface from ApplicationDispatch4, so its
     * members differ from those declared here.
     */
    ApplicationDispatchFull getApplication() throws ComException;

    void setWorksheets(WorksheetDispatch[] value) throws ComException;

    Date getAccessDate() throws ComException;

    StateEnum getState() throws ComException;

    void setDescription(BStr value) throws ComException;

    void run() throws ComException;

    VariantBool isPending() throws ComException;

    WindowDispatch2 getWindowDispatch2() throws ComException;

    void setCreatedDate(Date value) throws ComException;

    void setLabelText(BStr value) throws ComException;

    IDispatch getOptions() throws ComException;

    FlagsEnumSix getFlagsSix() throws ComException;

    Document6 getDocument6() throws ComException;

    ApplicationDispatch4 getNextItem() throws ComException;

    Int32 getRows() throws ComException;

    BStr getHelpFile() throws ComException;

    WindowStateDispatch getWindowState() throws ComException;

    IDispatch getItemDispatch(Document3 item) throws ComException;

    BStr getLabel() throws ComException;

    BStr getHeader() throws ComException;

    BStr getFooter() throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isSelected() throws ComException;

    void setDate(Date value) throws ComException;

    Date getPrintDate() throws ComException;

    ShapeDispatch getShape() throws ComException;

    /**
     * Returns IRangeDispatch, a different type from the RangeDispatch returned by getRange.
     */
    IRangeDispatch getRangeDispatch() throws ComException;

    void setState(StateEnum value) throws ComException;

    void setPrint(VariantBool value) throws ComException;

    Date getSavedDate() throws ComException;

    VariantBool isEnabled() throws ComException;

    VariantBool isHidden() throws ComException;

    void setCaption(BStr value) throws ComException;

    void setDueDate(Date value) throws ComException;

    VariantBool isChecked() throws ComException;

    void setDialogTitle(BStr value) throws ComException;

    Date getDueDate() throws ComException;

    VariantBool isVisible() throws ComException;

    VariantBool isInteractive() throws ComException;

    void setViewMode(ViewMode2 value) throws ComException;

    void setItems(Document3[] value) throws ComException;

    BStr getFileName() throws ComException;

    Document3 getItem() throws ComException;

    void setIndex(Int32 value) throws ComException;

    Date getCompletedDate() throws ComException;

    void setTitle(BStr value) throws ComException;

    BStr getKeywordText() throws ComException;

    TextItemsDispatch getAdapter() throws ComException;

    void setExportFormat(ExportFormat value) throws ComException;

    BStr getName() throws ComException;

    Date getTime() throws ComException;

    VariantBool isTrackChanges() throws ComException;

    void setFlagsSix(FlagsEnumSix value) throws ComException;

    void setCanceled(VariantBool value) throws ComException;

    BStr getLabelText() throws ComException;

    Int32 getIndex() throws ComException;

    Date getDate() throws ComException;

    /**
     * Like getOptions, this returns a plain IDispatch, so only late-bound calls are available on
     * it until it is wrapped.
     */
    IDispatch getDispatch() throws ComException;

}
