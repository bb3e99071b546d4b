/*
 * Dispatch interface extending ListObject that adds only its IID constant.
 */
package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

/**
 * DispatchMarker
 * Dispatch Interface
 */
public interface DispatchMarkerA extends ListObject
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
}
