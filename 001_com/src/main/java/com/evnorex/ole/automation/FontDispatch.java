/*
 * Extends ApplicationDispatch with font-style properties that are read and written through COM:
 * italic and bold flags as VariantBool, and font and style names as BStr. It also gives navigation
 * to the related range, sheet and application objects and a profile looked up by BStr name. Each
 * call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FontDispatch extends ApplicationDispatch {
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  RangeDispatch2 getRange() throws ComException;
  
  VariantBool isItalic() throws ComException;
  
  void setBold(VariantBool bold) throws ComException;
  
  BStr getStyleName() throws ComException;
  
  BStr getFontName() throws ComException;
  
  Profile getProfile(BStr name) throws ComException;
  
  void setFontName(BStr fontName) throws ComException;
  
  VariantBool isBold() throws ComException;
  
  SheetInterface getSheet() throws ComException;
  
  ApplicationInterface3 getApplication() throws ComException;
}
