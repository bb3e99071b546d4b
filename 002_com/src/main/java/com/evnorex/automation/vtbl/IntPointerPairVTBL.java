/*
 * Extends BaseDispatchVTBL with six COM callback slots, each returning an HResult and dispatched
 * by name to this object. Their fixed order sets their positions in the table.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.automation.dispatch.BaseObjectImpl;
import unnamed.StringDecryptor;

public class IntPointerPairVTBL extends BaseDispatchVTBL {
    // CHECKSTYLE:OFF
    public IntPointerPairVTBL(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
        // Slots taking two parameters put the result second and mark it with index 1: a caller
        // passes a ComEnumCommand or an Int32 and gets back a BaseObjectImpl reference. The first
        // slot reads an Int32 out, the third takes one by value, and the fourth takes no
        // arguments.
        addMembers(new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""),
                        new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new ComEnumCommand(), new Pointer(new BaseObjectImpl()) }, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Int32() }),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Int32(), new Pointer(new BaseObjectImpl()) }, 1),
                new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
                    new Parameter[] { new Int32(), new Pointer(new BaseObjectImpl()) }, 1),
        });
    }
    // CHECKSTYLE:ON
}
