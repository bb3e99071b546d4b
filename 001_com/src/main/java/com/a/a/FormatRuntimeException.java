/*
 * Unchecked exception thrown by SectionList.getSection when no section has the requested name.
 */
package com.a.a;

public final class FormatRuntimeException extends RuntimeException {
   public FormatRuntimeException() {
   }

   public FormatRuntimeException(String message) {
      super(message);
   }
}
