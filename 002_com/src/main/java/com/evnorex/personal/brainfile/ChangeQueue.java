/*
 * Keeps one shared list of pending nodes and drains it from a background thread that wakes every
 * three seconds. On a syncing pass, each queued node goes to the main window's session sync
 * manager, with half a second between nodes. The active and flushing flags are shared between that
 * thread and callers: stop clears active and blocks until a running flush ends, start sets active
 * again, and reset uses both to empty the list while no flush is reading it. After every pass the
 * listener, if one is set, gets onFlushed.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.UsageTracker;
import com.evnorex.personal.clipboard.Launcher;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ChangeQueue
{
  private static ChangeQueue instance = null;
  Vector<ID> pending;
  private final int batchSize = 10;
  private final int intervalMs = 3000;
  private final int flushDelayMs = 500;
  private UsageTracker listener;
  static final Logger logger = LoggerFactory.getLogger(ChangeQueue.class);
  private boolean active = true;
  private boolean flushing = false;

  /**
   * Creates the single instance lazily on the first call, and the constructor starts the polling
   * thread, so polling begins with that first call.
   */
  public static ChangeQueue getInstance()
  {
    if (instance == null)
      instance = new ChangeQueue();
    return instance;
  }

  public void setListener(UsageTracker listener)
  {
    this.listener = listener;
  }

  ChangeQueue() {
    this.pending = new Vector();
    new Thread(new Runnable() {
      @Override
      public void run() {
        int i = 0;
        while (true) {
          // While inactive the thread keeps sleeping and looping, so start resumes polling without
          // creating a new thread.
          if (ChangeQueue.this.active) {
            if (ChangeQueue.this.flushing) {
              ChangeQueue.logger.info(StringDecryptor.decrypt(""));
            } else {
              // the queued nodes are synced on every tenth pass only
              ChangeQueue.this.flush(i++ % 10 == 0, true);
            }
          }
          try {
            Thread.sleep(3000L);
          }
          catch (InterruptedException e)
          {
          }
        }
      }
    }).start();
  }

  public void start()
  {
    this.active = true;
  }

  public void add(Node2 node)
  {
    ((Vector) this.pending).add(node);
  }

  /**
   * The loop bound is the size read at entry, so nodes added during a pass wait for the next
   * syncing pass. Clearing active through stop ends the loop early.
   */
  private void flush(boolean usePriority, boolean force)
  {
    this.flushing = true;

    if (usePriority) {
      int size = this.pending.size();
      for (int i = 0; (i < size) && this.active; i++) {
        Node2 node = (Node2)this.pending.elementAt(i);

        Launcher.getMainWindow().getSession()
          .getSyncManager().syncNode(node, false);
        try
        {
          Thread.sleep(500L); } catch (InterruptedException e) {
        }
      }
    }
    if ((force) && (this.listener != null)) {
      this.listener.onFlushed();
    }
    this.flushing = false;
  }

  public void reset() {
    stop();
    this.pending.removeAllElements();
    start();
  }

  public void stop() {
    this.active = false;
    while (this.flushing)
      try {
        Thread.sleep(10L);
      }
      catch (InterruptedException interruptedexception)
      {
      }
  }
}
