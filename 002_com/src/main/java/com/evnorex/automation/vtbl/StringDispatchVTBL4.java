/*
 * Adds five COM methods to the IDispatchVTBL layout: one with no arguments, two that hand back a
 * BaseObjectImpl through a pointer, and a BStr read/write pair. Each of them returns an HResult.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.automation.dispatch.BaseObjectImpl;
import unnamed.StringDecoder;

public final class StringDispatchVTBL4 extends IDispatchVTBL {
    /**
     * cMInfo goes straight to the superclass and no field is declared. Each instance builds its
     * own callback and descriptor objects.
     */
    public  StringDispatchVTBL4(CoClassMetaInfo cMInfo) {
        super(cMInfo);
        // The third entry takes a ComEnumCommand input ahead of the pointer, so its out index is
        // 1, not 0. If the order of its arguments changes, that index has to follow the pointer,
        // or the wrong argument would be treated as the result. Entries 4 and 5 pair a BStr read
        // through a pointer with a BStr write by value.
        addMembers((Parameter[])new CoInterfaceVTBL.VirtualMethodCallback[]{
        								new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                 new Parameter[]{}),
        								
                                        new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                 new Parameter[]{ new Pointer( new BaseObjectImpl())}, 0),
                               new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                 new Parameter[]{new ComEnumCommand(), new Pointer( new BaseObjectImpl())}, 1),
                                                                 
                                 new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                 new Parameter[]{new Pointer((Parameter)new BStr())}, 0),
                                                                 
                                 new CoInterfaceVTBL.VirtualMethodCallback((CoInterfaceVTBL)this, StringDecoder.decode(""), new HResult(), 
                                                                 new Parameter[]{new BStr()}),
                                     });
    }
}
