/*
 * Formats a localised message: the key is looked up in a ResourceBundle, given directly or read
 * from a servlet context attribute, and MessageFormat fills its pattern with args. key and args
 * must be set before format is called.
 */
package com.evnorex.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;

import com.evnorex.cache.Configurable;

public class MessageSource implements ErrorPageAware, Configurable {
  private  boolean bundled;
  private  ResourceBundle bundle;
  private  String key;
  private  Object[] args;

  public void setKey(final String key) {
    this.key = key;
  }

  public void loadBundle(final ServletConfig config) {
   // A missing attribute leaves bundle null, which format handles by returning the key.
   bundle =
	  (ResourceBundle)config.getServletContext().getAttribute(unnamed.x.d(""));
  }
  public MessageSource(final ResourceBundle  bundle){
    this.bundle = bundle; bundled  = true;
  }
  public void setBundled(final boolean bundled) {
    this.bundled = bundled;
  }

  public MessageSource(final ServletConfig config) {
    loadBundle(config); bundled = true;
  }

  /**
   * Leaves bundle null and bundled false, so format returns the key until loadBundle is called.
   */
  public MessageSource() {
  }

  public boolean isBundled() {
    return bundled;
  }


  public void setArgs(final Object[] args) {
    this.args = args;
  }

  /**
   * Any failure, such as a null bundle, an absent key or a malformed pattern, falls back to the
   * raw key, so a null key yields null.
   */
  public String format(){
    try{
       String pattern = bundle.getString(key);
       // For the pattern Hello {0} and args [world], the result is Hello world.
       return MessageFormat.format(pattern, args);
    }catch (Exception e) {
      return key;
    }
  }

  public Object[] getArgs() {
    return args;
  }

  public String getKey() {
    return key;
  }
}
