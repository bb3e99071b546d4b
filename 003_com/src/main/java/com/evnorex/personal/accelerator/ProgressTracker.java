package com.evnorex.personal.accelerator;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import com.evnorex.personal.view.attachment.ProgressDialog;

/**
 * Progress of a long task, in steps of a known count, with a message. The
 * task reports to it from its own thread; start() shows a progress dialog
 * for it, which follows it until it is done. A callback runs when the task
 * has finished.
 */
public class ProgressTracker {

	private final String title;
	private volatile String message;
	private volatile int maximum;
	private volatile int value;
	private volatile boolean done;

	/** Work to run once the task has finished (not when it is cancelled). */
	public interface Callback {
		public void run();
	}

	private Callback callback;

	/** A tracker without a dialog of its own; callback may be null. */
	public ProgressTracker(Callback callback) {
		this(null, "", 0);
		this.callback = callback;
	}

	public ProgressTracker(String title, String message, int maximum) {
		this.title = title;
		this.message = message == null ? "" : message;
		this.maximum = maximum;
	}

	/** Shows the progress dialog (when there is a title and a screen). */
	public void start() {
		done = false;
		if (title == null || GraphicsEnvironment.isHeadless()) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ProgressDialog.show(null, title, ProgressTracker.this, true);
			}
		});
	}

	/** One more step done. */
	public void nextStage() {
		if (value < maximum) {
			value++;
		}
	}

	public void complete() {
		nextStage();
	}

	public void reset() {
		value = 0;
		done = false;
	}

	public void finish(boolean finished) {
		setFinished(finished);
	}

	public void setFinished(boolean finished) {
		done = finished;
		if (finished) {
			value = maximum;
			Callback once = callback;
			callback = null;
			if (once != null) {
				once.run();
			}
		}
	}

	/** Ends the task without its callback. */
	public void cancel() {
		callback = null;
		done = true;
	}

	public boolean isDone() {
		return done;
	}

	public void setMessage(String message) {
		this.message = message == null ? "" : message;
	}

	public String getMessage() {
		return message;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	public int getMaximum() {
		return maximum;
	}
}
