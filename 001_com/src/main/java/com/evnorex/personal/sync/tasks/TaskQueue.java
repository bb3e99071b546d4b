/*
 * Keeps undo and redo stacks of SyncTask3 commands, one queue per key in a static map, created on
 * first lookup. forSession(command) executes a new command and then records it on the pending
 * stack, folds it into the current TaskGroup, or collapses it with the top entry, and empties the
 * running stack. rollbackPending and promoteRunning move the top command between the two stacks
 * only when its rollback or execute succeeds. activate clears both stacks and stops recording
 * until reopen.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;

import java.util.Enumeration;
import java.util.HashMap;

public final class TaskQueue
{
  // executed commands that can be rolled back
  private CommandQueue pending;
  // rolled-back commands that can be executed again
  private CommandQueue running;
  private boolean active;
  /**
   * Time of the last successful record or move, in milliseconds; it is 0 until the first one and
   * is read by isIdle.
   */
  private long lastTouched;
  /**
   * While set, new commands go into this group and are not merged with the top pending command.
   */
  private TaskGroup group;
  private Target observer;
  private QueueMonitor monitor;
  private static HashMap<String, CommandManager> managers;
  private static NoOpSyncListener registry;

  static {
    TaskQueue.managers = new HashMap<String, CommandManager>();
    TaskQueue.registry = new NoOpSyncListener();
  }

  /**
   * The capacity bounds only the pending stack; forKey and create pass 100.
   */
  protected TaskQueue(final int capacity) {
    this.lastTouched = 0L;
    this.pending = new CommandQueue(capacity);
    this.running = new CommandQueue();
    this.group = null;
    this.active = true;
    this.observer = new Target(this);
    this.monitor = new QueueMonitor(this);
  }

  protected void clearRunning() {
    this.running.clear();
  }

  protected SyncTask3 peekRunning() {
    return this.running.peek();
  }

  protected int runningSize() {
    return this.running.size();
  }

  protected synchronized boolean rollbackPending() throws Exception {
    boolean result = false;
    final SyncTask3 command;
    // If rollback fails, the command stays on pending and running is unchanged.
    if ((command = this.pending.peek()) != null && command.rollback()) {
      this.running.push(this.pending.pop());
      result = true;
      touch();
    }
    return result;
  }

  protected synchronized boolean promoteRunning() throws Exception {
    boolean result = false;
    final SyncTask3 command;
    if ((command = this.running.peek()) != null && command.execute()) {
      this.pending.push(this.running.pop());
      result = true;
      touch();
    }
    return result;
  }

  protected boolean isRunningEmpty() {
    return !this.running.isEmpty();
  }

  protected void clearPending(final DbSession session) {
    this.pending.clear();
    final Checker checker;
    // Also resets the session's Checker when one is found.
    if ((checker = Checker.find(session)) != null) {
      checker.reset();
    }
  }

  protected int pendingSize() {
    return this.pending.size();
  }

  protected Enumeration<SyncTask3> pendingTasks() {
    return this.pending.elements();
  }

  protected boolean isPendingEmpty() {
    return !this.pending.isEmpty();
  }

  protected SyncTask3 peekPending() {
    return this.pending.peek();
  }

  private void touch() {
    this.lastTouched = System.currentTimeMillis();
  }

  public boolean hasPending() {
    return !this.pending.isEmpty();
  }

  public boolean hasRunning() {
    return !this.running.isEmpty();
  }

  /** Rolls back the last executed task. */
  public boolean execute() throws Exception {
    return rollbackPending();
  }

  public boolean enqueue(final SyncTask3 command) throws Exception {
    return forSession(command);
  }

  /** Hands a task to the queue (as enqueue). */
  public boolean submit(final SyncTask3 command) throws Exception {
    return forSession(command);
  }

  /**
   * True when the last touch was less than time seconds ago; with time 5, that means within the
   * last 5000 ms. Before any touch lastTouched is 0, so it returns false.
   */
  public boolean isIdle(final int time) {
    return System.currentTimeMillis() - this.lastTouched < time * 1000;
  }

  public synchronized void setGroup(final TaskGroup group) {
    this.group = group;
  }

  public synchronized boolean forSession(final SyncTask3 command) throws Exception {
    boolean result = false;
    if (command != null) {
      SyncTask3 front = null;
      if (this.group == null) {
        front = this.pending.peek();
      }
      boolean merged = false;
      // A command that merges with the top one is not executed, and the call returns false.
      if (front != null && command.mergeWith(front)) {
        merged = true;
      }
      if (!merged && command.execute()) {
        // When inactive, the command still runs and true is returned, but nothing is recorded.
        if (this.active) {
          // Every command executed while active drops the redo history, including one that
          // collapses.
          this.running.clear();
          boolean collapsed = false;
          if (front != null && command.collapsesWith(front)) {
            collapsed = true;
          }
          if (!collapsed) {
            // With no group, or with a group that refused the task on timeout, the command is
            // pushed alone.
            if (this.group == null || !this.group.addTask(command)) {
              this.pending.push(command);
            }
            else if (this.group.taskCount() == 1) {
              this.pending.push(this.group);
            }
          }
          else {
            // On collapse, the top entry is replaced by the replacement, or removed when that is a
            // NoOpTask; a null replacement leaves the stack as it was.
            SyncTask3 replacement;
            if ((replacement = command.getReplacement()) != null) {
              this.pending.pop();
              if (!(replacement instanceof NoOpTask)) {
                this.pending.push(replacement);
              }
            }
          }
        }
        result = true;
        touch();
      }
    }
    return result;
  }

  public synchronized void activate(final DbSession session) {
    if (this.active) {
      clearPending(session);
      clearRunning();
      this.active = false;
    }
  }

  public synchronized void reopen() {
    this.active = true;
  }

  public synchronized boolean isActive() {
    return this.active;
  }

  protected Enumeration<SyncTask3> runningTasks() {
    return this.running.elements();
  }

  public static NoOpSyncListener getRegistry() {
    return TaskQueue.registry;
  }

  public static void setRegistry(final NoOpSyncListener registry) {
    TaskQueue.registry = registry;
  }

  public Target getObserver() {
    return this.observer;
  }

  public QueueMonitor getMonitor() {
    return this.monitor;
  }

  public static TaskQueue forKey(final String key) {
    TaskQueue queue;
    // queues are kept in the manager map through a raw view
    if ((queue = (TaskQueue) ((HashMap) TaskQueue.managers).get(key)) == null) {
      queue = new TaskQueue(100);
      ((HashMap) TaskQueue.managers).put(key, queue);
    }
    return queue;
  }

  public static TaskQueue forSession(final DbProvider provider) {
    // Returns null when there is no provider or the provider has no init state.
    if (provider != null && provider.getInitState() != null) {
      return forKey(provider.getInitState().getKey());
    }
    return null;
  }

  /** The queue kept under a session name (as forKey). */
  public static TaskQueue forSession(final String key) {
    return forKey(key);
  }

  public static void remove(final String key) {
    TaskQueue.managers.remove(key);
  }

  /** The queue of the window's open brain (as forSession). */
  public static TaskQueue forFrame(final DbProvider frame) {
    return forSession(frame);
  }

  /** Drops the executed and rolled-back tasks, as before a restore. */
  public synchronized void flush(final DbSession session) {
    clearPending(session);
    clearRunning();
  }

  public static TaskQueue create()
  {
    return new TaskQueue(100);
  }
}
