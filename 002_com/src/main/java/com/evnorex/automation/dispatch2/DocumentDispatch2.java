/*
 * Exposes a COM document object through the Document2 interface by turning each Java call into a
 * native call on the wrapped interface pointer. The first argument to invokeStandardVirtualMethod
 * is a fixed integer index that picks the native method, and every call in this class passes the
 * same flag byte 2. Getters create an empty result holder, pass a Pointer to it so the native
 * method fills it in, and return that same holder. Setters pass their argument as input: BStr
 * arguments are wrapped in Const, with null mapped to PTR_NULL, while other value types go in as
 * they are. The class declares no instance fields, so every call goes straight to the native
 * object and any failure is thrown as ComException; the constructors either create the object from
 * a CLSID or wrap an existing IUnknown.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document2;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.wrappers.DocumentInfo;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PageCollection;
import com.evnorex.ole.automation2.Pane;
import com.evnorex.ole.automation2.Properties2;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.StyleCollection;
import com.evnorex.ole.automation2.ViewKind;

/**
 * Declared final, so the index-to-method mapping below cannot be overridden. Each index has to
 * match the position of the intended method on the native interface, and changing one number
 * silently calls a different native method.
 */
public final class DocumentDispatch2 extends IDispatchImpl implements Document2 {
  /**
   * Computed once, when the class loads, and exposed as a public constant.
   */
  public static final String PROG_ID =
      unnamed.StringDecryptor.decrypt("");
  
  /**
   * The interface id returned by getIID, built once at class load so that every instance returns
   * the same IID object.
   */
  private static final IID DISPATCH_IID = 
      IID.create(unnamed.StringDecryptor.decrypt(""));

