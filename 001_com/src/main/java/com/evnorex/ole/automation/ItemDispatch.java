/*
 * Extends ObjectBase with Int32 count and index properties and a parent property typed as
 * FolderKind, each with both a getter and a setter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemDispatch extends ObjectBase {
    public void setCount(Int32 count) throws ComException;

    public Int32 getCount() throws ComException;

    public void setIndex(Int32 index) throws ComException;

    public FolderKind getParent() throws ComException;

    public Int32 getIndex() throws ComException;

    public void setParent(FolderKind parent) throws ComException;
    /**
     * Implicitly public static final.
     */
    String progId = StringDecryptor.decryptXorString("");
}
