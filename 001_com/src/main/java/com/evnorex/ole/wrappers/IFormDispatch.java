/*
 * An automation interface over IDispatch for a list of items. insertItem and addItem create
 * entries returned as Application2, getItemAt reads one by Variant index, getCount and clear act
 * on the whole list, and getParent leads back up the object tree.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFormDispatch extends IDispatch {
    public Document6 getDocument() throws ComException;

    public Int32 getCount() throws ComException;

    /**
     * insertItem takes one more Variant argument than addItem.
     */
    public Application2 insertItem(BStr additionalCellAddress, Variant currentCell, Variant arg3) throws ComException;

    public Application2 addItem(BStr additionalCellAddress1, Variant additionalCellAddress2) throws ComException;

    public void setItem(Variant item) throws ComException;

    public ApplicationDispatchFull getStyle() throws ComException;

    public ErrorCodeEnum getFirst() throws ComException;

    public void clear() throws ComException;

    public Application2 getItemAt(Variant item) throws ComException;

    public IDispatch getParent() throws ComException;

    public static final String progId = StringDecryptor.decryptXorString("");
}
