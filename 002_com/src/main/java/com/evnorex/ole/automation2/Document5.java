/*
 * Typed IDispatch contract for a document object with navigation getters, insert calls that return
 * RangeDispatch3, and lookups by BStr name. findBookmark and findField return ISessionHandle, the
 * same type that insertField and insertFields take, so a found handle can be passed straight back
 * in. getParent returns Document5 itself, so navigation can chain upward. Every member can fail
 * with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Document5 extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    WorkbookDispatch2 getRange() throws ComException;

    OfficeConstants getTables() throws ComException;

    /**
     * Returns the new position as a RangeDispatch3, the same type that insertTable and
     * insertTables accept.
     */
    RangeDispatch3 insertParagraph(SettingEnum indexedColumn) throws ComException;

    DocumentDispatch8 replaceText(Variant targetDocument, Variant imageResource) throws ComException;

    /**
     * Array form of insertField; one SettingEnum applies to the whole array rather than to each
     * handle.
     */
    RangeDispatch3 insertFields(ISessionHandle[] columnKeys, SettingEnum order) throws ComException;

    VariantBool isSaved() throws ComException;

    /**
     * Returns a raw IUnknown, so a typed wrapper has to be obtained from it through
     * queryInterface, as the fromUnknown factories in this package do.
     */
    IUnknown getStorageUnknown() throws ComException;

    Pane4 getStyles() throws ComException;

    ObjectDispatch getBookmark(BStr sheetName) throws ComException;

    ColorApi getSections() throws ComException;

    /**
     * The first argument is an untyped Variant, so its meaning depends on what the caller stores
     * in it.
     */
    void applyStyle(Variant mtNote, BorderStyle2 document) throws ComException;

    RangeDispatch3 getHyperlinks() throws ComException;

    IDispatch getFieldValue(BStr tableDescriptor, Variant account) throws ComException;

    DelayLevel getFootnotes() throws ComException;

    /**
     * Array form of insertTable, taking the same RangeDispatch3 type.
     */
    void insertTables(RangeDispatch3[] locator) throws ComException;

    void saveAs(Variant offset) throws ComException;

    ISessionHandle findBookmark(final BStr fieldName) throws ComException;

    ObjectDispatch getParagraphs() throws ComException;

    void insertTable(final RangeDispatch3 rangeDispatch) throws ComException;

    void close() throws ComException;

    PropertyDispatch getShapes() throws ComException;

    RangeDispatch4 findStyle(final BStr backupFolderPath) throws ComException;

    BStr getPath() throws ComException;

    IProperty getVariables() throws ComException;

    ISessionHandle findField(final BStr keyName) throws ComException;

    AlignmentEnum2 getSettings() throws ComException;

    IFileInfo getComments() throws ComException;

    IDispatch getNamedItem(final BStr comment) throws ComException;

    Document5 getParent() throws ComException;

    MiDispatch getLists() throws ComException;

    BStr getTitle() throws ComException;

    BStr getName() throws ComException;

    /**
     * Takes four Variant arguments in a fixed order and returns nothing, so failures show up only
     * as ComException.
     */
    void printRange(Variant outReport, Variant initial, Variant signalHandle, Variant aBeta) throws ComException;

    ISessionHandle getContent() throws ComException;

    RangeDispatch3 addComment(BStr commentText, final Variant rangeEnd) throws ComException;

    RangeDispatch3 insertField(final ISessionHandle mtBook, SettingEnum orderingMode) throws ComException;

    BStr getFullName() throws ComException;

    void activate(Variant bundledCss) throws ComException;

    /**
     * The file is named by a BStr, and the three Variant arguments follow it in this order.
     */
    RangeDispatch3 insertFile(BStr filePrefix, Variant offsetY, Variant customSize, Variant removeEmpty) throws ComException;

    void undo() throws ComException;

    BStr getFilePath() throws ComException;

    /**
     * Takes two BStr paths and returns a VariantBool wrapper, not a Java boolean.
     */
    VariantBool compareWith(BStr backDirectory, BStr rootPath) throws ComException;

    void setReadOnly(VariantBool reset) throws ComException;

    SelectionApi getWindow() throws ComException;

    ChartObjectDispatch getVersions() throws ComException;

    IDispatch getSaveRequired() throws ComException;
}
