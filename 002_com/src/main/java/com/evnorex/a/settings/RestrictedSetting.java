/*
 * Setting that rejects a null location and any location equal, ignoring case, to one of five
 * decoded labels.
 */
package com.evnorex.a.settings;

import java.io.Reader;

import unnamed.StringDecryptor;

public final class RestrictedSetting extends Setting
{
  public RestrictedSetting (String location, Reader source) throws Exception {
    super(location, source);
  }

  public RestrictedSetting (String location, String id) throws Exception {
    super(location, id);
  }

  /**
   * Setting's constructors call setLocation, so this check also runs during construction and a
   * rejected label makes the constructor throw. The message ends with the rejected label.
   */
  @Override
  public final void setLocation (String label) 
    throws Exception
  {
    if (label == null)
      throw new Exception(StringDecryptor.decrypt(""));
    if (label.equalsIgnoreCase(StringDecryptor.decrypt("")) ||
        label.equalsIgnoreCase(StringDecryptor.decrypt("")) ||
        label.equalsIgnoreCase(StringDecryptor.decrypt("")) ||
        label.equalsIgnoreCase(StringDecryptor.decrypt("")) ||
        label.equalsIgnoreCase(StringDecryptor.decrypt("")))
      throw new Exception(StringDecryptor.decrypt("") + label);    
    super.setLocation(label);
  }
}
