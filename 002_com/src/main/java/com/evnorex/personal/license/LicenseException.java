/*
 * Checked exception carrying an integer code; LicenseGuard throws it with the licence level that
 * was required.
 */
package com.evnorex.personal.license;

public final class LicenseException extends Exception {

  private int code;

  public LicenseException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  /**
   * This constructor sets no message, so getMessage returns null.
   */
  public LicenseException(int _code) {
    this.code = _code;
  }
}
