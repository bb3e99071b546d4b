/*
 * Callback for record visits: onRecord per node and row, onFinished with a flag.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;

import java.sql.ResultSet;

public abstract interface SyncCallback
{
  public abstract boolean onRecord(Node2 node, int driver, int version, ResultSet rs);

  public abstract void onFinished(boolean done);
}
