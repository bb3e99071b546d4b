package com.evnorex.core.autolink;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecryptor;

/**
* This class runs a Crawler once at a given time.
* <P> 
* The class extends TimerTask, and schedules itself
* on its own Timer.
* @see Crawler
*/
final class ExpiryTask
	extends TimerTask
{
	public static final String STATE_RUNNING = StringDecryptor.decrypt("");
	public static final String STATE_COMPLETED = StringDecryptor.decrypt("");
	public static final String STATE_SCHEDULED = StringDecryptor.decrypt("");
	public static final String STATE_CANCELLED = StringDecryptor.decrypt("");
    private Date     scheduledTime;
    private Date     completedTime;
    private int      runCount;

    private String   state;
    private Crawler owner;
    
    private Timer    timer = new Timer();

	/**
	* Stops and cancels a task if it it is still running
	* <P>
	* Calls the cancel method on the inherited TimerTask class,
	* but also sets the state of the ExpiryTask and cancels its timer.
	* @return true if the task stopped
	*/
	@Override
	public boolean cancel()
	{
	   boolean canceled = super.cancel();
	   if(canceled) 
	   {
		   state = StringDecryptor.decrypt("");
	   	   timer.cancel();
	   }
	   return canceled;
	}

    /**
    * Checks the task to see when it is scheduled
    * to run; once it runs, this is its start time.
    */
    public Date getScheduledTime()
    {
       return this.scheduledTime;
    }

    /**
    * Checks the task for what its state is.
    * The state is a string which
    * must be compared for equality to
    * the known state values.
    * @return the state value for the task
    */
    public String getState()
    {
       return this.state;
    }

    /**
    * Constructor
    * <P>
    * Schedules the task on its timer
    * at the specified time.
    * @param owner the crawler to run
    * @param date the time to run at
    */
	public ExpiryTask(Crawler owner, Date date)
	{
       super();
       this.owner         = owner;
       this.scheduledTime = date;
       this.completedTime = null;
       this.state         = StringDecryptor.decrypt("");
       this.runCount      = 0;
       timer.schedule(this, date);
	}

    /**
    * Returns zero while the task is in either of
    * two states; otherwise the inherited value.
    */
    @Override
    public long scheduledExecutionTime()
    {
    	if(state.equals(StringDecryptor.decrypt("")) ||
    	   state.equals(StringDecryptor.decrypt("")) )
    	   return 0;
    	else 
    	   return super.scheduledExecutionTime();
    }

    /**
    * Method used by the timer to
    * control the task execution; checks
    * the state, records the start time,
    * runs the owner and stores its result,
    * records the completion time, sets the
    * final state and cancels the timer.
    */
	@Override
	public void run()
	{
	    if(state.equals(StringDecryptor.decrypt("")))
	    {
	    	state         = StringDecryptor.decrypt("");
	    	scheduledTime = new Date();
	    	runCount      = owner.run();
	    	completedTime = new Date();
	    	state         = StringDecryptor.decrypt("");
	    	timer.cancel();
	    }
	}

    /**
    * Elapsed time checks are made against
    * the task. If the task is running, the
    * elapsed time is the difference between
    * the starting time and the current time.
    * If the task is completed, the start to
    * completed time is calculated.
    * <P>
    * If neither condition applies, this
    * routine returns zero.
    * @return the elapsed time for the task
    */
    public long getElapsedTime()
    {
       if(state.equals(StringDecryptor.decrypt("")))
        return (new Date()).getTime() - scheduledTime.getTime();
       else
       if(state.equals(StringDecryptor.decrypt("")))
       return completedTime.getTime() - scheduledTime.getTime();
       else return 0;
    }

    /**
    * Checks the task to see when it finished.
    * <P>
    * Until it runs, or if it is cancelled,
    * this call returns NULL.
    * @return the finish date for the task, or NULL
    */
    public Date getCompletedTime()
    {
       return this.completedTime;
    }

    /**
    * Checks the result of the run.
    * @return the value returned by the crawler run, or zero
    */
    public int getRunCount()
    {
       return this.runCount;
    }

}
