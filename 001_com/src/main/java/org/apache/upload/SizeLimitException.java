/*
 * An IOException whose message is built in the constructor, either from the given maximum size
 * between fixed text pieces or as fixed text alone.
 */
package org.apache.upload;

import java.io.IOException;

import unnamed.StringDecryptor;

/**
 * Signals that the maximum size of a request was exceeded
 */
public final class SizeLimitException extends IOException {

   public SizeLimitException(long maxSize) {
      message = new StringBuffer().append(StringDecryptor.decryptXorString("")).append(
            maxSize).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString();
   }

   public SizeLimitException() {
      message = StringDecryptor.decryptXorString("");
   }

   public String getMessage() {
      return message;

     }

   /**
    * The message is kept in this field rather than passed to the superclass, so only the
    * getMessage override exposes it.
    */
   protected String message;
}
