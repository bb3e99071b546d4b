/*
 * Checked error thrown by SectionList.findSection when no entry holds the requested index.
 */
package com.pe.core;

public final class MissingSectionException extends Exception {
  public MissingSectionException() {
    super();
  }

  public MissingSectionException(String msg) {
    super(msg);
  }
}
