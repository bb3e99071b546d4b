/*
 * Extends ObjectBase with three lookups: one returns an ObjectBase with no argument, one chooses
 * an ObjectBase by a StatusEnum, and one returns a ChartInterface2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ExtendedCollection extends ObjectBase {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract ObjectBase getFirstItem() throws ComException;

    public abstract ObjectBase getItemFor(StatusEnum status) throws ComException;

    public abstract ChartInterface2 getItems() throws ComException;
}
