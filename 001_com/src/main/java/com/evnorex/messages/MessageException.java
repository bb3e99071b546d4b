/*
 * Checked exception that carries a message key and format arguments instead of finished text, so
 * whoever catches it can look the key up, for instance through MessageSource.
 */
package com.evnorex.messages;

public final class MessageException extends Exception{
  private String key;
  private  Object[] args;
  

  public MessageException(final String key, final Object[] args){
    setKey(key); setArgs(args);
  }

  public void setKey(final String key) {
    this.key = key;
  }

  public Object[] getArgs() {
    return args;
  }
  public String getKey() {
    return key;
  }


  public void setArgs(final Object[] args) {
    this.args = args;
  }

}
