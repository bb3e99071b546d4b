/*
 * Declares an IDispatch-based automation interface for an element. It has get and set pairs for
 * visibility, enabled state, caption, path and a Variant option, and a setName with no matching
 * getter. It also has activate, an isActive query, read-only getKey and getTitle, and getWindow,
 * which returns a ShapeType. Booleans cross as VariantBool, and each member may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ElementAccessor extends IDispatch {
    public static final String IID = StringDecoder.decrypt("");

    public VariantBool isVisible() throws ComException;

    public void activate() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public ShapeType getWindow() throws ComException;

    public void setCaption(BStr caption) throws ComException;

    public void setOption(Variant option) throws ComException;

    public VariantBool isEnabled() throws ComException;

    public BStr getCaption() throws ComException;

    public void setName(BStr name) throws ComException;

    public BStr getKey() throws ComException;

    public BStr getPath() throws ComException;

    public BStr getTitle() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    public void setPath(BStr path) throws ComException;

    public VariantBool isActive() throws ComException;

    public Variant getOption() throws ComException;
}
