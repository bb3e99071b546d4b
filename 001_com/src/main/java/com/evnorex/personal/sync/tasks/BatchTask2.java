/*
 * Builds one PairSyncTask per target node for a single entry, keeps only the children whose
 * execute succeeded, and logs how many were applied. Undo reverses every kept child and sets the
 * done flag. After that, the next execute takes the resume path and re-executes the same children
 * instead of building new ones. Undo and resume both flush and then reopen the shared task
 * registry.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Vector;

import unnamed.StringDecoder;

public final class BatchTask2 extends SyncTask3
{

  private static final String tag;

  private com.evnorex.personal.view.entry.LineEntry request;

  private com.evnorex.common.node.Node2[] targets;

  /**
   * Holds only child tasks that succeeded on the first execute; undo and resume walk exactly this
   * list.
   */
  private Vector tasks;

  private boolean done;

  static
  {
    tag = com.evnorex.personal.view.Messages.getInstance().getString(StringDecoder.decode(""));
  }

  public BatchTask2(com.evnorex.personal.view.entry.LineEntry item, com.evnorex.common.node.Node2[] targets,
                    com.evnorex.common.text.DbSession session)
  {
    super(BatchTask2.tag, session);

    this.request = item;
    this.targets = targets;

    this.tasks = new Vector();

    this.done = false;
  }

  @Override
  public boolean execute() throws Exception
  {
    if (this.done)
    {
      return resume();
    }

    boolean result = false;

    if (this.request != null && this.targets != null)
    {
      for (int i = 0; i < targets.length; i++)
      {
        PairSyncTask task = new PairSyncTask(
                                    new Integer(this.request.getKey()),
                                    this.targets[i].getId(), this.session);

        if (task.execute())
        {
          this.tasks.add(task);
        }
      }

      // With no targets or no successful child, the result stays false and nothing is logged; for
      // example, three targets with one failing leave two tasks and return true.
      if (this.tasks.size() > 0)
      {
        record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
               + this.tasks.size() + StringDecoder.decode(""));

        result = true;
      }
    }

    return result;
  }

  private boolean resume() throws Exception
  {
    // The children's results are ignored here, so resume returns true even if some of them fail.
    for (int i = 0; i < this.tasks.size(); i++)
    {
      ((PairSyncTask) this.tasks.get(i)).execute();
    }

    record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
           + this.tasks.size() + StringDecoder.decode(""));

    TaskQueue.getRegistry().flush();

    TaskQueue.getRegistry().reopen();

    return true;
  }

  @Override
  public boolean undo() throws Exception
  {
    for (int i = 0; i < this.tasks.size(); i++)
    {
      ((PairSyncTask) this.tasks.get(i)).undo();
    }

    record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
           + this.tasks.size() + StringDecoder.decode(""));

    TaskQueue.getRegistry().flush();

    TaskQueue.getRegistry().reopen();

    this.done = true;

    return true;
  }
}
