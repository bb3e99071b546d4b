/*
 * Dispatch interface extending DocumentAccessor that adds one getter returning a ComItemView.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * DocumentLinkView
 * Dispatch Interface
 */
public interface DocumentLinkView extends DocumentAccessor
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    
    /**
     * Gives the indexed-item view of this object as a ComItemView.
     */
    ComItemView getItemView() throws ComException;
}
