/*
 * Shows progress for a long task through a ProgressTracker and a ProgressOverlay. runOnEventThread
 * and dispatch queue this object's run on the Swing event thread rather than starting it as a
 * thread. run creates the tracker from the constructor's title, message and total, then shows the
 * overlay on a new thread. Until run has made the tracker, the setters and queries do nothing or
 * return defaults. The one exception is setProgress, whose total is kept and applied when the
 * tracker is created.
 */
package com.evnorex.personal.archive2;

import javax.swing.SwingUtilities;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.view.dialogs.ProgressOverlay;

public final class ProgressWorker extends Thread implements ProgressTracker.ProgressTrackerCallback {
  public void setMessage(final String state) {
    if (tracker == null) {
      return;
    }
    tracker.setStatus(state);
  }

  public void refresh() {
    if (tracker == null) {
      return;
    }
    tracker.increment();
  }

  @Override
  public void onProgressChanged(final ProgressTracker arg0) {}

  public void updateProgress(final int progress) {
    if (tracker == null) {
      return;
    }
    tracker.setCompleted(progress);
  }

  @Override
  public void onFinished() {}

  @Override
  public void run() {
    // A cancel before run stops the tracker from being created at all, so the worker stays not
    // started.
    if (cancelled) {
      return;
    }
    tracker = new ProgressTracker(this);
    tracker.setTotal(progress);
    tracker.setStatus(message);
    // The tracker already exists at this point, so the status queries still work when no overlay
    // is shown.
    if (ConnectionState.isDisabled()) {
      return;
    }
    if (cancelled) {
      return;
    }
    (new Thread() {
      @Override
      public void run() {
        ProgressOverlay.runWithProgress(tracker, title);
      }
    }).start();
  }

  public void setProgress(final int totalCount) {
    progress = totalCount;
    if (tracker == null) {
      return;
    }
    tracker.setTotal(totalCount);
  }

  public boolean isFinished() {
    if (tracker == null) {
      return false;
    }
    return tracker.isDialogShowing();
  }

  public void runOnEventThread() {
    SwingUtilities.invokeLater(this);
  }

  /**
   * Shows the progress (see runOnEventThread()).
   */
  public void dispatch() {
    runOnEventThread();
  }

  /**
   * Returns -1 before run has created the tracker.
   */
  public int getProgress() {
    if (tracker == null) {
      return -1;
    }
    return tracker.getCompleted();
  }

  public boolean isNotStarted() {
    if (tracker == null) {
      return true;
    }
    return false;
  }

  /**
   * Reads the tracker's finished flag; before run this is false even after cancel.
   */
  public boolean isCancelled() {
    if (tracker == null) {
      return false;
    }
    return tracker.getFinished();
  }

  public ProgressWorker(final String dialogTitle, final String status, final int total) {
    title = dialogTitle;
    message = status;
    progress = total;
  }

  private boolean cancelled = false;

  public void dispose() {
    if (tracker == null) {
      return;
    }
    tracker.reset();
  }

  private ProgressTracker tracker;

  private int progress;

  private String title;

  private String message;
  
  /**
   * Sets the flag that run checks and, once the tracker exists, marks it finished.
   */
  public void cancel(final boolean riskBestEffort) {
    cancelled = true;
    if (tracker == null) {
      return;
    }
    tracker.setFinished(true);
  }
}
