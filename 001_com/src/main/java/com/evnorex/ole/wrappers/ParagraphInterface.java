/*
 * Dispatch interface whose read and write accessors come in matching pairs for mode, print
 * quality, property type, label, visibility and two object handles, each pair using the same
 * wrapper type. Other VariantBool setters and checks stand alone, and both object handles can also
 * be set from an array. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;

public interface ParagraphInterface extends IDispatch
{
    /**
     * Computed once when the interface is initialised, since interface fields are implicitly
     * static and final.
     */
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public void setFlag(VariantBool path) throws ComException;
    public BStr getLabel() throws ComException;
    public void setQuality(PrintQuality quality) throws ComException;
    /**
     * Plural counterpart of setObject, taking an IDispatchHandle array rather than a single
     * handle.
     */
    public void setObjects(IDispatchHandle[] objectlisting) throws ComException;
    public void setName(BStr pathStripSpaces) throws ComException;
    public BStr getText() throws ComException;
    public void setActive(VariantBool flag) throws ComException;
    public IDispatchHandle getObject() throws ComException;
    public IDispatchHandle getPrimaryObject() throws ComException;
    public VariantBool isPresent() throws ComException;
    public void setEnabled(VariantBool pressedState) throws ComException;
    public ModeFlags getMode() throws ComException;
    public VariantBool isChecked() throws ComException;
    /**
     * ModeFlags is the two-value enumeration in this package, whose named values are MODE_0 and
     * MODE_1.
     */
    public void setMode(ModeFlags mode) throws ComException;
    public void setLabel(BStr title) throws ComException;
    /**
     * Returns an IDispatchAlt, a different type from the IDispatchHandle that getObject and
     * getPrimaryObject return.
     */
    public IDispatchAlt getAltObject() throws ComException;
    public void setObject(IDispatchHandle element) throws ComException;
    public PropertyTypeEnum getPropertyType() throws ComException;
    public VariantBool isSet() throws ComException;
    /**
     * Array counterpart of setPrimaryObject below.
     */
    public void setPrimaryObjects(IDispatchHandle[] callback) throws ComException;
    public void setVisible(VariantBool visible) throws ComException;
    public PrintQuality getQuality() throws ComException;
    public VariantBool isVisible() throws ComException;
    public void setPrimaryObject(IDispatchHandle callback) throws ComException;
    public void setPropertyType(PropertyTypeEnum resStringNum) throws ComException;
}
