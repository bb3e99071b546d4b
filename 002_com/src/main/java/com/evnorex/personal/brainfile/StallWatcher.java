/*
 * Thread that mirrors a session's storage queue into a progress tracker. Once a second it reads
 * the queue size and reports total minus that size as completed. It stops when storage is no
 * longer busy, when storage or its progress is gone, or when the size stalls, and it sets finished
 * in every case.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.util.ProgressTracker;

import unnamed.StringDecryptor;

final class StallWatcher extends Thread
{
  final ProjectSession session;

  private final int total;

  private final ProgressTracker progress;

  StallWatcher(ProjectSession session, ProgressTracker progress, int total)
  {
    this.session = session;
    this.progress = progress;
    this.total = total;
  }

  @Override
  public void run() {
    long time = 0L;
    int lastSize = this.session.storage.getProgress().getQueueSize();
    while (this.session.storage.getProgress().isBusy()) {
      try {
        Thread.sleep(1000L);
        time += 1000L;
      } catch (Exception ex) {
      }
      if ((this.session.storage == null) || (this.session.storage.getProgress() == null)) {
        break;
      }
      int size = this.session.storage.getProgress().getQueueSize();
      this.session.LOGGER.debug(size + StringDecryptor.decrypt(""));
      // With total 100 and 40 items still queued, completed becomes 60.
      this.progress.setCompleted(this.total - size);
      // give up once the queue has not shrunk for fifteen seconds
      if (size == lastSize) {
        if (time > 15000L) {
          this.session.LOGGER.info(StringDecryptor.decrypt("") + time + StringDecryptor.decrypt(""));
          break;
        }

      }
      else
      {
        lastSize = size;
        time = 0L;
      }
    }
    this.progress.setFinished(true);
  }
}
