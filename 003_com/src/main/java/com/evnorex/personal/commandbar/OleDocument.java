package com.evnorex.personal.commandbar;

import com.evnorex.personal.outlook.api.CommandBar;

/**
 * Wrapper for interface <code>{000C0304-0000-0000-C000-000000000046}</code>.
 */ 
public class OleDocument extends CommandBarCreatorInterface implements CommandBar
{
	/**
	 * IID of described interface (string representation).
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0304-0000-0000-C000-000000000046}";

	/**
	 * The IID is parsed once from the same literal as INTERFACE_IDENTIFIER. Both must change
	 * together, or getIID will report a different interface than the constant names.
	 */
	private static final com.jniwrapper.win32.com.types.IID interfaceIid2 = com.jniwrapper.win32.com.types.IID.create("{000C0304-0000-0000-C000-000000000046}");

	/**
	 * Constructs an object of class <code>OleDocument</code>.
	 */
	public OleDocument()
	{
	}

	/**
	 * Constructs an object of class <code>OleDocument</code> with specified underlying COM interface.
	 * @param that - native interface to build on.
	 */
	protected OleDocument(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException
	{
		// Wraps an existing native interface. clone relies on this constructor to build its copy.
		super(that);
	}

	/**
	 * Constructs an object of class <code>OleDocument</code> with specified underlying COM object.
	 * @param that - object to build on.
	 */
	public OleDocument(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException
	{
		super(that);
	}

	/**
	 * Constructs an object of class <code>OleDocument</code> with the specified class ID and class context.
	 * @param clsid - class ID of the COM object.
	 * @param dwClsContext - class context.
	 */
	public OleDocument(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		// Creates a new COM object of the given class in the given context, instead of wrapping
		// one that already exists.
		super(clsid, dwClsContext);
	}

	/**
	 * Constructs an object of class <code>OleDocument</code> with the specified class ID, outer object and class context.
	 * @param clsid - class ID of the COM object.
	 * @param pUnkOuter - outer object.
	 * @param dwClsContext - class context.
	 */
	public OleDocument(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException
	{
		// The outer object is handed on for COM aggregation. Supply it only when this instance is
		// meant to be aggregated by that object.
		super(clsid, pUnkOuter, dwClsContext);
	}
 
	/**
	 * Returns the built-in flag (virtual method offset 30).
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isBuiltIn() throws com.jniwrapper.win32.com.ComException
	{
		// Every getter here follows this pattern. It allocates a holder, passes a Pointer to it so
		// the native method writes into the holder's memory, and returns that same holder. Each
		// call makes a fresh holder, so a result returned earlier is never overwritten by a later
		// call.
		com.jniwrapper.win32.automation.types.VariantBool pvarfBuiltIn = new com.jniwrapper.win32.automation.types.VariantBool();
 
		// 0x1e is slot 30 of the interface's virtual table. Every offset in this class must match
		// the native method order exactly. A wrong or shifted offset calls a different method with
		// the same arguments. The second argument is the same constant in every call in these
		// wrappers.
		invokeStandardVirtualMethod(0x1e, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarfBuiltIn == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarfBuiltIn))
			});
			
		return pvarfBuiltIn;
	}

	/**
	 * Returns the context string (virtual method offset 31).
	 */
	public com.jniwrapper.win32.automation.types.BStr getContext() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pbstrContext = new com.jniwrapper.win32.automation.types.BStr();
 
		// 0x1f is 31, the slot right after isBuiltIn. Getters and setters of one property sit in
		// adjacent slots, with the getter first, as 0x1f and 0x20 show.
		invokeStandardVirtualMethod(0x1f, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrContext == null ? PTR_NULL : new com.jniwrapper.Pointer(pbstrContext))
			});
			
		return pbstrContext;
	}

