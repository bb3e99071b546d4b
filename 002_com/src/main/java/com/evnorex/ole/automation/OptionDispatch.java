/*
 * Declares an IDispatch-based COM interface made mostly of boolean state properties, each
 * exchanged as VariantBool rather than Java boolean, alongside a ComSpecialFolder source, BStr
 * title and name, an Int64 size, a ComValue range and a refresh call. Most flags have both an
 * is-getter and a setter, but hidden and locked are only writable here, while dirty and active are
 * only readable.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int64;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public interface OptionDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  VariantBool isVisible() throws ComException;

  VariantBool isSelected() throws ComException;

  void setSelected(VariantBool a0) throws ComException;

  /**
   * The source is exchanged as a ComSpecialFolder interface object in both directions.
   */
  ComSpecialFolder getSource() throws ComException;

  void setSource(ComSpecialFolder a0) throws ComException;

  VariantBool isChecked() throws ComException;

  void setChecked(VariantBool a0) throws ComException;

  VariantBool isFrozen() throws ComException;

  void setFrozen(VariantBool a0) throws ComException;

  VariantBool isSorted() throws ComException;

  void setSorted(VariantBool a0) throws ComException;

  void setEditable(VariantBool a0) throws ComException;

  void setLocked(VariantBool a0) throws ComException;

  BStr getTitle() throws ComException;

  VariantBool isEditable() throws ComException;

  void setHidden(VariantBool a0) throws ComException;

  void setVisible(VariantBool a0) throws ComException;

  void refresh() throws ComException;

  VariantBool isPrinted() throws ComException;

  VariantBool isReadOnly() throws ComException;

  BStr getName() throws ComException;

  void setPrinted(VariantBool a0) throws ComException;

  void setReadOnly(VariantBool a0) throws ComException;

  /**
   * Size is the only 64-bit value in this interface, returned as Int64.
   */
  Int64 getSize() throws ComException;

  void setEnabled(VariantBool a0) throws ComException;

  VariantBool isEnabled() throws ComException;

  VariantBool isDirty() throws ComException;

  ComValue getRange() throws ComException;

  VariantBool isActive() throws ComException;

  VariantBool isSaved() throws ComException;

  void setSaved(VariantBool a0) throws ComException;
}
