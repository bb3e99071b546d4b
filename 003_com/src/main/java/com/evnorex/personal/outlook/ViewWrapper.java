package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.ExpandCollapseSetting;
import com.evnorex.personal.outlook.api.TimelineViewMode;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewInterface2;
import com.evnorex.personal.outlook.api.ViewType;

/**
 * This class wraps an COM interface.
 */
public class ViewWrapper extends IDispatchImpl implements ViewInterface2
{
	// {0006309C-0000-0000-C000-000000000046}
	/** GUID of interface */
	public static final String INTERFACE_IDENTIFIER = "{0006309C-0000-0000-C000-000000000046}";

	/** IID of interface */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

/**
 * This constructor is intended to create new instances from java.
 */
public ViewWrapper() {
}

/**
 * Wraps another wrapper's interface pointer. clone() uses this to share the COM object.
 */
protected ViewWrapper(IUnknownImpl that) throws ComException {
  super(that);
  }

/**
 * Binds to an interface pointer obtained elsewhere.
 */
public ViewWrapper(IUnknown that) throws ComException {
  super(that);
}

/**
 * @param classIdentifier - class id of the object.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public ViewWrapper(CLSID classIdentifier, ClsCtx dwClsContext) throws ComException {
  // Creates a new COM object of the class in the given context. Throws ComException on failure.
  super(classIdentifier, dwClsContext);
}

/**
 * @param classIdentifier - class id of the object.
 * @param pUnkOuter - outer unknown.
 * @param dwClsContext - context flag.
 * @throws ComException and it's subclasses.
 */
public ViewWrapper(CLSID classIdentifier, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
  // As above, but aggregated under pUnkOuter.
  super(classIdentifier, pUnkOuter, dwClsContext);
}

/**
 * This wrapper method allows to get Application data from the currently
 * wrapped COM object.
 */
public Application getApplication() throws ComException {
    OutlookApplication ptr_Application = new OutlookApplication();

    // Slots 0 to 6 belong to IUnknown and IDispatch, so View members start at 7. Methods and
    // properties share one numbering in declaration order, and a shifted number calls a different
    // native member.
    invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Application == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Application)});

    return ptr_Application;
}

/**
 * This wrapper method allows to get Class data from the currently
 * wrapped COM object.
 */
public ClassProperty getClassObject() throws ComException {
    ClassProperty ptr_ClassProperty = new ClassProperty();

    // Slot 8. Written in place by the call.
    invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_ClassProperty == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_ClassProperty)});

    return ptr_ClassProperty;
}

/**
 * This wrapper method allows to get Session data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    SessionObject ptr_SessionObject = new SessionObject();

    // Slot 9.
    invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_SessionObject == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_SessionObject)});

    return ptr_SessionObject;
}

/**
 * This wrapper method allows to get Parent data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
    com.jniwrapper.win32.automation.impl.IDispatchImpl ptr_IDispatch = new com.jniwrapper.win32.automation.impl.IDispatchImpl();

    // Slot 10. The parent is returned only as a generic IDispatch.
    invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_IDispatch == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_IDispatch)});

    return ptr_IDispatch;
}

/**
 * This wrapper method makes call to <em>Apply</em> method of currently
 * wrapped COM object.
 */
public void apply() throws ComException {
    // Apply, SaveAs, Reset, Delete and Refresh take slots 11 to 15, before the first property
    // accessor.
    invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[]{});

  }

/**
 * This wrapper method makes call to <em>SaveAs</em> method of currently
 * wrapped COM object.
 *
 * @param name - name argument of the call.
 * @param option - save option argument of the call.
 *
 * @return the resulting view.
 *
 * @see com.evnorex.personal.outlook.api.View4
 */
public View4 saveAs(com.jniwrapper.win32.automation.types.BStr name, com.evnorex.personal.outlook.api.SaveOption option) throws ComException {
    View4 result = null;

    OutlookView2 ptr_OutlookView2 = new OutlookView2();

    // Argument order is name, option, then the out-pointer that receives the new view. A null name
    // is sent as a null pointer.
    invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[]{(name == null) ? PTR_NULL : new com.jniwrapper.Const(name), option, (ptr_OutlookView2 == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_OutlookView2)});

    // Reached only if the call succeeds. Otherwise ComException propagates and no view is
    // returned.
    result = ptr_OutlookView2;

    return result;
}

