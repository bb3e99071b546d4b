/*
 * Registers the native method table for a window-like automation object that shows an item and its
 * form pages. Entries run from the shared application, class, session and parent getters, through
 * the item and editor accessors and form-page actions, to window geometry and state, activation
 * and form-region calls. Each entry binds a slot to a same-named Java method, with an HResult
 * status and a list of Parameter templates. Getters name their out pointer by index, while setters
 * and actions return only the status.
 */
package com.evnorex.personal.outlook.vtbl;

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
import com.evnorex.personal.outlook.api.WindowStateEnum;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.EditorTypeEnum;

/**
 * Contributes nothing beyond the slot list its constructor registers on top of the inherited
 * dispatch behaviour.
 */
public class InspectorVTBL extends IDispatchVTBL {

    /**
     * Receives the coclass metadata and forwards it unchanged to the base class.
     */
    public InspectorVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Runs first, as Java demands, so slots registered by the base precede the entries added
        // below. close takes a SaveMode and display takes a Variant, both as plain inputs with no
        // out index.
        super(coClassMetaInfo);
        // Position in this array decides which slot each native call lands on, so a new member
        // goes where the interface places it. Height, Left, Top and Width each have an Int32
        // getter with out index 0 and an Int32 setter that takes the value directly; WindowState
        // follows the same pattern with WindowStateEnum. openFormRegion takes a BStr then a
        // Pointer with index 1, so the pointer returns the form region. setControlItemProperty and
        // saveFormRegion take two inputs and no out index, and activate takes an empty array,
        // returning only its HResult.
        addMembers(new VirtualMethodCallback[]
        {
            new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.OutlookApplication())))
            }, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
                new Pointer(((new ClassProperty())))
            }, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.outlook.SessionObject())))
            }, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getCommandBars", new HResult(), new Parameter[] {
                new Pointer(((new com.evnorex.personal.commandbar.CommandBars())))
            }, 0), new VirtualMethodCallback(this, "getCurrentItem", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getEditorType", new HResult(), new Parameter[] {
                new Pointer(((new EditorTypeEnum())))
            }, 0), new VirtualMethodCallback(this, "getModifiedFormPages", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "close", new HResult(), new Parameter[] {
                new SaveMode()
            }), new VirtualMethodCallback(this, "display", new HResult(), new Parameter[] {
                new Variant()
            }), new VirtualMethodCallback(this, "hideFormPage", new HResult(), new Parameter[] {
                new BStr()
            }), new VirtualMethodCallback(this, "isWordMail", new HResult(), new Parameter[] {
                new Pointer(((new VariantBool())))
            }, 0), new VirtualMethodCallback(this, "setCurrentFormPage", new HResult(), new Parameter[] {
                new BStr()
            }), new VirtualMethodCallback(this, "showFormPage", new HResult(), new Parameter[] {
                new BStr()
            }), new VirtualMethodCallback(this, "getHTMLEditor", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getWordEditor", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "getCaption", new HResult(), new Parameter[] {
                new Pointer(((new BStr())))
            }, 0), new VirtualMethodCallback(this, "getHeight", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "setHeight", new HResult(), new Parameter[] {
                new Int32()
            }), new VirtualMethodCallback(this, "getLeft", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "setLeft", new HResult(), new Parameter[] {
                new Int32()
            }), new VirtualMethodCallback(this, "getTop", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "setTop", new HResult(), new Parameter[] {
                new Int32()
            }), new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] {
                new Pointer(((new Int32())))
            }, 0), new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] {
                new Int32()
            }), new VirtualMethodCallback(this, "getWindowState", new HResult(), new Parameter[] {
                new Pointer(((new WindowStateEnum())))
            }, 0), new VirtualMethodCallback(this, "setWindowState", new HResult(), new Parameter[] {
                new WindowStateEnum()
            }), new VirtualMethodCallback(this, "activate", new HResult(), new Parameter[0]), new VirtualMethodCallback(this, "setControlItemProperty", new HResult(), new Parameter[] {
                new IDispatchImpl(), new BStr()
            }), new VirtualMethodCallback(this, "newFormRegion", new HResult(), new Parameter[] {
                new Pointer(((new IDispatchImpl())))
            }, 0), new VirtualMethodCallback(this, "openFormRegion", new HResult(), new Parameter[] {
                new BStr(), new Pointer(((new IDispatchImpl())))
            }, 1), new VirtualMethodCallback(this, "saveFormRegion", new HResult(), new Parameter[] {
                new IDispatchImpl(), new BStr()
            })
        });
    }
}
