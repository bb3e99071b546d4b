/*
 * Exposes a COM object through the Control interface by calling native virtual-table slots
 * directly via jniwrapper's IDispatchImpl. Every getter allocates an empty holder of its result
 * type, passes a Pointer to it as the last parameter, invokes its slot and returns that same
 * holder once the native side has filled it. Setters and actions pass their arguments in order
 * with no out-parameter: BStr and interface arguments are wrapped in Const, or sent as PTR_NULL
 * when null, and arrays go through ComplexArray. The IID is static and set once at class load.
 * Each method is bound to its native entry only by its slot index, so changing an index calls a
 * different member.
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
import com.evnorex.ole.automation2.AlignKind;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.BorderStyleEnum;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumF;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ComSaveFormat;
import com.evnorex.ole.automation2.Control;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch5;
import com.evnorex.ole.automation2.DocumentInterface;
import com.evnorex.ole.automation2.FillStyleEnum;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.PropertiesDispatch2;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ValueDispatch;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewMode3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper whose members call the interface's virtual table slots by index.
 */
public final class DispatchProxy2 extends IDispatchImpl implements Control {
	/**
	 * Interface identifier for these slots, set only by the static initializer and returned by
	 * getIID for every instance.
	 */
	private static final IID interfaceId;
	/**
	 * Program identifier for the COM class, public and assigned once in the static initializer; no
	 * member of this class reads it afterwards.
	 */
	public static final String progId;