/**
 * This wrapper method makes call to <em>Reset</em> method of currently
 * wrapped COM object.
 */
public void reset() throws ComException {
    // Slot 13. Takes no arguments.
    invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[]{});

  }

/**
 * This wrapper method allows to makes call to <em>Delete</em> method
 * of the currently wrapped COM object.
 */
public void delete() throws ComException {
    // Slot 14. Takes no arguments.
    invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[]{});

  }

/**
 * This wrapper method makes call to <em>Refresh</em> method of currently
 * wrapped COM object.
 */
public void refresh() throws ComException {
    // Slot 15. Takes no arguments.
    invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[]{});

  }

/**
 * This wrapper method allows to get Language data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getLanguage() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // Language reads at 16 and writes at 17.
    invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set Language data to the currently
 * wrapped COM object.
 */
public void setLanguage(com.jniwrapper.win32.automation.types.BStr language) throws ComException {
    // A null language is sent as a null pointer.
    invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[]{(language == null) ? PTR_NULL : new com.jniwrapper.Const(language)});

  }

/**
 * This wrapper method allows to get IsLockUserChanges data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isLockUserChanges() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    // LockUserChanges reads at 18 and writes at 19.
    invokeStandardVirtualMethod(18, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

/**
 * This wrapper method allows to set IsLockUserChanges data to the currently
 * wrapped COM object.
 */
public void setLockUserChanges(com.jniwrapper.win32.automation.types.VariantBool lockUserChanges) throws ComException {
    // The VariantBool is passed as given, with no null substitution.
    invokeStandardVirtualMethod(19, (byte) 2, new com.jniwrapper.Parameter[]{lockUserChanges});

  }

/**
 * This wrapper method allows to get Name data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getName() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // Name reads at 20 and writes at 21.
    invokeStandardVirtualMethod(20, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set Name data to the currently
 * wrapped COM object.
 */
public void setName(com.jniwrapper.win32.automation.types.BStr name) throws ComException {
    // A null name is sent as a null pointer.
    invokeStandardVirtualMethod(21, (byte) 2, new com.jniwrapper.Parameter[]{(name == null) ? PTR_NULL : new com.jniwrapper.Const(name)});

  }

/**
 * This wrapper method allows to get SaveOption data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.SaveOption getSaveOption() throws ComException {
    com.evnorex.personal.outlook.api.SaveOption ptr_SaveOption = new com.evnorex.personal.outlook.api.SaveOption();

    // SaveOption (22), IsStandard (23) and ViewType (24) are read-only, so none of them has a
    // setter slot.
    invokeStandardVirtualMethod(22, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_SaveOption == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_SaveOption)});

    return ptr_SaveOption;
}

/**
 * This wrapper method allows to get IsStandard data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isStandard() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    invokeStandardVirtualMethod(23, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

/**
 * This wrapper method allows to get ViewType data from the currently
 * wrapped COM object.
 */
public ViewType getViewType() throws ComException {
    ViewType ptr_ViewType = new ViewType();

    // Slot 24. The enumeration value is written by the call.
    invokeStandardVirtualMethod(24, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_ViewType == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_ViewType)});

    return ptr_ViewType;
}

/**
 * This wrapper method allows to get XML data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getXML() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // XML reads at 25 and writes at 26.
    invokeStandardVirtualMethod(25, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set XML data to the currently
 * wrapped COM object.
 */
public void setXML(com.jniwrapper.win32.automation.types.BStr xml) throws ComException {
    // A null string is sent as a null pointer.
    invokeStandardVirtualMethod(26, (byte) 2, new com.jniwrapper.Parameter[]{(xml == null) ? PTR_NULL : new com.jniwrapper.Const(xml)});

  }

/**
 * This wrapper method makes call to <em>SetDate</em> method of currently
 * wrapped COM object.
 *
 * @param date - date argument of the call.
 */
