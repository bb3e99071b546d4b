/*
 * Exposes a native COM collection of command bars as Java methods, each of which calls one
 * numbered virtual slot of the interface through JNIWrapper's invokeStandardVirtualMethod. Getters
 * create an empty output holder (an Int, VariantBool, BStr or wrapper object), pass a Pointer to
 * it as the last parameter so the native call can fill it, then return that same holder. Setters
 * pass the new value directly instead. Slot numbers rise from 9 to 45 in declaration order, and
 * two pairs of methods share slots 26 and 27. Each method declares ComException, which the
 * invocation may raise.
 */
package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlCollectionItem;
import com.evnorex.personal.outlook.api.CommandBar;
import com.evnorex.personal.outlook.api.CommandBarsInterface;
import com.evnorex.personal.outlook.api.ControlCollection;

/**
 * Inherits invokeStandardVirtualMethod and PTR_NULL from Collection2, and relies on each slot
 * number matching the native interface's function order, so changing a number makes a method call
 * a different native function.
 */
public class CommandBars extends Collection2 implements CommandBarsInterface {
	public static final String INTERFACE_IDENTIFIER = "{000C0302-0000-0000-C000-000000000046}";
	/**
	 * Built once from INTERFACE_IDENTIFIER when the class loads, so getIID hands every caller this
	 * one shared instance.
	 */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Does no work of its own; only the superclass's no-argument constructor runs.
	 */
	public CommandBars() {
	}

	protected CommandBars(IUnknownImpl that) throws ComException {
		super(that);
	}

	public CommandBars(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Forwards the class id and context to Collection2; the overload below also forwards an outer
	 * IUnknownImpl between them.
	 */
	public CommandBars(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	public CommandBars(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * The holder is created on the line above, so the null test always takes the Pointer branch.
	 * Slot 9 writes into ppcbc, which is returned as is.
	 */
	public ControlCollectionItem getParent4() throws ComException {
		CommandBarControl ppcbc = new CommandBarControl();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { (ppcbc == null ? PTR_NULL : new Pointer(ppcbc)) });
		return ppcbc;
	}

	public CommandBar getActiveMenuBar() throws ComException {
		OleDocument ppcb = new OleDocument();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { (ppcb == null ? PTR_NULL : new Pointer(ppcb)) });
		return ppcb;
	}

	/**
	 * Name, Position, MenuBar and Temporary reach slot 11 unchanged and in this order, followed by
	 * the pointer that receives the new bar, so the order must match the native signature.
	 */
	public CommandBar addCommandBar(Variant Name, Variant Position, Variant MenuBar, Variant Temporary) throws ComException {
		OleDocument ppcb = new OleDocument();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { Name, Position, MenuBar, Temporary, (ppcb == null ? PTR_NULL : new Pointer(
				ppcb)) });
		return ppcb;
	}

