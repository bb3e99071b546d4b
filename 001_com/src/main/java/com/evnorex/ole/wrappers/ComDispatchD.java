/*
 * Declares the largest dispatch interface here, with members for workbook, shape, chart, range,
 * date, text and state properties. Many properties are exposed as getter and setter pairs on the
 * same JNIWrapper types, though some names differ between the two sides; for example, setFillValue
 * pairs with getFill, and setWorkbook pairs with getWorkbook(Int32). Several members take arrays
 * of wrappers (ShapeDispatch[], WorkbookDispatch[], Document3[]), and each member may throw
 * ComException.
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
import com.evnorex.ole.automation2.ShapeDispatch;

/**
 * Dispatch interface ComDispatchD
 * Interface wraps IDispatch and adds it's methods to the IDispatch methods list.
 * @see IDispatch
 */
public interface ComDispatchD extends IDispatch {

	/**
	 * Built once by the decoder call during interface initialization and shared by every
	 * implementation.
	 */
	public static final String LOOKUP_NAME = unnamed.StringDecoder
			.decryptXorString("");

	public void update() throws ComException;

	public VariantBool isChanged() throws ComException;

	public VariantBool isLocked() throws ComException;

	/**
	 * This setter and setWorkbookObject each take a single WorkbookDispatch, while getWorkbook
	 * needs an Int32 argument, so reading a workbook back is not shaped like writing one.
	 */
	public void setWorkbook(WorkbookDispatch arg0) throws ComException;

	public Int32 getColumnCount() throws ComException;

	public void setWorkbookObject(WorkbookDispatch arg0) throws ComException;

	public void setEnabled(VariantBool arg0) throws ComException;

	public void setChanged(VariantBool arg0) throws ComException;

	public void setLocation(BStr arg0) throws ComException;

	public void setPrefixText(BStr arg0) throws ComException;

	public void close() throws ComException;

	public void activate() throws ComException;

	public ApplicationDispatchFull getApplicationObject() throws ComException;

	public RangeDispatch getRangeObject() throws ComException;

	public VariantBool isFixed() throws ComException;

	public void setValue(Variant arg0) throws ComException;

	public void setViewType(ViewType2 arg0) throws ComException;

	public BStr getRefText() throws ComException;

	/**
	 * Returns a Variant whose runtime type is set by the COM side, so callers check the variant
	 * type before converting it.
	 */
	public Variant getDataVariant() throws ComException;

	public Variant getValue() throws ComException;

	public WorkbookDispatch getWorkbook(Int32 arg0) throws ComException;

	public Int32 getRowCount() throws ComException;

	public void setPath(BStr arg0) throws ComException;

	public ChartDispatch getChart() throws ComException;

	public Date getUpdatedDate() throws ComException;

	public void setCreatedDate(Date arg0) throws ComException;

	public void setDate(Date arg0) throws ComException;

	public BStr getPrefixText() throws ComException;

	/**
	 * Takes an array of ShapeDispatch wrappers. setShapes also takes an array, while setShape and
	 * setShapeObject accept a single shape.
	 */
	public void addShapes(ShapeDispatch[] arg0) throws ComException;

	public Selection6 getSelection() throws ComException;

	public void setExport(ExportFormat arg0) throws ComException;

	public Date getExpiryDate() throws ComException;

	public MasterShapeDispatch getMasterShape() throws ComException;

	public void setShapes(ShapeDispatch[] arg0) throws ComException;

	public void setDescription(BStr arg0) throws ComException;

	public VariantBool isTracked() throws ComException;

	public Date getModifiedDate() throws ComException;

	public BStr getAuthorName() throws ComException;

	public BStr getLabelText() throws ComException;

	public Int32 getRowIndex() throws ComException;

	public ItemDispatch getItem() throws ComException;

	public void setTitle(BStr arg0) throws ComException;

	public VariantBool isMerged() throws ComException;

	public StateEnum getState() throws ComException;

