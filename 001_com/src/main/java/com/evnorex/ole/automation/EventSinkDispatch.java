package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * Extends ContainerObject with a single handleEvent call that passes one Variant and can fail with
 * ComException.
 */
public interface EventSinkDispatch extends ContainerObject {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    void handleEvent(Variant evt) throws ComException;


}