public void setDate(com.jniwrapper.win32.com.types.Date date) throws ComException {
    // SetDate is a method that takes a Date, not a property setter, and it has no matching getter
    // slot.
    invokeStandardVirtualMethod(27, (byte) 2, new com.jniwrapper.Parameter[]{date});

  }

/**
 * This wrapper method allows to get Filter data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getFilter() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // Filter reads at 28 and writes at 29.
    invokeStandardVirtualMethod(28, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set Filter data to the currently
 * wrapped COM object.
 */
public void setFilter(com.jniwrapper.win32.automation.types.BStr filter) throws ComException {
    // A null filter is sent as a null pointer.
    invokeStandardVirtualMethod(29, (byte) 2, new com.jniwrapper.Parameter[]{(filter == null) ? PTR_NULL : new com.jniwrapper.Const(filter)});

  }

/**
 * This wrapper method allows to get StartField data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getStartField() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // StartField reads at 30 and writes at 31.
    invokeStandardVirtualMethod(30, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set StartField data to the currently
 * wrapped COM object.
 */
public void setStartField(com.jniwrapper.win32.automation.types.BStr startField) throws ComException {
    invokeStandardVirtualMethod(31, (byte) 2, new com.jniwrapper.Parameter[]{(startField == null) ? PTR_NULL : new com.jniwrapper.Const(startField)});

  }

/**
 * This wrapper method allows to get EndField data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.BStr getEndField() throws ComException {
    com.jniwrapper.win32.automation.types.BStr ptr_BStr = new com.jniwrapper.win32.automation.types.BStr();

    // EndField reads at 32 and writes at 33.
    invokeStandardVirtualMethod(32, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_BStr == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_BStr)});

    return ptr_BStr;
}

/**
 * This wrapper method allows to set EndField data to the currently
 * wrapped COM object.
 */
public void setEndField(com.jniwrapper.win32.automation.types.BStr endField) throws ComException {
    invokeStandardVirtualMethod(33, (byte) 2, new com.jniwrapper.Parameter[]{(endField == null) ? PTR_NULL : new com.jniwrapper.Const(endField)});

  }

/**
 * This wrapper method allows to get GroupByFields data from the currently
 * wrapped COM object.
 */
public CollectionInterface2 getGroupByFields() throws ComException {
    CollectionDispatch3 ptr_CollectionDispatch3 = new CollectionDispatch3();

    // Slot 34 is read-only. The collection wrapper is filled by the call.
    invokeStandardVirtualMethod(34, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_CollectionDispatch3 == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_CollectionDispatch3)});

    return ptr_CollectionDispatch3;
}

/**
 * This wrapper method allows to get DefaultExpandCollapseSetting data from the currently
 * wrapped COM object.
 */
public ExpandCollapseSetting getDefaultExpandCollapseSetting() throws ComException {
    ExpandCollapseSetting ptr_ExpandCollapseSetting = new ExpandCollapseSetting();

    // DefaultExpandCollapseSetting reads at 35 and writes at 36.
    invokeStandardVirtualMethod(35, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_ExpandCollapseSetting == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_ExpandCollapseSetting)});

    return ptr_ExpandCollapseSetting;
}

/**
 * This wrapper method allows to set DefaultExpandCollapseSetting data to the currently
 * wrapped COM object.
 */
public void setDefaultExpandCollapseSetting(ExpandCollapseSetting defaultExpandCollapseSetting) throws ComException {
    // The enumeration is passed as given.
    invokeStandardVirtualMethod(36, (byte) 2, new com.jniwrapper.Parameter[]{defaultExpandCollapseSetting});

  }

/**
 * This wrapper method allows to get IsShowWeekNumbers data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isShowWeekNumbers() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    // ShowWeekNumbers reads at 37 and writes at 38.
    invokeStandardVirtualMethod(37, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

/**
 * This wrapper method allows to set IsShowWeekNumbers data to the currently
 * wrapped COM object.
 */
public void setShowWeekNumbers(com.jniwrapper.win32.automation.types.VariantBool showWeekNumbers) throws ComException {
    invokeStandardVirtualMethod(38, (byte) 2, new com.jniwrapper.Parameter[]{showWeekNumbers});

  }

