package com.evnorex.personal.commandbar;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlItem;

/**
 * Collection2 subclass exposed as a ControlItem. Its slots run from 9 to 17, after Collection2's
 * two.
 */
public class Properties2 extends Collection2 implements ControlItem
{
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C033A-0000-0000-C000-000000000046}";

	private static final IID interfaceId4 = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public Properties2()
	{
	}

	/**
	 * Creates a Collection object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected Properties2(IUnknownImpl that)
		throws ComException
	{
		super(that);
	}

	/**
	 * Creates object representing the native counterpart.
	 *
	 * @param that pointer to the native object.
	 * @throws ComException in the case of failure
	 */
	public Properties2(IUnknown that)
		throws ComException
	{
		super(that);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId CLSID of the object.
	 * @param dwClsContext combination of the operation modifiers
	 * @throws com.jniwrapper.win32.com.ComException
	 */
	public Properties2(CLSID classId, ClsCtx dwClsContext)
		throws ComException
	{
		super(classId, dwClsContext);
	}

	/**
	 * Creates an object of this type.
	 *
	 * @param classId CLSID of the object
	 * @param pUnkOuter pointer to the parent COM object.
	 * @param dwClsContext combination of the operation modifiers.
	 *
	 * @throws com.jniwrapper.win32.com.ComException
	 */
	public Properties2(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 9. The getter and setter of one property sit in adjacent slots, with the getter first.
	 */
	public BStr getName() throws ComException {
		BStr RetValue = new BStr();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
		return RetValue;
	}

	/**
	 * Slot 10. Despite its name, the RetValue parameter is the new name being sent in. A null
	 * value becomes a null pointer.
	 */
	public void setName(BStr RetValue) throws ComException {
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Const((RetValue))});
	}

	public BStr getPath() throws ComException {
		BStr RetValue = new BStr();
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
		return RetValue;
	}

	public BStr getTitle() throws ComException {
		BStr RetValue = new BStr();
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
		return RetValue;
	}

	/**
	 * Slot 13. The flag is written into a fresh VariantBool.
	 */
	public VariantBool isVisible() throws ComException
	{
		VariantBool RetValue = new VariantBool();
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
		return RetValue;
	}

	/**
	 * Slot 14. The VariantBool is placed in the parameter array as given, not wrapped in Const
	 * like the other setters' arguments.
	 */
	public void setVisible(VariantBool RetValue)
		throws ComException
	{
		this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{RetValue});
	}

	public IDispatch getWindow() throws ComException {
		IDispatchImpl RetValue = new IDispatchImpl();
		this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Pointer(RetValue)});
		return RetValue;
	}

	/**
	 * Slot 16. The IDispatch is cast to Parameter, so the object passed must also be a Parameter
	 * or the cast throws ClassCastException.
	 */
	public void setWindow(IDispatch RetValue) throws ComException {
		this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{RetValue == null ? PTR_NULL : new Const((Parameter) RetValue)});
	}

	/**
	 * Uses the same slot 16 as setWindow, with the array wrapped in a ComplexArray. The cast to
	 * Parameter[] needs an array whose runtime element type is a Parameter subtype; otherwise it
	 * throws ClassCastException.
	 */
	public void setWindows(IDispatch[] RetValue) throws ComException {
		ComplexArray retValues = new ComplexArray((Parameter[]) RetValue);
		this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{retValues == null ? PTR_NULL : new Const(retValues)});
	}

	/**
	 * Slot 17, the last method of this interface.
	 */
	public IDispatch getContainer() throws ComException {
		IDispatchImpl retval = new IDispatchImpl();
		this.invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Reports the Properties2 identifier instead of Collection2's.
	 */
	public IID getIID() {
		return interfaceId4;
	}

	public Object clone() {
		return new Properties2(this);
	}
}
