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
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.NavigationFolder;
import com.evnorex.personal.outlook.api.Session;

/**
 * COM wrapper for a folder entry in the Navigation Pane.
 */
public class NavigationGroupWrapper extends IDispatchImpl implements NavigationFolder {
    /** The string representation of the COM interface identifier */
    public static final String INTERFACE_IDENTIFIER = "{000630F2-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads and shared by every instance. getIID returns it, so it must
     * name the interface whose vtable order the slot numbers below follow.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper bound to no COM object yet. The getters in these classes allocate wrappers
     * like this so the callee can fill them as out-parameters.
     */
    public NavigationGroupWrapper() {
        super();
    }

    protected NavigationGroupWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NavigationGroupWrapper(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * an existing interface.
     */
    public NavigationGroupWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the controlling outer unknown, used when the new object is created as part of
     * an aggregate.
     */
    public NavigationGroupWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns the Outlook application object.
     *
     * @return the application
     */
    public Application getApplication() throws ComException {
        // Allocated empty here and filled by the callee through the pointer passed below. The
        // filled object is what the method returns.
        OutlookApplication application = new OutlookApplication();
        // Slot 7 is the first method after the three IUnknown and four IDispatch slots (3 + 4 =
        // 7). Every index in this class follows the interface's vtable order, so inserting or
        // reordering a method shifts every later slot.
        invokeStandardVirtualMethod(7, (byte) 0x02, new Parameter[]{(application == null) ? PTR_NULL : new Pointer(application)});
        return application;
    }

    /**
     * Returns the object class of this object.
     *
     * @return object class
     */
    public ClassProperty getObjectClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 0x02, new Parameter[]{(paramClass == null) ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    /**
     * Returns the session this object belongs to.
     *
     * @return the session
     */
    public Session getSession() throws ComException {
        SessionObject session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 0x02, new Parameter[]{(session == null) ? PTR_NULL : new Pointer(session)});
        return session;
    }

    /**
     * Returns the parent object.
     *
     * @return the parent object
     */
    public IDispatch getParent() throws ComException {
        // No typed wrapper is chosen for the parent. It comes back as a bare IDispatchImpl
        // whatever the parent's actual interface is.
        IDispatchImpl parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 0x02, new Parameter[]{(parent == null) ? PTR_NULL : new Pointer(parent)});
        return parent;
    }

    /**
     * Returns the folder this entry refers to.
     *
     * @return the folder
     */
    public Folder getFolder() throws ComException {
        OutlookFolder folder = new OutlookFolder();
        invokeStandardVirtualMethod(11, (byte) 0x02, new Parameter[]{(folder == null) ? PTR_NULL : new Pointer(folder)});
        return folder;
    }

    /**
     * Returns whether this entry is selected.
     *
     * @return the selected flag
     */
    public VariantBool isSelected() throws ComException {
        VariantBool isSelected = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 0x02, new Parameter[]{(isSelected == null) ? PTR_NULL : new Pointer(isSelected)});
        return isSelected;
    }

    /**
     * Sets whether this entry is selected.
     *
     * @param isSelected the selected flag
     */
    public void setSelected(VariantBool isSelected) throws ComException {
        // Setters pass the value itself, not a Pointer to it as the getters do. Each property's
        // put slot directly follows its get slot, for example 12 and 13 for Selected.
        invokeStandardVirtualMethod(13, (byte) 0x02, new Parameter[]{isSelected});
    }

    /**
     * Returns whether this entry is shown side by side.
     *
     * @return the side-by-side flag
     */
    public VariantBool isSideBySide() throws ComException {
        VariantBool isSideBySide = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 0x02, new Parameter[]{(isSideBySide == null) ? PTR_NULL : new Pointer(isSideBySide)});
        return isSideBySide;
    }

    /**
     * Sets whether this entry is shown side by side.
     *
     * @param isSideBySide the side-by-side flag
     */
    public void setSideBySide(VariantBool isSideBySide) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 0x02, new Parameter[]{isSideBySide});
    }

    /**
     * Returns the position of this entry.
     *
     * @return the position
     */
    public Int32 getPosition() throws ComException {
        Int32 position = new Int32();
        invokeStandardVirtualMethod(16, (byte) 0x02, new Parameter[]{(position == null) ? PTR_NULL : new Pointer(position)});
        return position;
    }

    /**
     * Sets the position of this entry.
     *
     * @param position the position
     */
    public void setPosition(Int32 position) throws ComException {
        // Position uses get at 16 and put at 17, in the same get-then-put order as Selected and
        // SideBySide.
        invokeStandardVirtualMethod(17, (byte) 0x02, new Parameter[]{position});
    }

    /**
     * Returns whether this entry may be removed.
     *
     * @return the removable flag
     */
    public VariantBool isRemovable() throws ComException {
        // Removable has only a getter, so it takes a single slot and DisplayName follows at 19
        // instead of 20.
        VariantBool isRemovable = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 0x02, new Parameter[]{(isRemovable == null) ? PTR_NULL : new Pointer(isRemovable)});
        return isRemovable;
    }

    /**
     * Returns the displayed name of this entry.
     *
     * @return the display name
     */
    public BStr getDisplayName() throws ComException {
        BStr displayName = new BStr();
        invokeStandardVirtualMethod(19, (byte) 0x02, new Parameter[]{(displayName == null) ? PTR_NULL : new Pointer(displayName)});
        return displayName;
    }

    /**
     * Returns the shared static IID, so all instances report the same object.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Copies through a constructor rather than Object.clone, so the copy is a
     * NavigationGroupWrapper and reports the same IID.
     */
    public Object clone() {
        return new NavigationGroupWrapper(this);
    }
}
