package com.evnorex.personal.commandbar;

import com.evnorex.personal.outlook.api.Collection;

/**
 * Wrapper for interface <code>{000C0353-0000-0000-C000-000000000046}</code>.
 */ 
public class AccessibleRelation extends Collection2 implements Collection
{
	/**
	 * IID of described interface (string representation).
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0353-0000-0000-C000-000000000046}";

	/**
	 * Parsed once from the same literal as INTERFACE_IDENTIFIER; keep the two in step.
	 */
	private static final com.jniwrapper.win32.com.types.IID interfaceIid = com.jniwrapper.win32.com.types.IID.create("{000C0353-0000-0000-C000-000000000046}");

	/**
	 * Constructs an object of class <code>AccessibleRelation</code>.
	 */
	public AccessibleRelation()
	{
	}

	/**
	 * Constructs an object of class <code>AccessibleRelation</code> with specified underlying COM interface.
	 * @param that - native interface to build on.
	 */
	protected AccessibleRelation(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

	/**
	 * Constructs an object of class <code>AccessibleRelation</code> with specified underlying COM object.
	 * @param that - object to build on.
	 */
	public AccessibleRelation(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

	/**
	 * Constructs an object of class <code>AccessibleRelation</code> with the specified class ID and class context.
	 * @param clsid - class ID of the COM object.
	 * @param dwClsContext - class context.
	 */
	public AccessibleRelation(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, dwClsContext);
	}

	/**
	 * Constructs an object of class <code>AccessibleRelation</code> with the specified class ID, outer object and class context.
	 * @param clsid - class ID of the COM object.
	 * @param pUnkOuter - outer object.
	 * @param dwClsContext - class context.
	 */
	public AccessibleRelation(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}
 
	/**
	 * Returns the ID value for the given argument (virtual method offset 9).
	 */
	public com.jniwrapper.Int findIdOf(com.evnorex.personal.outlook.api.LanguageIndex Id) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int plid = new com.jniwrapper.Int();
 
		// Offsets count from the start of the whole virtual table, base interfaces included. Slots
		// 9 to 11 therefore follow the base interface's methods, and any change to that numbering
		// shifts all three. Id goes by value before the result pointer.
		invokeStandardVirtualMethod(0x9, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				Id,
				(plid == null ? PTR_NULL : new com.jniwrapper.Pointer(plid))
			});
			
		return plid;
	}

	/**
	 * Returns a flag for the given ID (virtual method offset 10).
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isMember(com.evnorex.personal.outlook.api.LanguageId lid) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool pf = new com.jniwrapper.win32.automation.types.VariantBool();
 
		// The LanguageId is passed by value ahead of the result pointer. The argument order must
		// match the native signature.
		invokeStandardVirtualMethod(0xa, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				lid,
				(pf == null ? PTR_NULL : new com.jniwrapper.Pointer(pf))
			});
			
		return pf;
	}

	/**
	 * Returns an <b>IDispatch</b> object (virtual method offset 11).
	 */
	public com.jniwrapper.win32.automation.IDispatch getParentObject() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
 
		// Slot 11 takes only the result pointer, with no input arguments.
		invokeStandardVirtualMethod(0xb, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ppidisp == null ? PTR_NULL : new com.jniwrapper.Pointer(ppidisp))
			});
			
		return ppidisp;
	}

	/**
	 * Returns the IID of the wrapped interface.
	 */
	public com.jniwrapper.win32.com.types.IID getIID()
	{
		return interfaceIid;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object clone()
	{
		// Creates a new wrapper over the same native interface, not a new COM object.
		return new AccessibleRelation(this);
	}

}
