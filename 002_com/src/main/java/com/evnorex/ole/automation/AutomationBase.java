/*
 * Declares a large COM dispatch interface of typed getters, setters and actions, extending
 * IWordDocumentDispatch. Values cross the COM boundary as jniwrapper types: BStr for strings,
 * VariantBool for flags, Int32 for whole numbers, Date for points in time and Variant for untyped
 * data. Every method declares ComException, the checked exception jniwrapper uses for failed COM
 * calls. getApplication, getParent, getDocument, getItem and getItems return AutomationBase again,
 * so a caller can move from one object to related ones without leaving this interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation2.IMenu;

public interface AutomationBase extends IWordDocumentDispatch {
    /**
     * Interface identifier, produced by decoding a string when the interface is first initialized.
     */
    static final String IID = StringDecoder.decrypt("");

    /**
     * Returns a Style, the same interface that ApplicationClass6 hands out, so results from either
     * source can be treated alike.
     */
    Style getStyle() throws ComException;

    BStr getTextToDisplay() throws ComException;

    /**
     * VariantBool follows COM VARIANT_BOOL, where true is -1 (all bits set) and false is 0, rather
     * than Java's boolean.
     */
    void setApproved(VariantBool value) throws ComException;

    /**
     * Int32 holds a signed 32-bit value, so only -2147483648 to 2147483647 can be passed; a Java
     * long outside that range does not fit.
     */
    void setDuration(Int32 value) throws ComException;

    Int32 getOrder() throws ComException;

    VariantBool isEditing() throws ComException;

    void setGroupId(Int32 value) throws ComException;

    void setOwnerName(BStr value) throws ComException;

    Int32 getIndex() throws ComException;

    void setCancel(VariantBool value) throws ComException;

    void setVisible(VariantBool value) throws ComException;

    Int32 getWidth() throws ComException;

    BStr getTag() throws ComException;

    BStr getPath() throws ComException;

    /**
     * Reads the start time as a COM Date; setStartTime further down writes the same property.
     */
    Date getStartTime() throws ComException;

    BStr getFullName() throws ComException;

    VariantBool isChecked() throws ComException;

    BStr getText() throws ComException;

    /**
     * Returns the application object typed as this same interface, so its members are reached the
     * same way as the current object's.
     */
    AutomationBase getApplication() throws ComException;

    BStr getCaption() throws ComException;

    BStr getDescription() throws ComException;

    VariantBool isSaved() throws ComException;

    BStr getAuthor() throws ComException;

    BStr getSubject() throws ComException;

    /**
     * getRange returns one IRange2, while getSelectedRange further down is declared separately and
     * also returns IRange2.
     */
    IRange2 getRange() throws ComException;

    /**
     * Takes a WdViewType selector together with an untyped Variant, both passed in the same call.
     */
    void attach(WdViewType view, Variant value) throws ComException;

    void setComments(BStr value) throws ComException;

    /**
     * Array forms such as setRanges, addRanges, setCollections, addCollections and applyFonts pass
     * several interface references in one call; addRange, addCollection and applyFont take a
     * single one.
     */
    void setRanges(IRange2[] value) throws ComException;

    void refresh() throws ComException;

    void setPassword(BStr value) throws ComException;

    /**
     * Like getApplication, returns the parent typed as AutomationBase.
     */
    AutomationBase getParent() throws ComException;

    void setValue(Variant value) throws ComException;

    void setSaveChanges(VariantBool value) throws ComException;

    BStr getKeywords() throws ComException;

    void applyFonts(IWorksheet[] value) throws ComException;

    Date getModified() throws ComException;

    void setCollection(ComCollection value) throws ComException;

    void setLabel(BStr value) throws ComException;

    void setAutoSave(VariantBool value) throws ComException;

    void setPrintable(VariantBool value) throws ComException;

    void setHeader(BStr value) throws ComException;

    void setFormat(BStr value) throws ComException;

    /**
     * isDirty reads and setDirty writes the same flag, both as VariantBool.
     */
    VariantBool isDirty() throws ComException;

    void setDirty(VariantBool value) throws ComException;

    /**
     * Returns a plain IDispatch rather than a typed interface; to use typed members, a caller
     * queries it for a specific interface.
     */
    IDispatch getDispatch() throws ComException;

    BStr getLocation() throws ComException;

    BStr getBody() throws ComException;

    void setUrl(BStr value) throws ComException;

    /**
     * The search text is a BStr, but the replacement is an untyped Variant.
     */
    void replace(BStr find, Variant replacement) throws ComException;

    /**
     * getItem takes one Window2 and getItems takes a Window2 array, yet both return a single
     * AutomationBase.
     */
    AutomationBase getItem(Window2 value) throws ComException;

    VariantBool isEmpty() throws ComException;

    BStr getUrl() throws ComException;

    /**
     * Both arguments are untyped Variants, so their meaning is set by the COM server.
     */
    void setProperty(Variant first, Variant second) throws ComException;

    BStr getSource() throws ComException;

    void setSubtitle(BStr value) throws ComException;

    /**
     * Returns an ExtendedFacade rather than AutomationBase.
     */
    ExtendedFacade getBookmark() throws ComException;

    void setEnabled(VariantBool value) throws ComException;

    BStr getName() throws ComException;

    VariantBool isSelected() throws ComException;

    void setDate(Date value) throws ComException;

    BStr getRemarks() throws ComException;

    void clearContents() throws ComException;

    Date getDueDate() throws ComException;

    void setReadOnly(VariantBool value) throws ComException;

    AutomationBase getDocument() throws ComException;

    Int32 getLength() throws ComException;

    Date getTimestamp() throws ComException;

    void setAccessed(Date value) throws ComException;

    /**
     * Sets a value selected by a BStr name, with the value passed as an untyped Variant.
     */
    void setField(BStr name, Variant value) throws ComException;

    BStr getDisplayName() throws ComException;

    void setNote(BStr value) throws ComException;

    void setPriority(Int32 value) throws ComException;

    void setSize(Int32 value) throws ComException;

    /**
     * Despite taking an array, the declared result is one AutomationBase, not a collection.
     */
    AutomationBase getItems(Window2[] value) throws ComException;

    void setFormula(BStr value) throws ComException;

    void setBody(BStr value) throws ComException;

    BStr getMessage() throws ComException;

    Date getCreationTime() throws ComException;

    BStr getFolderPath() throws ComException;

    BStr getEmail() throws ComException;

    ComCollection getCollection() throws ComException;

    /**
     * Pairs with setReadOnly above; both use VariantBool.
     */
    VariantBool isReadOnly() throws ComException;

    Date getEndTime() throws ComException;

    void setCollections(ComCollection[] value) throws ComException;

    void setOwner(BStr value) throws ComException;

    void setWidth(Int32 value) throws ComException;

    void setFolder(BStr value) throws ComException;

    void setMessageClass(BStr value) throws ComException;

    void setItalic(VariantBool value) throws ComException;

    IWorksheet getFont() throws ComException;

    Date getLastAccessed() throws ComException;

    void setAlias(BStr value) throws ComException;

    BStr getAddress() throws ComException;

    void setCaption(BStr value) throws ComException;

    VariantBool isVisible() throws ComException;

    void setReceived(Date value) throws ComException;

    void setAttachment(BStr value) throws ComException;

    VariantBool isRequired() throws ComException;

    IRange2 getSelectedRange() throws ComException;

    VariantBool isOptional() throws ComException;

    void setEditable(VariantBool value) throws ComException;

    void addRanges(IRange2[] value) throws ComException;

    BStr getPlainText() throws ComException;

    BStr getHrefText() throws ComException;

    BStr getHtml() throws ComException;

    VariantBool isMarked() throws ComException;

    void setExpiry(Date value) throws ComException;

    void setSubjectLine(BStr value) throws ComException;

    Folder getFolder() throws ComException;

    BStr getTypeName() throws ComException;

    void setStatus(BStr value) throws ComException;

    void setRange(IRange2 value) throws ComException;

    Int32 getPage() throws ComException;

    void setStartTime(Date value) throws ComException;

    void setMargin(Int32 value) throws ComException;

    /**
     * getData and setData further down read and write the same untyped Variant.
     */
    Variant getData() throws ComException;

    BStr getSuffix() throws ComException;

    BStr getMimeType() throws ComException;

    void setProduct(BStr value) throws ComException;

    /**
     * setDefault takes a Variant, while isDefault returns a VariantBool, so the two do not form a
     * get and set pair of one type.
     */
    void setDefault(Variant value) throws ComException;

    BStr getCategory() throws ComException;

    BStr getTitle() throws ComException;

    void setDescriptor(BStr value) throws ComException;

    void setFooter(BStr value) throws ComException;

    /**
     * Returns an IMenu from the automation2 package, while getMenus further down returns a
     * ComAggregate.
     */
    IMenu getMenu() throws ComException;

    VariantBool isEnabled() throws ComException;

    void setPosition(Int32 value) throws ComException;

    VariantBool isBold() throws ComException;

    void setUpdate(VariantBool value) throws ComException;

    void addRange(IRange2 value) throws ComException;

    void setFlagged(VariantBool value) throws ComException;

    void setOpacity(Int32 value) throws ComException;

    Int32 getLineCount() throws ComException;

    void addCollection(ComCollection value) throws ComException;

    void addCollections(ComCollection[] value) throws ComException;

    void setDepth(Int32 value) throws ComException;

    void setCreated(Date value) throws ComException;

    VariantBool isDefault() throws ComException;

    void setNamespace(BStr value) throws ComException;

    Int32 getCharCount() throws ComException;

    void setAction(BStr value) throws ComException;

    ComAggregate getMenus() throws ComException;

    Int32 getHeight() throws ComException;

    BStr getLabel() throws ComException;

    BStr getHeader() throws ComException;

    void setContent(BStr value) throws ComException;

    Int32 getCount() throws ComException;

    void setTag(BStr value) throws ComException;

    /**
     * Returns the view as IComViewer.
     */
    IComViewer getView() throws ComException;

    Int32 getTop() throws ComException;

    void setArgument(Variant value) throws ComException;

    Date getReceivedTime() throws ComException;

    void setIcon(BStr value) throws ComException;

    BStr getFormat() throws ComException;

    void setDataSource(BStr value) throws ComException;

    void setData(Variant value) throws ComException;

    VariantBool isOpen() throws ComException;

    /**
     * getDefaultCollection is declared separately from getCollection, and both return
     * ComCollection.
     */
    ComCollection getDefaultCollection() throws ComException;

    Int32 getLeft() throws ComException;

    void setMimeType(BStr value) throws ComException;

    void applyFont(IWorksheet value) throws ComException;

    void setSubject(BStr value) throws ComException;

    BStr getOwner() throws ComException;

    void setHidden(VariantBool value) throws ComException;

}
