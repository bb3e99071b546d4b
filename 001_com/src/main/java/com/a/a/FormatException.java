/*
 * Checked exception thrown by ImageLayout.findSection when no section carries the requested id.
 */
package com.a.a;

public final class FormatException extends Exception {
   public FormatException() {
   }

   public FormatException(String message) {
      super(message);
   }
}
