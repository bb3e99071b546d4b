/*
 * Adds to AkDispatch properties held as Int32 (size, bold, italic) and as FlagEnumA (color). Size
 * has only a getter here and italic only a setter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWordFontDispatch extends AkDispatch {
	final String DEFAULT_NAME = StringDecryptor.decrypt(""); //$NON-NLS-1$

	Int32 getSize() throws ComException;

	void setColor(FlagEnumA newColor) throws ComException;

	FlagEnumA getColor() throws ComException;

	Int32 getBold() throws ComException;

	void setBold(Int32 state) throws ComException;

	void setItalic(Int32 state) throws ComException;
}
