/*
 * MessageSource variant that returns its key unchanged, skipping bundle lookup and formatting.
 */
package com.evnorex.messages;

public final class RawMessage extends MessageSource {  
    public String format(){
    return super.getKey();
  }
}
