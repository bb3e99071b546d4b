/*
 * Wraps the dispatch interface behind NavigationModuleInterface, which exposes a module's type,
 * name, position, visibility and group collection on vtable slots 7 to 17. Each getter allocates a
 * holder and passes a Pointer to it as the native out-parameter. It then returns the holder, which
 * the call has filled. Position and visibility are writable on the slot after their getter, with
 * the value passed directly. Type, name and groups have no setter here, so their slots sit alone.
 * The wrapper keeps no state beyond the interface pointer in IDispatchImpl.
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
import com.evnorex.personal.outlook.api.NavigationGroups;
import com.evnorex.personal.outlook.api.NavigationModuleInterface;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.Session;

public class NavigationModuleDispatch extends IDispatchImpl implements NavigationModuleInterface
{

	public NavigationModuleDispatch()
	{
	}

	/**
	 * Protected so that clone can build a second wrapper over the interface held by an existing
	 * instance.
	 */
	protected NavigationModuleDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public NavigationModuleDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	public NavigationModuleDispatch(CLSID classID, ClsCtx clsCtx) throws ComException
	{
		super(classID, clsCtx);
	}

	public NavigationModuleDispatch(CLSID classID, IUnknownImpl defaultDelegate, ClsCtx clsCtx) throws ComException
	{
		super(classID, defaultDelegate, clsCtx);
	}

    /**
     * Slots 7 to 10 (application, object class, session, parent) keep the order used by every
     * dispatch wrapper in this package.
     */
    public Application getApplication() throws ComException {
        final OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getObjectClass() throws ComException {
        final ClassProperty ClassType = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ClassType == null ? PTR_NULL : new Pointer(ClassType)});
        return ClassType;
    }

    public Session getSession() throws ComException {
        final SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException {
        final IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public NavigationModuleType getNavigationModuleType() throws ComException {
        final NavigationModuleType NavigationModuleType = new com.evnorex.personal.outlook.api.NavigationModuleType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{NavigationModuleType == null ? PTR_NULL : new Pointer(NavigationModuleType)});
        return NavigationModuleType;
    }

    /**
     * Unlike the navigation group, the module name is read-only here. Slot 12 has no setter, and
     * the next slot belongs to position.
     */
    public BStr getName() throws ComException {
        final BStr Name = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    /**
     * Position is read at 13 and written at 14. Reading allocates a new Int32 each time, so
     * changing the returned holder does not move the module.
     */
    public Int32 getPosition() throws ComException {
        final Int32 Position = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Position == null ? PTR_NULL : new Pointer(Position)});
        return Position;
    }

    public void setPosition(Int32 Position) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Position});
    }

    /**
     * Visibility uses slots 15 and 16. The VariantBool is passed directly, and the native object
     * alone decides what the flag does.
     */
    public VariantBool getVisible() throws ComException {
        final VariantBool Visible = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Visible == null ? PTR_NULL : new Pointer(Visible)});
        return Visible;
    }

    public void setVisible(VariantBool Visible) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Visible});
    }

    /**
     * The holder at slot 17 is a NavigationGroups2, so the returned collection pointer gets a
     * concrete wrapper typed as NavigationGroups.
     */
    public NavigationGroups getNavigationGroups() throws ComException {
        final NavigationGroups2 NavigationGroups = new NavigationGroups2();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{NavigationGroups == null ? PTR_NULL : new Pointer(NavigationGroups)});
        return NavigationGroups;
    }

    /**
     * Parsed into an IID once, when the class loads; getIID returns that shared instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630E9-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Goes through the protected IUnknownImpl constructor, so the copy wraps the same underlying
	 * interface.
	 */
	public Object clone() {
		return new NavigationModuleDispatch(this);
	}
}