	/**
	 * A fresh VariantBool is made on each call, and its address is the only out-parameter of slot
	 * 66; setExpanded writes through slot 89.
	 */
	@Override
	public VariantBool isExpanded() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(66, (byte) 2, params);
		return res;
	}

	/**
	 * The Date goes in as is, as the only argument to slot 141, while getReminderDate reads slot
	 * 138, so this getter and setter are three slots apart rather than adjacent.
	 */
	@Override
	public void setReminderDate(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(141, (byte) 2, params);
	}

	/**
	 * Slot 9 fills a ComDispatchObject that is returned typed as Document5; a new holder is built
	 * per call, so two calls yield two distinct wrapper objects.
	 */
	@Override
	public Document5 getDocument() throws ComException {
		var res = new ComDispatchObject();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(9, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 69 fills a new BorderStyleEnum; setBorderStyle uses the next slot, 70.
	 */
	@Override
	public BorderStyleEnum getBorderStyle() throws ComException {
		var res = new BorderStyleEnum();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(69, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 136 fills a new Date with the end date; setEndDate writes through slot 143.
	 */
	@Override
	public Date getEndDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(136, (byte) 2, params);
		return res;
	}

	/**
	 * Creates a new instance of the COM class named by clsid in the given context and binds this
	 * wrapper to it, with all the work done by IDispatchImpl.
	 */
	public DispatchProxy2(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	}

	/**
	 * Slot 43 fills a fresh BStr; setText writes through slot 111.
	 */
	@Override
	public BStr getText() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(43, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 42 fills a new Int32, and this class has no setter for the count.
	 */
	@Override
	public Int32 getCount() throws ComException {
		var res = new Int32();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(42, (byte) 2, params);
		return res;
	}

	/**
	 * Like the other date getters, this returns a new Date on each call; slot 140 has no matching
	 * setter here.
	 */
	@Override
	public Date getCompletedDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(140, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 84 reads the priority into a new Int32; setPriority writes slot 123.
	 */
	@Override
	public Int32 getPriority() throws ComException {
		var res = new Int32();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(84, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 31 reads the name, while setName writes slot 20.
	 */
	@Override
	public BStr getName() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(31, (byte) 2, params);
		return res;
	}

	/**
	 * Delegates to IDispatchImpl's no-argument constructor; nothing here binds a COM object.
	 */
	public DispatchProxy2() {
	}

	/**
	 * Slot 130 fills a Session object, which is returned as the RangeDispatch5 result.
	 */
	@Override
	public RangeDispatch5 getRange() throws ComException {
		var res = new Session();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(130, (byte) 2, params);
		return res;
	}

	/**
	 * The VariantBool goes into the array unwrapped, with no Const; this writes slot 46 while
	 * isEnabled reads slot 90.
	 */
	@Override
	public void setEnabled(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(46, (byte) 2, params);
	}

	/**
	 * The cast to Parameter[] succeeds only when the array's runtime component type is a Parameter
	 * subtype; otherwise ClassCastException is thrown before any native call. setPane also calls
	 * slot 132, so both methods reach one native entry and differ only in how the argument is
	 * marshaled.
	 */
	@Override
	public void setPanes(PaneDispatch[] value) throws ComException {
		var params = new Parameter[1];
		ComplexArray a0 = new ComplexArray((Parameter[]) value);
		params[0] = a0 == null ? PTR_NULL : new Const(a0);
		invokeStandardVirtualMethod(132, (byte) 2, params);
	}

	/**
	 * An empty parameter array goes to slot 121; with no result holder, a failure shows up only as
	 * a ComException.
	 */
	@Override
	public void remove() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(121, (byte) 2, params);
	}

	/**
	 * Slot 100 reads the archived flag; setArchived writes slot 135.
	 */
	@Override
	public VariantBool isArchived() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(100, (byte) 2, params);
		return res;
	}

	/**
	 * Takes no arguments and returns nothing; slot 109 sits right after saveAs at 108.
	 */
	@Override
	public void save() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(109, (byte) 2, params);
	}

	/**
	 * Slot 17 reads the title; setTitle writes slot 32.
	 */
	@Override
	public BStr getTitle() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(17, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 25 fills a BrowserPageProxy that is returned as Font2; this class has no font setter.
	 */
	@Override
	public Font2 getFont() throws ComException {
		var res = new BrowserPageProxy();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(25, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 124 fills a new ComEnumG; setSelection writes the next slot, 125.
	 */
	@Override
	public ComEnumG getSelection() throws ComException {
		var res = new ComEnumG();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(124, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 126 reads the locked flag, while setLocked writes slot 36.
	 */
	@Override
	public VariantBool isLocked() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(126, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 71 reads the pinned flag; setPinned writes slot 91.
	 */
	@Override
	public VariantBool isPinned() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(71, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 12 fills an AppointmentImpl that is returned as SheetDispatch2.
	 */
	@Override
	public SheetDispatch2 getSheet() throws ComException {
		var res = new AppointmentImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(12, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 19 reads the caption, three past slot 16, which setCaption writes.
	 */
	@Override
	public BStr getCaption() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(19, (byte) 2, params);
		return res;
	}

	/**
	 * A null caption reaches the native side as PTR_NULL, which differs from an empty BStr; a
	 * non-null one is wrapped in Const.
	 */
	@Override
	public void setCaption(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(16, (byte) 2, params);
	}

	/**
	 * The array cast follows the same ClassCastException rule as setPanes. Slot 147 is shared with
	 * setLinkedDocument, which passes one interface instead of an array.
	 */
	@Override
	public void setLinkedDocuments(DocumentInterface[] value) throws ComException {
		var params = new Parameter[1];
		ComplexArray a0 = new ComplexArray((Parameter[]) value);
		params[0] = a0 == null ? PTR_NULL : new Const(a0);
		invokeStandardVirtualMethod(147, (byte) 2, params);
	}

	/**
	 * Slot 83 fills a fresh ComEnumF; no setter for it exists in this class.
	 */
	@Override
	public ComEnumF getEnumerator() throws ComException {
		var res = new ComEnumF();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(83, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 26 fills a DocumentDispatch that is returned as IComSheet.
	 */
	@Override
	public IComSheet getComSheet() throws ComException {
		var res = new DocumentDispatch();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(26, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 103 reads the start date; setStartDate writes slot 137.
	 */
	@Override
	public Date getStartDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(103, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 33 reads the label; setLabel writes slot 113.
	 */
	@Override
	public BStr getLabel() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(33, (byte) 2, params);
		return res;
	}

	/**
	 * Enum arguments such as ViewMode3 go into the array directly, as Date, Int32 and VariantBool
	 * arguments do; only BStr and interface arguments get the Const or PTR_NULL treatment.
	 * getViewMode reads slot 77.
	 */
	@Override
	public void setViewMode(ViewMode3 aViewMode3) throws ComException {
		var params = new Parameter[1];
		params[0] = aViewMode3;
		invokeStandardVirtualMethod(78, (byte) 2, params);
	}

	/**
	 * Slot 82 fills a ValueDispatchImpl that is returned as ValueDispatch.
	 */
	@Override
	public ValueDispatch getProperties() throws ComException {
		var res = new ValueDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(82, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 28, one past slot 27, which getViewKind reads.
	 */
	@Override
	public void setViewKind(ViewKind aView) throws ComException {
		var params = new Parameter[1];
		params[0] = aView;
		invokeStandardVirtualMethod(28, (byte) 2, params);
	}

	/**
	 * Slot 94 reads the accessed date; setAccessed writes slot 139.
	 */
	@Override
	public Date getAccessed() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(94, (byte) 2, params);
		return res;
	}

	/**
	 * A null name becomes PTR_NULL, as in every BStr setter here; slot 20 is written.
	 */
	@Override
	public void setName(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(20, (byte) 2, params);
	}

	/**
	 * Builds four parameters in call order: the save format, the two Variants, and last the
	 * Pointer to the AutomationDispatch4 result. Every method here that returns a value puts its
	 * out-parameter last, so moving it would give each value to the wrong native argument of slot
	 * 108.
	 */
	@Override
	public DocumentDispatch5 saveAs(ComSaveFormat val2, Variant aVariant3, Variant aVariant4) throws ComException {
		var res = new AutomationDispatch4();
		var params = new Parameter[4];
		Parameter val0 = val2;
		params[0] = val0;
		Parameter val1 = aVariant3;
		params[1] = val1;
		Parameter val = aVariant4;
		params[2] = val;
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[3] = rp;
		invokeStandardVirtualMethod(108, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 47 fills a CollectionDispatchImpl that is returned as ChartDispatch.
	 */
	@Override
	public ChartDispatch getChart() throws ComException {
		var res = new CollectionDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(47, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 39 reads the read-only flag; setReadOnly writes slot 101.
	 */
	@Override
	public VariantBool isReadOnly() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(39, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 117 fills a new BStr with the language; this class has no setter for it.
	 */
	@Override
	public BStr getLanguage() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(117, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 119 fills a FrameDispatch3 that is returned as ShapeDispatch3.
	 */
	@Override
	public ShapeDispatch3 getShape() throws ComException {
		var res = new FrameDispatch3();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(119, (byte) 2, params);
		return res;
	}

	/**
	 * The argument is cast to Parameter, which throws ClassCastException if the object is not a
	 * Parameter; a null passes the cast and is sent as PTR_NULL. The out-parameter comes second,
	 * and resolveAll calls the same slot 52 with an array in first position.
	 */
	@Override
	public IDispatch resolve(RangeDispatch3 disp) throws ComException {
		var res = new IDispatchImpl();
		var params = new Parameter[2];
		Parameter d = (Parameter) disp;
		params[0] = d == null ? PTR_NULL : new Const(d);
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[1] = rp;
		invokeStandardVirtualMethod(52, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 23 reads the due date; setDueDate writes slot 63.
	 */
	@Override
	public Date getDueDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(23, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 45 reads visibility; setVisible writes slot 87.
	 */
	@Override
	public VariantBool isVisible() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(45, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 37 reads the index into a new Int32; setIndex writes slot 85.
	 */
	@Override
	public Int32 getIndex() throws ComException {
		var res = new Int32();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(37, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 137, while getStartDate reads slot 103.
	 */
	@Override
	public void setStartDate(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(137, (byte) 2, params);
	}

	/**
	 * Slot 10 fills a plain IDispatchImpl rather than a typed proxy, so the caller gets only
	 * IDispatch members on the result.
	 */
	@Override
	public IDispatch getParent() throws ComException {
		var res = new IDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(10, (byte) 2, params);
		return res;
	}

	/**
	 * The Variant itself is the parameter, so a null aVariant goes into the array unchanged rather
	 * than as PTR_NULL; slot 51 is written.
	 */
	@Override
	public void setValue(Variant aVariant) throws ComException {
		var params = new Parameter[1];
		params[0] = aVariant;
		invokeStandardVirtualMethod(51, (byte) 2, params);
	}

	/**
	 * Writes slot 57, while isModified reads slot 35.
	 */
	@Override
	public void setModified(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(57, (byte) 2, params);
	}

	/**
	 * Slot 134 reads the empty flag; this class has no setter for it.
	 */
	@Override
	public VariantBool isEmpty() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(134, (byte) 2, params);
		return res;
	}

	/**
	 * Passes clsid, the IUnknownImpl and the context unchanged to the matching IDispatchImpl
	 * constructor.
	 */
	public DispatchProxy2(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
		super(clsid, unknown, clsctx);
	}

	/**
	 * Uses the same ApplicationDispatch3 holder type as getApplication, but calls slot 146 instead
	 * of 144.
	 */
	@Override
	public DocumentInterface getLinkedDocument() throws ComException {
		var res = new ApplicationDispatch3();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(146, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 87, while isVisible reads slot 45.
	 */
	@Override
	public void setVisible(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(87, (byte) 2, params);
	}

	/**
	 * Slot 142 fills a new Date with the printed date; this class has no setter for it.
	 */
	@Override
	public Date getPrintedDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(142, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 30 fills a bare IUnknownImpl, giving only the IUnknown view of the returned object.
	 */
	@Override
	public IUnknown getUnknown() throws ComException {
		var res = new IUnknownImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(30, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 36, while isLocked reads slot 126.
	 */
	@Override
	public void setLocked(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(36, (byte) 2, params);
	}

	/**
	 * A null file name becomes PTR_NULL; this writes slot 80 while getFileName reads slot 15.
	 */
	@Override
	public void setFileName(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(80, (byte) 2, params);
	}

	/**
	 * Slot 129 fills a DispatchItem that is returned as Workbook.
	 */
	@Override
	public Workbook getWorkbook() throws ComException {
		var res = new DispatchItem();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(129, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 27 into a new ViewKind; setViewKind writes slot 28.
	 */
	@Override
	public ViewKind getViewKind() throws ComException {
		var res = new ViewKind();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(27, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 112 fills the version string; this class has no setter for it.
	 */
	@Override
	public BStr getVersion() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(112, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 107 fills a CalendarImpl that is returned as PropertiesDispatch2.
	 */
	@Override
	public PropertiesDispatch2 getCalendar() throws ComException {
		var res = new CalendarImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(107, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 90, while setEnabled writes slot 46.
	 */
	@Override
	public VariantBool isEnabled() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(90, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 139, while getAccessed reads slot 94.
	 */
	@Override
	public void setAccessed(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(139, (byte) 2, params);
	}

	/**
	 * Sends an empty parameter array to slot 54; any failure surfaces as ComException.
	 */
	@Override
	public void close() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(54, (byte) 2, params);
	}

	/**
	 * The ComEnumG goes in directly to slot 125, next to getSelection at 124.
	 */
	@Override
	public void setSelection(ComEnumG aComEnumG) throws ComException {
		var params = new Parameter[1];
		params[0] = aComEnumG;
		invokeStandardVirtualMethod(125, (byte) 2, params);
	}

	/**
	 * Slot 128 reads the default flag; this class has no setter for it.
	 */
	@Override
	public VariantBool isDefault() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(128, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 56, while setHidden writes slot 65.
	 */
	@Override
	public VariantBool isHidden() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(56, (byte) 2, params);
		return res;
	}

	/**
	 * Wraps an existing IUnknownImpl. Because this class is an IUnknownImpl through IDispatchImpl,
	 * the call new DispatchProxy2(this) in clone resolves to this overload rather than the public
	 * IUnknown one.
	 */
	protected DispatchProxy2(IUnknownImpl unknown) throws ComException {
		super(unknown);
	}

	/**
	 * Writes slot 123, while getPriority reads slot 84.
	 */
	@Override
	public void setPriority(Int32 anInt32) throws ComException {
		var params = new Parameter[1];
		params[0] = anInt32;
		invokeStandardVirtualMethod(123, (byte) 2, params);
	}

	/**
	 * Writes slot 85, while getIndex reads slot 37.
	 */
	@Override
	public void setIndex(Int32 anInt32) throws ComException {
		var params = new Parameter[1];
		params[0] = anInt32;
		invokeStandardVirtualMethod(85, (byte) 2, params);
	}

	/**
	 * Returns the static interfaceId, so all instances report one IID whichever constructor built
	 * them.
	 */
	public IID getIID() {
		return (interfaceId);
	}

	/**
	 * Reads slot 98, one past setDescription at 97.
	 */
	@Override
	public BStr getDescription() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(98, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 62 reads the modified date; setModifiedDate writes slot 104.
	 */
	@Override
	public Date getModifiedDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(62, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 48 with an AlignmentKind; getAlignKind and setAlignKind use slots 58 and 59 for
	 * the separate AlignKind type.
	 */
	@Override
	public void setAlignment(AlignmentKind aAlignmentKind) throws ComException {
		var params = new Parameter[1];
		params[0] = aAlignmentKind;
		invokeStandardVirtualMethod(48, (byte) 2, params);
	}

	/**
	 * Slot 81 reads the path, while setPath writes slot 76.
	 */
	@Override
	public BStr getPath() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(81, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 92 reads the header; setHeader writes slot 99.
	 */
	@Override
	public BStr getHeader() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(92, (byte) 2, params);
		return res;
	}

	/**
	 * A null text becomes PTR_NULL; this writes slot 111 while getText reads slot 43.
	 */
	@Override
	public void setText(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(111, (byte) 2, params);
	}

	/**
	 * Writes slot 143, while getEndDate reads slot 136.
	 */
	@Override
	public void setEndDate(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(143, (byte) 2, params);
	}

	/**
	 * Like getParent, this returns an untyped IDispatchImpl, filled here by slot 49.
	 */
	@Override
	public IDispatch getOwner() throws ComException {
		var res = new IDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(49, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 79 reads the manager, while setManager writes slot 74.
	 */
	@Override
	public BStr getManager() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(79, (byte) 2, params);
		return res;
	}

	/**
	 * Sends one PaneDispatch through slot 132, the slot setPanes also uses. The cast to Parameter
	 * throws ClassCastException for an implementation that is not a Parameter, and null goes as
	 * PTR_NULL; getPane reads slot 131.
	 */
	@Override
	public void setPane(PaneDispatch disp) throws ComException {
		var params = new Parameter[1];
		Parameter d = (Parameter) disp;
		params[0] = d == null ? PTR_NULL : new Const(d);
		invokeStandardVirtualMethod(132, (byte) 2, params);
	}

	/**
	 * Slot 115 reads the private flag; this class has no setter for it.
	 */
	@Override
	public VariantBool isPrivate() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(115, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 97, while getDescription reads slot 98.
	 */
	@Override
	public void setDescription(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(97, (byte) 2, params);
	}

	/**
	 * Slot 96 fills the status string; this class has no setter for it.
	 */
	@Override
	public BStr getStatus() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(96, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 135, while isArchived reads slot 100.
	 */
	@Override
	public void setArchived(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(135, (byte) 2, params);
	}

	/**
	 * Slot 38 reads the footer; setFooter writes slot 118.
	 */
	@Override
	public BStr getFooter() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(38, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 65, while isHidden reads slot 56.
	 */
	@Override
	public void setHidden(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(65, (byte) 2, params);
	}

	/**
	 * Slot 58 fills a new AlignKind; setAlignKind writes the next slot, 59.
	 */
	@Override
	public AlignKind getAlignKind() throws ComException {
		var res = new AlignKind();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(58, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 61, one past getLevel at 60.
	 */
	@Override
	public void setLevel(Int32 anInt32) throws ComException {
		var params = new Parameter[1];
		params[0] = anInt32;
		invokeStandardVirtualMethod(61, (byte) 2, params);
	}

	/**
	 * Single-interface form of slot 145; setPrimaryDocuments calls the same slot with an array,
	 * and this class has no getter for it.
	 */
	@Override
	public void setPrimaryDocument(DocumentInterface disp) throws ComException {
		var params = new Parameter[1];
		Parameter d = (Parameter) disp;
		params[0] = d == null ? PTR_NULL : new Const(d);
		invokeStandardVirtualMethod(145, (byte) 2, params);
	}

	/**
	 * Writes slot 89, while isExpanded reads slot 66.
	 */
	@Override
	public void setExpanded(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(89, (byte) 2, params);
	}

	/**
	 * Writes slot 104, while getModifiedDate reads slot 62.
	 */
	@Override
	public void setModifiedDate(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(104, (byte) 2, params);
	}

	/**
	 * Slot 11 fills an ExplorerDispatchImpl that is returned as Chart.
	 */
	@Override
	public Chart getExplorer() throws ComException {
		var res = new ExplorerDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(11, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 15 reads the file name; setFileName writes slot 80.
	 */
	@Override
	public BStr getFileName() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(15, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 99, while getHeader reads slot 92.
	 */
	@Override
	public void setHeader(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(99, (byte) 2, params);
	}

	/**
	 * Writes slot 63, while getDueDate reads slot 23.
	 */
	@Override
	public void setDueDate(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(63, (byte) 2, params);
	}

	/**
	 * Slot 67 reads the category; setCategory writes slot 93.
	 */
	@Override
	public BStr getCategory() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(67, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 73 reads the company; setCompany writes slot 68.
	 */
	@Override
	public BStr getCompany() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(73, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 120 fills a new ListMode; this class has no setter for it.
	 */
	@Override
	public ListMode getList() throws ComException {
		var res = new ListMode();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(120, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 116, while isShared reads slot 88.
	 */
	@Override
	public void setShared(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(116, (byte) 2, params);
	}

	/**
	 * Slot 106 fills a DocumentDispatch7 that is returned as ApplicationDispatch2.
	 */
	@Override
	public ApplicationDispatch2 getComments() throws ComException {
		var res = new DocumentDispatch7();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(106, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 32, while getTitle reads slot 17.
	 */
	@Override
	public void setTitle(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(32, (byte) 2, params);
	}

	/**
	 * Writes slot 34, while getKeywords reads slot 22.
	 */
	@Override
	public void setKeywords(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(34, (byte) 2, params);
	}

	/**
	 * Slot 75 fills the identifier string; this class has no setter for it.
	 */
	@Override
	public BStr getIdentifier() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(75, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 24 reads the comment; setComment writes slot 44.
	 */
	@Override
	public BStr getComment() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(24, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 60, while setLevel writes slot 61.
	 */
	@Override
	public Int32 getLevel() throws ComException {
		var res = new Int32();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(60, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 22, while setKeywords writes slot 34.
	 */
	@Override
	public BStr getKeywords() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(22, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 70, one past getBorderStyle at 69.
	 */
	@Override
	public void setBorderStyle(BorderStyleEnum aBorderStyleEnum) throws ComException {
		var params = new Parameter[1];
		params[0] = aBorderStyleEnum;
		invokeStandardVirtualMethod(70, (byte) 2, params);
	}

	/**
	 * Array form of slot 145, which setPrimaryDocument also calls; the array cast follows the same
	 * ClassCastException rule as setPanes.
	 */
	@Override
	public void setPrimaryDocuments(DocumentInterface[] value) throws ComException {
		var params = new Parameter[1];
		ComplexArray a0 = new ComplexArray((Parameter[]) value);
		params[0] = a0 == null ? PTR_NULL : new Const(a0);
		invokeStandardVirtualMethod(145, (byte) 2, params);
	}

	/**
	 * Wraps this same object again through the protected IUnknownImpl constructor; any reference
	 * handling for the copy happens in IUnknownImpl.
	 */
	@Override
	public Object clone() {
		return new DispatchProxy2(this);
	}

	/**
	 * Writes slot 72, while isSelected reads slot 64.
	 */
	@Override
	public void setSelected(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(72, (byte) 2, params);
	}

	/**
	 * Wraps an existing IUnknown through IDispatchImpl; overloads are chosen at compile time, so
	 * an argument typed as IUnknownImpl goes to the protected constructor wherever that one is
	 * accessible.
	 */
	public DispatchProxy2(IUnknown res) throws ComException {
		super(res);
	}

	/**
	 * Writes slot 68, while getCompany reads slot 73.
	 */
	@Override
	public void setCompany(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(68, (byte) 2, params);
	}

	/**
	 * Reads slot 88, while setShared writes slot 116.
	 */
	@Override
	public VariantBool isShared() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(88, (byte) 2, params);
		return res;
	}

	/**
	 * Two inputs in order: first the name, as Const or PTR_NULL, then the Variant unwrapped; slot
	 * 55 returns nothing.
	 */
	@Override
	public void setProperty(BStr aBStr2, Variant aVariant3) throws ComException {
		var params = new Parameter[2];
		params[0] = aBStr2 == null ? PTR_NULL : new Const(aBStr2);
		Parameter val0 = aVariant3;
		params[1] = val0;
		invokeStandardVirtualMethod(55, (byte) 2, params);
	}

	/**
	 * Slot 8 fills a new OfficeConstants holder; it is the lowest slot after the one
	 * getWorkbookDispatch uses.
	 */
	@Override
	public OfficeConstants getConstants() throws ComException {
		var res = new OfficeConstants();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(8, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 95, while getCreated reads slot 29.
	 */
	@Override
	public void setCreated(Date aDate) throws ComException {
		var params = new Parameter[1];
		params[0] = aDate;
		invokeStandardVirtualMethod(95, (byte) 2, params);
	}

	/**
	 * Slot 7 is the lowest index any method here calls. In an interface derived from IDispatch,
	 * slots 0 through 6 hold the three IUnknown and four IDispatch methods, so 7 is the first of
	 * the interface's own members. The result is a ContainerDispatchImpl returned as
	 * WorkbookDispatch2.
	 */
	@Override
	public WorkbookDispatch2 getWorkbookDispatch() throws ComException {
		var res = new ContainerDispatchImpl();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(7, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 13 reads the subject; setSubject writes slot 18.
	 */
	@Override
	public BStr getSubject() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(13, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 122 fills a new Int32 with the progress; this class has no setter for it.
	 */
	@Override
	public Int32 getProgress() throws ComException {
		var res = new Int32();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(122, (byte) 2, params);
		return res;
	}

	/**
	 * Sends an empty parameter array to slot 50, with no result holder.
	 */
	@Override
	public void refresh() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(50, (byte) 2, params);
	}

	/**
	 * Slot 133 fills the link string; this class has no setter for it.
	 */
	@Override
	public BStr getLink() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(133, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 86; activate is a separate action on slot 105.
	 */
	@Override
	public VariantBool isActive() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(86, (byte) 2, params);
		return res;
	}

	/**
	 * Reads slot 35, while setModified writes slot 57.
	 */
	@Override
	public VariantBool isModified() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(35, (byte) 2, params);
		return res;
	}

	/**
	 * Sends an empty parameter array to slot 53, between refresh at 50 and close at 54.
	 */
	@Override
	public void update() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(53, (byte) 2, params);
	}

	/**
	 * Writes slot 44, while getComment reads slot 24.
	 */
	@Override
	public void setComment(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(44, (byte) 2, params);
	}

	/**
	 * Slot 102 fills a new FillStyleEnum; this class has no setter for it.
	 */
	@Override
	public FillStyleEnum getFillStyle() throws ComException {
		var res = new FillStyleEnum();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(102, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 59, one past getAlignKind at 58.
	 */
	@Override
	public void setAlignKind(AlignKind aAlignKind) throws ComException {
		var params = new Parameter[1];
		params[0] = aAlignKind;
		invokeStandardVirtualMethod(59, (byte) 2, params);
	}

	/**
	 * Slot 114 fills a NodeListDispatch that is returned as IItemCollection2.
	 */
	@Override
	public IItemCollection2 getItems() throws ComException {
		var res = new NodeListDispatch();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(114, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 18, while getSubject reads slot 13.
	 */
	@Override
	public void setSubject(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(18, (byte) 2, params);
	}

	/**
	 * Slot 40 fills a new ItemKind; setItemKind writes the next slot, 41.
	 */
	@Override
	public ItemKind getItemKind() throws ComException {
		var res = new ItemKind();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(40, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 76, while getPath reads slot 81.
	 */
	@Override
	public void setPath(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(76, (byte) 2, params);
	}

	/**
	 * Reads slot 77, one before setViewMode at 78.
	 */
	@Override
	public ViewMode3 getViewMode() throws ComException {
		var res = new ViewMode3();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(77, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 74, while getManager reads slot 79.
	 */
	@Override
	public void setManager(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(74, (byte) 2, params);
	}

	/**
	 * Reads slot 138, while setReminderDate writes slot 141.
	 */
	@Override
	public Date getReminderDate() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(138, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 93, while getCategory reads slot 67.
	 */
	@Override
	public void setCategory(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(93, (byte) 2, params);
	}

	/**
	 * Writes slot 118, while getFooter reads slot 38.
	 */
	@Override
	public void setFooter(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(118, (byte) 2, params);
	}

	/**
	 * Slot 21 reads the author; setAuthor writes slot 14.
	 */
	@Override
	public BStr getAuthor() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(21, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 144 fills a new ApplicationDispatch3, the same holder type getLinkedDocument fills from
	 * slot 146.
	 */
	@Override
	public DocumentInterface getApplication() throws ComException {
		var res = new ApplicationDispatch3();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(144, (byte) 2, params);
		return res;
	}

	/**
	 * Single-interface form of slot 147, shared with setLinkedDocuments; the Parameter cast and
	 * null handling match resolve.
	 */
	@Override
	public void setLinkedDocument(DocumentInterface disp) throws ComException {
		var params = new Parameter[1];
		Parameter d = (Parameter) disp;
		params[0] = d == null ? PTR_NULL : new Const(d);
		invokeStandardVirtualMethod(147, (byte) 2, params);
	}

	/**
	 * Writes slot 101, while isReadOnly reads slot 39.
	 */
	@Override
	public void setReadOnly(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(101, (byte) 2, params);
	}

	/**
	 * Writes slot 41, one past getItemKind at 40.
	 */
	@Override
	public void setItemKind(ItemKind aItemKind) throws ComException {
		var params = new Parameter[1];
		params[0] = aItemKind;
		invokeStandardVirtualMethod(41, (byte) 2, params);
	}

	/**
	 * Slot 29 reads the creation date; setCreated writes slot 95.
	 */
	@Override
	public Date getCreated() throws ComException {
		var res = new Date();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(29, (byte) 2, params);
		return res;
	}

	/**
	 * Sends an empty parameter array to slot 105; isActive reads its state from slot 86.
	 */
	@Override
	public void activate() throws ComException {
		var params = new Parameter[0];
		invokeStandardVirtualMethod(105, (byte) 2, params);
	}

	/**
	 * Writes slot 91, while isPinned reads slot 71.
	 */
	@Override
	public void setPinned(VariantBool aBool) throws ComException {
		var params = new Parameter[1];
		params[0] = aBool;
		invokeStandardVirtualMethod(91, (byte) 2, params);
	}

	/**
	 * Writes slot 113, while getLabel reads slot 33.
	 */
	@Override
	public void setLabel(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(113, (byte) 2, params);
	}

	/**
	 * Reads slot 64, while setSelected writes slot 72.
	 */
	@Override
	public VariantBool isSelected() throws ComException {
		var res = new VariantBool();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(64, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 110 fills the template string; this class has no setter for it.
	 */
	@Override
	public BStr getTemplate() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(110, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 131 fills a WorksheetDispatch that is returned as PaneDispatch; setPane and setPanes
	 * both write the next slot, 132.
	 */
	@Override
	public PaneDispatch getPane() throws ComException {
		var res = new WorksheetDispatch();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(131, (byte) 2, params);
		return res;
	}

	/**
	 * Slot 127 fills the source string; this class has no setter for it.
	 */
	@Override
	public BStr getSource() throws ComException {
		var res = new BStr();
		var params = new Parameter[1];
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[0] = rp;
		invokeStandardVirtualMethod(127, (byte) 2, params);
		return res;
	}

	/**
	 * Array counterpart of resolve on the same slot 52. The array cast follows the setPanes rule,
	 * the array goes first and the out-parameter second.
	 */
	@Override
	public IDispatch resolveAll(RangeDispatch3[] value) throws ComException {
		var res = new IDispatchImpl();
		var params = new Parameter[2];
		ComplexArray a0 = new ComplexArray((Parameter[]) value);
		params[0] = a0 == null ? PTR_NULL : new Const(a0);
		var pp = res;
		Parameter rp = pp == null ? PTR_NULL : new Pointer(pp);
		params[1] = rp;
		invokeStandardVirtualMethod(52, (byte) 2, params);
		return res;
	}

	/**
	 * Writes slot 14, while getAuthor reads slot 21.
	 */
	@Override
	public void setAuthor(BStr aBStr) throws ComException {
		var params = new Parameter[1];
		params[0] = aBStr == null ? PTR_NULL : new Const(aBStr);
		invokeStandardVirtualMethod(14, (byte) 2, params);
	}

	static {
		// Runs once at class load. If decrypt or IID.create throws here, class initialization
		// fails, and every later use of the class fails with it.
		progId = StringDecryptor.decrypt("");
		// IID.create builds the identifier that getIID returns for every instance.
		interfaceId = IID.create(StringDecryptor.decrypt(""));
	}
}
