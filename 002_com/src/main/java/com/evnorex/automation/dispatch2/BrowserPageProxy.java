/*
 * Exposes a COM object through the Font2 interface by calling its interface slots directly with
 * invokeStandardVirtualMethod rather than by member name. Every getter follows one shape: allocate
 * an empty holder of the result type, pass a Pointer to it as the sole argument, and return that
 * holder once the native call has written into it. Setters pass their argument straight through,
 * with BStr values wrapped in Const or replaced by PTR_NULL when null, and VariantBool flags
 * unwrapped. Slots 7 to 45 are each used by exactly one method, but declaration order differs from
 * slot order because slots 7 and 8 are declared last. Any ComException raised by a call reaches
 * the caller unchanged, since no method catches it.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.StatusKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Dispatch wrapper that calls the interface members by their vtable index.
 */
public class BrowserPageProxy extends IDispatchImpl implements Font2
{
    /**
     * Creates new BrowserPageProxy instance
     */
    public BrowserPageProxy(CLSID clsid, ClsCtx ctx)
        throws ComException
    {
        // Delegates creating the COM object for this class id and context to IDispatchImpl.
        super(clsid, ctx);
    }

    /**
     * Creates new BrowserPageProxy instance
     */
    public BrowserPageProxy(CLSID clsid, IUnknownImpl outer, ClsCtx ctx)
        throws ComException
    {
        // Passes the outer object through to IDispatchImpl together with the class id and context,
        // so the new object is created with that outer object.
        super(clsid, outer, ctx);
    }

    /**
     * Creates new BrowserPageProxy instance
     */
    public BrowserPageProxy(IUnknown unknown)
        throws ComException
    {
        // Wraps an interface obtained elsewhere instead of creating a new object, so an existing
        // object can be used through Font2.
        super(unknown);
    }

    /**
     * Creates new BrowserPageProxy instance
     */
    protected BrowserPageProxy(IUnknownImpl impl)
        throws ComException
    {
        // Protected, so only subclasses and classes in this package can build a proxy from another
        // implementation object.
        super(impl);
    }

    /**
     * Creates new BrowserPageProxy instance
     */
    public BrowserPageProxy()
    {
    }

    /**
     * Gets the IID
     *
     * @return The IID
     */
    public IID getIID() {

        // Returns the interface id fixed once in the static block, the same object for every
        // instance.
        return iid;
    }

    /**
     * Clones this object
     *
     * @return Cloned object
     */
    @Override
    public Object clone() {

        // Builds a fresh proxy from this instance, so the caller gets a separate Java wrapper
        // rather than this reference.
        return new BrowserPageProxy(this);
    }

    /**
     * Public program id, assigned once when the class is initialized and shared by all instances.
     */
    public static final String progId;
    /**
     * Interface id handed out by getIID, assigned in the same static block.
     */
    private static final IID iid;

    static {
    // Both fields are assigned in the static initializer, which runs before any instance exists,
    // so getIID never sees them unset.
    progId = unnamed.StringDecryptor.decrypt("");
    // The text is turned into an IID object once here, so getIID does no work per call.
    iid = IID.create(unnamed.StringDecryptor.decrypt(""));
}

