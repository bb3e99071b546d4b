/*
 * Mutable record of one backup's details, held mostly in public fields, plus a child list and a
 * state value reached through accessors; it runs no logic and checks nothing it is given.
 */
package com.evnorex.personal.backup;

import java.util.Date;
import com.evnorex.common.node.Node2;
import java.util.Vector;

/** stores the details of a backup. */
public final class BackupRecord {
    public String label;
    public String path;
    public String owner;
    public String note;

    public int    version;
    public int    fileCount;
    public int    status;

    public Date   createdAt;
    public Date   finishedAt;
    public Date   startedAt;
  /**
   * Starts as an empty Vector so getChildren returns a usable list before any setter call;
   * setChildren replaces the reference outright, so the record then shares whatever Vector the
   * caller passed, null included.
   */
  private Vector children = new Vector();
  public String name;
  public int type;
  public String description;
  public String comment;
  public int sizeBytes;
  public Date startDate;
  public Date endDate;
  public Date backupDate;
  public Date createdDate;
  public Date modifiedDate;
  public Date lastAccessDate;
  public Date expiryDate;
  public Object[] extras;
  public Node2 parent;
  public com.evnorex.common.node.Node2 fromNode;
  public com.evnorex.common.node.Node2 toNode;
  /** Colour (RGB) given to the items of the backup. */
  public int defaultColor;
  private int state;
  public int index;
  public int count;
  public int flags;
  public int depth;
  public int totalFiles;
  
  public int getState()
  {
    return this.state;
  }
  
  public Vector getChildren()
  {
    return this.children;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  /**
   * Assigns zero and null, which are the values Java already gives these fields, so a new record
   * matches one whose fields were never assigned.
   */
  public BackupRecord()
  {
    this.status = 0;
    this.type = 0;
    this.fileCount = 0;
    this.flags = 0;
    this.totalFiles = 0;
    this.owner = null;
    this.parent = null;
  }
  
  public void setChildren(Vector children)
  {
    this.children = children;
  }
}
