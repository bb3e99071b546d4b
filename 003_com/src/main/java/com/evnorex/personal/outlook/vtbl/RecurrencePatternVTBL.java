/*
 * Lays out the vtable for a recurrence pattern dispatch interface, binding each native slot by
 * position to a same-named Java method. The calls return HRESULT statuses and have their arguments
 * converted from the parameter prototypes. The first four read-only getters match those at the
 * head of the calendar view vtable in name, type and order. They are followed by get/set pairs for
 * the pattern's numbers, dates and flags, a read-only exceptions collection, and one lookup method
 * that takes an input as well as producing a result.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DayOfWeekMask;

/**
 * Slot position is what native callers use, so the order of entries below must match the interface
 * exactly, and inserting a new property between existing ones would misroute every later call.
 */
public class RecurrencePatternVTBL extends IDispatchVTBL {

    /**
     * Numeric properties such as the day of month, duration, instance, interval, month of year and
     * occurrence count travel as Int32, and the start, end and pattern boundary times travel as
     * Date. Getters wrap their type in a Pointer with return index 0, and setters take it bare.
     * getOccurrence is the only entry here with both an input and an output: its Date sits at
     * index 0 as input, and its Pointer to AppointmentItem sits at index 1. The trailing 1
     * therefore makes the appointment the result.
     */
    public RecurrencePatternVTBL (CoClassMetaInfo coClassMetaInfo) {
        // The base constructor runs first, as Java requires, so the IDispatch part exists before
        // these members are given. getExceptions has no setter, so only reading is exposed for it.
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
		    new VirtualMethodCallback(this, "getDayOfMonth", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setDayOfMonth", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getDayOfWeekMask", new HResult(), new Parameter[] {
		        new Pointer( new DayOfWeekMask() )
		    }, 0),
		    new VirtualMethodCallback(this, "setDayOfWeekMask", new HResult(), new Parameter[] {
		        new DayOfWeekMask()
		    }),
		    new VirtualMethodCallback(this, "getDuration", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setDuration", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getEndTime", new HResult(), new Parameter[] {
		        new Pointer( new Date() )
		    }, 0),
		    new VirtualMethodCallback(this, "setEndTime", new HResult(), new Parameter[] {
		        new Date()
		    }),
		    new VirtualMethodCallback(this, "getExceptions", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.ObjectCollection() )
		    }, 0),
		    new VirtualMethodCallback(this, "getInstance", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setInstance", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getInterval", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setInterval", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getMonthOfYear", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setMonthOfYear", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getNoEndDate", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setNoEndDate", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getOccurrences", new HResult(), new Parameter[] {
		        new Pointer( new Int32() )
		    }, 0),
		    new VirtualMethodCallback(this, "setOccurrences", new HResult(), new Parameter[] {
		        new Int32()
		    }),
		    new VirtualMethodCallback(this, "getPatternEndDate", new HResult(), new Parameter[] {
		        new Pointer( new Date() )
		    }, 0),
		    new VirtualMethodCallback(this, "setPatternEndDate", new HResult(), new Parameter[] {
		        new Date()
		    }),
		    new VirtualMethodCallback(this, "getPatternStartDate", new HResult(), new Parameter[] {
		        new Pointer( new Date() )
		    }, 0),
		    new VirtualMethodCallback(this, "setPatternStartDate", new HResult(), new Parameter[] {
		        new Date()
		    }),
		    new VirtualMethodCallback(this, "getRecurrenceType", new HResult(), new Parameter[] {
		        new Pointer( new com.evnorex.personal.outlook.api.PanesObject() )
		    }, 0),
		    new VirtualMethodCallback(this, "setRecurrenceType", new HResult(), new Parameter[] {
		        new com.evnorex.personal.outlook.api.PanesObject()
		    }),
		    new VirtualMethodCallback(this, "getRegenerate", new HResult(), new Parameter[] {
		        new Pointer( new VariantBool() )
		    }, 0),
		    new VirtualMethodCallback(this, "setRegenerate", new HResult(), new Parameter[] {
		        new VariantBool()
		    }),
		    new VirtualMethodCallback(this, "getStartTime", new HResult(), new Parameter[] {
		        new Pointer( new Date() )
		    }, 0),
		    new VirtualMethodCallback(this, "setStartTime", new HResult(), new Parameter[] {
		        new Date()
		    }),
		    new VirtualMethodCallback(this, "getOccurrence", new HResult(), new Parameter[] {
		        new Date(),
		        new Pointer( new com.evnorex.personal.outlook.AppointmentItem() )
		    }, 1)
        });
	}
}