	/**
	 * Returns the Int holder filled by slot 12, not a Java int, so callers read its value after
	 * the call.
	 */
	public Int getToolbarCount() throws ComException {
		Int pcToolbars = new Int();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { (pcToolbars == null ? PTR_NULL : new Pointer(pcToolbars)) });
		return pcToolbars;
	}

	public VariantBool getDisplayTooltips() throws ComException {
		VariantBool pvarfDisplayTooltips = new VariantBool();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { (pvarfDisplayTooltips == null ? PTR_NULL : new Pointer(pvarfDisplayTooltips)) });
		return pvarfDisplayTooltips;
	}

	/**
	 * Paired with getDisplayTooltips at slot 13. Here the VariantBool itself goes to slot 14, not
	 * a pointer to it, and the same getter and setter pattern repeats for the other flags below.
	 */
	public void setDisplayTooltips(VariantBool pvarfDisplayTooltips) throws ComException {
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { pvarfDisplayTooltips });
	}

	public VariantBool getDisplayKeys() throws ComException {
		VariantBool pvarfDisplayKeys = new VariantBool();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { (pvarfDisplayKeys == null ? PTR_NULL : new Pointer(pvarfDisplayKeys)) });
		return pvarfDisplayKeys;
	}

	public void setDisplayKeys(VariantBool pvarfDisplayKeys) throws ComException {
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { pvarfDisplayKeys });
	}

	/**
	 * Takes the same four Variant criteria as findControls at slot 30, but slot 17 fills a single
	 * control holder rather than a collection.
	 */
	public ControlCollectionItem findControl(Variant Type, Variant Id, Variant Tag, Variant Visible) throws ComException {
		CommandBarControl ppcbc = new CommandBarControl();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { Type, Id, Tag, Visible, (ppcbc == null ? PTR_NULL : new Pointer(ppcbc)) });
		return ppcbc;
	}

	public CommandBar getItem(Variant Index) throws ComException {
		OleDocument ppcb = new OleDocument();
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { Index, (ppcb == null ? PTR_NULL : new Pointer(ppcb)) });
		return ppcb;
	}

	public VariantBool getLargeButtons() throws ComException {
		VariantBool pvarfLargeButtons = new VariantBool();
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { (pvarfLargeButtons == null ? PTR_NULL : new Pointer(pvarfLargeButtons)) });
		return pvarfLargeButtons;
	}

	public void setLargeButtons(VariantBool pvarfLargeButtons) throws ComException {
		invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { pvarfLargeButtons });
	}

	/**
	 * The style comes back in a fresh CommandBarCreatorInterface holder filled through a pointer,
	 * and the matching setter at slot 22 passes such a holder by value.
	 */
	public com.evnorex.personal.commandbar.CommandBarCreatorInterface getMenuAnimationStyle() throws ComException {
		com.evnorex.personal.commandbar.CommandBarCreatorInterface pma = new com.evnorex.personal.commandbar.CommandBarCreatorInterface();
		invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { (pma == null ? PTR_NULL : new Pointer(pma)) });
		return pma;
	}

	public void setMenuAnimationStyle(com.evnorex.personal.commandbar.CommandBarCreatorInterface pma) throws ComException {
		invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { pma });
	}

	/**
	 * The holder that slot 23 fills is returned typed only as IUnknown.
	 */
	public IUnknown getEnumerator() throws ComException {
		IUnknownImpl ppienum = new IUnknownImpl();
		invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { (ppienum == null ? PTR_NULL : new Pointer(ppienum)) });
		return ppienum;
	}

	public IDispatch getDispatch() throws ComException {
		IDispatchImpl ppidisp = new IDispatchImpl();
		invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { (ppidisp == null ? PTR_NULL : new Pointer(ppidisp)) });
		return ppidisp;
	}

	/**
	 * Sends an empty Parameter array because slot 25 takes no arguments.
	 */
	public void releaseFocus() throws ComException {
		invokeStandardVirtualMethod(25, (byte) 2, new Parameter[0]);
	}

	/**
	 * ids goes by value, the caller's pbstrName goes by pointer so slot 26 can write into it, and
	 * the fresh pcch goes last by pointer and is returned. A null pbstrName sends PTR_NULL in its
	 * place.
	 */
	public Int getNameFromId(Int ids, BStr pbstrName) throws ComException {
		Int pcch = new Int();
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { ids, (pbstrName == null ? PTR_NULL : new Pointer(pbstrName)),
				(pcch == null ? PTR_NULL : new Pointer(pcch)) });
		return pcch;
	}

	/**
	 * Calls the same slot 26 as getNameFromId, but wraps the caller's BStr array in a
	 * PrimitiveArray and passes a pointer to that wrapper. The wrapper is never null here, so a
	 * Pointer is always sent.
	 */
	public Int getNamesFromIds(Int ids, BStr[] pbstrName) throws ComException {
		Int pcch = new Int();
		PrimitiveArray pbstrNameArray = new PrimitiveArray(pbstrName);
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { ids, (pbstrNameArray == null ? PTR_NULL : new Pointer(pbstrNameArray)),
				(pcch == null ? PTR_NULL : new Pointer(pcch)) });
		return pcch;
	}

	/**
	 * Has the same three-argument shape as getNameFromId at slot 27: tmc by value, then pbstrName
	 * and pcch by pointer, with pcch returned.
	 */
	public Int getTmcName(Int tmc, BStr pbstrName) throws ComException {
		Int pcch = new Int();
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { tmc, (pbstrName == null ? PTR_NULL : new Pointer(pbstrName)),
				(pcch == null ? PTR_NULL : new Pointer(pcch)) });
		return pcch;
	}

	/**
	 * Is the array form of getTmcName and shares slot 27 with it, wrapping pbstrName in a
	 * PrimitiveArray exactly as getNamesFromIds does.
	 */
	public Int getTmcNames(Int tmc, BStr[] pbstrName) throws ComException {
		Int pcch = new Int();
		PrimitiveArray pbstrNameArray = new PrimitiveArray(pbstrName);
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { tmc, (pbstrNameArray == null ? PTR_NULL : new Pointer(pbstrNameArray)),
				(pcch == null ? PTR_NULL : new Pointer(pcch)) });
		return pcch;
	}

	public VariantBool getAdaptiveMenus() throws ComException {
		VariantBool pvarfAdaptiveMenus = new VariantBool();
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { (pvarfAdaptiveMenus == null ? PTR_NULL : new Pointer(pvarfAdaptiveMenus)) });
		return pvarfAdaptiveMenus;
	}

	public void setAdaptiveMenus(VariantBool pvarfAdaptiveMenus) throws ComException {
		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { pvarfAdaptiveMenus });
	}

	/**
	 * Slot 30 fills a ToolbarControlsInterface holder, which is returned typed as
	 * ControlCollection.
	 */
	public ControlCollection findControls(Variant Type, Variant Id, Variant Tag, Variant Visible) throws ComException {
		ToolbarControlsInterface ppcbcs = new ToolbarControlsInterface();
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { Type, Id, Tag, Visible, (ppcbcs == null ? PTR_NULL : new Pointer(ppcbcs)) });
		return ppcbcs;
	}

	/**
	 * Works like addCommandBar, but calls slot 31 and adds a fifth Variant, TbtrProtection, just
	 * before the output pointer.
	 */
	public CommandBar addCommandBarEx(Variant TbidOrName, Variant Position, Variant MenuBar, Variant Temporary, Variant TbtrProtection) throws ComException {
		OleDocument ppcb = new OleDocument();
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { TbidOrName, Position, MenuBar, Temporary, TbtrProtection,
				(ppcb == null ? PTR_NULL : new Pointer(ppcb)) });
		return ppcb;
	}

	public VariantBool getDisplayFonts() throws ComException {
		VariantBool pvarfDisplayFonts = new VariantBool();
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { (pvarfDisplayFonts == null ? PTR_NULL : new Pointer(pvarfDisplayFonts)) });
		return pvarfDisplayFonts;
	}

	public void setDisplayFonts(VariantBool pvarfDisplayFonts) throws ComException {
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { pvarfDisplayFonts });
	}

	public VariantBool getDisableCustomize() throws ComException {
		VariantBool pvarfDisableCustomize = new VariantBool();
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { (pvarfDisableCustomize == null ? PTR_NULL : new Pointer(pvarfDisableCustomize)) });
		return pvarfDisableCustomize;
	}

	public void setDisableCustomize(VariantBool pvarfDisableCustomize) throws ComException {
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] { pvarfDisableCustomize });
	}

	public VariantBool getDisableAskAQuestionDropdown() throws ComException {
		VariantBool pvarfDisableAskAQuestionDropdown = new VariantBool();
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { (pvarfDisableAskAQuestionDropdown == null ? PTR_NULL : new Pointer(pvarfDisableAskAQuestionDropdown)) });
		return pvarfDisableAskAQuestionDropdown;
	}

	public void setDisableAskAQuestionDropdown(VariantBool pvarfDisableAskAQuestionDropdown) throws ComException {
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] { pvarfDisableAskAQuestionDropdown });
	}

	/**
	 * idMso is wrapped in Const rather than Pointer, so it is passed as an input only. A null
	 * idMso sends PTR_NULL.
	 */
	public void executeMso(BStr idMso) throws ComException {
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)) });
	}

	/**
	 * The getMso methods through slot 44 share this shape: idMso as Const, then a fresh output
	 * holder by pointer, which is returned after the call.
	 */
	public VariantBool getMsoEnabled(BStr idMso) throws ComException {
		VariantBool Enabled = new VariantBool();
		invokeStandardVirtualMethod(39, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Enabled == null ? PTR_NULL : new Pointer(Enabled)) });
		return Enabled;
	}

	public VariantBool getMsoVisible(BStr idMso) throws ComException {
		VariantBool Visible = new VariantBool();
		invokeStandardVirtualMethod(40, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Visible == null ? PTR_NULL : new Pointer(Visible)) });
		return Visible;
	}

	public VariantBool getMsoPressed(BStr idMso) throws ComException {
		VariantBool Pressed = new VariantBool();
		invokeStandardVirtualMethod(41, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Pressed == null ? PTR_NULL : new Pointer(Pressed)) });
		return Pressed;
	}

	/**
	 * The fresh BStr holder is filled by slot 42 and returned. Screentip at slot 43 and Supertip
	 * at slot 44 follow the same steps.
	 */
	public BStr getMsoLabel(BStr idMso) throws ComException {
		BStr Label = new BStr();
		invokeStandardVirtualMethod(42, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Label == null ? PTR_NULL : new Pointer(Label)) });
		return Label;
	}

	public BStr getMsoScreentip(BStr idMso) throws ComException {
		BStr Screentip = new BStr();
		invokeStandardVirtualMethod(43, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Screentip == null ? PTR_NULL : new Pointer(Screentip)) });
		return Screentip;
	}

	public BStr getMsoSupertip(BStr idMso) throws ComException {
		BStr Supertip = new BStr();
		invokeStandardVirtualMethod(44, (byte) 2,
				new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), (Supertip == null ? PTR_NULL : new Pointer(Supertip)) });
		return Supertip;
	}

	/**
	 * Width and Height go by value between idMso and the output. Image is a Pointer to a new
	 * MouseIcon, and slot 45 receives a further Pointer to Image, so the caller gets back the
	 * Pointer object rather than the MouseIcon.
	 */
	public Pointer getMsoImage(BStr idMso, Int Width, Int Height) throws ComException {
		Pointer Image = new Pointer(new com.evnorex.personal.outlook.api.MouseIcon());
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] { (idMso == null ? PTR_NULL : new Const(idMso)), Width, Height,
				(Image == null ? PTR_NULL : new Pointer(Image)) });
		return Image;
	}

	/**
	 * Lets the superclass and callers learn which native interface these slot numbers belong to.
	 */
	public IID getIID() {
		return iid;
	}

	/**
	 * Builds a second CommandBars by handing this object to a constructor that forwards it to
	 * Collection2. This class has no instance fields of its own, so nothing else needs copying.
	 */
	public Object clone() {
		return new CommandBars(this);
	}
}
