/*
 * Automation interface declaring property accessors and calls on one COM object: paired get and
 * set accessors for text properties such as Title, Author, Subject, Keywords and Comments, flags
 * such as Saved and ReadOnly, child objects returned as typed wrappers, and the calls save,
 * saveAs, close, undo and activate.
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
import unnamed.StringDecryptor;

public interface DocumentFullDispatch extends IDispatch {
    /**
     * Returns Int32 rather than int, so the caller unwraps the number from the wrapper.
     */
    Int32 getVersion() throws ComException;
    
    /**
     * VariantBool follows the automation convention, where true is -1 and false is 0.
     */
    void setSaved(VariantBool saved) throws ComException;
    
    IRangeDispatch getListTemplates() throws ComException;
    
    /**
     * Location, Description and Category have getters in this interface but no setters.
     */
    BStr getLocation() throws ComException;
    
    VariantBool isSaveAs() throws ComException;
    
    Document4 getRange() throws ComException;
    
    /**
     * setValue is write-only in this interface; there is no matching getter.
     */
    void setValue(Variant value) throws ComException;
    
    ViewType2 getShading() throws ComException;
    
    FillEnum getView() throws ComException;
    
    void setTitle(BStr title) throws ComException;
    
    /**
     * name is the target as a BStr; options is a Variant, so one argument can carry whatever extra
     * value the server accepts.
     */
    void saveAs(BStr name, Variant options) throws ComException;
    
    RangeDispatch getTables() throws ComException;
    
    IUnknown getUnknown() throws ComException;
    
    Date getSaveTime() throws ComException;
    
    VariantBool isSaved() throws ComException;
    
    BStr getName() throws ComException;
    
    void setFullName(BStr fullName) throws ComException;
    
    BStr getDescription() throws ComException;
    
    void setAuthor(BStr author) throws ComException;
    
    IDispatch getApplication() throws ComException;
    
    BStr getAuthor() throws ComException;
    
    void setName(BStr name) throws ComException;
    
    BStr getCategory() throws ComException;
    
    StateEnum getFont() throws ComException;
    
    BStr getTitle() throws ComException;
    
    /**
     * Unlike the other getters, this one takes an argument, a VariantBool passed to the server.
     */
    AutoDocument getBool(VariantBool value) throws ComException;
    
    VariantBool isPrinted() throws ComException;
    
    BStr getFullName() throws ComException;
    
    VariantBool isReadOnly() throws ComException;
    
    void setSubject(BStr subject) throws ComException;
    
    Selection6 getParagraphs() throws ComException;
    
    Date getCreated() throws ComException;
    
    /**
     * close, save, undo and activate take no arguments and return nothing, so a failure is
     * reported only through ComException.
     */
    void close() throws ComException;
    
    void setComments(BStr comments) throws ComException;
    
    void undo() throws ComException;
    
    void setView(FillEnum view) throws ComException;
    
    Selection3 getStyles() throws ComException;
    
    void setBookmarks(ComInterfaceFive bookmarks) throws ComException;
    
    void setFont(StateEnum font) throws ComException;
    
    /**
     * getItem takes one ItemEntry and getItems an array of them; both return a plain IDispatch.
     */
    IDispatch getItem(ItemEntry entry) throws ComException;
    
    IDispatch getItems(ItemEntry[] entries) throws ComException;
    
    BStr getComments() throws ComException;
    
    void addListener(ExportFormat listener) throws ComException;
    
    void setKeywords(BStr keywords) throws ComException;
    
    IDispatch getWindow() throws ComException;
    
    ComInterfaceFive getBookmarks() throws ComException;
    
    Document6 getParent() throws ComException;
    
    VariantBool isTrackRevisions() throws ComException;
    
    ItemDispatch getColumns() throws ComException;
    
    BStr getKeywords() throws ComException;
    
    void setReadOnly(VariantBool readOnly) throws ComException;
    
    ApplicationDispatchFull getFields() throws ComException;
    
    void save() throws ComException;
    
    FrameDispatch getFootnotes() throws ComException;
    
    ErrorCodeEnum getPageSetup() throws ComException;
    
    Int32 getCount() throws ComException;
    
    void activate() throws ComException;
    
    FlagsEnumNine getMerges() throws ComException;
    
    Selection2 getContent() throws ComException;
    
    BStr getSubject() throws ComException;
    
    BStr getDefault() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