	/**
	 * As with shapes, workbooks are passed as arrays here and to setWorkbooks.
	 */
	public void addWorkbooks(WorkbookDispatch[] arg0) throws ComException;

	public Date getEndDate() throws ComException;

	public void setWorkbooks(WorkbookDispatch[] arg0) throws ComException;

	public BStr getSheetName() throws ComException;

	public FlagsEnumNine getFlagsValue() throws ComException;

	/**
	 * Returns an untyped IDispatch for one Document3, while findStyles takes an array of them.
	 */
	public IDispatch getStyle(Document3 arg0) throws ComException;

	public void setState(StateEnum arg0) throws ComException;

	public Document4 getDocumentInfo() throws ComException;

	public void setNote(BStr arg0) throws ComException;

	public Date getDueDate() throws ComException;

	public void setStartDate(Date arg0) throws ComException;

	public VariantBool isActive() throws ComException;

	public void setWrapped(VariantBool arg0) throws ComException;

	public void setFormatVariant(Variant arg0) throws ComException;

	/**
	 * Reads back the ViewType2 value written through setViewType.
	 */
	public ViewType2 getViewType() throws ComException;

	public IRangeDispatch getRangeItem() throws ComException;

	public FrameDispatch getFrame() throws ComException;

	public BStr getHeaderText() throws ComException;

	public void setAuthor(BStr arg0) throws ComException;

	public void setCaption(BStr arg0) throws ComException;

	/**
	 * Writes the FillEnum value that getFill reads back.
	 */
	public void setFillValue(FillEnum arg0) throws ComException;

	public Date getTimestamp() throws ComException;

	public BStr getSubjectText() throws ComException;

	public Date getCreatedDate() throws ComException;

	public void setShape(ShapeDispatch arg0) throws ComException;

	public BStr getSuffixText() throws ComException;

	public void setDueDate(Date arg0) throws ComException;

	public BStr getName() throws ComException;

	public BStr getNote() throws ComException;

	public void refresh() throws ComException;

	public void setShapeObject(ShapeDispatch arg0) throws ComException;

	/**
	 * Gives a VariantBool, not a Java boolean. The same holds for the other is-prefixed members,
	 * such as isChanged, isLocked and isVisible.
	 */
	public VariantBool isOpen() throws ComException;

	public BStr getFullPath() throws ComException;

	public IUnknown getUnknownObject() throws ComException;

	public VariantBool isPrintable() throws ComException;

	public void setPrinted(VariantBool arg0) throws ComException;

	public void setName(BStr arg0) throws ComException;

	public Selection2 getSelector() throws ComException;

	public void setContent(Variant arg0) throws ComException;

	public IDispatch findStyles(Document3[] arg0) throws ComException;

	public void selectAll() throws ComException;

	/**
	 * Takes a BStr and a Variant, so the second argument can carry any type a VARIANT holds.
	 */
	public void setNamed(BStr arg0, Variant arg1) throws ComException;

	public void setCode(BStr arg0) throws ComException;

	public Document6 getDocument() throws ComException;

	public BStr getCaption() throws ComException;

	public IDispatch getDataObject() throws ComException;

	public VariantBool isVisible() throws ComException;

	public Int32 getDepth() throws ComException;

	public BStr getCode() throws ComException;

	/**
	 * Takes Orientation4, a different type from the OrientationEnum used by ComDispatchC.
	 */
	public void setOrientationValue(Orientation4 arg0) throws ComException;

	public void setDateValue(Date arg0) throws ComException;

	/**
	 * Returns the ErrorCodeEnum wrapper; the other dispatch interfaces name this getter
	 * getErrorCode.
	 */
	public ErrorCodeEnum getErrorCodeValue() throws ComException;

	public void setFlag(VariantBool arg0) throws ComException;

	public IDispatch getDataSource() throws ComException;

	public FillEnum getFill() throws ComException;

	public BStr getText() throws ComException;

}
