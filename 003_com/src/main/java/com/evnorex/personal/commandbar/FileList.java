package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IFileList;

/**
 * List wrapper whose slots continue from Collection2's, starting at 9.
 */
public class FileList extends Collection2 implements IFileList
{
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0361-0000-0000-C000-000000000046}";

	private static final IID interfaceId3 = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public FileList()
	{
	}

	/**
	 * Creates a Collection object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected FileList(IUnknownImpl that)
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
	public FileList(IUnknown that)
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
	public FileList(CLSID classId, ClsCtx dwClsContext)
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
	public FileList(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 9. The returned object is filled in by the native call through the pointer.
	 */
	public IDispatch getEnumerator() throws ComException {
		IDispatchImpl retval = new IDispatchImpl();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 10. Index goes first and the out-pointer last, matching the native argument order.
	 * Swapping them would misplace both values.
	 */
	public BStr getItem(Int Index) throws ComException {
		BStr retval = new BStr();
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Index, retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 11. The count is written into the new Int rather than returned by the call itself.
	 */
	public Int getCount() throws ComException {
		Int retval = new Int();
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 12. A null FileName is not rejected on the Java side; it is sent as a null pointer.
	 */
	public void add(BStr FileName) throws ComException {
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{FileName == null ? PTR_NULL : new Const((FileName))});
	}

	/**
	 * Slot 13. Null handling is the same as in add.
	 */
	public void remove(BStr FileName) throws ComException {
		this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{FileName == null ? PTR_NULL : new Const((FileName))});
	}

	/**
	 * Overrides Collection2's identifier so this wrapper reports the FileList interface.
	 */
	public IID getIID() {
		return interfaceId3;
	}

	public Object clone() {
		return new FileList(this);
	}
}
