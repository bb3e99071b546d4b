// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.automation.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * The virtual table of an automation interface served from Java; see CoInterfaceVTBL.
 */
public class IDispatchVTBL extends CoInterfaceVTBL
{
    public IDispatchVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        super(coClassMetaInfo);
    }
}
