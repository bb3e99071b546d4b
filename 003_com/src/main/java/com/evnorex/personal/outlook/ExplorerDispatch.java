/*
 * Exposes a COM dispatch interface with getters for application, class, session and parent,
 * followed by form-level properties, activation calls and control-property setters. Each
 * COM-backed method calls one virtual table slot by number, starting at 7 after the seven IUnknown
 * and IDispatch entries. Getters pass a pointer to a fresh holder that the native side fills and
 * then return that holder. Setters wrap their inputs in Const or pass them directly, and activate
 * and deactivate send an empty argument array.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExplorerInterface;
import com.evnorex.personal.outlook.api.FormRegionMode;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Session;

public class ExplorerDispatch
	extends com.jniwrapper.win32.automation.impl.IDispatchImpl
	implements ExplorerInterface
{
	/**
	 * Parsed once into iid and returned by getIID.
	 */
	public final static String INTERFACE_IDENTIFIER = "{0006305A-0000-0000-C000-000000000046}";

	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Unbound wrapper; it can serve as an out-parameter target like the holders created in the
	 * getters.
	 */
	public ExplorerDispatch()
	{
	}

	protected ExplorerDispatch(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public ExplorerDispatch(IUnknown that) throws ComException
	{
		super(that);
	}

	public ExplorerDispatch(CLSID clsid, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, dwClsContext);
	}

	public ExplorerDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication()
		throws ComException
	{
		OutlookApplication pApplication = new OutlookApplication();

		// Slot 7 is the first after the seven IUnknown and IDispatch entries; it writes the
		// application interface into the fresh holder.
		this.invokeStandardVirtualMethod(7, (byte) 2,
			new Parameter[]{
				(pApplication == null) ? PTR_NULL : new Pointer(pApplication)});

		return pApplication;
	}

	public ClassProperty getClassObject()
		throws ComException
	{
		ClassProperty pClass = new ClassProperty();

		invokeStandardVirtualMethod(8, (byte) 2,
			new Parameter[]
			{
				(pClass == null) ? PTR_NULL : new Pointer(pClass)
			});

		return pClass;
	}

	public Session getSession()
		throws ComException
	{
		SessionObject pSession = new SessionObject();

		invokeStandardVirtualMethod(
			9, (byte) 2,
			new Parameter[]
			{
				(pSession == null) ? PTR_NULL : new Pointer(pSession)
			});

		return pSession;
	}

	public IDispatch getParent()
		throws ComException
	{
		IDispatchImpl pParent = new IDispatchImpl();

		invokeStandardVirtualMethod(
			10, (byte) 2,
			new Parameter[]
			{
				(pParent == null) ? PTR_NULL : new Pointer(pParent)
			});

		return pParent;
	}

	public VariantBool isExpanded()
		throws ComException
	{
		// Slot 11 fills this VariantBool; callers read the flag from it after the call.
		VariantBool expanded = new VariantBool();

		invokeStandardVirtualMethod(
			11, (byte) 2,
			new Parameter[]
			{
				(expanded == null) ? PTR_NULL : new Pointer(expanded)
			});

		return expanded;
	}

	public IDispatch getForm()
		throws ComException
	{
		IDispatchImpl pForm = new IDispatchImpl();

		invokeStandardVirtualMethod(
			12, (byte) 2,
			new Parameter[]
			{
				(pForm == null) ? PTR_NULL : new Pointer(pForm)
			});

		return pForm;
	}

	public BStr getDetail()
		throws ComException
	{
		BStr detail = new BStr();

		invokeStandardVirtualMethod(
			13, (byte) 2,
			new Parameter[]
			{
				(detail == null) ? PTR_NULL : new Pointer(detail)
			});

		return detail;
	}

	public void setDetail(BStr detail)
		throws ComException
	{
		// The input is wrapped in Const rather than Pointer, so the string goes in as a read-only
		// argument; a null detail is sent as PTR_NULL.
		invokeStandardVirtualMethod(
			14, (byte) 2,
			new Parameter[]
			{
				(detail == null) ? PTR_NULL : new Const(detail)
			});
	}

	public IDispatch getItem()
		throws ComException
	{
		IDispatchImpl pItem = new IDispatchImpl();

		invokeStandardVirtualMethod(
			15, (byte) 2,
			new Parameter[]
			{
				(pItem == null) ? PTR_NULL : new Pointer(pItem)
			});

		return pItem;
	}

	public Inspector getInspector()
		throws ComException
	{
		// An empty WindowDispatch receives the interface from slot 16 and is returned as an
		// Inspector.
		WindowDispatch pInspector = new WindowDispatch();

		invokeStandardVirtualMethod(
			16, (byte) 2,
			new Parameter[]
			{
				(pInspector == null) ? PTR_NULL : new Pointer(pInspector)
			});

		return pInspector;
	}

	public FormRegionMode getFormRegionMode()
		throws ComException
	{
		// Slot 17 writes the mode into this holder.
		FormRegionMode pRegionMode = new FormRegionMode();

		invokeStandardVirtualMethod(
			17, (byte) 2,
			new Parameter[]
			{
				(pRegionMode == null) ? PTR_NULL : new Pointer(pRegionMode)
			});

		return pRegionMode;
	}

	public Int32 getLanguage()
		throws ComException
	{
		// Slot 18 writes a 32-bit integer into this holder.
		Int32 language = new Int32();

		invokeStandardVirtualMethod(
			18, (byte) 2,
			new Parameter[]
			{
				(language == null) ? PTR_NULL : new Pointer(language)
			});

		return language;
	}

	public void activate()
		throws ComException
	{
		// Takes no arguments, but an empty array must still be supplied.
		invokeStandardVirtualMethod(
			19, (byte) 2,
			new Parameter[0]);
	}

	public BStr getDisplayName()
		throws ComException
	{
		BStr name = new BStr();

		invokeStandardVirtualMethod(
			20, (byte) 2,
			new Parameter[]
			{
				(name == null) ? PTR_NULL : new Pointer(name)
			});

		return name;
	}

	public BStr getInternalName()
		throws ComException
	{
		BStr name = new BStr();

		invokeStandardVirtualMethod(
			21, (byte) 2,
			new Parameter[]
			{
				(name == null) ? PTR_NULL : new Pointer(name)
			});

		return name;
	}

	public void setControlProperty(IDispatch control, BStr propertyName)
		throws ComException
	{
		// control is cast to Parameter, so it must be a JNIWrapper parameter type such as
		// IDispatchImpl or the cast throws ClassCastException; null arguments become PTR_NULL.
		invokeStandardVirtualMethod(
			22, (byte) 2,
			new Parameter[]
			{
				(control == null) ? PTR_NULL : new Const((Parameter) control),
				(propertyName == null) ? PTR_NULL : new Const(propertyName)
			});
	}

	public void setControlsProperty(IDispatch[] controls, BStr propertyName)
		throws ComException
	{
		// The cast succeeds only if the array's runtime type is an array of a Parameter subtype,
		// such as IDispatchImpl[]; the elements are then packed into one ComplexArray.
		ComplexArray stream = new ComplexArray((Parameter[]) controls);

		// Uses slot 22 like setControlProperty, passing the packed array as a single constant
		// argument before the property name.
		invokeStandardVirtualMethod(
			22, (byte) 2,
			new Parameter[]
			{
				(stream == null) ? PTR_NULL : new Const(stream),
				(propertyName == null) ? PTR_NULL : new Const(propertyName)
			});
	}

	public VariantBool getSuppressControlReplacement()
		throws ComException
	{
		VariantBool pSuppress = new VariantBool();

		invokeStandardVirtualMethod(
			23, (byte) 2,
			new Parameter[]
			{
				(pSuppress == null) ? PTR_NULL : new Pointer(pSuppress)
			});

		return pSuppress;
	}

	public void setSuppressControlReplacement(VariantBool suppress)
		throws ComException
	{
		// The VariantBool is passed directly as the parameter, not wrapped in Const or Pointer.
		invokeStandardVirtualMethod(
			24, (byte) 2,
			new Parameter[]
			{
				suppress
			});
	}

	public void deactivate()
		throws ComException
	{
		// Like activate, slot 25 takes no arguments.
		invokeStandardVirtualMethod(
			25, (byte) 2,
			new Parameter[0]);
	}

	public VariantBool isAutoLayoutEnabled()
		throws ComException
	{
		// Slot 26 writes the layout flag into this holder; slot 27 is its setter.
		VariantBool pEnable = new VariantBool();

		invokeStandardVirtualMethod(
			26, (byte) 2,
			new Parameter[]
			{
				(pEnable == null) ? PTR_NULL : new Pointer(pEnable)
			});

		return pEnable;
	}

	public void setAutoLayoutEnabled(VariantBool enable)
		throws ComException
	{
		invokeStandardVirtualMethod(
			27, (byte) 2,
			new Parameter[]
			{
				enable
			});
	}

	public IID getIID()
	{
		return iid;
	}

	public Object clone()
	{
		// Builds the copy from this wrapper through the protected constructor, not from a new COM
		// instance.
		return new ExplorerDispatch(this);
	}
}
