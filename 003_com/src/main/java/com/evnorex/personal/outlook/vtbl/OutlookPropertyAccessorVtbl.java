/*
 * Describes a property accessor. After the four common accessors it offers get, set and delete of
 * a named property, batch versions taking Variant arguments, and conversions between UTC and local
 * time and between strings and binary. Inputs come first in each parameter list, and any output is
 * the final Pointer, whose zero-based position the trailing number gives. Each call returns an
 * HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * 
 * Implements OutlookPropertyAccessor V-Table functions.
 * 
 */
public class OutlookPropertyAccessorVtbl extends IDispatchVTBL
{
    /**
     * Hands the meta info to the base table and registers every entry at once, so each instance
     * exposes the same slots.
     */
    public OutlookPropertyAccessorVtbl(CoClassMetaInfo coClassMetaInfo) { 
        super(coClassMetaInfo); 

        // setProperties takes two Variants and returns a third at index 2, while getProperties and
        // the four conversion calls take one input and return at index 1. setProperty and
        // deleteProperty produce no value and carry no index. deleteProperties receives its input
        // through Pointer.Const, a read-only pointer, so its writable output is the Variant at
        // index 1. That index still counts the const pointer before it.
        addMembers
                        (
                        new VirtualMethodCallback[] {
                        		new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
                        		new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
                        		new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
                        		new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),

                                new VirtualMethodCallback(this, "getProperty", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                                        new Pointer(new Variant()),
                                }, 1),

                                new VirtualMethodCallback(this, "setProperty", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
    												new Variant()
                                }),

                                new VirtualMethodCallback(this, "getProperties", new HResult(), 
                                                new Parameter[] {
                                						new Variant(),
                                                        new Pointer(new Variant()),
                                }, 1),

                                new VirtualMethodCallback(this, "setProperties", new HResult(), 
                                                new Parameter[] {
                                						new Variant(),
                                						new Variant(),
                                                        new Pointer(new Variant()),
                                }, 2),
                                
                                new VirtualMethodCallback(this, "UTCToLocalTime", new HResult(), 
                                                new Parameter[] {
                                						new Date(),
                                                        new Pointer(new Date()),
                                }, 1),

                                new VirtualMethodCallback(this, "localTimeToUTC", new HResult(), 
                                                new Parameter[] {
                                						new Date(),
                                                        new Pointer(new Date()),
                                }, 1),

                                new VirtualMethodCallback(this, "stringToBinary", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                                        new Pointer(new Variant()),
                                }, 1),

                                new VirtualMethodCallback(this, "binaryToString", new HResult(), 
                                                new Parameter[] {
                                						new Variant(),
                                                        new Pointer(new BStr()),
                                }, 1),

                                new VirtualMethodCallback(this, "deleteProperty", new HResult(), 
                                                new Parameter[] {
                                						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "deleteProperties", new HResult(), 
                                                new Parameter[] {
												new Pointer.Const(new Variant()),
                                                        new Pointer(new Variant()),
                                }, 1),
                        });        
    }
}
