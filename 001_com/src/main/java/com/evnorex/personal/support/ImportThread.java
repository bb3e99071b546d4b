package com.evnorex.personal.support;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.autocomplete.Switchable;
import com.evnorex.personal.view.dialogs.ProgressPanel;

import javax.swing.SwingUtilities;

/**
 * Creates a progress tracker on the event thread and shows its panel from a separate thread.
 */
public final class ImportThread extends Thread implements ProgressTracker.ProgressTrackerCallback, Switchable {

    private boolean cancelled = false;
    private boolean done = false;
    private ProgressTracker tracker;
    private int priority;
    private String outputName;
    private String inputName;

    public void stopTracking() {
        if (this.tracker != null) {
            this.tracker.reset();
        }

    }

    public void setMessage(String message) {
        if (this.tracker != null) {
            this.tracker.setMessage(message);
        }

    }

    public int getProgress() {
        int result = -1;

        if (this.tracker != null) {
            result = this.tracker.getCompleted();
        }

        return result;
    }

    public void updateProgress(int value) {
        if (this.tracker != null) {
            this.tracker.setCompleted(value);
        }

    }

    @Override
    public void onFinished() {
    }

    public boolean isFinished() {
        boolean finished;

        if (this.tracker == null) {
            finished = false;
        } else {
            finished = this.tracker.isDialogShowing();
        }

        return finished;
    }

    public void runOnEventThread() {
        SwingUtilities.invokeLater(this);
    }

    public boolean isNotStarted() {
        boolean notStarted;

        if (this.tracker == null) {
            notStarted = true;
        } else {
            notStarted = false;
        }

        return notStarted;
    }

    @Override
    public void onProgress(ProgressTracker tracker) {
    }

    @Override
    public void run() {

        if (this.cancelled) {
            return;
        }

        this.tracker = new ProgressTracker(this);
        this.tracker.setTotal(this.priority);
        this.tracker.setMessage(this.outputName);

        if (LicenseState.isDisabled()) {
            return;
        }

        if (this.cancelled) {
            return;
        }

        Thread backgroundThread = new Thread() {

            @Override
            public void run() {
                ProgressPanel.runTask(ImportThread.this.tracker, ImportThread.this.inputName);
            }

        };
        backgroundThread.start();

    }

    @Override
    public void setActive(boolean value) {
        this.cancelled = true;

        if (this.tracker != null) {
            this.tracker.setFinished(true);
        }

    }

    /**
     * Shows the progress (see run()) on the event thread.
     */
    public void begin() {
        runOnEventThread();
    }

    /**
     * Counts one more step done.
     */
    public void advance() {
        if (this.tracker != null) {
            this.tracker.increment();
        }
    }

    public void step() {
        advance();
    }

    public void increment() {
        advance();
    }

    public void setStatus(String status) {
        if (this.tracker != null) {
            this.tracker.setStatus(status);
        }
    }

    public void clearStatus() {
        setStatus(null);
    }

    public void setCancelled(boolean value) {
        this.cancelled = value;
        if (value && this.tracker != null) {
            this.tracker.setFinished(true);
        }
    }

    public void setFinished(boolean value) {
        this.done = value;
        if (this.tracker != null) {
            this.tracker.setFinished(value);
        }
    }

    /**
     * Ends the progress; without success the work counts as cancelled.
     */
    public void finish(boolean success) {
        if (!success) {
            this.cancelled = true;
        }
        setFinished(true);
    }

    public void setDone(boolean value) {
        setFinished(value);
    }

    /**
     * Shows the progress (see begin()).
     */
    public void showDialog() {
        begin();
    }

    public void setMaximum(int value) {
        setStepCount(value);
    }

    public boolean isDone() {
        return this.done || isReady();
    }

    public void setStepCount(int value) {
        this.priority = value;

        if (this.tracker == null) {
            return;
        }

        this.tracker.setTotal(value);
    }

    public ImportThread(String input, String output, int steps) {
        this.inputName = input;
        this.outputName = output;
        this.priority = steps;
    }

    @Override
    public void reset() {
        if (this.tracker != null) {
            this.tracker.increment();
        }

    }

    @Override
    public boolean isReady() {
        boolean result;

        if (this.tracker == null) {
            result = false;
        } else {
            result = this.tracker.isFinished();
        }

        return result;
    }

}
