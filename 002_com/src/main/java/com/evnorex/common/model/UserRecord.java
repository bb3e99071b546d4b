/*
 * Plain public fields for one user, filled and read by UserInfoDao.
 */
package com.evnorex.common.model;

public final class UserRecord {
  public int id;
  public String guid;
  public String username;
  public String firstName;
  public String lastName;
}
