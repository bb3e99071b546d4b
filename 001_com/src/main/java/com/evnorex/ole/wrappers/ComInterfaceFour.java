/*
 * Dispatch interface over an object with an orientation, visibility, name, path, size and enabled
 * state, plus application, parent and document links.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComInterfaceFour extends IDispatch {
    public static final String IID = StringDecryptor.decryptXorString("");

    public void setOrientation(Orientation4 orientation) throws ComException;

    public Orientation4 getOrientation() throws ComException;

    public ApplicationDispatchFull getApplication() throws ComException;

    /**
     * Visibility can only be written through this interface, since it has no matching getter; name
     * is write-only here too.
     */
    public void setVisible(VariantBool visible) throws ComException;

    public void setName(BStr name) throws ComException;

    public ErrorCodeEnum getErrorCode() throws ComException;

    public BStr getPath() throws ComException;

    public VariantBool isEnabled() throws ComException;

    public IDispatch getParent() throws ComException;

    /**
     * Size comes back as an EnumLarge value.
     */
    public EnumLarge getSize() throws ComException;

    public Document6 getDocument() throws ComException;
}
