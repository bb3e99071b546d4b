/*
 * Extends ApplicationInterface2 with Int32 state and zoom properties that have getters and
 * setters, a BStr caption, Variant-valued setActive and setView, and accessors returning
 * ApplicationInterface3 and Profile wrappers. Each method declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch2 extends ApplicationInterface2 {

    public static final String TYPE_ID = StringDecryptor.decryptXorString("");

    public abstract BStr getCaption2() throws ComException;

    public abstract void activate(BStr first, BStr second, BStr third) throws ComException;

    public abstract void setState(Int32 state) throws ComException;

    public abstract Int32 getState() throws ComException;

    public abstract void setCaption(BStr caption) throws ComException;

    public abstract void setActive(Variant active) throws ComException;

    public abstract ApplicationInterface3 getActiveView() throws ComException;

    /**
     * arrange and attach both take a PrintModeEnum; arrange passes several IDispatch objects as an
     * array, and attach passes a single one.
     */
    public abstract void arrange(IDispatch[] items, PrintModeEnum mode) throws ComException;

    public abstract void attach(IDispatch item, PrintModeEnum mode) throws ComException;

    /**
     * The pane is chosen by an Int32 index and comes back as a Profile wrapper.
     */
    public abstract Profile getPane(Int32 index) throws ComException;

    public abstract ApplicationInterface3 getSelection() throws ComException;

    public abstract void setView(Variant view) throws ComException;

    public abstract void setZoom(Int32 zoom) throws ComException;

    public abstract Int32 getZoom() throws ComException;
}
