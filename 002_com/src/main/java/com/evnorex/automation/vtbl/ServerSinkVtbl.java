/*
 * Adds three HRESULT slots after those set up by super(metaInfo). The first returns a
 * BaseObjectImpl, the second takes a ComEnumCommand and returns a BaseObjectImpl, and the third
 * returns an ItemList.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.automation.dispatch.BaseObjectImpl;
import com.evnorex.automation.dispatch.ItemList;

public final class ServerSinkVtbl
        extends BaseDispatchVTBL {

    public ServerSinkVtbl(CoClassMetaInfo metaInfo) {
        super(metaInfo);
        // In the middle entry, index 1 marks the Pointer as the result, so the ComEnumCommand is
        // the only input. The order of the three entries fixes their slot numbers.
        addMembers(new VirtualMethodCallback[]{
                new VirtualMethodCallback(this,
                        unnamed.StringCipher.decode(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new BaseObjectImpl())},
                        0),

                new VirtualMethodCallback(this,
                        unnamed.StringCipher.decode(""),
                        new HResult(),
                        new Parameter[]{new ComEnumCommand(), new Pointer(new BaseObjectImpl())},
                        1),

                new VirtualMethodCallback(this, unnamed.StringCipher.decode(""),
                        new HResult(),
                        new Parameter[]{new Pointer(new ItemList())},
                        0)
        });
    }
}
