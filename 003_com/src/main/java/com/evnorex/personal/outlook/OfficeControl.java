/*
 * Wraps the automation interface with the GUID below in a Java object whose property getters and
 * setters each make one native call into a fixed slot of that interface's virtual table. Each
 * getter builds an empty result holder, passes a Pointer to it so the native side can write the
 * value in, and returns that holder. Each setter passes its argument either directly or wrapped in
 * Const, with PTR_NULL for a null string or picture. Slots run from 7 through 31, getter first and
 * setter next, except that the font has only a getter, at 19. The slot numbers must match the
 * interface layout exactly, so inserting or reordering slots here would reach the wrong native
 * entry.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.OfficeControlInterface;

public class OfficeControl extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements OfficeControlInterface {

	/**
	 * Interface identifier constant.
	 */
	public final static String INTERFACE_IDENTIFIER = "{000672DD-0000-0000-C000-000000000046}";
	/**
	 * Built once from the same text as INTERFACE_IDENTIFIER. getIID returns this object, not the
	 * string, so the two must be changed together.
	 */
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create("{000672DD-0000-0000-C000-000000000046}");
	/**
	 * Creates uninitialized OLE object.
	 */
	public OfficeControl() {
	}

	/**
	 * Creates OLE object and initializes it as the copy of specified interface
	 * @param that IUnknownImpl interface
	 * @throws ComException
	 */
	protected OfficeControl(IUnknownImpl that) throws ComException {
		// Within this class only clone uses this constructor. The new wrapper takes its interface
		// from the given wrapper.
		super(that);
	}

	/**
	 * Creates OLE object interface.
	 * @param that IUnknown interface
	 * @throws ComException
	 */
	public OfficeControl(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeControl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Creates OLE object interface for the OLE object with specified class ID.
	 * @param clsid Class ID for OLE object
	 * @param pUnkOuter The parent (control) unknown interface to link with
	 * @param dwClsContext describes how the object will be run (in-process or local/out-of-process)
	 * @throws ComException
	 */
	public OfficeControl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		// pUnkOuter goes to native object creation as the controlling outer object for COM
		// aggregation.
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * The BStr starts empty and the native call fills it. If the call fails,
	 * invokeStandardVirtualMethod throws ComException before the return is reached, so callers
	 * never get a holder from a failed call.
	 */
	public com.jniwrapper.win32.automation.types.BStr getAccelerator() throws ComException {
		com.jniwrapper.win32.automation.types.BStr bstr = new com.jniwrapper.win32.automation.types.BStr();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Pointer(bstr) : PTR_NULL
					};
		// Slot 7 is the first entry after the three IUnknown and four IDispatch slots. Each slot
		// number in this class counts from the start of that full table.
		invokeStandardVirtualMethod(7, (byte) 2, parameters);
		return bstr;
	}

	public void setAccelerator(com.jniwrapper.win32.automation.types.BStr bstr) throws ComException {
		// A null string is sent as PTR_NULL rather than as an empty BStr. Otherwise Const passes
		// the caller's BStr as a read-only argument.
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Const(bstr) : PTR_NULL
					};
		invokeStandardVirtualMethod(8, (byte) 2, parameters);
	}

	public com.evnorex.personal.outlook.api.Alignment getAlignment() throws ComException {
		com.evnorex.personal.outlook.api.Alignment alignment = new com.evnorex.personal.outlook.api.Alignment();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			alignment != null ? new com.jniwrapper.Pointer(alignment) : PTR_NULL
					};
		invokeStandardVirtualMethod(9, (byte) 2, parameters);
		return alignment;
	}

	/**
	 * Unlike the string setters, this value goes into the parameter array directly, with no Const
	 * wrapper and no PTR_NULL substitution.
	 */
	public void setAlignment(com.evnorex.personal.outlook.api.Alignment alignment) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			alignment
		};
		invokeStandardVirtualMethod(10, (byte) 2, parameters);
	}

	public com.evnorex.personal.outlook.api.Color2 getBackColor() throws ComException {
		com.evnorex.personal.outlook.api.Color2 color2 = new com.evnorex.personal.outlook.api.Color2();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			color2 != null ? new com.jniwrapper.Pointer(color2) : PTR_NULL
					};
		invokeStandardVirtualMethod(11, (byte) 2, parameters);
		return color2;
	}

	public void setBackColor(com.evnorex.personal.outlook.api.Color2 color2) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			color2
		};
		invokeStandardVirtualMethod(12, (byte) 2, parameters);
	}

	public com.evnorex.personal.outlook.api.BackStyle getBackStyle() throws ComException {
		com.evnorex.personal.outlook.api.BackStyle backStyle = new com.evnorex.personal.outlook.api.BackStyle();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			backStyle != null ? new com.jniwrapper.Pointer(backStyle) : PTR_NULL
					};
		invokeStandardVirtualMethod(13, (byte) 2, parameters);
		return backStyle;
	}

	public void setBackStyle(com.evnorex.personal.outlook.api.BackStyle backStyle) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			backStyle
		};
		invokeStandardVirtualMethod(14, (byte) 2, parameters);
	}

	public com.jniwrapper.win32.automation.types.BStr getCaption() throws ComException {
		com.jniwrapper.win32.automation.types.BStr bstr = new com.jniwrapper.win32.automation.types.BStr();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Pointer(bstr) : PTR_NULL
					};
		invokeStandardVirtualMethod(15, (byte) 2, parameters);
		return bstr;
	}

	public void setCaption(com.jniwrapper.win32.automation.types.BStr bstr) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			bstr != null ? new com.jniwrapper.Const(bstr) : PTR_NULL
					};
		invokeStandardVirtualMethod(16, (byte) 2, parameters);
	}

	/**
	 * Returns the VariantBool holder, not a Java boolean. Callers read the converted value from
	 * the holder after the call.
	 */
	public com.jniwrapper.win32.automation.types.VariantBool isEnabled() throws ComException {
		com.jniwrapper.win32.automation.types.VariantBool variantBool = new com.jniwrapper.win32.automation.types.VariantBool();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool != null ? new com.jniwrapper.Pointer(variantBool) : PTR_NULL
					};
		invokeStandardVirtualMethod(17, (byte) 2, parameters);
		return variantBool;
	}

	/**
	 * Takes an automation VariantBool rather than a Java boolean, so the caller has to build that
	 * value first.
	 */
	public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool variantBool) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool
		};
		invokeStandardVirtualMethod(18, (byte) 2, parameters);
	}

	public com.evnorex.personal.outlook.api.FontInterface getFont() throws ComException {
		// The holder is created as Font2Impl, declared as Font2 and returned as the wider
		// FontInterface type, so callers must cast to reach Font2 members.
		com.evnorex.personal.outlook.api.Font2 fontInterface = new com.evnorex.personal.outlook.Font2Impl();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			fontInterface != null ? new com.jniwrapper.Pointer(fontInterface) : PTR_NULL
					};
		// No setter follows this getter. From here on, getters use even slots and setters odd
		// ones, for example 20 and 21 for the foreground color.
		invokeStandardVirtualMethod(19, (byte) 2, parameters);
		return fontInterface;
	}

	public com.evnorex.personal.outlook.api.Color2 getForeColor() throws ComException {
		com.evnorex.personal.outlook.api.Color2 color2 = new com.evnorex.personal.outlook.api.Color2();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			color2 != null ? new com.jniwrapper.Pointer(color2) : PTR_NULL
					};
		invokeStandardVirtualMethod(20, (byte) 2, parameters);
		return color2;
	}

	public void setForeColor(com.evnorex.personal.outlook.api.Color2 color2) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			color2
		};
		invokeStandardVirtualMethod(21, (byte) 2, parameters);
	}

	public com.evnorex.personal.outlook.api.PictureInterface getMouseIcon() throws ComException {
		// The holder is a MouseIcon returned through the wider PictureInterface type.
		com.evnorex.personal.outlook.api.MouseIcon pictureInterface = new com.evnorex.personal.outlook.api.MouseIcon();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			pictureInterface != null ? new com.jniwrapper.Pointer(pictureInterface) : PTR_NULL
					};
		invokeStandardVirtualMethod(22, (byte) 2, parameters);
		return pictureInterface;
	}

	/**
	 * The argument is cast to Parameter before it is wrapped. Any PictureInterface that is not
	 * also a Parameter at run time throws ClassCastException before the native call.
	 */
	public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface pictureInterface) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			pictureInterface != null ? new com.jniwrapper.Const((com.jniwrapper.Parameter) pictureInterface) : PTR_NULL
					};
		invokeStandardVirtualMethod(23, (byte) 2, parameters);
	}

	/**
	 * Uses the same slot 23 as the single-picture setter, but all pictures are packed into one
	 * ComplexArray and sent as a single read-only argument.
	 */
	public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface[] pictureInterface) throws ComException {
		// The cast checks the array's runtime type, not its elements. It succeeds only if the
		// array was created with a component type that is a Parameter; otherwise
		// ClassCastException is thrown before any native call.
		com.jniwrapper.ComplexArray parameters = new com.jniwrapper.ComplexArray((com.jniwrapper.Parameter[]) pictureInterface);
		com.jniwrapper.Parameter[] param = new com.jniwrapper.Parameter[]{
			parameters != null ? new com.jniwrapper.Const(parameters) : PTR_NULL
		};

		invokeStandardVirtualMethod(23, (byte) 2, param);
	}

	public com.evnorex.personal.outlook.api.MousePointer getMousePointer() throws ComException {
		com.evnorex.personal.outlook.api.MousePointer mousePointer = new com.evnorex.personal.outlook.api.MousePointer();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			mousePointer != null ? new com.jniwrapper.Pointer(mousePointer) : PTR_NULL
					};
		invokeStandardVirtualMethod(24, (byte) 2, parameters);
		return mousePointer;
	}

	public void setMousePointer(com.evnorex.personal.outlook.api.MousePointer mousePointer) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			mousePointer
		};
		invokeStandardVirtualMethod(25, (byte) 2, parameters);
	}

	public com.jniwrapper.win32.automation.types.VariantBool isTripleState() throws ComException {
		com.jniwrapper.win32.automation.types.VariantBool variantBool = new com.jniwrapper.win32.automation.types.VariantBool();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool != null ? new com.jniwrapper.Pointer(variantBool) : PTR_NULL
					};
		invokeStandardVirtualMethod(26, (byte) 2, parameters);
		return variantBool;
	}

	public void setTripleState(com.jniwrapper.win32.automation.types.VariantBool variantBool) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool
		};
		invokeStandardVirtualMethod(27, (byte) 2, parameters);
	}

	/**
	 * The returned Variant may carry any automation type the native side writes; this signature
	 * does not fix which one.
	 */
	public com.jniwrapper.win32.automation.types.Variant getValue() throws ComException {
		com.jniwrapper.win32.automation.types.Variant variant = new com.jniwrapper.win32.automation.types.Variant();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variant != null ? new com.jniwrapper.Pointer(variant) : PTR_NULL
					};
		invokeStandardVirtualMethod(28, (byte) 2, parameters);
		return variant;
	}

	/**
	 * The Variant is passed as it stands, so its current type and content go to the native side
	 * unchanged by this method.
	 */
	public void setValue(com.jniwrapper.win32.automation.types.Variant variant) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variant
		};
		invokeStandardVirtualMethod(29, (byte) 2, parameters);
	}

	public com.jniwrapper.win32.automation.types.VariantBool isWordWrap() throws ComException {
		com.jniwrapper.win32.automation.types.VariantBool variantBool = new com.jniwrapper.win32.automation.types.VariantBool();
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool != null ? new com.jniwrapper.Pointer(variantBool) : PTR_NULL
					};
		invokeStandardVirtualMethod(30, (byte) 2, parameters);
		return variantBool;
	}

	public void setWordWrap(com.jniwrapper.win32.automation.types.VariantBool variantBool) throws ComException {
		com.jniwrapper.Parameter[] parameters = new com.jniwrapper.Parameter[]{
			variantBool
		};
		invokeStandardVirtualMethod(31, (byte) 2, parameters);
	}

	/**
	 * Returns the identifier of the interface.
	 * @return the instance of com.jniwrapper.win32.com.types.IID structure
	 */
	public IID getIID() {
		// Returns the one shared static IID, so every instance reports the same identifier object.
		return interfaceId;
	}

	/**
	 * Creates a shallow copy of this OLE object interface.
	 * @return a shallow copy of this OLE object interface
	 */
	public Object clone() {
		// Uses the protected copy constructor. Because it calls new OfficeControl, a subclass
		// instance clones into a plain OfficeControl unless the subclass overrides this method.
		return new OfficeControl(this);
	}
}
