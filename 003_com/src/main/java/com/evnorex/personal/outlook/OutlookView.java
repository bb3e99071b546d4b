/*
 * Exposes one Outlook view's settings to Java, covering its name, language, filter, XML text and
 * save behaviour. It also covers calendar options such as the start and end fields, view mode,
 * time scale, fonts, bold flags and the number of days shown. Property reads pass a Pointer to a
 * new empty value object as the only argument and return that object after the native call fills
 * it. Writes pass the new value as the only argument, wrapping strings in Const. Setters change
 * the native view, and apply and save then act on that native state, so callers set properties
 * before applying or saving.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.AutoFormatRules;
import com.evnorex.personal.outlook.api.CalendarViewMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DayWeekTimeScale;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.View2;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewFont;
import com.evnorex.personal.outlook.api.ViewType;

/*
 * COM wrapper for an Outlook calendar view interface; each method calls the
 * interface's vtable slot given by its index.
 */
public class OutlookView extends IDispatchImpl implements View2 {

    /**
     * Public interface id string, turned into the IID below once at class load.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063099-0000-0000-C000-000000000046}";

	/**
	 * Shared by all instances and returned unchanged by getIID.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, usable as an empty target for a native call to fill.
     */
    public OutlookView() {
        super();
    }

    /**
     * Builds from another wrapper object; used by clone.
     */
    protected OutlookView(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Binds to an existing COM object; declared to throw ComException on failure.
     */
    public OutlookView(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Class id and activation context are handed straight to the superclass constructor.
     */
    public OutlookView(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Like the overload above, with an outer IUnknownImpl passed on for aggregation.
     */
    public OutlookView(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

	/**
	 * Slots 7 to 10 read the same application, class, session and parent properties as other
	 * wrappers in this package, using the same out-parameter pattern. Later slots are specific to
	 * views, and each index is fixed, so a shifted number would call a different native method.
	 */
	@Override
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        final Parameter[] _extraParam = {
            Application == null ? PTR_NULL : new Pointer(Application),
        };
        invokeStandardVirtualMethod(7, (byte) 2, _extraParam);
        return Application;
    }

	@Override
    public ClassProperty getParentClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        final Parameter[] _extraParam = {
            paramClass == null ? PTR_NULL : new Pointer(paramClass),
        };
        invokeStandardVirtualMethod(8, (byte) 2, _extraParam);
        return paramClass;
    }

	@Override
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        final Parameter[] _extraParam = {
            Session == null ? PTR_NULL : new Pointer(Session),
        };
        invokeStandardVirtualMethod(9, (byte) 2, _extraParam);
        return Session;
    }

	@Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Parent == null ? PTR_NULL : new Pointer(Parent),
        };
        invokeStandardVirtualMethod(10, (byte) 2, _extraParam);
        return Parent;
    }

	/**
	 * reset, clear, apply and save take no inputs and return nothing, so each passes an empty
	 * parameter array, at slots 11, 13, 14 and 15.
	 */
	@Override
    public void reset() throws ComException {
        final Parameter[] _extraParam = {
        };
        invokeStandardVirtualMethod(11, (byte) 2, _extraParam);
    }

	/**
	 * Arguments follow native order: name, then save option, then the result target. The new view
	 * is written into an OutlookView2 and returned through View4, so the caller gets a different
	 * wrapper type from this one. A null name goes out as PTR_NULL.
	 */
	@Override
    public View4 saveAs(BStr Name, SaveOption SaveOption) throws ComException {
        OutlookView2 view = new OutlookView2();
        final Parameter[] _extraParam = {
            Name == null ? PTR_NULL : new Const(Name),
            SaveOption,
            view == null ? PTR_NULL : new Pointer(view),
        };
        invokeStandardVirtualMethod(12, (byte) 2, _extraParam);
        return view;
    }

	@Override
    public void clear() throws ComException {
        final Parameter[] _extraParam = {
        };
        invokeStandardVirtualMethod(13, (byte) 2, _extraParam);
    }

	/**
	 * Pushes the settings made through the setters to the displayed view.
	 */
	@Override
    public void apply() throws ComException {
        final Parameter[] _extraParam = {
        };
        invokeStandardVirtualMethod(14, (byte) 2, _extraParam);
    }

	/**
	 * Stores the current native settings of the view.
	 */
	@Override
    public void save() throws ComException {
        final Parameter[] _extraParam = {
        };
        invokeStandardVirtualMethod(15, (byte) 2, _extraParam);
    }

	/**
	 * Each string read fills a new BStr, so a later setLanguage does not change a BStr returned
	 * earlier. setLanguage on the next slot sends its string back in Const, and a null argument
	 * there becomes PTR_NULL.
	 */
	@Override
    public BStr getLanguage() throws ComException {
        BStr Language = new BStr();
        final Parameter[] _extraParam = {
            Language == null ? PTR_NULL : new Pointer(Language),
        };
        invokeStandardVirtualMethod(16, (byte) 2, _extraParam);
        return Language;
    }

	@Override
    public void setLanguage(BStr Language) throws ComException {
        final Parameter[] _extraParam = {
            Language == null ? PTR_NULL : new Const(Language),
        };
        invokeStandardVirtualMethod(17, (byte) 2, _extraParam);
    }

	/**
	 * Getter and setter use slots 18 and 19; the setter passes its VariantBool directly as an
	 * input.
	 */
	@Override
    public VariantBool getLockUserChanges() throws ComException {
        VariantBool LockUserChanges = new VariantBool();
        final Parameter[] _extraParam = {
            LockUserChanges == null ? PTR_NULL : new Pointer(LockUserChanges),
        };
        invokeStandardVirtualMethod(18, (byte) 2, _extraParam);
        return LockUserChanges;
    }

	@Override
    public void setLockUserChanges(VariantBool LockUserChanges) throws ComException {
        final Parameter[] _extraParam = {
            LockUserChanges,
        };
        invokeStandardVirtualMethod(19, (byte) 2, _extraParam);
    }

	/**
	 * Name read and write use slots 20 and 21, with the same BStr in, Const out handling as the
	 * language pair.
	 */
	@Override
    public BStr getName() throws ComException {
        BStr Name = new BStr();
        final Parameter[] _extraParam = {
            Name == null ? PTR_NULL : new Pointer(Name),
        };
        invokeStandardVirtualMethod(20, (byte) 2, _extraParam);
        return Name;
    }

	@Override
    public void setName(BStr Name) throws ComException {
        final Parameter[] _extraParam = {
            Name == null ? PTR_NULL : new Const(Name),
        };
        invokeStandardVirtualMethod(21, (byte) 2, _extraParam);
    }

	/**
	 * Save option, standard flag and view type at slots 22 to 24 are read only through this class;
	 * each returns a freshly filled value object.
	 */
	@Override
    public SaveOption getSaveOption() throws ComException {
        SaveOption SaveOption = new SaveOption();
        final Parameter[] _extraParam = {
            SaveOption == null ? PTR_NULL : new Pointer(SaveOption),
        };
        invokeStandardVirtualMethod(22, (byte) 2, _extraParam);
        return SaveOption;
    }

	@Override
    public VariantBool getStandard() throws ComException {
        VariantBool Standard = new VariantBool();
        final Parameter[] _extraParam = {
            Standard == null ? PTR_NULL : new Pointer(Standard),
        };
        invokeStandardVirtualMethod(23, (byte) 2, _extraParam);
        return Standard;
    }

	@Override
    public ViewType getViewType() throws ComException {
        ViewType ViewType = new ViewType();
        final Parameter[] _extraParam = {
            ViewType == null ? PTR_NULL : new Pointer(ViewType),
        };
        invokeStandardVirtualMethod(24, (byte) 2, _extraParam);
        return ViewType;
    }

	/**
	 * getXML returns a new BStr on every call. setXML sends the text as read-only Const, with null
	 * sent as PTR_NULL.
	 */
	@Override
    public BStr getXML() throws ComException {
        BStr XML = new BStr();
        final Parameter[] _extraParam = {
            XML == null ? PTR_NULL : new Pointer(XML),
        };
        invokeStandardVirtualMethod(25, (byte) 2, _extraParam);
        return XML;
    }

	@Override
    public void setXML(BStr XML) throws ComException {
        final Parameter[] _extraParam = {
            XML == null ? PTR_NULL : new Const(XML),
        };
        invokeStandardVirtualMethod(26, (byte) 2, _extraParam);
    }

	/**
	 * Passes the Date by value as the only argument at slot 27; this class has no matching getter
	 * for it.
	 */
	@Override
    public void setDateValue(Date dateValue) throws ComException {
        final Parameter[] _extraParam = {
            dateValue,
        };
        invokeStandardVirtualMethod(27, (byte) 2, _extraParam);
    }

	/**
	 * The filter string uses the same read and write handling as the other string properties, at
	 * slots 28 and 29.
	 */
	@Override
    public BStr getFilter() throws ComException {
        BStr Filter = new BStr();
        final Parameter[] _extraParam = {
            Filter == null ? PTR_NULL : new Pointer(Filter),
        };
        invokeStandardVirtualMethod(28, (byte) 2, _extraParam);
        return Filter;
    }

	@Override
    public void setFilter(BStr Filter) throws ComException {
        final Parameter[] _extraParam = {
            Filter == null ? PTR_NULL : new Const(Filter),
        };
        invokeStandardVirtualMethod(29, (byte) 2, _extraParam);
    }

	/**
	 * Start and end field names sit at slots 30 to 33 as two getter and setter pairs, each string
	 * wrapped in Const when written.
	 */
	@Override
    public BStr getStartField() throws ComException {
        BStr StartField = new BStr();
        final Parameter[] _extraParam = {
            StartField == null ? PTR_NULL : new Pointer(StartField),
        };
        invokeStandardVirtualMethod(30, (byte) 2, _extraParam);
        return StartField;
    }

	@Override
    public void setStartField(BStr StartField) throws ComException {
        final Parameter[] _extraParam = {
            StartField == null ? PTR_NULL : new Const(StartField),
        };
        invokeStandardVirtualMethod(31, (byte) 2, _extraParam);
    }

	@Override
    public BStr getEndField() throws ComException {
        BStr EndField = new BStr();
        final Parameter[] _extraParam = {
            EndField == null ? PTR_NULL : new Pointer(EndField),
        };
        invokeStandardVirtualMethod(32, (byte) 2, _extraParam);
        return EndField;
    }

	@Override
    public void setEndField(BStr EndField) throws ComException {
        final Parameter[] _extraParam = {
            EndField == null ? PTR_NULL : new Const(EndField),
        };
        invokeStandardVirtualMethod(33, (byte) 2, _extraParam);
    }

	/**
	 * The enum-like CalendarViewMode is read into a new instance. It is written by passing the
	 * caller's instance directly, with no Const or Pointer wrapper.
	 */
	@Override
    public CalendarViewMode getCalendarViewMode() throws ComException {
        CalendarViewMode CalendarViewMode = new CalendarViewMode();
        final Parameter[] _extraParam = {
            CalendarViewMode == null ? PTR_NULL : new Pointer(CalendarViewMode),
        };
        invokeStandardVirtualMethod(34, (byte) 2, _extraParam);
        return CalendarViewMode;
    }

	@Override
    public void setCalendarViewMode(CalendarViewMode CalendarViewMode) throws ComException {
        final Parameter[] _extraParam = {
            CalendarViewMode,
        };
        invokeStandardVirtualMethod(35, (byte) 2, _extraParam);
    }

	/**
	 * Time scale follows the same pattern as the view mode, at slots 36 and 37.
	 */
	@Override
    public DayWeekTimeScale getDayWeekTimeScale() throws ComException {
        DayWeekTimeScale DayWeekTimeScale = new DayWeekTimeScale();
        final Parameter[] _extraParam = {
            DayWeekTimeScale == null ? PTR_NULL : new Pointer(DayWeekTimeScale),
        };
        invokeStandardVirtualMethod(36, (byte) 2, _extraParam);
        return DayWeekTimeScale;
    }

	@Override
    public void setDayWeekTimeScale(DayWeekTimeScale DayWeekTimeScale) throws ComException {
        final Parameter[] _extraParam = {
            DayWeekTimeScale,
        };
        invokeStandardVirtualMethod(37, (byte) 2, _extraParam);
    }

	/**
	 * Boolean display flags at slots 38 to 41 return a new VariantBool on read and pass the
	 * caller's VariantBool on write.
	 */
	@Override
    public VariantBool getMonthShowEndTime() throws ComException {
        VariantBool MonthShowEndTime = new VariantBool();
        final Parameter[] _extraParam = {
            MonthShowEndTime == null ? PTR_NULL : new Pointer(MonthShowEndTime),
        };
        invokeStandardVirtualMethod(38, (byte) 2, _extraParam);
        return MonthShowEndTime;
    }

	@Override
    public void setMonthShowEndTime(VariantBool MonthShowEndTime) throws ComException {
        final Parameter[] _extraParam = {
            MonthShowEndTime,
        };
        invokeStandardVirtualMethod(39, (byte) 2, _extraParam);
    }

	@Override
    public VariantBool getBoldDatesWithItems() throws ComException {
        VariantBool BoldDatesWithItems = new VariantBool();
        final Parameter[] _extraParam = {
            BoldDatesWithItems == null ? PTR_NULL : new Pointer(BoldDatesWithItems),
        };
        invokeStandardVirtualMethod(40, (byte) 2, _extraParam);
        return BoldDatesWithItems;
    }

	@Override
    public void setBoldDatesWithItems(VariantBool BoldDatesWithItems) throws ComException {
        final Parameter[] _extraParam = {
            BoldDatesWithItems,
        };
        invokeStandardVirtualMethod(41, (byte) 2, _extraParam);
    }

	/**
	 * Each font getter fills a new Font2Impl and returns it as a ViewFont. The three font getters
	 * at slots 42 to 44 differ only by slot, so mixing up their indexes would return another
	 * font's settings.
	 */
	@Override
    public ViewFont getDayWeekTimeFont() throws ComException {
        Font2 DayWeekTimeFont = new com.evnorex.personal.outlook.Font2Impl();
        final Parameter[] _extraParam = {
            DayWeekTimeFont == null ? PTR_NULL : new Pointer(DayWeekTimeFont),
        };
        invokeStandardVirtualMethod(42, (byte) 2, _extraParam);
        return DayWeekTimeFont;
    }

	@Override
    public ViewFont getDayWeekFont() throws ComException {
        Font2 DayWeekFont = new com.evnorex.personal.outlook.Font2Impl();
        final Parameter[] _extraParam = {
            DayWeekFont == null ? PTR_NULL : new Pointer(DayWeekFont),
        };
        invokeStandardVirtualMethod(43, (byte) 2, _extraParam);
        return DayWeekFont;
    }

	@Override
    public ViewFont getMonthFont() throws ComException {
        Font2 MonthFont = new com.evnorex.personal.outlook.Font2Impl();
        final Parameter[] _extraParam = {
            MonthFont == null ? PTR_NULL : new Pointer(MonthFont),
        };
        invokeStandardVirtualMethod(44, (byte) 2, _extraParam);
        return MonthFont;
    }

	/**
	 * The rules object comes back as a new OutlookAutoFormatRules filled by the native call.
	 */
	@Override
    public AutoFormatRules getAutoFormatRules() throws ComException {
        OutlookAutoFormatRules AutoFormatRules = new OutlookAutoFormatRules();
        final Parameter[] _extraParam = {
            AutoFormatRules == null ? PTR_NULL : new Pointer(AutoFormatRules),
        };
        invokeStandardVirtualMethod(45, (byte) 2, _extraParam);
        return AutoFormatRules;
    }

	/**
	 * Read the day count from the returned Int32 after the call; the setter at slot 47 passes an
	 * Int32 as input.
	 */
	@Override
    public Int32 getDaysInMultiDayMode() throws ComException {
        Int32 DaysInMultiDayMode = new Int32();
        final Parameter[] _extraParam = {
            DaysInMultiDayMode == null ? PTR_NULL : new Pointer(DaysInMultiDayMode),
        };
        invokeStandardVirtualMethod(46, (byte) 2, _extraParam);
        return DaysInMultiDayMode;
    }

	@Override
    public void setDaysInMultiDayMode(Int32 DaysInMultiDayMode) throws ComException {
        final Parameter[] _extraParam = {
            DaysInMultiDayMode,
        };
        invokeStandardVirtualMethod(47, (byte) 2, _extraParam);
    }

	/**
	 * Returned as a generic Variant, so callers read its contents through Variant's own accessors.
	 */
	@Override
    public Variant getDisplayedDates() throws ComException {
        Variant DisplayedDates = new Variant();
        final Parameter[] _extraParam = {
            DisplayedDates == null ? PTR_NULL : new Pointer(DisplayedDates),
        };
        invokeStandardVirtualMethod(48, (byte) 2, _extraParam);
        return DisplayedDates;
    }

	/**
	 * The last getter and setter pair, at slots 49 and 50, uses the same VariantBool handling as
	 * the other flags.
	 */
	@Override
    public VariantBool getBoldSubjects() throws ComException {
        VariantBool BoldSubjects = new VariantBool();
        final Parameter[] _extraParam = {
            BoldSubjects == null ? PTR_NULL : new Pointer(BoldSubjects),
        };
        invokeStandardVirtualMethod(49, (byte) 2, _extraParam);
        return BoldSubjects;
    }

	@Override
    public void setBoldSubjects(VariantBool BoldSubjects) throws ComException {
        final Parameter[] _extraParam = {
            BoldSubjects,
        };
        invokeStandardVirtualMethod(50, (byte) 2, _extraParam);
    }

	@Override
    public IID getIID() {
        return interfaceId;
    }

	/**
	 * The cast picks the protected IUnknownImpl constructor, so the copy is built from this
	 * wrapper rather than from a class id.
	 */
	@Override
    public Object clone() {
        return new OutlookView((IUnknownImpl) this);
    }
}
