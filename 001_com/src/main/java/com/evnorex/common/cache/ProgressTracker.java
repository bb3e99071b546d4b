package com.evnorex.common.cache;

import com.evnorex.personal.view.dialogs.ProgressPanel;

import java.util.Calendar;

import unnamed.StringDecryptor;

//! Tracks the progress of an operation and notifies a callback about changes.
public final class ProgressTracker
{
	private int total=0, completed=0;
	private String message=StringDecryptor.decryptXorString(""), status=StringDecryptor.decryptXorString("");
	private boolean finished=false;
	private ProgressTrackerCallback callback=null;
	private ProgressPanel dialog=null;
	private final String trackerId;

	public interface ProgressTrackerCallback
	{
		void onProgress(ProgressTracker progressTracker);
		void onFinished();
	}

	public void reset()
	{
		completed = 0;
		total = 0;
		
		if (callback != null)
		{
			callback.onProgress(this);
		}
	}

	public ProgressTrackerCallback getCallback()
	{
		return callback;
	}

	public void setDialog(ProgressPanel dialog)
	{
		this.dialog = dialog;
	}

	public int getCompleted()
	{
		return completed;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof ProgressTracker)) {return false;}
		ProgressTracker b = (ProgressTracker)other;
		if (b.trackerId.equals(trackerId)) {return true;}
		return false;
	}

	public int getTotal()
	{
		return total;
	}

	//! Constructs a new instance of a tracker.
	/*!
	\param callback The object to notify about progress.
	*/
	public ProgressTracker(ProgressTrackerCallback callback)
	{
		this.callback = callback;
		trackerId = Long.toString(Calendar.getInstance().getTimeInMillis());
	}

	//! Returns whether this tracker is finished.
	/*!
	\return \c true if the tracker is finished.
	*/
	public boolean isFinished() {return finished;}

	//! Sets whether an operation is finished.
	/*!
	\param finished If the tracker has finished
	*/
	public void setFinished(boolean finished)
	{
		this.finished = finished;

		if (callback != null)
		{
			callback.onProgress(this);
		}

		if (finished && callback != null)
		{
			callback.onFinished();
		}
	}

	//! Returns the status message of an operation (what information or data is being looked up).
	/*!
	\return The status message.
	*/
	public String getStatus() { return status; }

	//! Returns the descriptive message of an operation.
	/*!
	\return The descriptive message.
	*/
	public String getMessage() { return message; }

	//! Returns whether the progress dialog is currently being shown.
	/*!
	\return Whether the progress dialog is being shown.
	*/
	public boolean isDialogShowing() {return dialog == null?false:dialog.isShowing();}

	public void setTotal(int total)
	{
		this.total = total;

		if (callback != null)
		{
			callback.onProgress(this);
		}
	}

	public void setCompleted(int completed)
	{
		this.completed = completed;

		if (callback != null)
		{
			callback.onProgress(this);
		}
	}

	public void increment()
	{
		completed++;

		if (callback != null)
		{
			callback.onProgress(this);
		}
	}

	public float getProgress()
	{
		if (total == 0) {return 0;}

		return 1.0f * completed / total;
	}

	//! Sets the status of an operation (what information or data is being looked up).
	/*!
	\param status The status message.
	*/
	public void setStatus(String status) { this.status = status; }

	//! Sets the descriptive message of an operation.
	/*!
	\param message The descriptive message.
	*/
	public void setMessage(String message)
	{
		this.message = message;

		if (callback != null)
		{
			callback.onProgress(this);
		}
	}
}
