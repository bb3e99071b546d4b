/*
 * Exposes an application automation interface to Java by forwarding each call to a numbered slot
 * of the COM interface's virtual table. Each method follows one pattern. It builds an empty
 * wrapper of the expected result type and passes a Pointer to it as the last argument. It then
 * invokes the slot and returns that same wrapper after the native call has filled it. Input
 * arguments come first, in the slot's order, and BStr inputs are wrapped as Const or sent as a
 * null pointer when absent. A few methods share a slot and differ only in how the argument is
 * packed, and getIID names the interface whose vtable these slot numbers index.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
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
import com.evnorex.personal.outlook.api.AnswerWizardApi;
import com.evnorex.personal.outlook.api.AssistanceApi;
import com.evnorex.personal.commandbar.Collection2;
import com.evnorex.personal.outlook.api.ControlsInterface;
import com.evnorex.personal.outlook.api.FeatureInstallFlag;
import com.evnorex.personal.outlook.api.OfficeAssistant;
import com.evnorex.personal.commandbar.AccessibleRelation;
import com.evnorex.personal.commandbar.AssistantObject;
import com.evnorex.personal.commandbar.CommandBarControls;
import com.evnorex.personal.commandbar.Folder;
import com.evnorex.personal.commandbar.HelpSystem;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ExplorerBase;
import com.evnorex.personal.outlook.api.ExplorersApi;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.NameSpace;
import com.evnorex.personal.outlook.api.NavigationGroupsApi;
import com.evnorex.personal.outlook.api.ObjectReferenceInfo;
import com.evnorex.personal.outlook.api.SearchApi;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TimeZoneConverterInterface;

// Dispatch wrapper; each method calls the interface's vtable slot by index.
public class OutlookApplication extends IDispatchImpl implements Application
{

    /**
     * Interface id for this vtable layout; it is parsed once into interfaceId below and returned
     * by getIID, so every instance shares one IID object.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063001-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unattached wrapper; getApplication uses this form as the empty target that the
     * native call writes into.
     */
    public OutlookApplication()
    {
        super();
    }


    /**
     * Builds a wrapper from another implementation object; clone relies on this protected form,
     * passing the current instance.
     */
    protected OutlookApplication(IUnknownImpl that)
            throws ComException
    {
        super(that);
    }

    public OutlookApplication(IUnknown that)
            throws ComException
    {
        super(that);
    }

    /**
     * Hands the class id and activation context to the base class; the next constructor also
     * passes pUnkOuter through unchanged.
     */
    public OutlookApplication(CLSID clsid, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, dwClsContext);
    }

    public OutlookApplication(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Slot 7 is the first entry after the three IUnknown and four IDispatch methods, so this
     * interface's slots count up from there. The result is written into the new wrapper through
     * the pointer in the sole argument.
     */
    public Application getApplication()
         throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Application == null)?(PTR_NULL):(new Pointer(Application)));
        invokeStandardVirtualMethod(7, (byte) 2, parameters);
        return Application;
    }


    public ClassProperty getCharacters()
         throws ComException
    {
        ClassProperty paramClass = new ClassProperty();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( paramClass == null)?(PTR_NULL):(new Pointer(paramClass)));
        invokeStandardVirtualMethod(8, (byte) 2, parameters);
        return paramClass;
    }


    public Session getSession()
         throws ComException
    {
        // The result is read into a SessionObject wrapper, and that object is returned as the
        // Session interface.
        SessionObject Session = new SessionObject();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Session == null)?(PTR_NULL):(new Pointer(Session)));
        invokeStandardVirtualMethod(9, (byte) 2, parameters);
        return Session;
    }


    public IDispatch getParent()
         throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Parent == null)?(PTR_NULL):(new Pointer(Parent)));
        invokeStandardVirtualMethod(10, (byte) 2, parameters);
        return Parent;
    }


    public OfficeAssistant getAssistant()
         throws ComException
    {
        AssistantObject Assistant = new AssistantObject();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Assistant == null)?(PTR_NULL):(new Pointer(Assistant)));
        invokeStandardVirtualMethod(11, (byte) 2, parameters);
        return Assistant;
    }


    /**
     * A fresh BStr is passed by pointer; once slot 12 returns, it holds the string written by the
     * native side, and the caller receives that same object.
     */
    public BStr getName()
         throws ComException
    {
        BStr Name = new BStr();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Name == null)?(PTR_NULL):(new Pointer(Name)));
        invokeStandardVirtualMethod(12, (byte) 2, parameters);
        return Name;
    }


    public BStr getVersion()
         throws ComException
    {
        BStr Version = new BStr();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Version == null)?(PTR_NULL):(new Pointer(Version)));
        invokeStandardVirtualMethod(13, (byte) 2, parameters);
        return Version;
    }


    public ExplorerBase getActiveExplorer()
         throws ComException
    {
        // The concrete wrapper chosen here decides how the returned pointer is read; it is
        // returned through the ExplorerBase interface.
        ExplorerWrapper ActiveExplorer = new ExplorerWrapper();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( ActiveExplorer == null)?(PTR_NULL):(new Pointer(ActiveExplorer)));
        invokeStandardVirtualMethod(14, (byte) 2, parameters);
        return ActiveExplorer;
    }


    public Inspector getActiveInspector()
         throws ComException
    {
        WindowDispatch ActiveInspector = new WindowDispatch();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( ActiveInspector == null)?(PTR_NULL):(new Pointer(ActiveInspector)));
        invokeStandardVirtualMethod(15, (byte) 2, parameters);
        return ActiveInspector;
    }


    public IDispatch createItem(DefaultItemType ItemType)
         throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        Parameter[] parameters = new Parameter[2];
        // ItemType is passed by value ahead of the out pointer, because each slot expects its
        // inputs first and the result pointer last.
        parameters[0] = ItemType;
        parameters[1] = (( Item == null)?(PTR_NULL):(new Pointer(Item)));
        invokeStandardVirtualMethod(16, (byte) 2, parameters);
        return Item;
    }


    public IDispatch createItemFromTemplate(BStr TemplatePath, Variant InFolder)
         throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        Parameter[] parameters = new Parameter[3];
        // A null TemplatePath is sent as a null pointer; InFolder is a Variant and goes through
        // as-is, with the result pointer third.
        parameters[0] = (( TemplatePath == null)?(PTR_NULL):(new Const(TemplatePath)));
        parameters[1] = InFolder;
        parameters[2] = (( Item == null)?(PTR_NULL):(new Pointer(Item)));
        invokeStandardVirtualMethod(17, (byte) 2, parameters);
        return Item;
    }


    public IDispatch createObject(BStr ObjectName)
         throws ComException
    {
        IDispatchImpl paramObject = new IDispatchImpl();
        Parameter[] parameters = new Parameter[2];
        // The name is passed as a Const BStr, or as a null pointer when absent; the created object
        // comes back through the second argument.
        parameters[0] = (( ObjectName == null)?(PTR_NULL):(new Const(ObjectName)));
        parameters[1] = (( paramObject == null)?(PTR_NULL):(new Pointer(paramObject)));
        invokeStandardVirtualMethod(18, (byte) 2, parameters);
        return paramObject;
    }


    public Session getNameSpaceOfType(BStr Type)
         throws ComException
    {
        SessionObject NameSpace = new SessionObject();
        Parameter[] parameters = new Parameter[2];
        parameters[0] = (( Type == null)?(PTR_NULL):(new Const(Type)));
        parameters[1] = (( NameSpace == null)?(PTR_NULL):(new Pointer(NameSpace)));
        invokeStandardVirtualMethod(19, (byte) 2, parameters);
        return NameSpace;
    }


    /**
     * Slot 20 takes no arguments and returns nothing to Java, yet an empty parameter array must
     * still be supplied.
     */
    public void logoff()
         throws ComException
    {
        Parameter[] parameters = new Parameter[0];
        invokeStandardVirtualMethod(20, (byte) 2, parameters);
    }


    /**
     * The result is filled into a CommandBarControls wrapper and handed back through the
     * ControlsInterface type.
     */
    public ControlsInterface getCOMAddIns()
         throws ComException
    {
        CommandBarControls COMAddIns = new CommandBarControls();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( COMAddIns == null)?(PTR_NULL):(new Pointer(COMAddIns)));
        invokeStandardVirtualMethod(21, (byte) 2, parameters);
        return COMAddIns;
    }


    public ExplorersApi getExplorers()
         throws ComException
    {
        ExplorerCollection Explorers = new ExplorerCollection();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Explorers == null)?(PTR_NULL):(new Pointer(Explorers)));
        invokeStandardVirtualMethod(22, (byte) 2, parameters);
        return Explorers;
    }


    public NameSpace getInspectors()
         throws ComException
    {
        NameSpaceDispatch Inspectors = new NameSpaceDispatch();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Inspectors == null)?(PTR_NULL):(new Pointer(Inspectors)));
        invokeStandardVirtualMethod(23, (byte) 2, parameters);
        return Inspectors;
    }


    public Collection2 getLanguageSettings()
         throws ComException
    {
        AccessibleRelation LanguageSettings = new AccessibleRelation();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( LanguageSettings == null)?(PTR_NULL):(new Pointer(LanguageSettings)));
        invokeStandardVirtualMethod(24, (byte) 2, parameters);
        return LanguageSettings;
    }


    public BStr getProductCode()
         throws ComException
    {
        BStr ProductCode = new BStr();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( ProductCode == null)?(PTR_NULL):(new Pointer(ProductCode)));
        invokeStandardVirtualMethod(25, (byte) 2, parameters);
        return ProductCode;
    }


    public AnswerWizardApi getAnswerWizard()
         throws ComException
    {
        Folder AnswerWizard = new Folder();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( AnswerWizard == null)?(PTR_NULL):(new Pointer(AnswerWizard)));
        invokeStandardVirtualMethod(26, (byte) 2, parameters);
        return AnswerWizard;
    }


    /**
     * Reads the FeatureInstall property from slot 27; its put half is slot 28, so a property's get
     * and put sit in adjacent slots.
     */
    public FeatureInstallFlag getFeatureInstall()
         throws ComException
    {
        FeatureInstallFlag FeatureInstall = new FeatureInstallFlag();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( FeatureInstall == null)?(PTR_NULL):(new Pointer(FeatureInstall)));
        invokeStandardVirtualMethod(27, (byte) 2, parameters);
        return FeatureInstall;
    }


    /**
     * The flag is passed by value as the only argument, with no out pointer, because a put returns
     * nothing.
     */
    public void setFeatureInstall(FeatureInstallFlag FeatureInstall)
         throws ComException
    {
        Parameter[] parameters = new Parameter[1];
        parameters[0] = FeatureInstall;
        invokeStandardVirtualMethod(28, (byte) 2, parameters);
    }


    /**
     * The result wrapper is a bare IDispatchImpl, so the return is typed only as IDispatch.
     */
    public IDispatch getActiveWindow()
         throws ComException
    {
        IDispatchImpl ActiveWindow = new IDispatchImpl();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( ActiveWindow == null)?(PTR_NULL):(new Pointer(ActiveWindow)));
        invokeStandardVirtualMethod(29, (byte) 2, parameters);
        return ActiveWindow;
    }


    public IDispatch createItemFromFile(BStr FilePath, BStr DestFolderPath)
         throws ComException
    {
        IDispatchImpl DocItem = new IDispatchImpl();
        Parameter[] parameters = new Parameter[3];
        // Both paths are passed as Const BStrs, each becoming a null pointer when null; the new
        // item's pointer is the third argument.
        parameters[0] = (( FilePath == null)?(PTR_NULL):(new Const(FilePath)));
        parameters[1] = (( DestFolderPath == null)?(PTR_NULL):(new Const(DestFolderPath)));
        parameters[2] = (( DocItem == null)?(PTR_NULL):(new Pointer(DocItem)));
        invokeStandardVirtualMethod(30, (byte) 2, parameters);
        return DocItem;
    }


    /**
     * Scope is sent as a Const or a null pointer, the three Variant options follow in order, and
     * the search wrapper pointer comes last, five arguments in all.
     */
    public SearchApi advancedSearch(BStr Scope, Variant Filter, Variant SearchSubFolders, Variant Tag)
         throws ComException
    {
        FolderProxy AdvancedSearch = new FolderProxy();
        Parameter[] parameters = new Parameter[5];
        parameters[0] = (( Scope == null)?(PTR_NULL):(new Const(Scope)));
        parameters[1] = Filter;
        parameters[2] = SearchSubFolders;
        parameters[3] = Tag;
        parameters[4] = (( AdvancedSearch == null)?(PTR_NULL):(new Pointer(AdvancedSearch)));
        invokeStandardVirtualMethod(31, (byte) 2, parameters);
        return AdvancedSearch;
    }


    /**
     * The answer comes back in a VariantBool filled through the pointer, not as a Java boolean.
     */
    public VariantBool isSearchSynchronous(BStr LookInFolders)
         throws ComException
    {
        VariantBool IsSearchSynchronous = new VariantBool();
        Parameter[] parameters = new Parameter[2];
        parameters[0] = (( LookInFolders == null)?(PTR_NULL):(new Const(LookInFolders)));
        parameters[1] = (( IsSearchSynchronous == null)?(PTR_NULL):(new Pointer(IsSearchSynchronous)));
        invokeStandardVirtualMethod(32, (byte) 2, parameters);
        return IsSearchSynchronous;
    }


    /**
     * The Variant is passed by const pointer, and null sends a null pointer; setVariantArray below
     * uses the same slot 33.
     */
    public void setVariant(Variant pvar)
         throws ComException
    {
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( pvar == null)?(PTR_NULL):(new Pointer.Const((pvar))));
        invokeStandardVirtualMethod(33, (byte) 2, parameters);
    }


    /**
     * Shares slot 33 with setVariant; the Variants are first packed into one PrimitiveArray, and a
     * const pointer to it is sent as the single argument.
     */
    public void setVariantArray(Variant[] pvar)
         throws ComException
    {
        PrimitiveArray pvarArray = null;
        pvarArray = new PrimitiveArray(pvar);
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( pvarArray == null)?(PTR_NULL):(new Pointer.Const(pvarArray)));
        invokeStandardVirtualMethod(33, (byte) 2, parameters);
    }


    public NavigationGroupsApi getReminders()
         throws ComException
    {
        // The reminders result is read into a NavigationGroups wrapper from slot 34 and returned
        // as NavigationGroupsApi.
        NavigationGroups Reminders = new NavigationGroups();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Reminders == null)?(PTR_NULL):(new Pointer(Reminders)));
        invokeStandardVirtualMethod(34, (byte) 2, parameters);
        return Reminders;
    }


    public BStr getDefaultProfileName()
         throws ComException
    {
        BStr DefaultProfileName = new BStr();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( DefaultProfileName == null)?(PTR_NULL):(new Pointer(DefaultProfileName)));
        invokeStandardVirtualMethod(35, (byte) 2, parameters);
        return DefaultProfileName;
    }


    public VariantBool isTrusted()
         throws ComException
    {
        // As with isSearchSynchronous, the flag arrives in a VariantBool written through the
        // pointer argument.
        VariantBool IsTrusted = new VariantBool();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( IsTrusted == null)?(PTR_NULL):(new Pointer(IsTrusted)));
        invokeStandardVirtualMethod(36, (byte) 2, parameters);
        return IsTrusted;
    }


    /**
     * Item is cast to Parameter so it can be wrapped in Const. A non-null Item that is not also a
     * Parameter at run time therefore throws ClassCastException before the call.
     */
    public IDispatch createObjectFromItem(IDispatch Item, ObjectReferenceInfo ReferenceType)
         throws ComException
    {
        IDispatchImpl NewObject = new IDispatchImpl();
        Parameter[] parameters = new Parameter[3];
        parameters[0] = (( Item == null)?(PTR_NULL):(new Const((Parameter)Item)));
        parameters[1] = ReferenceType;
        parameters[2] = (( NewObject == null)?(PTR_NULL):(new Pointer(NewObject)));
        invokeStandardVirtualMethod(37, (byte) 2, parameters);
        return NewObject;
    }


    /**
     * Shares slot 37 with createObjectFromItem, but sends the items as one ComplexArray instead of
     * a single object.
     */
    public IDispatch createObjectFromItems(IDispatch[] Item, ObjectReferenceInfo ReferenceType)
         throws ComException
    {
        IDispatchImpl NewObject = new IDispatchImpl();
        // Item is dereferenced for its length, so a null array throws NullPointerException before
        // any native call; an empty array yields an empty ComplexArray.
        ComplexArray ItemArray = null;
        // The elements are copied into a Parameter array; each element must be a Parameter.
        ItemArray = new ComplexArray(java.util.Arrays.copyOf(Item, Item.length, Parameter[].class));
        Parameter[] parameters = new Parameter[3];
        parameters[0] = (( ItemArray == null)?(PTR_NULL):(new Const(ItemArray)));
        parameters[1] = ReferenceType;
        parameters[2] = (( NewObject == null)?(PTR_NULL):(new Pointer(NewObject)));
        invokeStandardVirtualMethod(37, (byte) 2, parameters);
        return NewObject;
    }


    public AssistanceApi getAssistance()
         throws ComException
    {
        HelpSystem Assistance = new HelpSystem();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( Assistance == null)?(PTR_NULL):(new Pointer(Assistance)));
        invokeStandardVirtualMethod(38, (byte) 2, parameters);
        return Assistance;
    }


    public TimeZoneConverterInterface getTimeZones()
         throws ComException
    {
        // Slot 39 is the highest index used by this wrapper, reached through the TimeZoneConverter
        // result type.
        TimeZoneConverter TimeZones = new TimeZoneConverter();
        Parameter[] parameters = new Parameter[1];
        parameters[0] = (( TimeZones == null)?(PTR_NULL):(new Pointer(TimeZones)));
        invokeStandardVirtualMethod(39, (byte) 2, parameters);
        return TimeZones;
    }

    /**
     * Returns the IID parsed once from INTERFACE_IDENTIFIER, which identifies the vtable that all
     * slot numbers above index into.
     */
    public IID getIID() {
        return interfaceId;
    }

   
    
    /**
     * Creates a second wrapper through the protected IUnknownImpl constructor, passing this
     * instance as its source.
     */
    public Object clone()
    {
        return new OutlookApplication(OutlookApplication.this);
    }
}
