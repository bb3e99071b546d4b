/*
 * Wraps a COM collection of navigation folders through fixed vtable slots 7 to 14. Slots 7 to 10
 * return the Application, ObjectClass, Session and Parent properties, slot 11 the count, slot 12
 * an item by Variant index, slot 13 the item for a given Folder, and slot 14 removes an entry.
 * Every lookup fills a freshly built wrapper through a Pointer and returns it. The array overloads
 * reuse the single-object slots and send a ComplexArray instead.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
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
import com.evnorex.personal.outlook.api.NavigationFolders;

public class NavigationFoldersImpl extends IDispatchImpl implements NavigationFolders
{

    public static final String INTERFACE_IDENTIFIER = "{000630F1-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public NavigationFoldersImpl()
    {
    }

    protected NavigationFoldersImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public NavigationFoldersImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public NavigationFoldersImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public NavigationFoldersImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Methods wrappers

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();

        // Slot 7 follows the seven IUnknown and IDispatch methods in slots 0 to 6. An
        // OutlookApplication holder receives the result and is returned as an Application.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (null == Application) ? PTR_NULL : new Pointer(Application)
        });

        return Application;
    }

    public ClassProperty getObjectClass() throws ComException
    {
        ClassProperty paramClass = new ClassProperty();

        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (null == paramClass) ? PTR_NULL : new Pointer(paramClass)
        });

        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
    {
        SessionImpl Session = new SessionImpl();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (null == Session) ? PTR_NULL : new Pointer(Session)
        });

        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        // The parent comes back as a generic IDispatchImpl. A caller needing a specific interface
        // can pass it to a typed wrapper's public IUnknown constructor, such as the ones in these
        // classes.
        IDispatchImpl Parent = new IDispatchImpl();

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == Parent) ? PTR_NULL : new Pointer(Parent)
        });

        return Parent;
    }

    public Int32 getCount() throws ComException
    {
        Int32 Count = new Int32();

        // Slot 11 writes the number of entries into the Int32 holder.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (null == Count) ? PTR_NULL : new Pointer(Count)
        });

        return Count;
    }

    public NavigationFolder getItem(Variant Index) throws ComException
    {
        NavigationGroupWrapper NavigationFolder = new NavigationGroupWrapper();

        // Arguments are positional: the Variant index goes first and the result pointer last. The
        // NavigationGroupWrapper holder is returned through the NavigationFolder type.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Index, (null == NavigationFolder) ? PTR_NULL : new Pointer(NavigationFolder)
        });

        return NavigationFolder;
    }

    public NavigationFolder getItem(Folder Folder) throws ComException
    {
        NavigationGroupWrapper NavigationFolder = new NavigationGroupWrapper();

        // Slot 13 takes the Folder as a Const input, so the Folder object must also be a Parameter
        // at runtime, or the cast throws ClassCastException. A null Folder is sent as a null
        // pointer, and the result still lands in the holder.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (null == Folder) ? PTR_NULL : new Const((Parameter) Folder),
            (null == NavigationFolder) ? PTR_NULL : new Pointer(NavigationFolder)
        });

        return NavigationFolder;
    }

    public NavigationFolder getItem(Folder[] Folder) throws ComException
    {
        NavigationGroupWrapper NavigationFolder = new NavigationGroupWrapper();

        // Reuses slot 13 with the array packed as one ComplexArray. The cast needs an array
        // created with a Parameter component type.
        ComplexArray FolderArray = new ComplexArray((Parameter[]) Folder);
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (null == FolderArray) ? PTR_NULL : new Const(FolderArray),
            (null == NavigationFolder) ? PTR_NULL : new Pointer(NavigationFolder)
        });

        return NavigationFolder;
    }

    public void remove(NavigationFolder RemovableFolder) throws ComException
    {
        // Slot 14 removes the given folder. A null argument is sent as a null pointer, and the
        // cast requires a Parameter at runtime.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            (null == RemovableFolder) ? PTR_NULL : new Const((Parameter) RemovableFolder)
        });
    }

    public void remove(NavigationFolder[] RemovableFolder) throws ComException
    {
        ComplexArray RemovableFolderArray = new ComplexArray((Parameter[]) RemovableFolder);
        // The array overload targets the same slot 14 with a ComplexArray.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            (null == RemovableFolderArray) ? PTR_NULL : new Const(RemovableFolderArray)
        });
    }

    // IID, clone

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        return new NavigationFoldersImpl(this);
    }
}
