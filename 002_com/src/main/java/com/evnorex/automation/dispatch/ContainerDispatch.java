/*
 * Wraps a COM dispatch interface that reports one count and hands back many child objects, each
 * typed by a Java wrapper class from this package. Every getter follows the same steps. It builds
 * an empty wrapper, passes a pointer to it in the native call at a fixed vtable slot, and returns
 * that same object once the callee has filled it. Nothing is cached, so each call yields a new
 * wrapper. The slots used here run from 7 to 24, and each slot is used once.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchDocumentInterface;
import com.evnorex.ole.automation.IArrayHolder;
import com.evnorex.ole.automation.IComToggle;
import com.evnorex.ole.automation.IListFormat;
import com.evnorex.ole.automation.IRangeHandle;
import com.evnorex.ole.automation.ISelection;
import com.evnorex.ole.automation.ISheetHolder;
import com.evnorex.ole.automation.IStyleDispatch;
import com.evnorex.ole.automation.ListInterface;
import com.evnorex.ole.automation.StringHolder;
import com.evnorex.automation.dispatch.VariantHolder;
import unnamed.StringDecryptor;

// Each method calls the COM vtable slot given as the first argument; results come back through out pointers.
public final class ContainerDispatch extends IDispatchImpl implements DispatchDocumentInterface, com.evnorex.ole.automation.LineFormat
{

	public static final String IDENTIFIER = StringDecryptor.decrypt("");
	/**
	 * Created once at class load and shared by all instances through getIID.
	 */
	private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

	@Override
	public Int32 getCount() throws ComException
	{
		// Slots 0 to 2 hold IUnknown's methods and slots 3 to 6 hold IDispatch's, so slot 7 is
		// this interface's first own member. The callee writes the count into this Int32 in place.
		Int32 result = new Int32();
		this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComToggle getToggleAt(Int32 arg1) throws ComException
	{
		// The index comes before the out pointer, so inputs go first and the result goes last, as
		// the native signature expects.
		DispatchFlag result = new DispatchFlag();
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
			arg1, result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComToggle getToggleById(Int32 arg1) throws ComException
	{
		// Same shape as getToggleAt but on slot 9. Both return a DispatchFlag, so the type alone
		// does not show which lookup produced it.
		DispatchFlag result = new DispatchFlag();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
			arg1, result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ListInterface getList() throws ComException
	{
		ComCollectionWrapper result = new ComCollectionWrapper();
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ListInterface getSubList() throws ComException
	{
		// getList and getSubList both fill a ComCollectionWrapper, from the adjacent slots 10 and
		// 11.
		ComCollectionWrapper result = new ComCollectionWrapper();
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComToggle getToggle() throws ComException
	{
		// Slot 14 falls between getSheets (12) and getSelectedSheets (15), yet it is declared
		// earlier. The number in the call, not the method's place in the file, picks the native
		// member, so reordering methods is harmless but changing a number is not.
		DispatchFlag result = new DispatchFlag();
		this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ISheetHolder getSheets() throws ComException
	{
		// getSheets, getVisibleSheets and getSelectedSheets all fill a SessionDispatch, from slots
		// 12, 13 and 15.
		SessionDispatch result = new SessionDispatch();
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ISheetHolder getVisibleSheets() throws ComException
	{
		SessionDispatch result = new SessionDispatch();
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ISheetHolder getSelectedSheets() throws ComException
	{
		SessionDispatch result = new SessionDispatch();
		this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IArrayHolder getArrayHolder() throws ComException
	{
		// Slot 16 fills a ComArrayHolder, which is returned through the IArrayHolder interface.
		ComArrayHolder result = new ComArrayHolder();
		this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComToggle getDefaultToggle() throws ComException
	{
		// Like getToggle and getCurrentToggle, this fills a DispatchFlag, here from slot 17.
		DispatchFlag result = new DispatchFlag();
		this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public StringHolder getStringHolder() throws ComException
	{
		StringPropertyWrapper result = new StringPropertyWrapper();
		this.invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public ISelection getSelection() throws ComException
	{
		ValueProxy result = new ValueProxy();
		this.invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IListFormat getListFormat() throws ComException
	{
		ChannelProxy result = new ChannelProxy();
		this.invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IComToggle getCurrentToggle() throws ComException
	{
		DispatchFlag result = new DispatchFlag();
		this.invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IStyleDispatch getStyle() throws ComException
	{
		// The declared return type is IStyleDispatch but the object filled is a StringProperty, so
		// StringProperty must implement that interface for this to compile.
		StringProperty result = new StringProperty();
		this.invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public IRangeHandle getRange() throws ComException
	{
		ComRangeHandle result = new ComRangeHandle();
		this.invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public VariantHolder getVariantHolder() throws ComException
	{
		// Slot 24 is the highest slot this class uses.
		VariantHolder result = new VariantHolder();
		this.invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
			result == null ? PTR_NULL : new Pointer(result)});
		return result;
	}

	public IID getIID()
	{
		return INTERFACE_ID;
	}

	@Override
	public Object clone()
	{
		// Passing this selects the protected IUnknownImpl constructor, because IUnknownImpl is
		// more specific than IUnknown.
		return new ContainerDispatch(this);
	}

	/**
	 * Leaves the wrapper without an interface, so it can serve as an out-parameter target in the
	 * same way the getters above use other wrapper types.
	 */
	public ContainerDispatch()
	{
	}

	protected ContainerDispatch(IUnknownImpl pointer) throws ComException
	{
		super(pointer);
	}

	public ContainerDispatch(IUnknown pointer) throws ComException
	{
		super(pointer);
	}

	/**
	 * Forwards the class id, the outer unknown and the context to the superclass, for creating the
	 * object as part of an aggregate.
	 */
	public ContainerDispatch(CLSID classObjectId, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException
	{
		super(classObjectId, controllingUnknown, context);
	}

	public ContainerDispatch(CLSID classObjectId, ClsCtx context) throws ComException
	{
		super(classObjectId, context);
	}
}
