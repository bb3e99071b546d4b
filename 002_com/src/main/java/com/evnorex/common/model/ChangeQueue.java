/*
 * Collects change events and hands them to registered progress listeners on a background thread.
 * enqueue builds an event, adds it to an insertion-ordered synchronized set and starts a worker if
 * none is running. The worker calls dispatchNext, which takes the oldest event and calls update on
 * each listener. pause stops draining without ending the thread, flush clears the pause and
 * restarts an exited worker, and setEnabled(false) makes enqueue drop new events. The
 * four-argument methods at the end all forward to enqueue with a count of 0.
 */
package com.evnorex.common.model;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.fileimport.StatusEventHandler;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class ChangeQueue {
  private Vector listeners;
  private Set<ChangeEvent> events;
  private boolean enabled;
  private boolean running;
  private boolean paused;
  private String name;
  private int sourceId;
  private int pendingCount;
  private int processedCount;
  private boolean stopRequested;
  private final int threshold;
  private final int capacity;

  public void pause() {
    paused = true;
  }

  /**
   * Returns the first listener, in registration order, that is also a StatusEventHandler, or null
   * if there is none.
   */
  public StatusEventHandler getFirstDocument() {
    for (int i = 0; i < listeners.size(); i++) {
      Object l = listeners.get(i);
      if (l instanceof StatusEventHandler) {
        return (StatusEventHandler) l;
      }
    }
    return null;
  }

  private void dispatchNext() {
    processedCount++;
    ChangeEvent event = null;
    Iterator it = events.iterator();
    if (it.hasNext()) {
      try {
        event = (ChangeEvent) it.next();
        // The event is removed before the listeners run, so an equal event enqueued during the
        // callbacks is queued again instead of being absorbed into this one.
        events.remove(event);
        pendingCount--;

        for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
          ProgressListener l = (ProgressListener) e.nextElement();
          // Each listener has its own try block, so one throwing listener is logged and the rest
          // still get the event.
          try {
            l.update(event.key, event.status, event.priority, event.kind, event.timestamp, event.sourceId, event.count);
          } catch (Exception ex2) {
            System.err.println(new StringBuilder(StringDecryptor.decrypt("")).append(event.key).append(StringDecryptor.decrypt("")).append(event.status).append(StringDecryptor.decrypt("")).append(event.priority).append(StringDecryptor.decrypt("")).append(event.kind).toString());
            ex2.printStackTrace();
          }

        }

      } catch (Exception ex) {
        if (event == null) {
          System.err.println(StringDecryptor.decrypt(""));
        } else {
          System.err.println(new StringBuilder(StringDecryptor.decrypt("")).append(event.key).append(StringDecryptor.decrypt("")).append(event.status).append(StringDecryptor.decrypt("")).append(event.priority).append(StringDecryptor.decrypt("")).append(event.kind).toString());
        }
        ex.printStackTrace();
      }
      try {
        Thread.sleep(1L);
      } catch (InterruptedException ex) {
      }
    }
  }

  public int flush() {
    paused = false;
    // A live worker drains the queued events once paused is cleared, so 0 is returned instead of
    // the queue size.
    if (!running) {
      int n = events.size();
      processedCount = 0;
      startWorker();
      return n;
    }
    return 0;
  }

  public void enqueue(Node2 key, int flags, int level, int kind, int sourceId) {
    // Kind 3 is cached in FileIndex under the queue name before the enabled check, so this happens
    // even while the queue is disabled.
    if (kind == 3) {
      FileIndex.cacheItem(name, key);
    }

    if (!enabled) {
      return;
    }
    ChangeEvent event;
    (event = new ChangeEvent()).key = key;
    event.status = flags;
    event.priority = level;
    event.kind = kind;
    // The queue's own sourceId goes into the event's sourceId, and the method's sourceId argument
    // is stored as the event's count.
    event.sourceId = this.sourceId;
    event.count = sourceId;
    // The set drops an event equal to one already queued (same key, status, priority, kind and
    // count), but pendingCount still goes up.
    events.add(event);
    pendingCount++;
    if (!running) {
      startWorker();
    }
  }

  public int getQueueSize() {
    return events.size();
  }

  public boolean isBusy() {
    // Also busy when any listener reports isCancelled, even with no worker running.
    if (running) {
      return true;
    }

    for (Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
      if (((ProgressListener) e.nextElement()).isCancelled()) {
        return true;
      }
    }

    return false;
  }

  private synchronized void startWorker() {
    if (running) {
      return;
    }

    running = true;
    stopRequested = false;

    // The worker stops once the queue stayed empty after more than five rounds.
    new Thread(new Runnable() {
      public void run() {
        int n = 0;

        while (!stopRequested) {
          while (!events.isEmpty() && !paused) {
            dispatchNext();
          }

          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
          }
          n++;
          // n counts every round since the worker started and is never reset.
          if ((n > 5) && events.isEmpty()) {
            stopRequested = true;
          }
        }
        // An event enqueued while this thread was stopping finds running still true, so its
        // startWorker call returns at once; restarting here picks it up.
        synchronized (ChangeQueue.this) {
          running = false;
          if (!events.isEmpty() && !paused) {
            startWorker();
          }
        }
      }
    }).start();
  }

  public void addListener(ProgressListener l) {
    if (listeners.contains(l)) {
      return;
    }

    this.listeners.add(l);
  }

  public ChangeQueue(String queueName) {
    this.listeners = new Vector();
    this.enabled = true;
    this.events = Collections.synchronizedSet(new LinkedHashSet());
    this.running = false;
    this.paused = false;

    this.pendingCount = 0;
    this.processedCount = 0;
    this.stopRequested = false;
    threshold = 5;
    capacity = 100;

    this.name = queueName;
  }

  public void shutdown() {
    // The closing event is enqueued before disabling, because enqueue returns early once enabled
    // is false.
    enqueue(null, -1, 99, -1);
    setEnabled(false);
  }

  public int getProcessedCount() {
    return processedCount;
  }

  public boolean isRunning() {
    return running;
  }

  public void enqueue(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind, 0);
  }

  public void removeListener(ProgressListener l) {
    this.listeners.remove(l);
  }

  public void setSourceId(int sourceId) {
    this.sourceId = sourceId;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private static final class ChangeEvent {
    long timestamp;
    Node2 key;
    int status;
    int priority;
    int kind;
    int count;
    int sourceId;

    ChangeEvent() {
      timestamp = System.currentTimeMillis();
    }

    /**
     * Combines the same fields that equals compares, each scaled by its own constant, so events
     * that differ only in timestamp or sourceId collapse in the set. For example, a null key with
     * status 1, priority 2, kind 0 and count 0 gives 3767 + 34318 = 38085.
     */
    public int hashCode() {
      int h = 0;

      if (key != null) {
        h = key.hashCode();
      }

      int p = 3767;
      int m = 17159;
      int k = 23143;
      int y = 35083;

      return h + this.status * p + this.priority * m + this.kind * k + this.count * y;
    }

    public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }

      if ((obj instanceof ChangeEvent)) {
        ChangeEvent event = (ChangeEvent) obj;
        if (event.key == null) {
          if (this.key != null) {
            return false;
          }
        } else if (!event.key.equals(this.key)) {
          return false;
        }

        if ((event.status != this.status) || (event.priority != this.priority) || (event.kind != this.kind) || (event.count != this.count)) {
          return false;
        }

        return true;
      }

      return false;
    }
  }

  public void record(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void update(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void notifyChanged(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void setStatus(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void report(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void refresh(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void markProgress(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void fireChange(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }

  public void notifyChange(Node2 key, int flags, int level, int kind) {
    enqueue(key, flags, level, kind);
  }
}
