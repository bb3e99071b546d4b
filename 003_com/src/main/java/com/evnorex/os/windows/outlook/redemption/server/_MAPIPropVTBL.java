package com.evnorex.os.windows.outlook.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * The virtual table of the _MAPIProp base of the Redemption item interfaces: the IDispatch slots,
 * to which the tables of the derived interfaces add their own entries. The _MAPIProp members
 * themselves are not listed: nothing in the program serves them.
 */
public class _MAPIPropVTBL extends IDispatchVTBL
{
    public _MAPIPropVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);
    }
}
