package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface ItemCollectionDispatch
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract void setCount(Int32 int32)
        throws ComException;

    public abstract WorkbookDispatch getItems()
        throws ComException;

    public abstract ComSettingsView getItemAt(Int32 int32)
        throws ComException;

    public abstract IUnknown getParent()
        throws ComException;

    public abstract ComSettingsView getSelection()
        throws ComException;

    public abstract ComSettingsView getWindow(Int32 int32)
        throws ComException;

    public abstract ComSettingsView getItemByName(Variant variant)
        throws ComException;

    public abstract ComSettingsView getWindowByName(Variant variant)
        throws ComException;

    public abstract Int32 getLength()
        throws ComException;

    public abstract ComSettingsView getActive()
        throws ComException;

    public abstract IUnknown getOwner()
        throws ComException;

    public abstract IDispatchDocument getDocument()
        throws ComException;

    public abstract RangeDispatch2 getRange()
        throws ComException;

    public abstract ComSettingsView getFirst()
        throws ComException;

    public abstract ComSettingsView getLast()
        throws ComException;
}
