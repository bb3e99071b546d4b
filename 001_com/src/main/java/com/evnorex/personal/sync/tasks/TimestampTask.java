/*
 * Touches a node's timestamp as an undoable task, remembering the value before and after. The
 * first execute reads the old timestamp, runs the touch update and reads the new one. Undo writes
 * the old value back and sets the started flag, after which execute writes the saved new value
 * again. System nodes make execute and undo return true without any database access.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;

import unnamed.StringDecoder;

final class TimestampTask extends SyncTask3
{

  private static final String tag;

  private com.evnorex.common.node.Node2 task;

  private Date previousTimestamp;

  private Date timestamp;

  private boolean started;

  static
  {
    tag = StringDecoder.decode("");
  }

  public TimestampTask(com.evnorex.common.node.Node2 task, 
                       com.evnorex.common.text.DbSession session)
  {
    super(StringDecoder.decode(""), session);

    this.task = task;

    this.previousTimestamp = null;

    this.timestamp = null;

    this.started = false;
  }

  @Override
  public boolean execute() throws Exception
  {
    if (com.evnorex.common.model.ItemNodes.isSystemNode(this.task))
    {
      return true;
    }

    if (this.started)
    {
      return verifyAgainstTimestamp();
    }

    boolean result = false;

    if (this.task != null)
    {
      // Read before the touch so that undo can restore it.
      this.previousTimestamp = this.session.queryDate(com.evnorex.common.db.Statements.selectNodeTimestamp(),
        new Integer(this.id), this.task);

      if (session.update(com.evnorex.common.db.Statements.touchNode(), new Integer(this.id),
                                this.task) > 0)
      {
        // Read back after the touch rather than computed locally, so the replay writes exactly the
        // value the database set.
        this.timestamp = this.session.queryDate(com.evnorex.common.db.Statements.selectNodeTimestamp(),
          new Integer(this.id), this.task);

        record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
               + this.task + StringDecoder.decode(""));

        result = true;
      }
    }

    return result;
  }

  /**
   * Hands this task's post-touch timestamp to another task for the same node, so that task's
   * replay writes this value. Differing or null nodes leave the other task unchanged and return
   * false.
   */
  public boolean copyTimestampTo(TimestampTask other)
  {
    if (this.task != null && other.task != null && this.task.equals(other.task))
    {
      other.timestamp = this.timestamp;
      return true;
    }

    return false;
  }

  @Override
  public boolean undo() throws Exception
  {
    if (com.evnorex.common.model.ItemNodes.isSystemNode(this.task))
    {
      return true;
    }

    boolean result = false;
	
    // If execute never ran, previousTimestamp is still null and that null is passed to the update.
    if (session.update(com.evnorex.common.db.Statements.setNodeTimestamp(),
                              this.previousTimestamp, new Integer(this.id),
                              this.task) > 0)
    {
      record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
             + this.previousTimestamp + StringDecoder.decode("") + this.task + StringDecoder.decode(""));

      result = true;
    }

    if (result)
    {
      this.started = true;
    }

    return result;
  }

  private boolean verifyAgainstTimestamp() throws Exception
  {
    if (com.evnorex.common.model.ItemNodes.isSystemNode(this.task))
    {
      return true;
    }

    boolean result = false;

    if (session.update(com.evnorex.common.db.Statements.setNodeTimestamp(),
                              this.timestamp, new Integer(this.id),
                              this.task) > 0)
    {
      record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
             + this.timestamp + StringDecoder.decode("") + this.task + StringDecoder.decode(""));

      result = true;
    }

    return result;
  }
}
