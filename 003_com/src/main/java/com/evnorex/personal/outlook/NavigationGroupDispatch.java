/*
 * Wraps the dispatch interface behind NavigationGroup, which exposes a group's type, its folder
 * collection, name and position on vtable slots 7 to 16. Getters pass a Pointer to a new holder as
 * the out-parameter and return it after the native call fills it. Setters send their argument in:
 * the name wrapped in Const, the position as is. Name and position are read/write pairs on
 * adjacent slots, while type and folders are read-only. The class keeps no state of its own beyond
 * the interface pointer in IDispatchImpl.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.GroupType;
import com.evnorex.personal.outlook.api.NavigationFolders;
import com.evnorex.personal.outlook.api.NavigationGroup;
import com.evnorex.personal.outlook.api.Session;

public class NavigationGroupDispatch extends IDispatchImpl implements NavigationGroup
{

	public NavigationGroupDispatch()
	{
	}

	/**
	 * Protected so that clone can build a second wrapper over the interface held by an existing
	 * instance.
	 */
	protected NavigationGroupDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public NavigationGroupDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	public NavigationGroupDispatch(CLSID classID, ClsCtx clsCtx) throws ComException
	{
		super(classID, clsCtx);
	}

	public NavigationGroupDispatch(CLSID classID, IUnknownImpl defaultDelegate, ClsCtx clsCtx) throws ComException
	{
		super(classID, defaultDelegate, clsCtx);
	}

    /**
     * Slots 7 to 10 (application, object class, session, parent) match the layout shared by the
     * other dispatch wrappers here.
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

    public GroupType getGroupType() throws ComException {
        final GroupType GroupType = new com.evnorex.personal.outlook.api.GroupType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{GroupType == null ? PTR_NULL : new Pointer(GroupType)});
        return GroupType;
    }

    /**
     * The holder is a NavigationFoldersImpl, so the collection pointer from slot 12 arrives
     * already wrapped in a concrete Java class.
     */
    public NavigationFolders getNavigationFolders() throws ComException {
        final NavigationFoldersImpl NavigationFolders = new NavigationFoldersImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{NavigationFolders == null ? PTR_NULL : new Pointer(NavigationFolders)});
        return NavigationFolders;
    }

    public BStr getName() throws ComException {
        final BStr Name = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    /**
     * Slot 14 is the setter paired with the name getter at 13. A null name is sent as a null
     * pointer instead of being wrapped in Const.
     */
    public void setName(BStr Name) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name)});
    }

    /**
     * Position is read at slot 15 into a new Int32 and written at 16, where the Int32 is passed by
     * value without Const.
     */
    public Int32 getPosition() throws ComException {
        final Int32 Position = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Position == null ? PTR_NULL : new Pointer(Position)});
        return Position;
    }

    public void setPosition(Int32 Position) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Position});
    }

    /**
     * Parsed into an IID once, when the class loads; getIID returns that shared instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630F0-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Goes through the protected IUnknownImpl constructor, so the copy wraps the same underlying
	 * interface.
	 */
	public Object clone() {
		return new NavigationGroupDispatch(this);
	}
}
