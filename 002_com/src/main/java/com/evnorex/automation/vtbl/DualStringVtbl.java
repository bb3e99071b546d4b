package com.evnorex.automation.vtbl;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Base of the virtual tables that extend it: the IDispatch slots; each subclass adds the slots of
 * the interface it serves.
 */
public class DualStringVtbl extends IDispatchVTBL {

    public DualStringVtbl(CoClassMetaInfo coClassMetaInfo) {
        super(coClassMetaInfo);
    }
}
