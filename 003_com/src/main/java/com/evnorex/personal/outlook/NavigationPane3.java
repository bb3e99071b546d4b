/*
 * Typed wrapper over a COM dispatch interface for a navigation pane, mapping slots 7 to 17 onto
 * getters and setters. Getters allocate an empty value or wrapper, pass a Pointer to it as the out
 * argument of invokeStandardVirtualMethod, and return it filled; setters pass the value itself as
 * the only argument. Position and visibility each use a get/set slot pair, 13/14 and 15/16. Three
 * extra methods, getObjectClass, getNavigationModuleType and isVisible, make no COM call of their
 * own and only delegate to getNamespace, getNavigationModule and getVisible.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.NavigationPaneInterface;
import com.evnorex.personal.outlook.api.Session;

public class NavigationPane3 extends IDispatchImpl implements NavigationPaneInterface {

	public NavigationPane3()
	{
	}

	protected NavigationPane3(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public NavigationPane3(IUnknown that) throws ComException
	{
		super(that);
	}

	public NavigationPane3(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public NavigationPane3(CLSID clsid, IUnknownImpl pUnkOuter,
			ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication() throws ComException
	{
		OutlookApplication Application = new OutlookApplication();
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
		return Application;
	}

	public ClassProperty getNamespace() throws ComException
	{
		ClassProperty paramClass = new ClassProperty();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer(paramClass) });
		return paramClass;
	}

	public Session getSession() throws ComException
	{
		SessionObject Session = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
		return Session;
	}

	public IDispatch getParent() throws ComException
	{
		IDispatchImpl Parent = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
		return Parent;
	}

	/**
	 * The module type is written into a NavigationModuleType wrapper rather than returned as a raw
	 * number.
	 */
	public NavigationModuleType getNavigationModule() throws ComException
	{
		NavigationModuleType NavigationModuleType = new NavigationModuleType();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { NavigationModuleType == null ? PTR_NULL : new Pointer(NavigationModuleType) });
		return NavigationModuleType;
	}

	public BStr getName() throws ComException
	{
		BStr Name = new BStr();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { Name == null ? PTR_NULL : new Pointer(Name) });
		return Name;
	}

	public Int32 getPosition() throws ComException
	{
		Int32 Position = new Int32();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { Position == null ? PTR_NULL : new Pointer(Position) });
		return Position;
	}

	/**
	 * Position is passed by value to slot 14, the setter paired with the slot-13 getter above.
	 */
	public void setPosition(Int32 Position) throws ComException
	{
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { Position });
	}

	public VariantBool getVisible() throws ComException
	{
		VariantBool Visible = new VariantBool();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { Visible == null ? PTR_NULL : new Pointer(Visible) });
		return Visible;
	}

	/**
	 * Visible is passed by value as a VariantBool to slot 16, and the value can be read back
	 * through slot 15.
	 */
	public void setVisible(VariantBool Visible) throws ComException
	{
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { Visible });
	}

	/**
	 * Slot 17 fills a NavigationGroups2, which is returned through the api NavigationGroups
	 * interface type.
	 */
	public com.evnorex.personal.outlook.api.NavigationGroups getNavigationGroups() throws ComException
	{
		NavigationGroups2 NavigationGroups = new NavigationGroups2();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { NavigationGroups == null ? PTR_NULL : new Pointer(NavigationGroups) });
		return NavigationGroups;
	}

	/**
	 * Makes the slot-8 call of getNamespace, so both names always reach the same COM member;
	 * changing the slot there changes this method too.
	 */
	public ClassProperty getObjectClass() throws ComException
	{
		return getNamespace();
	}

	/**
	 * Alias for getNavigationModule, which makes the slot-11 call.
	 */
	public NavigationModuleType getNavigationModuleType() throws ComException
	{
		return getNavigationModule();
	}

	/**
	 * Alias for getVisible; it reads through slot 15 and returns a VariantBool, not a Java
	 * boolean.
	 */
	public VariantBool isVisible() throws ComException
	{
		return getVisible();
	}

	public static final String INTERFACE_IDENTIFIER = "{000630EA-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	/**
	 * Copies by wrapping this object in a new NavigationPane3 through the IUnknownImpl
	 * constructor.
	 */
	public Object clone()
	{
		return new NavigationPane3(this);
	}
}
