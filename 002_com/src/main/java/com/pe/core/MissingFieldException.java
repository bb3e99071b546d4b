/*
 * Unchecked error thrown by Struct2.getField when no field has the requested name.
 */
package com.pe.core;

public final class MissingFieldException extends RuntimeException {
  public MissingFieldException() {
    super();
  }

  public MissingFieldException(String msg) {
    super(msg);
  }
}
