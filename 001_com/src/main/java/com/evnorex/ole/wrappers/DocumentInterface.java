/*
 * Dispatch interface that reads an Orientation, visibility and enabled flags, a border, a shadow
 * handle and a border style, and writes a fill format through six single-argument overloads plus
 * one no-argument form; every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;

public interface DocumentInterface extends IDispatch
{
    public final static String IID = unnamed.StringDecryptor.decryptXorString("");


    public Orientation getFont() throws ComException;
    /**
     * getBorderStyle has three forms: this one and the VariantBool one take an argument and return
     * nothing, while the no-argument form returns a UInt32Param.
     */
    public void getBorderStyle(UInt32Param classManipulator) throws ComException;
    public VariantBool isVisible() throws ComException;
    public void setFillFormat(IDispatchHandle objectRef) throws ComException;
    public void getBorderStyle(VariantBool expressionValue) throws ComException;
    public void setFillFormat(PropertyTypeEnum pTypeEnum) throws ComException;
    public void setFillFormat(Orientation initialValue) throws ComException;
    public VariantBool isEnabled() throws ComException;
    public UInt32Param getBorder() throws ComException;
    public IDispatchHandle getShadow() throws ComException;
    public void setFillFormat(VariantBool pressedState) throws ComException;
    public UInt32Param getBorderStyle() throws ComException;
    public void setFillFormat(IDispatchHandle[] objectlisting) throws ComException;
    /**
     * Called with no argument, setFillFormat returns a PropertyTypeEnum instead of taking one.
     */
    public PropertyTypeEnum setFillFormat() throws ComException;
    /**
     * A bare null matches all six single-argument setFillFormat overloads, including the array
     * form, so it fails to compile as ambiguous; cast it to pick one.
     */
    public void setFillFormat(UInt32Param resStringNum) throws ComException;
}
