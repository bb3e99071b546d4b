/*
 * Extends DocumentInterface with string properties returned as BStr, among them caption, path,
 * subject, keywords, tooltip and version. It also has two actions: attach takes an IDispatch item,
 * and saveAs takes a BStr path and a Variant type. Each method crosses into COM and signals
 * failure through ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

public interface ShapeInfo extends DocumentInterface {
  /**
   * Set once when the interface is initialized.
   */
  public static final String INTERFACE_NAME = StringDecryptor.decryptXorString("");
  
  BStr getName4() throws ComException;
  
  BStr getFormat() throws ComException;
  
  BStr getCaption() throws ComException;
  
  BStr getPath() throws ComException;
  
  BStr getSubject() throws ComException;
  
  BStr getAltText() throws ComException;
  
  BStr getTooltip() throws ComException;
  
  BStr getStyleName() throws ComException;
  
  BStr getText4() throws ComException;
  
  BStr getSource() throws ComException;
  
  BStr getTitle2() throws ComException;
  
  BStr getOwnerName() throws ComException;
  
  BStr getKeywords() throws ComException;
  
  BStr getType() throws ComException;
  
  BStr getLink() throws ComException;
  
  BStr getLabel() throws ComException;
  
  void attach(IDispatch item) throws ComException;
  
  void saveAs(BStr path, Variant type) throws ComException;
  
  BStr getVersion() throws ComException;
  
  BStr getTitle4() throws ComException;
}
