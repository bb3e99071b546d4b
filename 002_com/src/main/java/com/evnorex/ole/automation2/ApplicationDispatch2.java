/*
 * Declares a COM automation interface on top of IDispatch through which a caller reads and writes
 * properties of an application object and invokes its parameterless actions. Values cross the
 * boundary as JNIWrapper COM types: BStr for strings, VariantBool for booleans, Date, Int32 and
 * Variant. Enumerated settings use ComEnumeration subclasses such as OptionEnumeration, and child
 * objects come back as further dispatch interfaces. Every method declares ComException, so any
 * call can fail with a COM error the caller must handle. Three getters return ApplicationDispatch2
 * again, so a caller can step from one application object to another through the same interface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.ApplicationState;
import com.evnorex.ole.automation.IUnknownList;
import com.evnorex.automation.dispatch.PropertyBag;

public interface ApplicationDispatch2 extends IDispatch
{
	/**
	 * Evaluated once, when the interface is initialized, by a StringDecryptor.decrypt call. As an
	 * interface field it is implicitly static and final, and every implementation shares it.
	 */
	public final static String TYPE_NAME = StringDecryptor.decrypt("");

	public void setDate1(final Date date) throws ComException;

	/**
	 * call2 and the other callN methods take and return nothing. Their whole effect is on the COM
	 * object's state, and a failure reaches the caller only as ComException.
	 */
	public void call2() throws ComException;

	/**
	 * Takes an array of Item and returns a plain IDispatch. A caller that needs a typed interface
	 * must query the result itself, the way the wrap methods of this package's CoClass classes use
	 * queryInterface.
	 */
	public IDispatch queryIDispatch3(final Item[] handles) throws ComException;

	public void setVariantBool4(final VariantBool value) throws ComException;

	public void setComEnumAlignment5(final ComEnumAlignment value)
			throws ComException;

	public void setBStr6(final BStr value) throws ComException;

	public void setBStr7(final BStr value) throws ComException;

	public void setSelectionObject8(final SelectionObject sel) throws ComException;

	/**
	 * Date here is the JNIWrapper COM date type from com.jniwrapper.win32.com.types, not
	 * java.util.Date, so converting to Java time types is left to the caller.
	 */
	public Date getDate9() throws ComException;

	public void call10() throws ComException;

	public void setLayoutOptions11(final LayoutOptions value)
			throws ComException;

	public VariantBool getVariantBool12() throws ComException;

	public void setBStr13(final BStr value) throws ComException;

	public void setProperty14(final Property property) throws ComException;

	/**
	 * OptionEnumeration defines constants 0, 1 and 2, so a typical argument is new
	 * OptionEnumeration(OptionEnumeration.VALUE_2). The parameter type itself accepts any long
	 * wrapped in that class.
	 */
	public void setOptionEnumeration15(final OptionEnumeration value)
			throws ComException;

	public void setVariantBool16(final VariantBool value) throws ComException;

	public void call17() throws ComException;

	public void setVariantBool18(final VariantBool value) throws ComException;

	public BStr getBStr19() throws ComException;

	public void setDirection20(final Direction dir) throws ComException;

	/**
	 * Returns an IUnknownList, not a Range; getRange31 is the accessor declared with the Range
	 * type.
	 */
	public IUnknownList getRangeObject21() throws ComException;

	public VariantBool getVariantBool22() throws ComException;

	public void setBStr23(final BStr value) throws ComException;

	public void setBStr24(final BStr handle) throws ComException;

	public BStr getBStr25() throws ComException;

	public void setBStr26(final BStr handle) throws ComException;

	public VariantBool getVariantBool27() throws ComException;

	public BStr getBStr28() throws ComException;

	public void setBStr29(final BStr handle) throws ComException;

	public void setBStr30(final BStr handle) throws ComException;

	public Range getRange31() throws ComException;

	public BStr getBStr32() throws ComException;

	public void setBStr33(final BStr value) throws ComException;

	public Date getDate34() throws ComException;

	public BStr getBStr35() throws ComException;

	public BStr getBStr36() throws ComException;

	public VariantBool getVariantBool37() throws ComException;

	public ApplicationSettings getApplicationSettings38() throws ComException;

	public void setBStr39(final BStr value) throws ComException;

	/**
	 * Int32 wraps a 32-bit signed value, so results outside -2147483648 to 2147483647 cannot be
	 * represented.
	 */
	public Int32 getInt32_40() throws ComException;

	public BStr getBStr41() throws ComException;

	public OptionEnumeration getOptionEnumeration42() throws ComException;

	public void setDate43(final Date date) throws ComException;

	public void setVariantBool44(final VariantBool visibility) throws ComException;

	public BStr getBStr45() throws ComException;

	public BStr getBStr46() throws ComException;

	public BStr getBStr47() throws ComException;

	public IDispatch getIDispatch48() throws ComException;

	public void setVariantBool49(final VariantBool b) throws ComException;

	public Date getDate50() throws ComException;

	public BStr getBStr51() throws ComException;

	public BStr getBStr52() throws ComException;

	public void setOptions53(final Options value) throws ComException;

	public IDispatch getIDispatch54() throws ComException;

	public PrinterObject getPrinterObject55() throws ComException;

	public Date getDate56() throws ComException;

	public void setBStr57(final BStr value) throws ComException;

	public LayoutOptions getLayoutOptions58() throws ComException;

	public BStr getBStr59() throws ComException;

	public PropertyBag getPropertyBag60() throws ComException;

	public void setDate61(final Date date) throws ComException;

	public PaneDispatch getPaneDispatch62() throws ComException;

	public Int32 getInt32_63() throws ComException;

	public void setVariantBool64(final VariantBool connected) throws ComException;

	public void setVariantBool65(final VariantBool y) throws ComException;

	public VariantBool getVariantBool66() throws ComException;

	/**
	 * Passes a whole array of Item in one call. The single-Item methods are setItem90, getItem156
	 * and queryIDispatch95.
	 */
	public void setItemArray67(final Item[] history) throws ComException;

	public void setApplicationSettings68(final ApplicationSettings settings)
			throws ComException;

	public void setVariantBool69(final VariantBool bidi) throws ComException;

	public void setInt32_70(final Int32 value) throws ComException;

	public void setDate71(final Date date) throws ComException;

	public void setVariantBool72(final VariantBool y) throws ComException;

	public IUnknown getIUnknown73() throws ComException;

	public BStr getBStr74() throws ComException;

	public void setBStr75(final BStr value) throws ComException;

	public VariantBool getVariantBool76() throws ComException;

	public void setVariantBool77(final VariantBool y) throws ComException;

	public Options getOptions78() throws ComException;

	public VariantBool getVariantBool79() throws ComException;

	public VariantBool getVariantBool80() throws ComException;

	public Date getDate81() throws ComException;

	public VariantBool getVariantBool82() throws ComException;

	public void setBStr83(final BStr value) throws ComException;

	public VariantBool getVariantBool84() throws ComException;

	public void call85() throws ComException;

	public VariantBool getVariantBool86() throws ComException;

	/**
	 * Passes a whole PaneDispatch array in one call, while getPaneDispatch62 and setPaneDispatch94
	 * deal with a single PaneDispatch.
	 */
	public void setPaneArray87(final PaneDispatch[] pages) throws ComException;

	public BStr getBStr88() throws ComException;

	public BStr getBStr89() throws ComException;

	public void setItem90(final Item value) throws ComException;

	public VariantBool getVariantBool91() throws ComException;

	public Date getDate92() throws ComException;

	public Application getApplication93() throws ComException;

	public void setPaneDispatch94(final PaneDispatch value) throws ComException;

	public IDispatch queryIDispatch95(final Item handle) throws ComException;

	public Folder getFolder96() throws ComException;

	public ShapeEnum getShapeEnum97() throws ComException;

	public Properties2 getProperties98() throws ComException;

	public BStr getBStr99() throws ComException;

	public void call100() throws ComException;

	public VariantBool getVariantBool101() throws ComException;

	public BStr getBStr102() throws ComException;

	public Date getDate103() throws ComException;

	public BStr getBStr104() throws ComException;

	/**
	 * Returns the interface's own type, as getApplicationDispatch2_133 and
	 * getApplicationDispatch2_137 also do. Results can therefore be chained, for example
	 * app.getApplicationDispatch2_105().getBStr19().
	 */
	public ApplicationDispatch2 getApplicationDispatch2_105() throws ComException;

	public BStr getBStr106() throws ComException;

	public Direction getDirection107() throws ComException;

	public VariantBool getVariantBool108() throws ComException;

	public void setBStr109(final BStr value) throws ComException;

	public VariantBool getVariantBool110() throws ComException;

	public VariantBool getVariantBool111() throws ComException;

	public EventSource getEventSource112() throws ComException;

	public BStr getBStr113() throws ComException;

	public void setDocumentDispatch114(final DocumentDispatch10 value)
			throws ComException;

	public void setDate115(final Date date) throws ComException;

	public void setBStr116(final BStr value) throws ComException;

	public OfficeConstants getOfficeConstants117() throws ComException;

	public Date getDate118() throws ComException;

	public ComEnumAlignment getComEnumAlignment119() throws ComException;

	/**
	 * Returns Document5, the same type that EventDispatch.getItemList and
	 * ObjectDispatch.getItemList return, so code that walks item lists can treat all three sources
	 * alike.
	 */
	public Document5 getItemList120() throws ComException;

	public Date getDate121() throws ComException;

	public void setDate122(final Date date) throws ComException;

	public Int32 getInt32_123() throws ComException;

	public void setShapeEnum124(final ShapeEnum value) throws ComException;

	public void setDate125(final Date date) throws ComException;

	public VariantBool getVariantBool126() throws ComException;

	public Settings2 getSettings2_127() throws ComException;

	public SelectionObject getSelectionObject128() throws ComException;

	public BStr getBStr129() throws ComException;

	public void setVariantBool130(final VariantBool y) throws ComException;

	public BStr getBStr131() throws ComException;

	public void setBStr132(final BStr handle) throws ComException;

	public ApplicationDispatch2 getApplicationDispatch2_133() throws ComException;

	public VariantBool getVariantBool134() throws ComException;

	public Date getDate135() throws ComException;

	public BStr getBStr136() throws ComException;

	public ApplicationDispatch2 getApplicationDispatch2_137() throws ComException;

	public ApplicationState getApplicationState138() throws ComException;

	/**
	 * Variant can carry any automation value type, so nothing in this signature restricts what is
	 * passed.
	 */
	public void setVariant139(final Variant valueName) throws ComException;

	public BStr getBStr140() throws ComException;

	public void setDate141(final Date dateTime) throws ComException;

	public AddIns getAddIns142() throws ComException;

	/**
	 * The only method in this interface that takes two arguments: a BStr key and a Variant value.
	 */
	public void setBStrVariant143(final BStr key, final Variant value)
			throws ComException;

	/**
	 * Takes an array of DocumentDispatch10, while setDocumentDispatch114 takes a single one.
	 */
	public void setDocumentArray144(final DocumentDispatch10[] history)
			throws ComException;

	public void setVariantBool145(final VariantBool y) throws ComException;

	public BStr getBStr146() throws ComException;

	public Date getDate147() throws ComException;

	public VariantBool getVariantBool148() throws ComException;

	public void setSelectionObject149(final SelectionObject sel) throws ComException;

	public BStr getBStr150() throws ComException;

	public void setBStr151(final BStr handle) throws ComException;

	public void setOptionSet152(final OptionSet value) throws ComException;

	public void setVariantBool153(final VariantBool visibility) throws ComException;

	public Properties2 getProperties154() throws ComException;

	public void setVariantBool155(final VariantBool y) throws ComException;

	public Item getItem156() throws ComException;

	public DocumentCollection getDocumentCollection157() throws ComException;

	public void call158() throws ComException;

	public Date getDate159() throws ComException;

	public BStr getBStr160() throws ComException;

	public void call161() throws ComException;

	public BStr getBStr162() throws ComException;

	public SelectionObject getSelectionObject163() throws ComException;

	public VariantBool getVariantBool164() throws ComException;
}
