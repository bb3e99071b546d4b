package com.evnorex.personal.commandbar;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.evnorex.personal.outlook.api.Accessible;

/**
 * Wrapper for interface <code>{618736E0-3C3D-11CF-810C-00AA00389B71}</code>.
 */ 
public class AccessibleObject extends IDispatchImpl implements Accessible
{
	/**
	 * IID of described interface (string representation).
	 */
	public static final String INTERFACE_IDENTIFIER = "{618736E0-3C3D-11CF-810C-00AA00389B71}";

	/**
	 * Parsed once from the same literal as INTERFACE_IDENTIFIER; keep the two in step.
	 */
	private static final com.jniwrapper.win32.com.types.IID interfaceIid = com.jniwrapper.win32.com.types.IID.create("{618736E0-3C3D-11CF-810C-00AA00389B71}");

	/**
	 * Constructs an object of class <code>AccessibleObject</code>.
	 */
	public AccessibleObject()
	{
	}

	/**
	 * Constructs an object of class <code>AccessibleObject</code> with specified underlying COM interface.
	 * @param that - native interface to build on.
	 */
	protected AccessibleObject(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

	/**
	 * Constructs an object of class <code>AccessibleObject</code> with specified underlying COM object.
	 * @param that - object to build on.
	 */
	public AccessibleObject(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

	/**
	 * Constructs an object of class <code>AccessibleObject</code> with the specified class ID and class context.
	 * @param clsid - class ID of the COM object.
	 * @param dwClsContext - class context.
	 */
	public AccessibleObject(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, dwClsContext);
	}

	/**
	 * Constructs an object of class <code>AccessibleObject</code> with the specified class ID, outer object and class context.
	 * @param clsid - class ID of the COM object.
	 * @param pUnkOuter - outer object.
	 * @param dwClsContext - class context.
	 */
	public AccessibleObject(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}
 
	/**
	 * Returns the parent as an <b>IDispatch</b> object (virtual method offset 7).
	 */
	public com.jniwrapper.win32.automation.IDispatch getParent() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl ppdispParent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
 
		// Slot 7 is the first slot after IDispatch. IUnknown takes slots 0 to 2 and IDispatch adds
		// slots 3 to 6, so 3 + 4 = 7 methods come before this one. Every later offset in this
		// class counts on from here.
		invokeStandardVirtualMethod(0x7, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ppdispParent == null ? PTR_NULL : new com.jniwrapper.Pointer(ppdispParent))
			});
			
		return ppdispParent;
	}

	/**
	 * Returns the number of children (virtual method offset 8).
	 */
	public com.jniwrapper.Int32 getChildCount() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int32 pcountChildren = new com.jniwrapper.Int32();
 
		invokeStandardVirtualMethod(0x8, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pcountChildren == null ? PTR_NULL : new com.jniwrapper.Pointer(pcountChildren))
			});
			
		return pcountChildren;
	}

	/**
	 * Returns the <b>IDispatch</b> of the specified child (virtual method offset 9).
	 */
	public com.jniwrapper.win32.automation.IDispatch getChild(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl ppdispChild = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
 
		// The child is chosen by a Variant passed by value. In these calls the result pointer
		// always comes last.
		invokeStandardVirtualMethod(0x9, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(ppdispChild == null ? PTR_NULL : new com.jniwrapper.Pointer(ppdispChild))
			});
			
		return ppdispChild;
	}

	/**
	 * Returns the name of the specified child (virtual method offset 10).
	 */
	public com.jniwrapper.win32.automation.types.BStr getName(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszName = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0xa, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszName == null ? PTR_NULL : new com.jniwrapper.Pointer(pszName))
			});
			
		return pszName;
	}

	/**
	 * Returns the value of the specified child (virtual method offset 11).
	 */
	public com.jniwrapper.win32.automation.types.BStr getValue(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszValue = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0xb, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszValue == null ? PTR_NULL : new com.jniwrapper.Pointer(pszValue))
			});
			
		return pszValue;
	}

	/**
	 * Returns the description of the specified child (virtual method offset 12).
	 */
	public com.jniwrapper.win32.automation.types.BStr getDescription(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszDescription = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0xc, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszDescription == null ? PTR_NULL : new com.jniwrapper.Pointer(pszDescription))
			});
			
		return pszDescription;
	}

	/**
	 * Returns the role of the specified child (virtual method offset 13).
	 */
	public com.jniwrapper.win32.automation.types.Variant getRole(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarRole = new com.jniwrapper.win32.automation.types.Variant();
 
		// Role and state come back as Variants, not strings, so callers must check which type the
		// native side stored.
		invokeStandardVirtualMethod(0xd, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pvarRole == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarRole))
			});
			
		return pvarRole;
	}

	/**
	 * Returns the state of the specified child (virtual method offset 14).
	 */
	public com.jniwrapper.win32.automation.types.Variant getState(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarState = new com.jniwrapper.win32.automation.types.Variant();
 
		invokeStandardVirtualMethod(0xe, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pvarState == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarState))
			});
			
		return pvarState;
	}

	/**
	 * Returns the help string of the specified child (virtual method offset 15).
	 */
	public com.jniwrapper.win32.automation.types.BStr getHelp(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszHelp = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0xf, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszHelp == null ? PTR_NULL : new com.jniwrapper.Pointer(pszHelp))
			});
			
		return pszHelp;
	}

	/**
	 * Returns the help topic ID of the specified child (virtual method offset 16).
	 */
	public com.jniwrapper.Int32 getHelpTopic(com.jniwrapper.win32.automation.types.BStr pszHelpFile, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int32 pidTopic = new com.jniwrapper.Int32();
 
		// pszHelpFile goes through a Pointer rather than Const, so the callee can write a value
		// back into the caller's BStr. This overload and the array overload below share slot 16
		// and the same argument order.
		invokeStandardVirtualMethod(0x10, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pszHelpFile == null ? PTR_NULL : new com.jniwrapper.Pointer(pszHelpFile)),
				varChild,
				(pidTopic == null ? PTR_NULL : new com.jniwrapper.Pointer(pidTopic))
			});
			
		return pidTopic;
	}

	/**
	 * Returns the help topic ID of the specified child, passing the help file as an array
	 * (virtual method offset 16).
	 */
	public com.jniwrapper.Int32 getHelpTopic(com.jniwrapper.win32.automation.types.BStr[] pszHelpFile, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int32 pidTopic = new com.jniwrapper.Int32();
 
		// The array overload builds a PrimitiveArray over the caller's BStr array and passes it
		// through a Pointer in the first position, where the single-value overload passes one
		// BStr.
		com.jniwrapper.PrimitiveArray pszHelpFileArray = new com.jniwrapper.PrimitiveArray(pszHelpFile);
		invokeStandardVirtualMethod(0x10, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pszHelpFileArray == null ? PTR_NULL : new com.jniwrapper.Pointer(pszHelpFileArray)),
				varChild,
				(pidTopic == null ? PTR_NULL : new com.jniwrapper.Pointer(pidTopic))
			});
			
		return pidTopic;
	}

	/**
	 * Returns the keyboard shortcut of the specified child (virtual method offset 17).
	 */
	public com.jniwrapper.win32.automation.types.BStr getKeyboardShortcut(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszKeyboardShortcut = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0x11, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszKeyboardShortcut == null ? PTR_NULL : new com.jniwrapper.Pointer(pszKeyboardShortcut))
			});
			
		return pszKeyboardShortcut;
	}

	/**
	 * Returns a child as a variant (virtual method offset 18).
	 */
	public com.jniwrapper.win32.automation.types.Variant getFirstChild() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarChild = new com.jniwrapper.win32.automation.types.Variant();
 
		// getFirstChild and getChildren take no child argument, only the result pointer.
		invokeStandardVirtualMethod(0x12, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarChild == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarChild))
			});
			
		return pvarChild;
	}

	/**
	 * Returns children as a variant (virtual method offset 19).
	 */
	public com.jniwrapper.win32.automation.types.Variant getChildren() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarChildren = new com.jniwrapper.win32.automation.types.Variant();
 
		invokeStandardVirtualMethod(0x13, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarChildren == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarChildren))
			});
			
		return pvarChildren;
	}

	/**
	 * Returns the default action of the specified child (virtual method offset 20).
	 */
	public com.jniwrapper.win32.automation.types.BStr getDefaultAction(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pszDefaultAction = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0x14, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszDefaultAction == null ? PTR_NULL : new com.jniwrapper.Pointer(pszDefaultAction))
			});
			
		return pszDefaultAction;
	}

	/**
	 * Selects the specified child with the given flags (virtual method offset 21).
	 */
	public void select(com.jniwrapper.Int32 flagsSelect, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// Both arguments are passed by value, flags first and then the child.
		invokeStandardVirtualMethod(0x15, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				flagsSelect,
				varChild
			});
			
	}

	/**
	 * Retrieves the location of the specified child into the given values (virtual method offset 22).
	 */
	public void getLocation(com.jniwrapper.Int32 pxLeft, com.jniwrapper.Int32 pyTop, com.jniwrapper.Int32 pcxWidth, com.jniwrapper.Int32 pcyHeight, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// All four location values are out-parameters written through Pointers. The caller
		// supplies the holders and reads them after the call. A null holder is passed as a null
		// pointer, and the child Variant goes last by value.
		invokeStandardVirtualMethod(0x16, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxLeft == null ? PTR_NULL : new com.jniwrapper.Pointer(pxLeft)),
				(pyTop == null ? PTR_NULL : new com.jniwrapper.Pointer(pyTop)),
				(pcxWidth == null ? PTR_NULL : new com.jniwrapper.Pointer(pcxWidth)),
				(pcyHeight == null ? PTR_NULL : new com.jniwrapper.Pointer(pcyHeight)),
				varChild
			});
			
	}

	/**
	 * Retrieves the location of the specified child, passing the left value as an array
	 * (virtual method offset 22).
	 */
	public void getLocation(com.jniwrapper.Int32[] pxLeft, com.jniwrapper.Int32 pyTop, com.jniwrapper.Int32 pcxWidth, com.jniwrapper.Int32 pcyHeight, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// Only the left value travels as an array here. The three overloads that follow do the
		// same for top, width and height in turn, all at slot 22 with identical argument order.
		com.jniwrapper.PrimitiveArray pxLeftArray = new com.jniwrapper.PrimitiveArray(pxLeft);
		invokeStandardVirtualMethod(0x16, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxLeftArray == null ? PTR_NULL : new com.jniwrapper.Pointer(pxLeftArray)),
				(pyTop == null ? PTR_NULL : new com.jniwrapper.Pointer(pyTop)),
				(pcxWidth == null ? PTR_NULL : new com.jniwrapper.Pointer(pcxWidth)),
				(pcyHeight == null ? PTR_NULL : new com.jniwrapper.Pointer(pcyHeight)),
				varChild
			});
			
	}

	/**
	 * Retrieves the location of the specified child, passing the top value as an array
	 * (virtual method offset 22).
	 */
	public void getLocation(com.jniwrapper.Int32 pxLeft, com.jniwrapper.Int32[] pyTop, com.jniwrapper.Int32 pcxWidth, com.jniwrapper.Int32 pcyHeight, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// Same call as the other location overloads, with the top value wrapped as an array.
		com.jniwrapper.PrimitiveArray pyTopArray = new com.jniwrapper.PrimitiveArray(pyTop);
		invokeStandardVirtualMethod(0x16, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxLeft == null ? PTR_NULL : new com.jniwrapper.Pointer(pxLeft)),
				(pyTopArray == null ? PTR_NULL : new com.jniwrapper.Pointer(pyTopArray)),
				(pcxWidth == null ? PTR_NULL : new com.jniwrapper.Pointer(pcxWidth)),
				(pcyHeight == null ? PTR_NULL : new com.jniwrapper.Pointer(pcyHeight)),
				varChild
			});
			
	}

	/**
	 * Retrieves the location of the specified child, passing the width as an array
	 * (virtual method offset 22).
	 */
	public void getLocation(com.jniwrapper.Int32 pxLeft, com.jniwrapper.Int32 pyTop, com.jniwrapper.Int32[] pcxWidth, com.jniwrapper.Int32 pcyHeight, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// Same call as the other location overloads, with the width wrapped as an array.
		com.jniwrapper.PrimitiveArray pcxWidthArray = new com.jniwrapper.PrimitiveArray(pcxWidth);
		invokeStandardVirtualMethod(0x16, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxLeft == null ? PTR_NULL : new com.jniwrapper.Pointer(pxLeft)),
				(pyTop == null ? PTR_NULL : new com.jniwrapper.Pointer(pyTop)),
				(pcxWidthArray == null ? PTR_NULL : new com.jniwrapper.Pointer(pcxWidthArray)),
				(pcyHeight == null ? PTR_NULL : new com.jniwrapper.Pointer(pcyHeight)),
				varChild
			});
			
	}

	/**
	 * Retrieves the location of the specified child, passing the height as an array
	 * (virtual method offset 22).
	 */
	public void getLocation(com.jniwrapper.Int32 pxLeft, com.jniwrapper.Int32 pyTop, com.jniwrapper.Int32 pcxWidth, com.jniwrapper.Int32[] pcyHeight, com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// Same call as the other location overloads, with the height wrapped as an array.
		com.jniwrapper.PrimitiveArray pcyHeightArray = new com.jniwrapper.PrimitiveArray(pcyHeight);
		invokeStandardVirtualMethod(0x16, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxLeft == null ? PTR_NULL : new com.jniwrapper.Pointer(pxLeft)),
				(pyTop == null ? PTR_NULL : new com.jniwrapper.Pointer(pyTop)),
				(pcxWidth == null ? PTR_NULL : new com.jniwrapper.Pointer(pcxWidth)),
				(pcyHeightArray == null ? PTR_NULL : new com.jniwrapper.Pointer(pcyHeightArray)),
				varChild
			});
			
	}

	/**
	 * Navigates from the given start in the given direction (virtual method offset 23).
	 */
	public com.jniwrapper.win32.automation.types.Variant navigate(com.jniwrapper.Int32 navDir, com.jniwrapper.win32.automation.types.Variant varStart) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarEndUpAt = new com.jniwrapper.win32.automation.types.Variant();
 
		// Direction and start are passed by value, followed by the pointer that receives where
		// navigation ended.
		invokeStandardVirtualMethod(0x17, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				navDir,
				varStart,
				(pvarEndUpAt == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarEndUpAt))
			});
			
		return pvarEndUpAt;
	}

	/**
	 * Returns the child at the given coordinates (virtual method offset 24).
	 */
	public com.jniwrapper.win32.automation.types.Variant hitTest(com.jniwrapper.Int32 xLeft, com.jniwrapper.Int32 yTop) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.Variant pvarChild = new com.jniwrapper.win32.automation.types.Variant();
 
		// Coordinates are passed by value with x before y, followed by the pointer that receives
		// the child at that point.
		invokeStandardVirtualMethod(0x18, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				xLeft,
				yTop,
				(pvarChild == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarChild))
			});
			
		return pvarChild;
	}

	/**
	 * Performs the default action of the specified child (virtual method offset 25).
	 */
	public void doDefaultAction(com.jniwrapper.win32.automation.types.Variant varChild) throws com.jniwrapper.win32.com.ComException
	{
 
		// The child Variant is the only argument, and nothing is written back.
		invokeStandardVirtualMethod(0x19, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild
			});
			
	}

	/**
	 * Sets the name of the specified child (virtual method offset 26).
	 */
	public void setName(com.jniwrapper.win32.automation.types.Variant varChild, com.jniwrapper.win32.automation.types.BStr pszName) throws com.jniwrapper.win32.com.ComException
	{
 
		// The name is input only, so it goes through Const. A null name becomes a null pointer.
		invokeStandardVirtualMethod(0x1a, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszName == null ? PTR_NULL : new com.jniwrapper.Const(pszName))
			});
			
	}

	/**
	 * Sets the value of the specified child (virtual method offset 27).
	 */
	public void setValue(com.jniwrapper.win32.automation.types.Variant varChild, com.jniwrapper.win32.automation.types.BStr pszValue) throws com.jniwrapper.win32.com.ComException
	{
 
		// The value is input only, so it goes through Const. A null value becomes a null pointer.
		invokeStandardVirtualMethod(0x1b, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				varChild,
				(pszValue == null ? PTR_NULL : new com.jniwrapper.Const(pszValue))
			});
			
	}

	/**
	 * Returns the IID of the wrapped interface.
	 */
	public com.jniwrapper.win32.com.types.IID getIID()
	{
		// Returns the shared static IID instance on every call.
		return interfaceIid;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object clone()
	{
		// Creates a new wrapper over the same native interface, not a new COM object.
		return new AccessibleObject(this);
	}

}
