/*
 * Extends ApplicationInterface2 with two members: findMessage, which maps a VariantBool to a
 * MessageDispatch, and getSelectedItems, which returns a ComIntEnumC.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SelectionDispatch extends ApplicationInterface2 {

    public static final String iid = StringDecryptor.decryptXorString("");

    public MessageDispatch findMessage(final VariantBool messageId) throws ComException;

    public ComIntEnumC getSelectedItems() throws ComException;
}
