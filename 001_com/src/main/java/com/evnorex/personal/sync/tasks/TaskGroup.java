/*
 * Collects tasks into one composite task that the queue records as a single entry. The static
 * methods install a new group as the current group on the session's TaskQueue, and clearGate or
 * end removes it. execute runs the tasks in the order added and rollback runs them in reverse,
 * each stopping at the first failure and returning true only when every task succeeded.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;

import java.util.Date;
import java.util.Vector;

public final class TaskGroup extends SyncTask3 {

	  private Vector tasks;
	  private Date lastAddedAt;
	  private int threshold;
	  private long timeoutMillis;

	  /**
	   * A null threshold or timeout becomes 0, which turns that limit off.
	   */
	  private TaskGroup(final String title, final Integer threshold, final Long timeout, final DbSession session)
	  {
	    super(title, session);
	    this.threshold = ((threshold != null) ? threshold : 0);
	    this.timeoutMillis = ((timeout != null) ? timeout : 0L);
	    this.lastAddedAt = null;
	    this.tasks = new Vector();
	  }

	  public int taskCount() {
	    return this.tasks.size();
	  }

	  @Override
	public boolean execute() throws Exception {
	    int good = 0;
	    // Stops at the first failure without undoing earlier tasks: with three tasks and the
	    // second failing, good is 1 and the result is false.
	    for (int i = 0; i < this.tasks.size() && ((SyncTask3) this.tasks.get(i)).execute(); ++i) {
	      ++good;
	    }
	    return good == this.tasks.size();
	  }

	  @Override
	public boolean rollback() throws Exception {
	    int good = 0;
	    for (int i = this.tasks.size() - 1; i >= 0 && ((SyncTask3) this.tasks.get(i)).rollback(); --i) {
	      ++good;
	    }
	    return good == this.tasks.size();
	  }

	  public boolean addTask(final SyncTask3 task) {
	    if (task != null) {
	      // the group closes once it has timed out or reached its threshold
	      if (this.timeoutMillis > 0L && this.lastAddedAt != null && new Date().getTime() - this.lastAddedAt.getTime() >= this.timeoutMillis) {
	        clearGate(session);
	        return false;
	      }
	      this.tasks.add(task);
	      // The threshold-th task still joins the group, but the group is removed from the queue,
	      // so later tasks are recorded apart.
	      if (this.threshold > 0 && this.tasks.size() == this.threshold) {
	        clearGate(session);
	        return true;
	      }
	      if (this.timeoutMillis > 0L) {
	        this.lastAddedAt = new Date();
	      }
	      return true;
	    }
	    else {
	      return false;
	    }
	  }

	  public static void submitThreshold(final String title, final Integer threshold, final DbSession session) throws Exception {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(new TaskGroup(title, threshold, null, session));
	  }

	  public static void submitWithTimeout(final String title, final Long millis, final DbSession session) throws Exception {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(new TaskGroup(title, null, millis, session));
	  }

	  public static void submit(final String title, final DbSession session) throws Exception {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(new TaskGroup(title, null, null, session));
	  }

	  /** Groups the tasks that follow under one title (see submit). */
	  public static void begin(final String title, final DbSession session) {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(new TaskGroup(title, null, null, session));
	  }

	  /** Groups the tasks that follow, until the timeout passes between two of them. */
	  public static void beginTimed(final String title, final Long millis, final DbSession session) {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(new TaskGroup(title, null, millis, session));
	  }

	  /** Ends the group begun before. */
	  public static void end(final DbSession session) {
	    clearGate(session);
	  }

	  public static void clearGate(final DbSession session) {
	    TaskQueue.forKey(session.getCurrentName()).setGroup(null);
	  }
	}