  @Override
  public void setVisible(VariantBool visible) throws ComException {
    // VariantBool arguments are passed directly, not through Const or Pointer, so this setter has
    // no null-to-PTR_NULL mapping like the BStr setters have.
    invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] { visible });
  }

  @Override
  public OfficeConstants getItems() throws ComException {
    // The holder starts out empty; it only holds a value after the native call below writes into
    // it.
    OfficeConstants officeConstants = new OfficeConstants();
    // The Pointer makes officeConstants an out-parameter: the native method writes its result
    // through it, and the same object is then returned to the caller.
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { (officeConstants == null) ? PTR_NULL : new Pointer(officeConstants) });
    return officeConstants;
  }

  @Override
  public IDispatch getOwner() throws ComException {
    // The result is held in a plain IDispatchImpl rather than a typed wrapper, so callers get only
    // generic dispatch access to the owner.
    IDispatchImpl iDispatchImpl = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] { (iDispatchImpl == null) ? PTR_NULL : new Pointer(iDispatchImpl) });
    return iDispatchImpl;
  }

  @Override
  public void close() throws ComException {
    // The method takes no arguments, so an empty Parameter array is passed and the index alone
    // selects the native method.
    invokeStandardVirtualMethod(78, (byte) 2, new Parameter[0]);
  }
  
  @Override
  public BStr getVersion() throws ComException {
    BStr bStr = new BStr();
    // BStr getters all follow this pattern: a new BStr receives the native string through the
    // Pointer, and that BStr is returned.
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void saveAs(BStr fileName) throws ComException {
    // A null fileName is sent as PTR_NULL rather than wrapped in Const, so the native side
    // receives a null string pointer and the Java code raises no NullPointerException.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { (fileName == null) ? PTR_NULL : new Const(fileName) });
  }

  @Override
  public void undo() throws ComException {
    // Like close and refresh, this takes no input and returns nothing; any failure from the native
    // call is reported as ComException.
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
  }

  @Override
  public VariantBool isTrackingChanges() throws ComException {
    VariantBool variantBool = new VariantBool();
    // Flag getters return the VariantBool holder that the native call filled; callers must read
    // its value to get the actual true or false result.
    invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public Date getLastPrinted() throws ComException {
    Date date = new Date();
    // The Date holder is filled by the native method and returned as is. If the call throws, no
    // holder is returned.
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  @Override
  public void setPath(BStr version) throws ComException {
    // Uses the same input convention as saveAs: a Const wrapper for a value, and PTR_NULL for
    // null.
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { (version == null) ? PTR_NULL : new Const(version) });
  }

  @Override
  public void setAutoSave(VariantBool autoSave) throws ComException {
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { autoSave });
  }

  @Override
  public Pane getPane() throws ComException {
    // The declared return type is Pane, and FrameDispatch2 is the concrete wrapper that the
    // returned interface pointer is written into.
    com.evnorex.automation.dispatch2.FrameDispatch2 containerDispatchImpl = new com.evnorex.automation.dispatch2.FrameDispatch2();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { (containerDispatchImpl == null) ? PTR_NULL : new Pointer(containerDispatchImpl) });
    return containerDispatchImpl;
  }

  @Override
  public BStr getName() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setPassword(BStr password) throws ComException {
    // The password BStr goes in through a read-only Const wrapper; getPassword reads the value
    // back through index 43.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { (password == null) ? PTR_NULL : new Const(password) });
  }

  @Override
  public void refresh() throws ComException {
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
  }

  @Override
  public void replace(BStr search, Variant replace) throws ComException {
    // Two inputs in order: first the search string (Const, or PTR_NULL if null), then the Variant
    // passed unchanged. Their order must match the native signature.
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] { (search == null) ? PTR_NULL : new Const(search), replace });
  }

  @Override
  public ItemKind getFormat() throws ComException {
    // ItemKind is filled in place. setFormat sends a value of this type back through index 41, the
    // neighbour of this index 40.
    ItemKind itemKind = new ItemKind();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] { (itemKind == null) ? PTR_NULL : new Pointer(itemKind) });
    return itemKind;
  }

  @Override
  public void setEnabled(VariantBool enabled) throws ComException {
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { enabled });
  }

  @Override
  public BStr getTitle() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public com.evnorex.ole.automation2.ApplicationDispatch2 getBookmarks() throws ComException {
    // DocumentDispatch7 is the concrete holder returned as ApplicationDispatch2. getFields and
    // getSections use the same type with indexes 77 and 76.
    DocumentDispatch7 bookmarkDispatchImpl = new DocumentDispatch7();
    invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {
          (bookmarkDispatchImpl == null) ? PTR_NULL : new Pointer(bookmarkDispatchImpl) });
    return bookmarkDispatchImpl;
  }

  @Override
  public BStr getLocation() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setView(AlignmentKind view) throws ComException {
    // The AlignmentKind value is passed unchanged as the single input.
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { view });
  }

  @Override
  public Int32 getPageCount() throws ComException {
    Int32 int32 = new Int32();
    // Int32 getters (page count, count and word count) each use a distinct index and return the
    // filled Int32 holder.
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer(int32) });
    return int32;
  }

  @Override
  public void save() throws ComException {
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
  }

  @Override
  public Properties2 getProperties() throws ComException {
    // NodeListDispatch is the concrete object that index 80 fills, and it is returned typed as
    // Properties2.
    NodeListDispatch analyst = new NodeListDispatch();
    invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] { (analyst == null) ? PTR_NULL : new Pointer(analyst) });
    return analyst;
  }

  @Override
  public void setLanguage(BStr language) throws ComException {
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] { (language == null) ? PTR_NULL : new Const(language) });
  }

  @Override
  public BStr getComments() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setValue(Variant value) throws ComException {
    // The Variant argument is passed through unchanged, including a null reference, because there
    // is no PTR_NULL mapping here.
    invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { value });
  }

  @Override
  public com.evnorex.ole.automation2.IComSheet getBorders() throws ComException {
    // The native result is written into a DocumentDispatch, which is returned typed as IComSheet.
    DocumentDispatch borders = new DocumentDispatch();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { borders == null ? PTR_NULL : new Pointer(borders) });
    return borders;
  }

  @Override
  public com.evnorex.ole.automation2.RangeDispatch5 getRange() throws ComException {
    // A Session object receives the result of index 89 and is returned typed as RangeDispatch5.
    Session session = new Session();
    invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] { session == null ? PTR_NULL : new Pointer(session) });
    return session;
  }

  @Override
  public Document5 getFont() throws ComException {
    // ComDispatchObject is the concrete receiver for index 9, returned typed as Document5.
    ComDispatchObject comDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(comDispatchObject == null) ? PTR_NULL : new Pointer(comDispatchObject) });
    return comDispatchObject;
  }

  @Override
  public void setDescription(BStr subject) throws ComException {
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] { (subject == null) ? PTR_NULL : new Const(subject) });
  }

  @Override
  public BStr getCategory() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public IDispatch getParent() throws ComException {
    IDispatchImpl iDispatchImpl = new IDispatchImpl();
    // Like getOwner, this returns a generic IDispatchImpl, but it is filled by index 10 instead of
    // 49.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (iDispatchImpl == null) ? PTR_NULL : new Pointer(iDispatchImpl) });
    return iDispatchImpl;
  }

  @Override
  public void activate() throws ComException {
    // Parameterless native call; activate, print, save and undo differ only in their index.
    invokeStandardVirtualMethod(82, (byte) 2, new Parameter[0]);
  }

  @Override
  public BStr getSubject() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setTrackChanges(VariantBool trackChanges) throws ComException {
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { trackChanges });
  }

  @Override
  public Date getAccessed() throws ComException {
    Date date = new Date();
    invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] { (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  @Override
  public void setTitle(BStr title) throws ComException {
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { (title == null) ? PTR_NULL : new Const(title) });
  }

  @Override
  public VariantBool isHidden() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public StyleCollection getStyles() throws ComException {
    // CollectionDispatchImpl receives the interface written by index 47 and is returned typed as
    // StyleCollection.
    CollectionDispatchImpl collectionDispatchImpl = new CollectionDispatchImpl();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] { (collectionDispatchImpl == null) ? PTR_NULL : new Pointer(collectionDispatchImpl) });
    return collectionDispatchImpl;
  }

  @Override
  public void setHidden(VariantBool hidden) throws ComException {
    invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] { hidden });
  }

  @Override
  public Date getCreated() throws ComException {
    Date date = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  @Override
  public com.evnorex.ole.automation2.Chart getAttachments() throws ComException {
    // An ExplorerDispatchImpl holder is filled by index 11 and returned typed as Chart.
    ExplorerDispatchImpl explorerDispatchImpl = new ExplorerDispatchImpl();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
          (explorerDispatchImpl == null) ? PTR_NULL : new Pointer(explorerDispatchImpl) });
    return explorerDispatchImpl;
  }

  @Override
  public IDispatch getItem(RangeDispatch3[] items) throws ComException {
    IDispatchImpl sheetDispatch = new IDispatchImpl();
    // The cast to Parameter[] succeeds only if the array's runtime component type is assignable to
    // Parameter; otherwise it throws ClassCastException before any native call is made. A null
    // items array reaches the ComplexArray constructor as is.
    ComplexArray array = new ComplexArray((Parameter[]) items);
    // The array goes in as a Const input and the result comes back through the trailing Pointer.
    // Index 52 is shared with getItemAt, which sends a single item instead of a whole array.
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
          (array == null) ? PTR_NULL : new Const(array), (sheetDispatch == null) ? PTR_NULL : new Pointer(sheetDispatch) });
    return sheetDispatch;
  }

  @Override
  public com.evnorex.ole.automation2.ApplicationDispatch2 getFields() throws ComException {
    DocumentDispatch7 fieldDispatchImpl = new DocumentDispatch7();
    invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] { (fieldDispatchImpl == null) ? PTR_NULL : new Pointer(fieldDispatchImpl) });
    return fieldDispatchImpl;
  }

  @Override
  public com.evnorex.ole.automation2.Workbook getFooters() throws ComException {
    // DispatchItem receives the result of index 88 and is returned typed as Workbook.
    DispatchItem dispatchItem = new DispatchItem();
    invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] { (dispatchItem == null) ? PTR_NULL : new Pointer(dispatchItem) });
    return dispatchItem;
  }

  @Override
  public void setTemplate(ComEnumG template) throws ComException {
    // The template setter (85) and the getTemplate getter (84) form an index pair; the ComEnumG
    // value is passed unchanged.
    invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] { template });
  }

  @Override
  public BStr getPath() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public ComEnumG getTemplate() throws ComException {
    ComEnumG comEnum = new ComEnumG();
    invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] { (comEnum == null) ? PTR_NULL : new Pointer(comEnum) });
    return comEnum;
  }

  @Override
  public com.evnorex.ole.automation2.ShapeDispatch3 getRevisions() throws ComException {
    // FrameDispatch3 is the receiver for index 83, returned typed as ShapeDispatch3.
    FrameDispatch3 shapeDispatchImpl = new FrameDispatch3();
    invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] { (shapeDispatchImpl == null) ? PTR_NULL : new Pointer(shapeDispatchImpl) });
    return shapeDispatchImpl;
  }

  @Override
  public VariantBool isEnabled() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public void setModified(Date modified) throws ComException {
    // The Date is passed as a value, not a Pointer, so the native side reads it rather than
    // writing into it; getModified reads it back through index 68.
    invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] { modified });
  }

  @Override
  public Date getModified() throws ComException {
    Date date = new Date();
    invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] { (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  @Override
  public ListMode getContent() throws ComException {
    ListMode listMode = new ListMode();
    // ListMode is filled in place by index 81 and returned to the caller.
    invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] { (listMode == null) ? PTR_NULL : new Pointer(listMode) });
    return listMode;
  }

  @Override
  public IUnknown getUnknown() throws ComException {
    // The holder is an IUnknownImpl, so the caller gets the raw IUnknown written by index 30 and
    // no dispatch wrapper.
    IUnknownImpl ximianProxy = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { (ximianProxy == null) ? PTR_NULL : new Pointer(ximianProxy) });
    return ximianProxy;
  }

  @Override
  public Int32 getCount() throws ComException {
    Int32 int32 = new Int32();
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer(int32) });
    return int32;
  }

  @Override
  public BStr getLabel() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setFormat(ItemKind format) throws ComException {
    // Passes the ItemKind value read by getFormat back to the native side, unchanged.
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { format });
  }

  @Override
  public void print() throws ComException {
    invokeStandardVirtualMethod(79, (byte) 2, new Parameter[0]);
  }

  @Override
  public BStr getAuthor() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public VariantBool isModified() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public void setZoom(Int32 zoom) throws ComException {
    // The Int32 zoom value is passed directly. Any range check happens on the native side, because
    // this code does none.
    invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] { zoom });
  }

  @Override
  public com.evnorex.ole.automation2.ApplicationDispatch2 getSections() throws ComException {
    DocumentDispatch7 officeConstants = new DocumentDispatch7();
    invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] { (officeConstants == null) ? PTR_NULL : new Pointer(officeConstants) });
    return officeConstants;
  }

  @Override
  public com.evnorex.ole.automation2.SheetDispatch2 getHeaders() throws ComException {
    // AppointmentImpl receives the interface from index 12 and is returned typed as
    // SheetDispatch2.
    AppointmentImpl sheetDispatch = new AppointmentImpl();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (sheetDispatch == null) ? PTR_NULL : new Pointer(sheetDispatch) });
    return sheetDispatch;
  }

  @Override
  public void setKeywords(BStr keywords) throws ComException {
    invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] { (keywords == null) ? PTR_NULL : new Const(keywords) });
  }

  @Override
  public void setCategory(BStr category) throws ComException {
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { (category == null) ? PTR_NULL : new Const(category) });
  }

  @Override
  public void setAuthor(BStr author) throws ComException {
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { (author == null) ? PTR_NULL : new Const(author) });
  }

  @Override
  public ViewKind getMargins() throws ComException {
    ViewKind viewKind = new ViewKind();
    // ViewKind is the value type for both getMargins (27) and setMargins (28), so a value read
    // here can be passed straight back to the setter.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { (viewKind == null) ? PTR_NULL : new Pointer(viewKind) });
    return viewKind;
  }

  @Override
  public void setMargins(ViewKind margins) throws ComException {
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { margins });
  }

  @Override
  public PageCollection getPages() throws ComException {
    // BatchDispatch holds the result of index 72 and is returned typed as PageCollection.
    BatchDispatch batchDispatch = new BatchDispatch();
    invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] { (batchDispatch == null) ? PTR_NULL : new Pointer(batchDispatch) });
    return batchDispatch;
  }

  @Override
  public void setProtected(VariantBool protect) throws ComException {
    // The VariantBool protect flag is passed directly. isProtected reads the state through index
    // 45.
    invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] { protect });
  }

  @Override
  public VariantBool isReadOnly() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public VariantBool isReadOnlyRecommended() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public BStr getLanguage() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public void setCreated(Date created) throws ComException {
    invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] { created });
  }

  @Override
  public Int32 getWordCount() throws ComException {
    Int32 int32 = new Int32();
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer(int32) });
    return int32;
  }

  @Override
  public VariantBool isProtected() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public BStr getKeywords() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public VariantBool isTemplate() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public VariantBool isDirty() throws ComException {
    VariantBool variantBool = new VariantBool();
    invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] { (variantBool == null) ? PTR_NULL : new Pointer(variantBool) });
    return variantBool;
  }

  @Override
  public BStr getPassword() throws ComException {
    BStr bStr = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer(bStr) });
    return bStr;
  }

  @Override
  public DocumentInfo getInfo() throws ComException {
    // A DocumentInfoDispatch is filled by index 25 and returned typed as DocumentInfo.
    DocumentInfoDispatch documentInfoDispatch = new DocumentInfoDispatch();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { (documentInfoDispatch == null) ? PTR_NULL : new Pointer(documentInfoDispatch) });
    return documentInfoDispatch;
  }
  
  @Override
  public Object clone() {
    // Passing this picks the most specific matching constructor. DocumentDispatch2 is an
    // IUnknownImpl, so the protected IUnknownImpl constructor wins over the IUnknown one, and the
    // clone wraps the same underlying object through super(unknownImpl).
    return new DocumentDispatch2(this);
  }

  @Override
  public IDispatch getItemAt(RangeDispatch3 IndexOfItem) throws ComException {
    IDispatchImpl iDispatchImpl = new IDispatchImpl();
    // The cast to Parameter throws ClassCastException if the runtime object is not a Parameter. A
    // null item is sent as PTR_NULL, and the result comes back through the second slot, as in
    // getItem.
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { 
          (IndexOfItem == null) ? PTR_NULL : new Const((Parameter)IndexOfItem), 
          (iDispatchImpl == null) ? PTR_NULL : new Pointer(iDispatchImpl) });
    return iDispatchImpl;
  }

  /**
   * Creates a wrapper with no native object yet. Getters use this empty form as the receiver that
   * a native call fills through a Pointer.
   */
  public DocumentDispatch2() {}

  /**
   * Creates a new COM object for the given class id and context, passing owner on to the base
   * constructor. Any failure to create it is thrown as ComException.
   */
  public DocumentDispatch2(CLSID clsid, IUnknownImpl owner, ClsCtx clsCtx) throws ComException {
    super(clsid, owner, clsCtx);
  }

  /**
   * Creates a new COM object from a class id and context, with no owner.
   */
  public DocumentDispatch2(CLSID clsid, ClsCtx clsCtx) throws ComException {
    super(clsid, clsCtx);
  }

  /**
   * Builds from another IUnknownImpl; clone depends on this constructor.
   */
  protected DocumentDispatch2(IUnknownImpl unknownImpl) throws ComException {
    super(unknownImpl);
  }

  /**
   * Wraps an existing IUnknown. The base constructor resolves the interface, and this IID is the
   * one getIID reports.
   */
  public DocumentDispatch2(IUnknown unknown) throws ComException {
    super(unknown);
  }

  @Override
  public IID getIID() {
    // Returns the shared static IID, so every instance reports the same interface id.
    return DISPATCH_IID;
  }
}
