/*
 * Dispatch interface extending ListObject that declares nothing beyond its IID constant.
 */
package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

/**
 * DispatchMarkerB
 * Dispatch Interface
 */
public interface DispatchMarkerB2 extends ListObject
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
}
