/*
 * Dispatch interface extending ObjectBase that exposes a parent object, a CollectionInterface
 * range and a lookup keyed by StatusEnum.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComContainerView
 * Dispatch Interface
 */
public interface ComContainerView extends ObjectBase
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    ObjectBase getParent() throws ComException;
    
    CollectionInterface getRange() throws ComException;
    
    /**
     * Lookup is by StatusEnum value, not by index, and the result is typed as ObjectBase.
     */
    ObjectBase findItem( StatusEnum fs ) throws ComException;
    
    void setRange( CollectionInterface collection ) throws ComException;
}
