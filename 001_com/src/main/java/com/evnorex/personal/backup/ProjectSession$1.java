/*
 * Background monitor that turns the shrinking size of the session database's queue into completed
 * counts on a ProgressTracker, and marks the tracker finished however the loop ends.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.cache.ProgressTracker;

import unnamed.StringDecryptor;

final class ProjectSession$1
  extends Thread
{
  final ProjectSession session;
  private final int total;
  private final ProgressTracker tracker;
  
  ProjectSession$1(ProjectSession session, ProgressTracker tracker, int total)
  {
    this.session = session;
    this.tracker = tracker;
    this.total = total;
  }
  
  // Reports progress until the queue is idle or has not shrunk for 15 seconds
  @Override
  public void run()
  {
    long timeSinceLastChange = 0L;
    int lastSeen = session.database.getQueue().size();
    for (;;)
    {
      if (!session.database.getQueue().isRunning()) {
        break;
      }
      try
      {
        Thread.sleep(1000L);
        // An interrupted sleep still counts as a full second toward the stall timer.
        timeSinceLastChange += 1000L;
      }
      catch (Exception ex) {}
      if ((session.database == null) || (session.database.getQueue() == null)) {
        break;
      }
      int l = session.database.getQueue().size();
      ProjectSession.log.debug(new StringBuilder().append(l).append(StringDecryptor.decrypt("")).toString());
      // Completed is total minus what remains; for example, total 100 with 40 still queued reports
      // 60.
      this.tracker.setCompleted(total - l);
      // Any change in size resets the timer; with no change, the sixteenth pass reaches 16000 ms,
      // passes the 15000 limit and ends the loop.
      if (l != lastSeen)
      {
        lastSeen = l;
        timeSinceLastChange = 0L;
      }
      else if (timeSinceLastChange > 15000L)
      {
        ProjectSession.log.info(new StringBuilder(StringDecryptor.decrypt("")).append(timeSinceLastChange).append(StringDecryptor.decrypt("")).toString());
        break;
      }
    }
    this.tracker.setFinished(true);
  }
}
