/*
 * Wraps a COM dispatch object for a view: its name, language, standard flag, type, save option,
 * XML text, filter, sort fields and icon layout. It also exposes actions that close, refresh,
 * reset, update or export the view. Each call maps to one fixed virtual-table slot from 7 to 34 in
 * declaration order. Getters create a holder, pass it behind a Pointer and return it once filled;
 * setters pass the value itself, with BStr inputs wrapped in Const or replaced by PTR_NULL when
 * null. exportView is the only call that both takes input and produces a new object.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.IconPlacement;
import com.evnorex.personal.outlook.api.IconViewType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewApi;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.api.View4;

public class View2 extends IDispatchImpl implements ViewApi {
    public static final String INTERFACE_IDENTIFIER = "{00063097-0000-0000-C000-000000000046}";
    /**
     * Same GUID text as INTERFACE_IDENTIFIER, parsed once; getIID returns it, so edits to one
     * literal must be mirrored in the other.
     */
    private static final IID interfaceId = IID.create("{00063097-0000-0000-C000-000000000046}");

    /**
     * Creates an unbound wrapper of the kind the getters fill through a Pointer.
     */
    public View2() {
    }


    protected View2(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    /**
     * Binds this wrapper to an existing native object.
     */
    public View2(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public View2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the outer controlling object when the new COM object is created under COM
     * aggregation.
     */
    public View2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getClassObject() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParentObject() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public void close() throws ComException {
        // Actions without arguments or result pass an empty Parameter array, so only the slot
        // number chooses what the native side does; refresh, reset and update below follow the
        // same form at slots 13, 14 and 15.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    public View4 exportView(BStr Name, SaveOption SaveOption) throws ComException {
        OutlookView2 ppview = new OutlookView2();
        // Name goes in a Const, or as PTR_NULL when null, SaveOption is passed by value, and the
        // OutlookView2 pointer comes last to receive the exported view. Example: exportView(name,
        // option) sends three parameters to slot 12 and returns the filled OutlookView2 typed as
        // View4.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name), SaveOption, ppview == null ? PTR_NULL : new Pointer(ppview)});
        return ppview;
    }

    public void refresh() throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{});
    }

    public void reset() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    public void update() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    public BStr getLanguage() throws ComException {
        BStr Language = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Language == null ? PTR_NULL : new Pointer(Language)});
        return Language;
    }

    public void setLanguage(BStr Language) throws ComException {
        // A null Language is sent as PTR_NULL; any other value goes inside a Const so the native
        // side reads it without writing back into it.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Language == null ? PTR_NULL : new Const(Language)});
    }

    public VariantBool getLockUserChanges() throws ComException {
        VariantBool LockUserChanges = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{LockUserChanges == null ? PTR_NULL : new Pointer(LockUserChanges)});
        return LockUserChanges;
    }

    public void setLockUserChanges(VariantBool LockUserChanges) throws ComException {
        // VariantBool values are passed as they are, unlike BStr inputs, which need the Const
        // wrapper.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{LockUserChanges});
    }

    public BStr getName() throws ComException {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    public void setName(BStr Name) throws ComException {
        // Slot 21 directly follows getName at 20; the same null-to-PTR_NULL rule as setLanguage
        // applies.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name)});
    }

    public SaveOption getSaveOption() throws ComException {
        SaveOption SaveOption = new SaveOption();
        // SaveOption is read-only here: no setter exists for it, and slot 23 is the next getter.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{SaveOption == null ? PTR_NULL : new Pointer(SaveOption)});
        return SaveOption;
    }

    public VariantBool getStandard() throws ComException {
        VariantBool Standard = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{Standard == null ? PTR_NULL : new Pointer(Standard)});
        return Standard;
    }

    public ViewType getViewType() throws ComException {
        ViewType ViewType = new ViewType();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{ViewType == null ? PTR_NULL : new Pointer(ViewType)});
        // ViewType is only read in this class and comes back in a holder written by the native
        // call.
        return ViewType;
    }

    public BStr getXml() throws ComException {
        BStr XML = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{XML == null ? PTR_NULL : new Pointer(XML)});
        return XML;
    }

    public void setXml(BStr XML) throws ComException {
        // The view's XML text is set through slot 26, right after its getter at 25, with a null
        // argument becoming PTR_NULL.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{XML == null ? PTR_NULL : new Const(XML)});
    }

    public void setDate(Date Date) throws ComException {
        // This value is write-only in this class: no getter exists for it, and the Date goes
        // straight to slot 27 with no wrapper.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{Date});
    }

    public BStr getFilter() throws ComException {
        BStr Filter = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Filter == null ? PTR_NULL : new Pointer(Filter)});
        return Filter;
    }

    public void setFilter(BStr Filter) throws ComException {
        // Mirrors setXml: a null Filter becomes PTR_NULL, anything else is wrapped in Const.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{Filter == null ? PTR_NULL : new Const(Filter)});
    }

    public CollectionInterface2 getSortFields() throws ComException {
        // Sort fields come back as a CollectionDispatch3 wrapper, handed to callers under the
        // CollectionInterface2 type.
        CollectionDispatch3 SortFields = new CollectionDispatch3();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{SortFields == null ? PTR_NULL : new Pointer(SortFields)});
        return SortFields;
    }

    public IconViewType getIconViewType() throws ComException {
        IconViewType IconViewType = new IconViewType();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{IconViewType == null ? PTR_NULL : new Pointer(IconViewType)});
        return IconViewType;
    }

    public void setIconViewType(IconViewType IconViewType) throws ComException {
        // Icon settings form two read-write pairs, IconViewType at slots 31/32 and IconPlacement
        // at 33/34, with values passed directly on the set side.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{IconViewType});
    }

    public IconPlacement getIconPlacement() throws ComException {
        IconPlacement IconPlacement = new IconPlacement();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{IconPlacement == null ? PTR_NULL : new Pointer(IconPlacement)});
        return IconPlacement;
    }

    public void setIconPlacement(IconPlacement IconPlacement) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{IconPlacement});
    }

    public IID getIID() {
        // Reports the interface id parsed from INTERFACE_IDENTIFIER.
        return interfaceId;
    }

    public Object clone() {
        // Produces a second wrapper over the same native view rather than creating a new COM
        // object.
        return new View2(this);
    }
}
