/*
 * Describes to the COM bridge the four calls a form-region startup object answers: getting region
 * storage, a before-show notice, the region manifest and the region icon. The constructor builds
 * one VirtualMethodCallback for each call. Each callback names the Java handler, declares an
 * HResult status as the native return and lists the native parameter types in call order. Entries
 * that hand back a value wrap it in a Pointer and give a trailing number, which is that Pointer's
 * zero-based position in the list.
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
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.FormRegionMode;
import com.evnorex.personal.outlook.api.FormRegionIconSize;
import com.evnorex.personal.outlook.api.FormRegionSizeType;
import com.evnorex.personal.outlook.ExplorerDispatch;

/**
 * 
 * Implements FormRegionStartup V-Table functions.
 * 
 */
public class FormRegionStartupVtbl extends IDispatchVTBL
{
    /**
     * The meta info is passed straight to the base table. Every entry is registered inside this
     * constructor, so every instance carries the same four slots in the same order.
     */
    public FormRegionStartupVtbl(CoClassMetaInfo coClassMetaInfo) { 
        super(coClassMetaInfo); 

        // Array order fixes slot order. getFormRegionStorage takes six arguments with the Pointer
        // at index 5, getFormRegionManifest takes three with it at 2, and getFormRegionIcon takes
        // four with it at 3. beforeFormRegionShow takes one object and has no output position.
        // Reordering or dropping an entry shifts every later slot for native callers. The trailing
        // commas inside the parameter arrays are legal in Java array initializers and add no
        // parameter.
        addMembers
                        (
                        new VirtualMethodCallback[] {
                        		new VirtualMethodCallback(this, "getFormRegionStorage", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                                        new IDispatchImpl(),
    												new Int32(),
                                                        new FormRegionMode(),
                            						new FormRegionSizeType(),
                                                        new Pointer(new Variant()),
                                }, 5),

                                new VirtualMethodCallback(this, "beforeFormRegionShow", new HResult(), 
                                                new Parameter[] {
                                						new ExplorerDispatch()
                                }),

                                new VirtualMethodCallback(this, "getFormRegionManifest", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                						new Int32(),
                                                        new Pointer(new Variant()),
                                }, 2),

                                new VirtualMethodCallback(this, "getFormRegionIcon", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                						new Int32(),
                                				      	new FormRegionIconSize(),    						
                                                        new Pointer(new Variant()),
                                }, 3)
                        });        
    }
}
