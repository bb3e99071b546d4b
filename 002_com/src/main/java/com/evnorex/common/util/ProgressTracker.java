/*
 * Holds the counts, status, message and finished flag of a task and pushes changes to an optional
 * callback. setTotal, setCompleted, increment, setStatus, reset and setFinished each call
 * onProgressChanged after updating. setMessage and setDialog only store their value, and the
 * dialog is kept only to answer isDialogShowing.
 */
package com.evnorex.common.util;

import com.evnorex.personal.view.dialogs.ProgressOverlay;

import java.util.Calendar;

import unnamed.StringDecryptor;

public final class ProgressTracker 
{
	private int total;
	private int completed;
	
	public void reset()
	{
		completed = 0;
		total = 0;
		
		if(callback != null)
			callback.onProgressChanged(this);
	}
	
	
	private ProgressTrackerCallback callback;
	
	public ProgressTrackerCallback getCallback()
	{
		return callback;
	}
	
	private final String key;
	
	public interface ProgressTrackerCallback 
	{
		public void onFinished();
		public void onProgressChanged(ProgressTracker tracker); 
	}
	
	private String status;
	
	public void setStatus(String value) 
	{
		status = value;
		
		if(callback != null)
			callback.onProgressChanged(this);
	}


	public void increment() 
	{
		completed ++;
		
		if(callback != null)
			callback.onProgressChanged(this);
		
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		// Identity is the creation-time key, so two trackers made in the same millisecond count as
		// equal.
		if(!(o instanceof ProgressTracker))
		{
			return false;
		}
		
		if(((ProgressTracker)o).key.equals(key))
		{
			return true;
		}
		return false;
	}


	public boolean getFinished() 
	{
		return finished;
	}


	private String message;
	private boolean finished;
	
	public String getMessage()
	{
		return message;
	}
	
	private ProgressOverlay dialog;
	

	public boolean isDialogShowing()
	{
		if(dialog == null)
			return false;
		
		return dialog.isShowing();
	}
	
	public float getProgress() 
	{
		// Without this guard, float division would give NaN or infinity. With total 4 and
		// completed 3 the result is 0.75, and it is not clamped, so a completed count above total
		// gives more than 1.
		if(total == 0)
			return 0;
		
		return completed / (float)total;
	}
	
	public int getTotal()
	{
		return total;
	}
	
	public void setTotal(int value) 
	{
		total = value;
		
		if(callback != null)
			callback.onProgressChanged(this);
	}


	public int getCompleted() 
	{
		return completed;
	}


	public void setDialog(ProgressOverlay dialog)
	{
		this.dialog = dialog;
	}

	
	public void setFinished(boolean value) 
	{
		this.finished = value;
		
		if(callback != null)
			callback.onProgressChanged(this);
		
		// onProgressChanged fires first so listeners see the final state before onFinished;
		// clearing the flag sends only the progress event.
		if(finished)
		{
			if(callback != null)
				callback.onFinished();
		}
	}


	public String getStatus() 
	{
		return status;
	}

	public void setMessage(String message) 
	{
		this.message = message;
	}

	
	public ProgressTracker(ProgressTrackerCallback callback) 
	{
		total = 0;
		completed = 0;
		status = StringDecryptor.decrypt("");
		message = StringDecryptor.decrypt("");
		
		finished = false;
		
		this.callback = null;
		this.dialog = null;
		
		this.callback = callback;
		
		// Milliseconds since the epoch at construction, read only by equals.
		key = Long.toString(Calendar.getInstance().getTimeInMillis());
	}
	
	public void setCompleted(int value) 
	{
		completed = value;
		
		if(callback != null)
			callback.onProgressChanged(this);
	}
}
