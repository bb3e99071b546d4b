/*
 * Declares the COM server method table for a reminder object. It holds the shared getters, two
 * actions (dismiss with no arguments, snooze with one Variant), and read-only getters for caption,
 * visibility, item and two dates. Each getter hands its value back through a single Pointer at
 * index 0, while the actions report only an HResult. The callbacks are registered in one
 * addMembers call whose order sets their positions.
 */
package com.evnorex.personal.outlook.vtbl;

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
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

  /**
  * COM server vtable; a trailing index marks the parameter that returns the result.
  */
  public class ReminderVTBL extends IDispatchVTBL {
  /**
   * The coclass meta information is forwarded unchanged to IDispatchVTBL.
   */
  public ReminderVTBL(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    VirtualMethodCallback getApplication = new VirtualMethodCallback(this,
        "getApplication",
        new HResult(),
        new Parameter[]{
        new Pointer(new OutlookApplication())
    },
        0);
    VirtualMethodCallback getClassProperty = new VirtualMethodCallback(this,
        "getClassProperty",
        new HResult(),
        new Parameter[]{
          new Pointer(new ClassProperty())
          },
          0);

    VirtualMethodCallback getSession = new VirtualMethodCallback(this,
        "getSession",
        new HResult(),
        new Parameter[]{
        new Pointer(new SessionObject())
    },
        0);

    VirtualMethodCallback getParent = new VirtualMethodCallback(this,
        "getParent",
        new HResult(),
        new Parameter[]{
        new Pointer(new IDispatchImpl())
    },
        0);


        // An empty parameter array means dismiss takes no arguments and returns nothing but its
        // status.
        VirtualMethodCallback dismiss = new VirtualMethodCallback(this,
        "dismiss",
        new HResult(),
        new Parameter[]{
        });

      // One Variant input and no result index.
      VirtualMethodCallback snooze = new VirtualMethodCallback(this,
        "snooze",
        new HResult(),
        new Parameter[]{
        new Variant()
    });

    // The caption is a BStr written through the pointer; no setter is declared.
    VirtualMethodCallback getCaption = new VirtualMethodCallback(this,
          "getCaption",
          new HResult(),
          new Parameter[]{
          new Pointer(
                  new BStr())
    },
          0);

    // Visibility is an automation boolean written through the pointer.
    VirtualMethodCallback getIsVisible = new VirtualMethodCallback(this,
         "getIsVisible",
         new HResult(),
         new Parameter[]{
         new Pointer(
                new VariantBool())
          }, 0);

     // The item is typed only as a generic IDispatchImpl, so only the plain dispatch type is
     // declared for it.
     VirtualMethodCallback getItem = new VirtualMethodCallback(this,
        "getItem",
        new HResult(),
        new Parameter[]{
        new Pointer(
          new IDispatchImpl())
    }, 0);

     // Both reminder dates use JNIWrapper's COM Date type and are returned through the pointer at
     // index 0.
     VirtualMethodCallback getNextReminderDate = new VirtualMethodCallback(this,
        "getNextReminderDate",
        new HResult(),
        new Parameter[]{
        new Pointer(
                new Date())
          },
          0);
     VirtualMethodCallback getOriginalReminderDate = new VirtualMethodCallback(this,
        "getOriginalReminderDate",
        new HResult(),
        new Parameter[]{
        new Pointer(
                new Date())
          },
          0);


    // The order of this array is the order of the table; dismiss and snooze come right after the
    // four shared getters.
    addMembers(
            new VirtualMethodCallback[]{
                    getApplication,
                    getClassProperty,
                    getSession,
                    getParent,
                    dismiss,
                    snooze,
                    getCaption,
                    getIsVisible,
                    getItem,
                    getNextReminderDate,
                    getOriginalReminderDate
            }
    );

  }
}
