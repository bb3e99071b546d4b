/*
 * Dispatch interface for an item with many properties: read-only flag, width, description,
 * position, kind, lock state, context, level, title, path, name, depth and index. Some have both a
 * getter and a setter, while others can only be read or only be written.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceSeven extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public void setReadOnly(VariantBool readOnly) throws ComException;

    public Int32 getWidth() throws ComException;

    public BStr getDescription() throws ComException;

    public void setPosition(Int32 position) throws ComException;

    public ComEnumO getKind() throws ComException;

    public VariantBool isLocked() throws ComException;

    /**
     * setContext, setKind, setTitle, setPath and setIndex each have a matching getter in this
     * interface.
     */
    public void setContext(ClassContext context) throws ComException;

    public Int32 getLevel() throws ComException;

    public void setTitle(BStr title) throws ComException;

    public void setPath(BStr path) throws ComException;

    public ClassContext getContext() throws ComException;

    public BStr getTitle() throws ComException;

    public void setKind(ComEnumO kind) throws ComException;

    public void setName(BStr name) throws ComException;

    public void setDepth(Int32 depth) throws ComException;

    public BStr getPath() throws ComException;

    public Int32 getIndex() throws ComException;

    public void setIndex(Int32 index) throws ComException;
}
