/*
 * Plain mutable holder for one synced entry's identity, owner, location, hash, type, flags and
 * timestamps, with no behaviour of its own.
 */
package com.evnorex.personal.brainfile;

import java.util.Date;

public final class SyncRecord
{
  public int id;
  public String owner;
  public Date modifiedAt;
  public int version;
  public Date lastSyncAt;
  public String path;
  public String hash;
  public String name;
  public Date createdAt;
  public int flags;
  public String guid;
  public String title;
  public Date syncedAt;
  public int type;
}
