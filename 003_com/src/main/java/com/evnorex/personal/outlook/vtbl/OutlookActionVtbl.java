/*
 * Lists the calls an action object answers. It starts with the four accessors shared with the
 * other tables here: application, class, session and parent. Then come paired getters and setters
 * for copy behaviour, the enabled flag, message class, name, prefix, reply style, response style
 * and where the action shows. delete and execute close the list. Getters return through a single
 * Pointer at index 0, setters take the value directly, each entry reports an HResult, and
 * registration order is slot order.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ShowOn;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.CopyLike;
import com.evnorex.personal.outlook.api.Exporter;
import com.evnorex.personal.outlook.api.ResponseStyle;

/**
 * 
 * Implements OutlookAction V-Table functions
 * 
 */
public class OutlookActionVtbl extends IDispatchVTBL
{
    /**
     * Forwards the class meta info to the base table. Every entry is registered in this
     * constructor, so each instance exposes the identical slot list.
     */
    public OutlookActionVtbl(CoClassMetaInfo coClassMetaInfo) { 
        super(coClassMetaInfo); 

        // Each getter directly precedes its setter and both use the same native type, so changing
        // a property's type means editing both entries. execute is the only action with an output,
        // handed back through a Pointer at index 0, and delete takes nothing. The trailing comma
        // after the last entry is legal in a Java array initializer and adds no slot.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
                new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
                new VirtualMethodCallback(this, "getCopyLike", new HResult(), new Parameter[] {new Pointer(new CopyLike())}, 0),
                new VirtualMethodCallback(this, "setCopyLike", new HResult(), new Parameter[] {new CopyLike()}),

                new VirtualMethodCallback(this, "getEnabled", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new VariantBool()),
                }, 0),

                new VirtualMethodCallback(this, "setEnabled", new HResult(), 
                                new Parameter[] {
   					new VariantBool(),    
                }),

                new VirtualMethodCallback(this, "getMessageClass", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new BStr()),
                }, 0),
                
                new VirtualMethodCallback(this, "setMessageClass", new HResult(), 
                                new Parameter[] {
               						new BStr(),
                }),

                new VirtualMethodCallback(this, "getName", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new BStr()),
                }, 0),

                new VirtualMethodCallback(this, "setName", new HResult(), 
                                new Parameter[] {
               						new BStr(),
                }),

                new VirtualMethodCallback(this, "getPrefix", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new BStr()),
                }, 0),

                new VirtualMethodCallback(this, "setPrefix", new HResult(), 
                                new Parameter[] {
               						new BStr(),
                }),

                new VirtualMethodCallback(this, "getReplyStyle", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new Exporter()),
                }, 0),

                new VirtualMethodCallback(this, "setReplyStyle", new HResult(), 
                                new Parameter[] {
               						new Exporter(),
                }),

                new VirtualMethodCallback(this, "getResponseStyle", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new ResponseStyle()),
                }, 0),

                new VirtualMethodCallback(this, "setResponseStyle", new HResult(), 
                                new Parameter[] {
               						new ResponseStyle(),
                }),
                new VirtualMethodCallback(this, "getShowOn", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new ShowOn()),
                }, 0),

                new VirtualMethodCallback(this, "setShowOn", new HResult(), 
                                new Parameter[] {
               						new ShowOn(),
                }),

                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),

                new VirtualMethodCallback(this, "execute", new HResult(), 
                                new Parameter[] {
                                                new Pointer(new IDispatchImpl()),
                }, 0),
        });
    }
}
