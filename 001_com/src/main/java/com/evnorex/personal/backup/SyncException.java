/*
 * A checked exception offering the four standard Exception constructors, each passing its
 * arguments unchanged to super.
 */
package com.evnorex.personal.backup;

public final class SyncException extends Exception {

public SyncException(Throwable t) {
      super(t);
   }

   public SyncException() {
      super();
   }

   /**
    * @param message
    * @param cause
    */
   public SyncException(String message, Throwable cause) {
      super(message, cause);
   }

   /**
    * @param message
    */
   public SyncException(String message) {
      super(message);
   }

}
