/*
 * Builds the method table through which native COM callers reach a Java implementation of a
 * calendar view over an IDispatch-based interface. The constructor hands the co-class metadata to
 * the base table and then appends one callback per interface method, in slot order, after the
 * slots the base table supplies. Each callback pairs a method name with an HRESULT result and a
 * list of parameter objects that describe how each argument is marshalled. Reads return their
 * result through a pointer flagged by the trailing index, writes take the new value directly, and
 * actions such as apply or save take no arguments.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ExpandCollapseSetting;
import com.evnorex.personal.outlook.api.TimelineViewMode;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.CollectionDispatch3;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Holds no state of its own; the callbacks registered in the constructor are kept by the base
 * table. The entries begin with the same four object-model accessors found at the head of the
 * other tables here: application, class, session and parent. They go on to the view operations
 * apply, copy, delete, reset and save, then the view's common properties such as language, name,
 * save option, standard flag, view type and XML. The calendar-specific members come last:
 * go-to-date, filter, start and end fields, grouping, week numbers, label width, scale and item
 * fonts, and timeline mode.
 */
public class CalendarViewVTBL2 extends IDispatchVTBL {

    /**
     * Expects the metadata of the co-class that exposes this interface; it is passed straight to
     * the base table and not stored here. Each construction creates a fresh set of callback
     * objects, all bound to this table as their owner. The objects inside each parameter list
     * carry no call data; they only declare the native type to marshal, for example an Int32 for
     * the label width or a VariantBool for the week-number flag.
     */
    public CalendarViewVTBL2(CoClassMetaInfo coClassMetaInfo) {
        // Has to run before addMembers, both because Java requires the super call first and
        // because the base table's IDispatch slots must precede every entry added below. Slots are
        // positional: COM callers reach a method by its offset, so entries must keep the
        // interface's declared order. Inserting an entry near the top, for instance, would send a
        // caller of getName into setLockUserChanges. As a worked case, copy lists a string, a save
        // option and a view pointer with index 2, so the third parameter receives the new view and
        // the first two are inputs.
        super(coClassMetaInfo);
        // The trailing index, where given, marks the parameter that carries the return value.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(
                        this,
                        "getApplication",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new OutlookApplication()),
                        },
                        0
                ),
                new VirtualMethodCallback(
                        this,
                        "getClassProperty",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ClassProperty()),
                        },
                        0
                ),
                new VirtualMethodCallback(
                        this,
                        "getSession",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new SessionObject()),
                        },
                        0
                ),
                new VirtualMethodCallback(
                        this,
                        "getParent",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new IDispatchImpl()),
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "apply",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "copy",
                        new HResult(),
                        new Parameter[]{
                                new BStr(),
                                new SaveOption(),
                                new Pointer(new OutlookView2())
                        },
                        2
                ),

                new VirtualMethodCallback(
                        this,
                        "delete",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "reset",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "save",
                        new HResult(),
                        new Parameter[0]
                ),

                new VirtualMethodCallback(
                        this,
                        "getLanguage",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setLanguage",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getLockUserChanges",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setLockUserChanges",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getName",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setName",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getSaveOption",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new SaveOption())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getStandard",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getViewType",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ViewType())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getXML",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setXML",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "goToDate",
                        new HResult(),
                        new Parameter[]{
                                new Date()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getFilter",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setFilter",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getStartField",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setStartField",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getEndField",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new BStr())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setEndField",
                        new HResult(),
                        new Parameter[]{
                                new BStr()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getGroupByFields",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new CollectionDispatch3())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getDefaultExpandCollapseSetting",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new ExpandCollapseSetting())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setDefaultExpandCollapseSetting",
                        new HResult(),
                        new Parameter[]{
                                new ExpandCollapseSetting()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getShowWeekNumbers",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setShowWeekNumbers",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getMaxLabelWidth",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new Int32())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setMaxLabelWidth",
                        new HResult(),
                        new Parameter[]{
                                new Int32()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getShowLabelWhenViewingByMonth",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new VariantBool())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setShowLabelWhenViewingByMonth",
                        new HResult(),
                        new Parameter[]{
                                new VariantBool()
                        }
                ),

                new VirtualMethodCallback(
                        this,
                        "getUpperScaleFont",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.Font2Impl())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getLowerScaleFont",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.Font2Impl())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getItemFont",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new com.evnorex.personal.outlook.Font2Impl())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "getTimelineViewMode",
                        new HResult(),
                        new Parameter[]{
                                new Pointer(new TimelineViewMode())
                        },
                        0
                ),

                new VirtualMethodCallback(
                        this,
                        "setTimelineViewMode",
                        new HResult(),
                        new Parameter[]{
                                new TimelineViewMode()
                        }
                )
        });
    }
}
