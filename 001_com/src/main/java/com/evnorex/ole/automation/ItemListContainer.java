/*
 * Extends Toggle with one getter and two setters over ApplicationInterface2: one setter takes a
 * single item and the other an array. Each declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemListContainer extends Toggle {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract ApplicationInterface2 getItemList() throws ComException;

    public abstract void setItem(ApplicationInterface2 item) throws ComException;

    public abstract void setItems(ApplicationInterface2[] items) throws ComException;

}
