package com.evnorex.personal.commandbar;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IFileList;
import com.evnorex.personal.outlook.api.IFolder;

/**
 * Extends Collection2, so its own slots start at 9, right after getParent (7) and getCreator (8).
 */
public class Folder extends Collection2 implements IFolder, com.evnorex.personal.outlook.api.AnswerWizardApi
{
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0360-0000-0000-C000-000000000046}";

	private static final IID interfaceId2 = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public Folder()
	{
	}

	/**
	 * Creates a Collection object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected Folder(IUnknownImpl that)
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
	public Folder(IUnknown that)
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
	public Folder(CLSID classId, ClsCtx dwClsContext)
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
	 * @throws ComException
	 */
	public Folder(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 9. Inserting or reordering methods in this class shifts every later index out of step
	 * with the native table.
	 */
	public IDispatch getApplication() throws ComException {
		IDispatchImpl retval = new IDispatchImpl();
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 10. The result is filled into a FileList wrapper, so callers reach FileList's own
	 * methods through IFileList.
	 */
	public IFileList getFiles() throws ComException {
		FileList retval = new FileList();
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{retval == null ? PTR_NULL : new Pointer(retval)});
		return retval;
	}

	/**
	 * Slot 11. The method takes no arguments, so an empty parameter array is passed.
	 */
	public void refresh() throws ComException {
		this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[0]);
	}

	/**
	 * Slot 12, the last method of this interface.
	 */
	public void activate() throws ComException {
		this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[0]);
	}

	/**
	 * Overrides Collection2's identifier so this wrapper reports the Folder interface.
	 */
	public IID getIID() {
		return interfaceId2;
	}

	public Object clone() {
		return new Folder(this);
	}
}
