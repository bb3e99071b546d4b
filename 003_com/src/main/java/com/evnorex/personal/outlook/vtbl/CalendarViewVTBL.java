/*
 * Registers the Java-side vtable layout for a calendar view COM interface, so that native callers
 * reaching each slot are dispatched to a Java method of the same name with marshalled arguments.
 * The constructor hands the metadata to the IDispatch base and then supplies one callback per
 * method, in slot order. The callbacks come in get/set pairs plus a few parameterless actions.
 * Each callback fixes the method name, an HRESULT status return and the parameter prototypes that
 * tell the bridge how to convert native arguments.
 */
package com.evnorex.personal.outlook.vtbl;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.ItemCollection2;
import com.evnorex.personal.outlook.OutlookView2;

/**
 * COM callers find methods by vtable position, not by name, so the order of the callbacks below is
 * the interface layout. Moving, inserting or removing an entry shifts every later slot, and native
 * calls would then land on the wrong Java method with mismatched argument types.
 */
public class CalendarViewVTBL extends IDispatchVTBL {

    /**
     * Property readers take a single Pointer to a prototype value and mark index 0, so the value
     * written through that pointer is the result. Writers take the bare value and give no index.
     * For copy, the parameters are a BStr at 0, a SaveOption at 1 and a Pointer to OutlookView2 at
     * 2, and the index 2 makes the new view the returned value while the first two stay inputs.
     * The same scheme covers object-valued getters such as the fonts and the auto-format rules,
     * which hand back COM wrappers through their pointers.
     */
    public CalendarViewVTBL (CoClassMetaInfo coClassMetaInfo) {
        // Java requires the base constructor to run before addMembers, so the IDispatch part is
        // set up from the same metadata before these members are supplied. The parameterless
        // apply, delete, reset and save entries carry only the HRESULT status, and goToDate takes
        // its Date purely as input, so none of them has a return index.
        super(coClassMetaInfo);
        // The trailing index marks the parameter that carries the return value.
        addMembers(new VirtualMethodCallback[] {
		    new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.OutlookApplication() )
		    }, 0),
		    new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
		        new Pointer( new ClassProperty() )
		    }, 0),
		    new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.SessionObject() )
		    }, 0),
		    new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
		        new Pointer( new IDispatchImpl() )
		    }, 0),
		    new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[] {
		    }),
		    new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] {
		        new BStr(),
		        new com.evnorex.personal.outlook.api.SaveOption(),
		        new Pointer( new OutlookView2() )
		    }, 2),
		    new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[] {
		    }),
		    new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[] {
		    }),
		    new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] {
		    }),
		    new VirtualMethodCallback(this, "getLanguage", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setLanguage", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "getLockUserChanges", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setLockUserChanges", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "getSaveOption", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.SaveOption() )
		    }, 0),
		    new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[] {
		        new Pointer( new ViewType() )
		    }, 0),
		    new VirtualMethodCallback(this, "getXML", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setXML", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "goToDate", new HResult(), new Parameter[] {
		        new Date()
		    }),
		    new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "getStartField", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setStartField", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "getEndField", new HResult(), new Parameter[] {
		        new Pointer( new BStr() )
		    }, 0),
		    new VirtualMethodCallback(this, "setEndField", new HResult(), new Parameter[] {
		        new BStr()
		    }),
		    new VirtualMethodCallback(this, "getCalendarViewMode", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.CalendarViewMode() )
		    }, 0),
		    new VirtualMethodCallback(this, "setCalendarViewMode", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.CalendarViewMode()
		    }),
		    new VirtualMethodCallback(this, "getDayWeekTimeScale", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.DayWeekTimeScale() )
		    }, 0),
		    new VirtualMethodCallback(this, "setDayWeekTimeScale", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.DayWeekTimeScale()
		    }),
		    new VirtualMethodCallback(this, "getMonthShowEndTime", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setMonthShowEndTime", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getBoldDatesWithItems", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setBoldDatesWithItems", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getDayWeekTimeFont", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.Font2Impl() )
		    }, 0),
		    new VirtualMethodCallback(this, "getDayWeekFont", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.Font2Impl() )
		    }, 0),
		    new VirtualMethodCallback(this, "getMonthFont", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.Font2Impl() )
		    }, 0),
		    new VirtualMethodCallback(this, "getAutoFormatRules", new HResult(), new Parameter[] {
		        new Pointer( new ItemCollection2() )
		    }, 0),
		    new VirtualMethodCallback(this, "getDaysInMultiDayMode", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setDaysInMultiDayMode", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getDisplayedDates", new HResult(), new Parameter[] {
		        new Pointer( new Variant() )
		    }, 0),
		    new VirtualMethodCallback(this, "getBoldSubjects", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setBoldSubjects", new HResult(), new Parameter[] {
		        new VariantBool()
		    })
        });
	}
}
