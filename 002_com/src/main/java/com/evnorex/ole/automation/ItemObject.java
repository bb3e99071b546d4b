/*
 * Extends IComToggle with get and set pairs for an Int32 index and a Variant item, each of which
 * may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ItemObject extends IComToggle {
    public static final String IID = StringDecoder.decrypt("");

    public void setIndex(Int32 index) throws ComException;

    public Variant getItem() throws ComException;

    public Int32 getIndex() throws ComException;

    public void setItem(Variant item) throws ComException;
}