/**
 * This wrapper method allows to get MaxLabelWidth data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.Int32 getMaxLabelWidth() throws ComException {
    com.jniwrapper.Int32 ptr_long = new com.jniwrapper.Int32();

    // MaxLabelWidth reads at 39 and writes at 40. The width is written into the Int32.
    invokeStandardVirtualMethod(39, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_long == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_long)});

    return ptr_long;
}

/**
 * This wrapper method allows to set MaxLabelWidth data to the currently
 * wrapped COM object.
 */
public void setMaxLabelWidth(com.jniwrapper.Int32 maxLabelWidth) throws ComException {
    // The Int32 is passed as given.
    invokeStandardVirtualMethod(40, (byte) 2, new com.jniwrapper.Parameter[]{maxLabelWidth});

  }

/**
 * This wrapper method allows to get IsShowLabelWhenViewingByMonth data from the currently
 * wrapped COM object.
 */
public com.jniwrapper.win32.automation.types.VariantBool isShowLabelWhenViewingByMonth() throws ComException {
    com.jniwrapper.win32.automation.types.VariantBool ptr_VariantBool = new com.jniwrapper.win32.automation.types.VariantBool();

    // ShowLabelWhenViewingByMonth reads at 41 and writes at 42.
    invokeStandardVirtualMethod(41, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_VariantBool == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_VariantBool)});

    return ptr_VariantBool;
}

/**
 * This wrapper method allows to set IsShowLabelWhenViewingByMonth data to the currently
 * wrapped COM object.
 */
public void setShowLabelWhenViewingByMonth(com.jniwrapper.win32.automation.types.VariantBool showLabelWhenViewingByMonth) throws ComException {
    invokeStandardVirtualMethod(42, (byte) 2, new com.jniwrapper.Parameter[]{showLabelWhenViewingByMonth});

  }

/**
 * This wrapper method allows to get UpperScaleFont data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.FontInterface getUpperScaleFont() throws ComException {
    Font2 ptr_Font2 = new com.evnorex.personal.outlook.Font2Impl();

    // Each font getter fills a fresh Font2, so repeated calls return distinct wrappers. The three
    // fonts use slots 43, 44 and 45.
    invokeStandardVirtualMethod(43, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Font2 == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Font2)});

    return ptr_Font2;
}

/**
 * This wrapper method allows to get LowerScaleFont data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.FontInterface getLowerScaleFont() throws ComException {
    Font2 ptr_Font2 = new com.evnorex.personal.outlook.Font2Impl();

    invokeStandardVirtualMethod(44, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Font2 == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Font2)});

    return ptr_Font2;
}

/**
 * This wrapper method allows to get ItemFont data from the currently
 * wrapped COM object.
 */
public com.evnorex.personal.outlook.api.FontInterface getItemFont() throws ComException {
    Font2 ptr_Font2 = new com.evnorex.personal.outlook.Font2Impl();

    invokeStandardVirtualMethod(45, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_Font2 == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_Font2)});

    return ptr_Font2;
}

/**
 * This wrapper method allows to get TimelineViewMode data from the currently
 * wrapped COM object.
 */
public TimelineViewMode getTimelineViewMode() throws ComException {
    TimelineViewMode ptr_TimelineViewMode = new TimelineViewMode();

    // TimelineViewMode reads at 46 and writes at 47. These are the last slots used, so any new
    // member starts at 48.
    invokeStandardVirtualMethod(46, (byte) 2, new com.jniwrapper.Parameter[]{(ptr_TimelineViewMode == null) ? PTR_NULL : new com.jniwrapper.Pointer(ptr_TimelineViewMode)});

    return ptr_TimelineViewMode;
}

/**
 * This wrapper method allows to set TimelineViewMode data to the currently
 * wrapped COM object.
 */
public void setTimelineViewMode(TimelineViewMode timelineViewMode) throws ComException {
    invokeStandardVirtualMethod(47, (byte) 2, new com.jniwrapper.Parameter[]{timelineViewMode});

  }

  public IID getIID() {
    // Must match INTERFACE_IDENTIFIER, because the slots above are valid only for this interface.
    return iid;
  }

  public Object clone() {
    // The copy wraps the same COM object.
    return new ViewWrapper(this);
  }


}
