/*
 * Declares the dispatch interface of a document-level object. It offers metadata and UI flags,
 * access to items, shape, range, chart and font, and range resolution through resolve and
 * resolveAll. The trailing members exchange data blocks, blobs and query results, one of them
 * typed with RangeObject from the wrappers.impl package. Every call can fail with ComException.
 * Text is BStr, flags are VariantBool and counts or indexes are Int32.
 */
package com.evnorex.ole.automation2;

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
import com.evnorex.automation.dispatch2.NodeDispatch;
import com.evnorex.ole.automation.ContentDispatch;

public interface Document4 extends IDispatch {
    /**
     * Computed once, by StringDecryptor.decrypt, when the interface loads.
     */
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Resolves one RangeDispatch3 to an untyped IDispatch. resolveAll does the same for an array.
     */
    public IDispatch resolve(RangeDispatch3 range) throws ComException;

    public BStr getName() throws ComException;

    public ViewKind getViewKind() throws ComException;

    public void setName(BStr name) throws ComException;

    public VariantBool isEnabled() throws ComException;

    public BStr getTitle() throws ComException;

    public void setViewKind(ViewKind viewKind) throws ComException;

    public Font2 getFont() throws ComException;

    /**
     * Most flags here have VariantBool setters: visible and enabled do. isReadOnly, isModified and
     * isSelected have no setter in this interface.
     */
    public VariantBool isVisible() throws ComException;

    public BStr getPath() throws ComException;

    public VariantBool isReadOnly() throws ComException;

    public BStr getDescription() throws ComException;

    public ShapeDispatch3 getShape() throws ComException;

    public BStr getCaption() throws ComException;

    public IItemCollection2 getItems() throws ComException;

    public IUnknown getUnknown() throws ComException;

    public Int32 getCount() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public void setTitle(BStr title) throws ComException;

    public void refresh() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public Int32 getIndex() throws ComException;

    public void setValue(Variant value) throws ComException;

    public BStr getText() throws ComException;

    public VariantBool isModified() throws ComException;

    public void setPath(BStr path) throws ComException;

    /**
     * Returns a Document5, a different interface from this one, so moving between the two goes
     * through this getter rather than a cast.
     */
    public Document5 getDocument() throws ComException;

    public void setItemKind(ItemKind itemKind) throws ComException;

    public void update() throws ComException;

    public IDispatch getParent() throws ComException;

    /**
     * Created and modified dates are read-only here; no Date setter exists in this interface.
     */
    public Date getCreated() throws ComException;

    public void setDescription(BStr description) throws ComException;

    public void setCaption(BStr caption) throws ComException;

    public BStr getComment() throws ComException;

    public void activate() throws ComException;

    public BStr getCategory() throws ComException;

    public ItemKind getItemKind() throws ComException;

    public void setText(BStr text) throws ComException;

    public BStr getKeywords() throws ComException;

    public IDispatch resolveAll(RangeDispatch3[] ranges) throws ComException;

    public Date getModifiedDate() throws ComException;

    public Chart getChart() throws ComException;

    public void close() throws ComException;

    public void setComment(BStr comment) throws ComException;

    public OfficeConstants getConstants() throws ComException;

    /**
     * Generic setter: the property is named by a BStr at run time and its value is wrapped in a
     * Variant.
     */
    public void setProperty(BStr name, Variant value) throws ComException;

    public BStr getSubject() throws ComException;

    public BStr getAuthor() throws ComException;

    /**
     * Returns an untyped IDispatch, so a typed application interface needs a further query.
     */
    public IDispatch getApplication() throws ComException;

    public VariantBool isSelected() throws ComException;

    public RangeDispatch5 getRange() throws ComException;

    /**
     * Members without the public modifier are still public, as in any Java interface.
     */
    IComSheet getDataBlock() throws ComException;

    ComEnumG getBinaryBlob() throws ComException;

    /**
     * The VariantBool argument is passed straight to the COM call, and the result comes back typed
     * as DocumentApi.
     */
    DocumentApi queryResult(VariantBool onError) throws ComException;

    /**
     * Writes the same ComEnumG type that getBinaryBlob reads.
     */
    void setBinaryBlob(ComEnumG pvarAsset) throws ComException;

    Application getProcInfo() throws ComException;

    Folder getPropertyList() throws ComException;

    /**
     * Write-only: no getter in this interface returns an AlignmentKind.
     */
    void setCommandRequest(AlignmentKind flag) throws ComException;

    /**
     * The result type comes from com.evnorex.ole.wrappers.impl, not from this automation2 package.
     */
    RangeObject getListResult() throws ComException;

    PropertyBag getKeyBinding() throws ComException;
}
