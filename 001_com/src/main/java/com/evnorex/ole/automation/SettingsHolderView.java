/*
 * Dispatch interface extending Toggle that reads and writes one ComIntEnumA value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * SettingsHolderView
 * Dispatch Interface
 */
public interface SettingsHolderView extends Toggle
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    /**
     * Takes a ComIntEnumA, and getSettings returns the same type.
     */
    void setSettings( ComIntEnumA variant ) throws ComException;
    
    ComIntEnumA getSettings() throws ComException;
}