	/**
	 * Sets the context string (virtual method offset 32).
	 */
	public void setContext(com.jniwrapper.win32.automation.types.BStr pbstrContext) throws com.jniwrapper.win32.com.ComException
	{
 
		// Input strings go through Const rather than Pointer, so the BStr is passed as a read-only
		// argument. A null argument becomes a null pointer rather than being wrapped.
		invokeStandardVirtualMethod(0x20, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrContext == null ? PTR_NULL : new com.jniwrapper.Const(pbstrContext))
			});
			
	}

	/**
	 * Returns the collection of controls (virtual method offset 33).
	 */
	public com.evnorex.personal.outlook.api.ToolbarControls getChildren2() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.commandbar.ToolbarControlsInterface ppcbcs = new com.evnorex.personal.commandbar.ToolbarControlsInterface();
 
		invokeStandardVirtualMethod(0x21, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ppcbcs == null ? PTR_NULL : new com.jniwrapper.Pointer(ppcbcs))
			});
			
		return ppcbcs;
	}
 
	/**
	 * Invokes the parameterless method at virtual method offset 34.
	 */
	public void reset() throws com.jniwrapper.win32.com.ComException
	{
 
		// Even with no arguments, an empty parameter array must still be supplied.
		invokeStandardVirtualMethod(0x22, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
			});
			
	}

	/**
	 * Returns the enabled flag (virtual method offset 35).
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isEnabled() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool pvarfEnabled = new com.jniwrapper.win32.automation.types.VariantBool();
 
		invokeStandardVirtualMethod(0x23, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarfEnabled == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarfEnabled))
			});
			
		return pvarfEnabled;
	}

	/**
	 * Sets the enabled flag (virtual method offset 36).
	 */
	public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool pvarfEnabled) throws com.jniwrapper.win32.com.ComException
	{
 
		// Value types are passed as they are, not through a Pointer, so the callee receives the
		// value itself and nothing is written back.
		invokeStandardVirtualMethod(0x24, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pvarfEnabled
			});
			
	}

	/**
	 * Looks up a control by the given type, id, tag, visibility and recursion criteria
	 * (virtual method offset 37).
	 */
	public com.evnorex.personal.outlook.api.ControlCollectionItem findItems(com.jniwrapper.win32.automation.types.Variant Type, com.jniwrapper.win32.automation.types.Variant Id, com.jniwrapper.win32.automation.types.Variant Tag, com.jniwrapper.win32.automation.types.Variant Visible, com.jniwrapper.win32.automation.types.Variant Recursive) throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.commandbar.CommandBarControl ppcbc = new com.evnorex.personal.commandbar.CommandBarControl();
 
		// Arguments follow the native parameter order: the five criteria by value, then the
		// pointer the found control is written into. Reordering them would change which criterion
		// the callee reads in each position.
		invokeStandardVirtualMethod(0x25, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				Type,
				Id,
				Tag,
				Visible,
				Recursive,
				(ppcbc == null ? PTR_NULL : new com.jniwrapper.Pointer(ppcbc))
			});
			
		return ppcbc;
	}

	/**
	 * Returns the <code>pdy</code> value (virtual method offset 38).
	 */
	public com.jniwrapper.Int getTop() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pdy = new com.jniwrapper.Int();
 
		// getTop/setTop (0x26/0x27) and getTopIndex/setTopIndex (0x39/0x3a) reach different slots.
		// Do not merge them because their names look alike.
		invokeStandardVirtualMethod(0x26, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pdy == null ? PTR_NULL : new com.jniwrapper.Pointer(pdy))
			});
			
		return pdy;
	}

	/**
	 * Sets the <code>pdy</code> value (virtual method offset 39).
	 */
	public void setTop(com.jniwrapper.Int pdy) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x27, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pdy
			});
			
	}

	/**
	 * Returns the index (virtual method offset 40).
	 */
	public com.jniwrapper.Int getIndex() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pi = new com.jniwrapper.Int();
 
		invokeStandardVirtualMethod(0x28, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pi == null ? PTR_NULL : new com.jniwrapper.Pointer(pi))
			});
			
		return pi;
	}

	/**
	 * Returns the ID (virtual method offset 41).
	 */
	public com.jniwrapper.Int32 getId() throws com.jniwrapper.win32.com.ComException
	{
		// The holder is an Int32 here, while the neighbouring getters use Int. The holder's width
		// must match what the native method writes, so do not unify the types.
		com.jniwrapper.Int32 pid = new com.jniwrapper.Int32();
 
		invokeStandardVirtualMethod(0x29, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pid == null ? PTR_NULL : new com.jniwrapper.Pointer(pid))
			});
			
		return pid;
	}

	/**
	 * Returns the left position (virtual method offset 42).
	 */
	public com.jniwrapper.Int getLeft() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pxpLeft = new com.jniwrapper.Int();
 
		invokeStandardVirtualMethod(0x2a, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pxpLeft == null ? PTR_NULL : new com.jniwrapper.Pointer(pxpLeft))
			});
			
		return pxpLeft;
	}

	/**
	 * Sets the left position (virtual method offset 43).
	 */
	public void setLeft(com.jniwrapper.Int pxpLeft) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x2b, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pxpLeft
			});
			
	}

	/**
	 * Returns the name (virtual method offset 44).
	 */
	public com.jniwrapper.win32.automation.types.BStr getName() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pbstrName = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0x2c, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrName == null ? PTR_NULL : new com.jniwrapper.Pointer(pbstrName))
			});
			
		return pbstrName;
	}

	/**
	 * Sets the name (virtual method offset 45).
	 */
	public void setName(com.jniwrapper.win32.automation.types.BStr pbstrName) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x2d, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrName == null ? PTR_NULL : new com.jniwrapper.Const(pbstrName))
			});
			
	}

	/**
	 * Returns the local name (virtual method offset 46).
	 */
	public com.jniwrapper.win32.automation.types.BStr getLocalName() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr pbstrNameLocal = new com.jniwrapper.win32.automation.types.BStr();
 
		invokeStandardVirtualMethod(0x2e, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrNameLocal == null ? PTR_NULL : new com.jniwrapper.Pointer(pbstrNameLocal))
			});
			
		return pbstrNameLocal;
	}

	/**
	 * Sets the local name (virtual method offset 47).
	 */
	public void setLocalName(com.jniwrapper.win32.automation.types.BStr pbstrNameLocal) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x2f, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pbstrNameLocal == null ? PTR_NULL : new com.jniwrapper.Const(pbstrNameLocal))
			});
			
	}

	/**
	 * Returns an <b>IDispatch</b> object (virtual method offset 48).
	 */
	public com.jniwrapper.win32.automation.IDispatch getDispatch() throws com.jniwrapper.win32.com.ComException
	{
		// The returned IDispatchImpl wraps whatever interface pointer the native call writes into
		// it.
		com.jniwrapper.win32.automation.impl.IDispatchImpl ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
 
		invokeStandardVirtualMethod(0x30, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ppidisp == null ? PTR_NULL : new com.jniwrapper.Pointer(ppidisp))
			});
			
		return ppidisp;
	}

	/**
	 * Returns the position (virtual method offset 49).
	 */
	public com.evnorex.personal.outlook.api.ControlPosition getPosition() throws com.jniwrapper.win32.com.ComException
	{
		// Enumerated holders such as ControlPosition are written through a Pointer like numeric
		// ones. The matching setter at 0x32 passes one by value.
		com.evnorex.personal.outlook.api.ControlPosition ppos = new com.evnorex.personal.outlook.api.ControlPosition();
 
		invokeStandardVirtualMethod(0x31, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ppos == null ? PTR_NULL : new com.jniwrapper.Pointer(ppos))
			});
			
		return ppos;
	}

	/**
	 * Sets the position (virtual method offset 50).
	 */
	public void setPosition(com.evnorex.personal.outlook.api.ControlPosition ppos) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x32, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				ppos
			});
			
	}

	/**
	 * Returns the row (virtual method offset 51).
	 */
	public com.jniwrapper.Int getRow() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int piRow = new com.jniwrapper.Int();
 
		invokeStandardVirtualMethod(0x33, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(piRow == null ? PTR_NULL : new com.jniwrapper.Pointer(piRow))
			});
			
		return piRow;
	}

	/**
	 * Sets the row (virtual method offset 52).
	 */
	public void setRow(com.jniwrapper.Int piRow) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x34, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				piRow
			});
			
	}

	/**
	 * Returns the protection status (virtual method offset 53).
	 */
	public com.evnorex.personal.outlook.api.ControlProtection getProtection() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.ControlProtection pprot = new com.evnorex.personal.outlook.api.ControlProtection();
 
		invokeStandardVirtualMethod(0x35, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pprot == null ? PTR_NULL : new com.jniwrapper.Pointer(pprot))
			});
			
		return pprot;
	}

	/**
	 * Sets the protection status (virtual method offset 54).
	 */
	public void setProtection(com.evnorex.personal.outlook.api.ControlProtection pprot) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x36, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pprot
			});
			
	}

	/**
	 * Invokes the parameterless method at virtual method offset 55.
	 */
	public void activate() throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x37, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
			});
			
	}

	/**
	 * Invokes the method at virtual method offset 56 with the given x and y arguments.
	 */
	public void moveTo(com.jniwrapper.win32.automation.types.Variant x, com.jniwrapper.win32.automation.types.Variant y) throws com.jniwrapper.win32.com.ComException
	{
 
		// x and y are Variants passed by value, in that order.
		invokeStandardVirtualMethod(0x38, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				x,
				y
			});
			
	}

	/**
	 * Returns the top position (virtual method offset 57).
	 */
	public com.jniwrapper.Int getTopIndex() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pypTop = new com.jniwrapper.Int();
 
		invokeStandardVirtualMethod(0x39, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pypTop == null ? PTR_NULL : new com.jniwrapper.Pointer(pypTop))
			});
			
		return pypTop;
	}

	/**
	 * Sets the top position (virtual method offset 58).
	 */
	public void setTopIndex(com.jniwrapper.Int pypTop) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x3a, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pypTop
			});
			
	}

	/**
	 * Returns the type (virtual method offset 59).
	 */
	public com.evnorex.personal.outlook.api.ControlType getType() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.ControlType ptype = new com.evnorex.personal.outlook.api.ControlType();
 
		invokeStandardVirtualMethod(0x3b, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(ptype == null ? PTR_NULL : new com.jniwrapper.Pointer(ptype))
			});
			
		return ptype;
	}

	/**
	 * Returns the visibility flag (virtual method offset 60).
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isVisible() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool pvarfVisible = new com.jniwrapper.win32.automation.types.VariantBool();
 
		invokeStandardVirtualMethod(0x3c, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarfVisible == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarfVisible))
			});
			
		return pvarfVisible;
	}

	/**
	 * Sets the visibility flag (virtual method offset 61).
	 */
	public void setVisible(com.jniwrapper.win32.automation.types.VariantBool pvarfVisible) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x3d, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pvarfVisible
			});
			
	}

	/**
	 * Returns the <code>pdx</code> value (virtual method offset 62).
	 */
	public com.jniwrapper.Int getX() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pdx = new com.jniwrapper.Int();
 
		invokeStandardVirtualMethod(0x3e, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pdx == null ? PTR_NULL : new com.jniwrapper.Pointer(pdx))
			});
			
		return pdx;
	}

	/**
	 * Sets the <code>pdx</code> value (virtual method offset 63).
	 */
	public void setX(com.jniwrapper.Int pdx) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x3f, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pdx
			});
			
	}

	/**
	 * Returns the adaptive menu flag (virtual method offset 64).
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isAdaptiveMenu() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool pvarfAdaptiveMenu = new com.jniwrapper.win32.automation.types.VariantBool();
 
		invokeStandardVirtualMethod(0x40, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pvarfAdaptiveMenu == null ? PTR_NULL : new com.jniwrapper.Pointer(pvarfAdaptiveMenu))
			});
			
		return pvarfAdaptiveMenu;
	}

	/**
	 * Sets the adaptive menu flag (virtual method offset 65).
	 */
	public void setAdaptiveMenu(com.jniwrapper.win32.automation.types.VariantBool pvarfAdaptiveMenu) throws com.jniwrapper.win32.com.ComException
	{
 
		invokeStandardVirtualMethod(0x41, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				pvarfAdaptiveMenu
			});
			
	}

	/**
	 * Returns the <code>pid</code> value (virtual method offset 66).
	 */
	public com.jniwrapper.Int getProcessId() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int pid = new com.jniwrapper.Int();
 
		// Slot 66 fills an Int holder. This is distinct from getId at slot 41, which fills an
		// Int32 under the same local name.
		invokeStandardVirtualMethod(0x42, (byte) 2,
			new com.jniwrapper.Parameter[] 	{
				(pid == null ? PTR_NULL : new com.jniwrapper.Pointer(pid))
			});
			
		return pid;
	}

	/**
	 * Returns the IID of the wrapped interface.
	 */
	public com.jniwrapper.win32.com.types.IID getIID()
	{
		// Returns the shared static IID instance on every call.
		return interfaceIid2;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object clone()
	{
		// The copy wraps this same native interface through the protected constructor. No new COM
		// object is created.
		return new OleDocument(this);
	}

}
