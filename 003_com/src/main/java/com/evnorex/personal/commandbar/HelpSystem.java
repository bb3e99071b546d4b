package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IHelpSystem;

/**
 * Extends IDispatchImpl directly, not Collection2. Its first own method therefore sits at slot 7,
 * right after the IUnknown and IDispatch methods.
 */
public class HelpSystem extends IDispatchImpl implements IHelpSystem, com.evnorex.personal.outlook.api.AssistanceApi
{
	/**
	 * String representation of the interface identifier.
	 */
	public static final String INTERFACE_IDENTIFIER = "{4291224C-DEFE-485B-8E69-6CF8AA85CB76}";

	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Default constructor
	 */
	public HelpSystem()
	{
	}

	/**
	 * Creates an object attaching it to the existing native resource.
	 *
	 * @param that native resource representative.
	 * @throws ComException
	 */
	protected HelpSystem(IUnknownImpl that)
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
	public HelpSystem(IUnknown that)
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
	public HelpSystem(CLSID classId, ClsCtx dwClsContext)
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
	public HelpSystem(CLSID classId, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(classId, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 7. Two input strings are passed in this order: HelpId, then Scope. Either one may be
	 * null and is then sent as a null pointer.
	 */
	public void showTopic(BStr HelpId, BStr Scope) throws ComException {
		this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{HelpId == null ? PTR_NULL : new Const((HelpId)), Scope == null ? PTR_NULL : new Const((Scope))});
	}

	/**
	 * Slot 8. The argument layout is the same as showTopic, with Query in place of HelpId.
	 */
	public void search(BStr Query, BStr Scope) throws ComException {
		this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Query == null ? PTR_NULL : new Const((Query)), Scope == null ? PTR_NULL : new Const((Scope))});
	}

	/**
	 * Slot 9. Takes a single topic id; a null id is passed through as a null pointer.
	 */
	public void showContents(BStr HelpId) throws ComException {
		this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{HelpId == null ? PTR_NULL : new Const((HelpId))});
	}

	/**
	 * Slot 10. Same shape as showContents, so changing one argument list usually means changing
	 * the other.
	 */
	public void showIndex(BStr HelpId) throws ComException {
		this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{HelpId == null ? PTR_NULL : new Const((HelpId))});
	}

	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds a new wrapper through the attaching constructor, passing this object as the native
	 * resource.
	 */
	public Object clone() {
		return new HelpSystem(this);
	}
}
