/*
 * Serializable holder of a user's username, guid, names, quota, account type, status and active
 * flag. Every field except active can be changed through setters after construction.
 */
package com.evnorex.common.model;

import java.io.Serializable;

public final class UserSession implements Serializable {
  /**
   * Set only by the constructor; there is no setter.
   */
  boolean active;
  int quota;
  int accountType;

  String username;

  String guid;

  int status;
  String lastName;
  String firstName;

  public int getAccountType() {
    return accountType;
  }

  public String getUsername() {
    return username;
  }

  public String getLastName() {
    return lastName;
  }

  public UserSession(String username, String guid, String lastName,
      String firstName, int quota, int accountType, int status, boolean active) {
    this.username = username;
    this.guid = guid;
    this.lastName = lastName;
    this.firstName = firstName;
    this.quota = quota;
    this.accountType = accountType;
    this.status = status;
    this.active = active;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public int getStatus() {
    return status;
  }

  public boolean isActive() {
    return active;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public String getFirstName() {
    return firstName;
  }

  public int getQuota() {
    return quota;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setQuota(int quota) {
    this.quota = quota;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof UserSession) {
      // Two sessions are equal only when both username and guid match. A null username or guid on
      // this session throws NullPointerException.
      return username.equals(((UserSession) object).username)
          && guid.equals(((UserSession) object).guid);
    }

    return false;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setAccountType(int accountType) {
    this.accountType = accountType;
  }

  public String getGuid() {
    return guid;
  }
}
