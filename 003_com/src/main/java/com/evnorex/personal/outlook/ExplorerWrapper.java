/*
 * Drives an Outlook explorer window through COM by calling numbered slots of the wrapped object's
 * virtual table with the inherited invokeStandardVirtualMethod, passing the same second argument
 * on every call. Getters build an empty result holder, pass a Pointer to it for the call to fill,
 * and return it, so each call yields a new object. Inputs go first in the parameter array, and any
 * output pointer goes last. Slots start at 7 because COM puts the three IUnknown and four
 * IDispatch methods first. A property's setter sits one slot above its getter, and the array and
 * single-item overloads share one slot.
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
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CommandBarsInterface;
import com.evnorex.personal.commandbar.CommandBars;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExplorerBase;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.NavigationPane;
import com.evnorex.personal.outlook.api.PaneCollection;
import com.evnorex.personal.outlook.api.PaneType;
import com.evnorex.personal.outlook.api.SearchOptions;
import com.evnorex.personal.outlook.api.SelectionWrapper;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.WindowStateEnum;

public class ExplorerWrapper extends IDispatchImpl implements ExplorerBase
{
    public static final String INTERFACE_IDENTIFIER = "{00063003-0000-0000-C000-000000000046}";

    /**
     * Built once from the string above at class load; getIID returns this shared instance to every
     * wrapper.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves all setup to the base class. Getters in this document create empty objects of this
     * kind, of other wrapper types, for a COM call to fill.
     */
    public ExplorerWrapper()
    {
    }

    /**
     * Used by clone to wrap this same instance again in a new ExplorerWrapper.
     */
    protected ExplorerWrapper(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public ExplorerWrapper(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public ExplorerWrapper(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ExplorerWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 writes its result into the OutlookApplication through the Pointer, and the object is
     * handed back under the Application interface type. Slots 7 to 10 are the same four common
     * properties in RecipientWrapper.
     */
    public Application getApplication()
        throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte)2,
            new Parameter[]{
(Application == null) ? PTR_NULL : new Pointer(Application),
            }
        );
        return Application;
    }

    public ClassProperty getClassObject()
        throws ComException
    {
        ClassProperty ClassObject = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2,
            new Parameter[]{
(ClassObject == null) ? PTR_NULL : new Pointer(ClassObject),
            }
        );
        return ClassObject;
    }

    public Session getSession()
        throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte)2,
            new Parameter[]{
(Session == null) ? PTR_NULL : new Pointer(Session),
            }
        );
        return Session;
    }

    /**
     * The parent can be of more than one kind, so the result comes back as a plain IDispatchImpl
     * rather than a typed wrapper.
     */
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,
            new Parameter[]{
(Parent == null) ? PTR_NULL : new Pointer(Parent),
            }
        );
        return Parent;
    }

    public CommandBarsInterface getCommandBars()
        throws ComException
    {
        // The CommandBars class from the commandbar package receives the result, which is returned
        // as CommandBarsInterface.
        CommandBars CommandBars = new CommandBars();
        invokeStandardVirtualMethod(11, (byte)2,
            new Parameter[]{
(CommandBars == null) ? PTR_NULL : new Pointer(CommandBars),
            }
        );
        return CommandBars;
    }

    public Folder getCurrentFolder()
        throws ComException
    {
        OutlookFolder CurrentFolder = new OutlookFolder();
        invokeStandardVirtualMethod(12, (byte)2,
            new Parameter[]{
(CurrentFolder == null) ? PTR_NULL : new Pointer(CurrentFolder),
            }
        );
        return CurrentFolder;
    }

    /**
     * A null folder is sent as a null pointer. Otherwise the folder must be a Parameter at
     * runtime, or the cast throws ClassCastException before any COM call; it is then passed
     * wrapped in Const.
     */
    public void setCurrentFolder(Folder CurrentFolder)
        throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2,
            new Parameter[]{
(CurrentFolder == null) ? PTR_NULL : new Const((Parameter)CurrentFolder),
            }
        );
    }

    /**
     * Uses the same slot 13 as setCurrentFolder, so the COM method receives a ComplexArray where
     * it otherwise gets one folder. The cast succeeds only if the array's runtime type is
     * assignable to Parameter[].
     */
    public void setCurrentFolders(Folder[] CurrentFolder)
        throws ComException
    {
        ComplexArray CurrentFolderArray = new ComplexArray((Parameter[])CurrentFolder);
        invokeStandardVirtualMethod(13, (byte)2,
            new Parameter[]{
(CurrentFolderArray == null) ? PTR_NULL : new Const(CurrentFolderArray),
            }
        );
    }

    /**
     * Argument-free actions like this one, show, refreshView and closeNavigationPane pass an empty
     * parameter array, so the slot number alone selects the method.
     */
    public void activate()
        throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2,
            new Parameter[]{
            }
        );
    }

    public void show()
        throws ComException
    {
        invokeStandardVirtualMethod(15, (byte)2,
            new Parameter[]{
            }
        );
    }

    public BStr getCaption()
        throws ComException
    {
        // The BStr starts empty and holds the caption only after the call writes into it through
        // the Pointer; a failed call throws ComException instead of returning it.
        BStr Caption = new BStr();
        invokeStandardVirtualMethod(16, (byte)2,
            new Parameter[]{
(Caption == null) ? PTR_NULL : new Pointer(Caption),
            }
        );
        return Caption;
    }

    public Variant getCurrentView()
        throws ComException
    {
        Variant CurrentView = new Variant();
        invokeStandardVirtualMethod(17, (byte)2,
            new Parameter[]{
(CurrentView == null) ? PTR_NULL : new Pointer(CurrentView),
            }
        );
        return CurrentView;
    }

    /**
     * Unlike the object setters, the Variant goes into the parameter array directly, not wrapped
     * in Const or a Pointer.
     */
    public void setCurrentView(Variant CurrentView)
        throws ComException
    {
        invokeStandardVirtualMethod(18, (byte)2,
            new Parameter[]{
CurrentView,
            }
        );
    }

    /**
     * Height, Left, Top and Width each come back in a fresh Int32. Each matching setter, one slot
     * higher (20, 22, 26, 28), takes the Int32 directly.
     */
    public Int32 getHeight()
        throws ComException
    {
        Int32 Height = new Int32();
        invokeStandardVirtualMethod(19, (byte)2,
            new Parameter[]{
(Height == null) ? PTR_NULL : new Pointer(Height),
            }
        );
        return Height;
    }

    public void setHeight(Int32 Height)
        throws ComException
    {
        invokeStandardVirtualMethod(20, (byte)2,
            new Parameter[]{
Height,
            }
        );
    }

    public Int32 getLeft()
        throws ComException
    {
        Int32 Left = new Int32();
        invokeStandardVirtualMethod(21, (byte)2,
            new Parameter[]{
(Left == null) ? PTR_NULL : new Pointer(Left),
            }
        );
        return Left;
    }

    public void setLeft(Int32 Left)
        throws ComException
    {
        invokeStandardVirtualMethod(22, (byte)2,
            new Parameter[]{
Left,
            }
        );
    }

    /**
     * PaneCollectionImpl receives the result. SelectionImpl and NavigationPaneImpl play the same
     * role for getSelection and getNavigationPane, each returned under its api interface.
     */
    public PaneCollection getPanes()
        throws ComException
    {
        PaneCollectionImpl Panes = new PaneCollectionImpl();
        invokeStandardVirtualMethod(23, (byte)2,
            new Parameter[]{
(Panes == null) ? PTR_NULL : new Pointer(Panes),
            }
        );
        return Panes;
    }

    public SelectionWrapper getSelection()
        throws ComException
    {
        SelectionImpl Selection = new SelectionImpl();
        invokeStandardVirtualMethod(24, (byte)2,
            new Parameter[]{
(Selection == null) ? PTR_NULL : new Pointer(Selection),
            }
        );
        return Selection;
    }

    public Int32 getTop()
        throws ComException
    {
        Int32 Top = new Int32();
        invokeStandardVirtualMethod(25, (byte)2,
            new Parameter[]{
(Top == null) ? PTR_NULL : new Pointer(Top),
            }
        );
        return Top;
    }

    public void setTop(Int32 Top)
        throws ComException
    {
        invokeStandardVirtualMethod(26, (byte)2,
            new Parameter[]{
Top,
            }
        );
    }

    public Int32 getWidth()
        throws ComException
    {
        Int32 Width = new Int32();
        invokeStandardVirtualMethod(27, (byte)2,
            new Parameter[]{
(Width == null) ? PTR_NULL : new Pointer(Width),
            }
        );
        return Width;
    }

    public void setWidth(Int32 Width)
        throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2,
            new Parameter[]{
Width,
            }
        );
    }

    /**
     * WindowStateEnum is filled through the Pointer here, and setWindowState at slot 30 passes one
     * back directly.
     */
    public WindowStateEnum getWindowState()
        throws ComException
    {
        WindowStateEnum WindowState = new WindowStateEnum();
        invokeStandardVirtualMethod(29, (byte)2,
            new Parameter[]{
(WindowState == null) ? PTR_NULL : new Pointer(WindowState),
            }
        );
        return WindowState;
    }

    public void setWindowState(WindowStateEnum WindowState)
        throws ComException
    {
        invokeStandardVirtualMethod(30, (byte)2,
            new Parameter[]{
WindowState,
            }
        );
    }

    public void refreshView()
        throws ComException
    {
        invokeStandardVirtualMethod(31, (byte)2,
            new Parameter[]{
            }
        );
    }

    /**
     * The pane type goes first and the out pointer last, matching the slot's parameter order;
     * swapping them would send the pointer where the pane is expected.
     */
    public VariantBool isPaneVisible(PaneType Pane)
        throws ComException
    {
        VariantBool IsPaneVisible = new VariantBool();
        invokeStandardVirtualMethod(32, (byte)2,
            new Parameter[]{
Pane,
(IsPaneVisible == null) ? PTR_NULL : new Pointer(IsPaneVisible),
            }
        );
        return IsPaneVisible;
    }

    /**
     * Both values are passed directly, pane first, with the visibility as a VariantBool rather
     * than a Java boolean.
     */
    public void setPaneVisible(PaneType Pane, VariantBool Visible)
        throws ComException
    {
        invokeStandardVirtualMethod(33, (byte)2,
            new Parameter[]{
Pane,
Visible,
            }
        );
    }

    /**
     * Like getParent, this and getDocument return an untyped IDispatchImpl that the caller must
     * wrap to reach specific members.
     */
    public IDispatch getViews()
        throws ComException
    {
        IDispatchImpl Views = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte)2,
            new Parameter[]{
(Views == null) ? PTR_NULL : new Pointer(Views),
            }
        );
        return Views;
    }

    public IDispatch getDocument()
        throws ComException
    {
        IDispatchImpl HTMLDocument = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte)2,
            new Parameter[]{
(HTMLDocument == null) ? PTR_NULL : new Pointer(HTMLDocument),
            }
        );
        return HTMLDocument;
    }

    /**
     * Shares slot 36 with selectFolders; a null folder goes out as a null pointer, and a non-null
     * one must be a Parameter at runtime.
     */
    public void selectFolder(Folder Folder)
        throws ComException
    {
        invokeStandardVirtualMethod(36, (byte)2,
            new Parameter[]{
(Folder == null) ? PTR_NULL : new Const((Parameter)Folder),
            }
        );
    }

    public void selectFolders(Folder[] Folder)
        throws ComException
    {
        ComplexArray FolderArray = new ComplexArray((Parameter[])Folder);
        invokeStandardVirtualMethod(36, (byte)2,
            new Parameter[]{
(FolderArray == null) ? PTR_NULL : new Const(FolderArray),
            }
        );
    }

    /**
     * Shares slot 37 with addFolders, with the same null-to-pointer mapping and Parameter cast as
     * selectFolder.
     */
    public void addFolder(Folder Folder)
        throws ComException
    {
        invokeStandardVirtualMethod(37, (byte)2,
            new Parameter[]{
(Folder == null) ? PTR_NULL : new Const((Parameter)Folder),
            }
        );
    }

    public void addFolders(Folder[] Folder)
        throws ComException
    {
        ComplexArray FolderArray = new ComplexArray((Parameter[])Folder);
        invokeStandardVirtualMethod(37, (byte)2,
            new Parameter[]{
(FolderArray == null) ? PTR_NULL : new Const(FolderArray),
            }
        );
    }

    /**
     * The folder input comes before the VariantBool that receives the answer. areFoldersSelected
     * calls the same slot 38 with an array in the first position.
     */
    public VariantBool isFolderSelected(Folder Folder)
        throws ComException
    {
        VariantBool fIsSelected = new VariantBool();
        invokeStandardVirtualMethod(38, (byte)2,
            new Parameter[]{
(Folder == null) ? PTR_NULL : new Const((Parameter)Folder),
(fIsSelected == null) ? PTR_NULL : new Pointer(fIsSelected),
            }
        );
        return fIsSelected;
    }

    public VariantBool areFoldersSelected(Folder[] Folder)
        throws ComException
    {
        VariantBool fIsSelected = new VariantBool();
        // The array must be assignable to Parameter[] at runtime for this cast; it is built before
        // the call, so a bad array fails before COM is reached.
        ComplexArray FolderArray = new ComplexArray((Parameter[])Folder);
        invokeStandardVirtualMethod(38, (byte)2,
            new Parameter[]{
(FolderArray == null) ? PTR_NULL : new Const(FolderArray),
(fIsSelected == null) ? PTR_NULL : new Pointer(fIsSelected),
            }
        );
        return fIsSelected;
    }

    public NavigationPane getNavigationPane()
        throws ComException
    {
        NavigationPaneImpl NavigationPane = new NavigationPaneImpl();
        invokeStandardVirtualMethod(39, (byte)2,
            new Parameter[]{
(NavigationPane == null) ? PTR_NULL : new Pointer(NavigationPane),
            }
        );
        return NavigationPane;
    }

    public void closeNavigationPane()
        throws ComException
    {
        invokeStandardVirtualMethod(40, (byte)2,
            new Parameter[]{
            }
        );
    }

    /**
     * A null query is sent as a null pointer; the SearchScope value follows it directly, in the
     * slot's parameter order.
     */
    public void search(BStr Query, SearchOptions SearchScope)
        throws ComException
    {
        invokeStandardVirtualMethod(41, (byte)2,
            new Parameter[]{
(Query == null) ? PTR_NULL : new Const((Parameter)Query),
SearchScope,
            }
        );
    }

    /**
     * Returns the shared IID, so every instance reports the same interface.
     */
    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Always builds a plain ExplorerWrapper through the protected constructor, even when called on
     * a subclass instance.
     */
    public Object clone()
    {
        return new ExplorerWrapper(this);
    }

}
