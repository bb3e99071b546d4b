/*
 * Public fields for a user's guid, names, account type and maximum file size.
 */
package com.evnorex.common.model;

public final class WebBrainUserInfo {
  public String guid;
  public String username;
  public String firstName;
  public String lastName;
  public int accountType;
  public long maxFileSize;
}
