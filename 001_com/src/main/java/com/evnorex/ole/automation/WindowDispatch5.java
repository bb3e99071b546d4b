/*
 * Declares an automation interface over IDispatch whose three setters, setEnabled, setVisible and
 * setTopmost, each take and return a VariantBool. openWindow and getParent return ObjectBase
 * wrappers, while close and activate take no arguments.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch5 extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public VariantBool setEnabled(final VariantBool enabled) throws ComException;

    public ObjectBase openWindow(final StatusEnum status) throws ComException;

    public void close() throws ComException;

    public ObjectBase getParent() throws ComException;

    public VariantBool setVisible(final VariantBool visible) throws ComException;

    public void activate() throws ComException;

    public VariantBool setTopmost(final VariantBool topmost) throws ComException;
}