	/**
	 * Reads slot 9 into a new ComDispatchObject, which is what callers receive typed as Document5.
	 */
	@Override public  com.evnorex.ole.automation2.Document5 getDocument() throws ComException {

		ComDispatchObject comdispatchobject;

		// The holder must exist before the call, because the native method writes its result
		// through the Pointer rather than returning it.
		comdispatchobject = new ComDispatchObject();
		invokeStandardVirtualMethod(
			9, (byte)2,
				new Parameter[] {
						comdispatchobject == null ?
				PTR_NULL :
							(Parameter)new Pointer(comdispatchobject) });

						// The same object that was passed to the call is returned, now holding
						// what the slot wrote.
						return comdispatchobject;
	}	@Override public  IDispatch getParent() throws ComException {

		IDispatchImpl idispatchimpl;

		// Slot 10 fills a plain IDispatchImpl, so the parent comes back as a generic dispatch
		// object rather than a typed proxy.
		idispatchimpl = new IDispatchImpl();
		invokeStandardVirtualMethod(
			10, (byte)2,
				new Parameter[] {
						idispatchimpl == null ?
				PTR_NULL :
							(Parameter)new Pointer(idispatchimpl) });

						return idispatchimpl;
	}	@Override public  BStr getSuffix() throws ComException {

		BStr bstr;

		// String getters such as this one for slot 11 use a BStr holder that the native side fills
		// through the Pointer.
		bstr = new BStr();
		invokeStandardVirtualMethod(
			11, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setFamily(BStr value) throws ComException {

		// A null value is sent as PTR_NULL; otherwise the BStr goes in as a Const parameter, and
		// nothing is read back because the setter returns void.
		invokeStandardVirtualMethod(
			12, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getTextColor() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			13, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setHeading(BStr value) throws ComException {

		// Slot 14 uses the same setter shape; the twelve BStr setters differ only in their slot
		// number.
		invokeStandardVirtualMethod(
			14, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getFontSize() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			15, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setColor(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			16, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getDescription() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			17, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setFooter(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			18, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getLineStyle() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			19, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setBase(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			20, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  VariantBool isItalic() throws ComException {

		VariantBool variantbool;

		// Boolean getters fill a VariantBool holder through a Pointer exactly as the string
		// getters fill a BStr.
		variantbool = new VariantBool();
		invokeStandardVirtualMethod(
			21, (byte)2,
				new Parameter[] {
						variantbool == null ?
				PTR_NULL :
							(Parameter)new Pointer(variantbool) });

						return variantbool;
	}	@Override public  void setEnabledFlag(VariantBool flag) throws ComException {

		// Slots 22, 26, 35 and 42 are the four setters that place their VariantBool argument in
		// the array unchanged, with no Const wrapper and no PTR_NULL substitution.
		invokeStandardVirtualMethod(
			22, (byte)2,
				new Parameter[] {
						flag });
	}	@Override public  BStr getKeyword() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			23, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setPrefix(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			24, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  VariantBool isEmphasis() throws ComException {

		VariantBool variantbool;

		variantbool = new VariantBool();
		invokeStandardVirtualMethod(
			25, (byte)2,
				new Parameter[] {
						variantbool == null ?
				PTR_NULL :
							(Parameter)new Pointer(variantbool) });

						return variantbool;
	}	@Override public  void setUnderlined(VariantBool flag) throws ComException {

		invokeStandardVirtualMethod(
			26, (byte)2,
				new Parameter[] {
						flag });
	}	@Override public  BStr getFillColor() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			27, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  BStr getStyleType() throws ComException {

		BStr bstr;

		bstr = new BStr();
		// Slots 27 and 28 are consecutive getters with no setter between them, so getters and
		// setters do not strictly alternate by slot and each new member needs its slot checked
		// individually.
		invokeStandardVirtualMethod(
			28, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setSuffix(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			29, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getLabelText() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			30, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setSize(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			31, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getPrefix() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			32, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setDescription(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			33, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  VariantBool isBold() throws ComException {

		VariantBool variantbool;

		variantbool = new VariantBool();
		invokeStandardVirtualMethod(
			34, (byte)2,
				new Parameter[] {
						variantbool == null ?
				PTR_NULL :
							(Parameter)new Pointer(variantbool) });

						return variantbool;
	}	@Override public  void setStrikeThrough(VariantBool flag) throws ComException {

		// Slot 35 passes its flag directly, like the other VariantBool setters.
		invokeStandardVirtualMethod(
			35, (byte)2,
				new Parameter[] {
						flag });
	}	@Override public  BStr getFontName() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			36, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setLabelText(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			37, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  BStr getNextStyle() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			38, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  BStr getLink() throws ComException {

		BStr bstr;

		bstr = new BStr();
		// Slot 39 directly follows the slot 38 getter, another place where two getters sit side by
		// side.
		invokeStandardVirtualMethod(
			39, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setSpacing(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			40, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  VariantBool isUnderlineStyle() throws ComException {

		VariantBool variantbool;

		variantbool = new VariantBool();
		invokeStandardVirtualMethod(
			41, (byte)2,
				new Parameter[] {
						variantbool == null ?
				PTR_NULL :
							(Parameter)new Pointer(variantbool) });

						return variantbool;
	}	@Override public  void setVisible(VariantBool flag) throws ComException {

		invokeStandardVirtualMethod(
			42, (byte)2,
				new Parameter[] {
						flag });
	}	@Override public  BStr getAlignment() throws ComException {

		BStr bstr;

		bstr = new BStr();
		invokeStandardVirtualMethod(
			43, (byte)2,
				new Parameter[] {
						bstr == null ?
				PTR_NULL :
							(Parameter)new Pointer(bstr) });

						return bstr;
	}	@Override public  void setBorder(BStr value) throws ComException {

		invokeStandardVirtualMethod(
			44, (byte)2,
				new Parameter[] {
						value == null ?
				PTR_NULL :
							(Parameter)new Const(value) });
	}	@Override public  void applyTemplate(StatusKind kind, Variant argument) throws ComException {

		// The only call with two arguments: the StatusKind and the Variant are passed unwrapped in
		// declaration order, and nothing is returned.
		invokeStandardVirtualMethod(
			45, (byte)2,
				new Parameter[] {
						kind,
						argument });
	}	@Override public  WorkbookDispatch2 getParentStyle() throws ComException {

		ContainerDispatchImpl containerdispatchimpl;

		// Slot 7 is the lowest slot used, though it is declared near the end; it fills a
		// ContainerDispatchImpl that callers receive as WorkbookDispatch2.
		containerdispatchimpl = new ContainerDispatchImpl();
		invokeStandardVirtualMethod(
			7, (byte)2,
				new Parameter[] {
						containerdispatchimpl == null ?
				PTR_NULL :
							(Parameter)new Pointer(containerdispatchimpl) });

						return containerdispatchimpl;
	}	@Override public  OfficeConstants getWeight() throws ComException {

		OfficeConstants officeconstants;

		// Slot 8 writes into an OfficeConstants holder through a Pointer, and that holder itself
		// is returned, just as with the string and object getters.
		officeconstants = new OfficeConstants();
		invokeStandardVirtualMethod(
			8, (byte)2,
				new Parameter[] {
						officeconstants == null ?
				PTR_NULL :
							(Parameter)new Pointer(officeconstants) });

						return officeconstants;
	}}
