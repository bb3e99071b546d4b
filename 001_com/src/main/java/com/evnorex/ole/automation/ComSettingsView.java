/*
 * Dispatch interface for a settings or format object. It mostly pairs VariantBool getters with
 * setters, and also exposes a 64-bit byte count, an owning Profile, a ComFlagsA font, BStr caption
 * and name, and a no-argument reset.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int64;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComSettingsView
 * Dispatch Interface
 */
public interface ComSettingsView extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    /**
     * The only Int64 member here, so byte counts beyond the Int32 range can be returned.
     */
    Int64 getByteCount() throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    void setVisible( VariantBool show ) throws ComException;
    
    void setEnabled( VariantBool enabled ) throws ComException;
    
    VariantBool isSelected() throws ComException;
    
    VariantBool isEnabled() throws ComException;
    
    /**
     * isSelected, isLocked and isChecked have no setters in this interface.
     */
    VariantBool isLocked() throws ComException;
    
    /**
     * Returns a Profile, not a dispatch type declared in this interface.
     */
    Profile  getOwner() throws ComException;
    
    VariantBool  isChecked() throws ComException;
    
    /**
     * Takes no arguments and returns nothing; a failure surfaces only as ComException.
     */
    void reset() throws ComException;
    
    void setBold( VariantBool bold ) throws ComException;
    
    VariantBool isBold() throws ComException;
    
    void setItalic( VariantBool italic ) throws ComException;
    
    /**
     * Paired with getFont, both using ComFlagsA, not BStr.
     */
    void setFont( ComFlagsA font ) throws ComException;
    
    /**
     * Caption and name are read-only here, with no BStr setters declared.
     */
    BStr getCaption() throws ComException;
    
    void setUnderline( VariantBool underline ) throws ComException;
    
    void setStrike( VariantBool strike ) throws ComException;
    
    void setWrapped( VariantBool wrap ) throws ComException;
    
    VariantBool isUnderline() throws ComException;
    
    VariantBool isStrike() throws ComException;
    
    VariantBool isWrapped() throws ComException;
    
    void setAutoFit( VariantBool fit ) throws ComException;
    
    void setShadow( VariantBool flag ) throws ComException;
    
    /**
     * No matching getter is declared for this flag.
     */
    void setTitleVisible( VariantBool titled ) throws ComException;
    
    BStr getName() throws ComException;
    
    VariantBool isShadow() throws ComException;
    
    /**
     * setMerged and setPrinted each pair with a VariantBool getter further down.
     */
    void setMerged( VariantBool merge ) throws ComException;
    
    void setPrinted( VariantBool print ) throws ComException;
    
    ComFlagsA getFont() throws ComException;
    
    VariantBool isMerged() throws ComException;
    
    VariantBool isPrinted() throws ComException;
}
