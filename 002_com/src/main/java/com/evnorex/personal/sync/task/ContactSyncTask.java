/*
 * Runs a DocumentTask for the node and key, then an ItemCheckTask, and keeps them only if both
 * succeed, otherwise reverting whichever ran. revert first runs a ChecksumTask on the key with
 * overwrite off, then reverts both subtasks. The time recorded on a successful run drives blocks,
 * which builds the ResultHolder that getNext returns.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.events.ListenerRegistry;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

/**
 * Opens a node under a key through a DocumentTask and an ItemCheckTask.
 * A TimedTask whose time lies at most CONTACT_TIMEOUT before this task
 * was opened is chained to it through a ResultHolder.
 */
public final class ContactSyncTask extends SyncTask4
{
  @Override
  public boolean blocks(SyncTask4 item)
  {
    if (item instanceof TimedTask)
    {
      TimedTask candidate = (TimedTask) item;
      if ((this.item != null) && ((candidate.getTarget()) != null))
      {
        boolean flag1 = false;

        if ((openedAt != null) && ((candidate.getCreatedAt()) != null))
        {
          long openTime = openedAt.getTime();
          long candTime = candidate.getCreatedAt().getTime();
          // Example: opened at 100000 ms and a candidate created at 90000 ms differ by 10000,
          // within 15000, so they are chained. A candidate created after this task opened never
          // matches.
          if ((openTime >= candTime) && ((openTime -
                                                  candTime) <=
                                                 CONTACT_TIMEOUT))
          {
            flag1 = true;
          }
        }

        if (flag1)
        {
          // Kept so getNext returns it; nothing here clears it again.
          next = new ResultHolder(candidate, this, context);
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public boolean revert() throws Exception
  {
    boolean ok1 = false;

    // The ChecksumTask is built with overwrite false and kept only if it runs.
    syncTask = new ChecksumTask(key, false, context);
    if (!syncTask.execute2())
    {
      syncTask = null;
    }

    // Subtasks are reverted in reverse order of execution, the ItemCheckTask before the
    // DocumentTask. The short-circuit stops at the first failed revert and leaves the other
    // subtask untouched.
    if ((syncTask != null) && ((infoTask != null) && (infoTask.revert())) &&
      ((statusTask != null) && (statusTask.revert())))
    {
      logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + key
               + StringDecryptor.decrypt("") + item);

      // Besides the policy update and refresh that execute2 also does, revert dispatches a
      // listener event for the context path.
      TaskManager.getPolicy().update(item, false);
      TaskManager.getPolicy().refreshIfFound(item);

      ListenerRegistry.dispatch(context.getPath(), item, false);

      // With no opening time, blocks no longer chains timed tasks to this task.
      openedAt = null;
      ok1 = true;
    }

    // If the subtask reverts failed, the ChecksumTask is reverted too, so its import is removed
    // again.
    if ((!ok1) && (syncTask != null))
    {
      syncTask.revert();
      syncTask = null;
    }

    if (ok1)
    {
      active = true;
    }
    return ok1;
  }

  @Override
  public boolean execute2() throws Exception
  {
    if (active)
    {
      return initModels();
    }

    boolean ok1 = false;
    if ((item != null) && (key != null))
    {
      statusTask = new DocumentTask(item, key, context);
      if (!statusTask.execute2())
      {
        statusTask = null;
      }

      if (statusTask != null)
      {
        infoTask = new ItemCheckTask(item, context);
        if (!infoTask.execute2())
        {
          infoTask = null;
        }

        if (infoTask != null)
        {
          logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + key
                   + StringDecryptor.decrypt("") + item);

          TaskManager.getPolicy().update(item, false);
          TaskManager.getPolicy().refreshIfFound(item);

          openedAt = new Date();
          ok1 = true;
        }
      }

      // Whichever subtask succeeded is reverted; a failed one is already null, so nothing is
      // reverted twice.
      if (!ok1)
      {
        if (infoTask != null)
        {
          infoTask.revert();
          infoTask = null;
        }

        if (statusTask != null)
        {
          statusTask.revert();
          statusTask = null;
        }
      }
    }

    return ok1;
  }

  private boolean initModels() throws Exception
  {
    boolean ok1 = false;
    // The redo reverts the ChecksumTask first, then reruns the DocumentTask and the ItemCheckTask.
    // openedAt is not set here, so a redone task chains no timed tasks in blocks.
    if (((syncTask != null) && (syncTask.revert())) &&
      ((statusTask != null) && (statusTask.execute2())) &&
      ((infoTask != null) && (infoTask.execute2())))
    {
      logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + key
               + StringDecryptor.decrypt("") + item);

      TaskManager.getPolicy().update(item, false);
      TaskManager.getPolicy().refreshIfFound(item);

      ListenerRegistry.dispatch(context.getPath(), item, false);

      ok1 = true;
    }

    return ok1;
  }

  @Override
  public SyncTask4 getNext()
  {
    return next;
  }

  public ContactSyncTask(Node2 item, String key, DatabaseManager context)
  {
    super(tag, context);
    this.item = item;
    // The key passes through TextLimits.truncate with a limit of 512.
    this.key = TextLimits.truncate(key, 512);
    statusTask = null;
    infoTask = null;
    syncTask = null;
    next = null;
    openedAt = null;
    active = false;
  }

  private Node2 item;
  private String key;
  private DocumentTask statusTask;
  private ItemCheckTask infoTask;
  private ResultHolder next;
  private Date openedAt;
  private boolean active;
  private ChecksumTask syncTask;

  /**
   * Chaining window for blocks, in milliseconds.
   */
  private static final long CONTACT_TIMEOUT = 15000L;

  private static final String tag =
    EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(
    ""));
}
