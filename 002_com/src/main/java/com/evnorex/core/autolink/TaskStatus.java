package com.evnorex.core.autolink;

import java.util.Date;

/**
* This is a read-only view of an <tt>ExpiryTask</tt>.
* <P>
* The <tt>TaskStatus</tt> class lets callers check the
* scheduled and completion times, the state, the elapsed
* time and the result of a task, without giving them
* access to the <tt>ExpiryTask</tt> itself.
*/
public final class TaskStatus
{
    private ExpiryTask task;
    
    /**
    * Checks the task to see when it is scheduled
    * for execution, or when its run started.
    * @return the time of the task, or NULL
    */
    public Date getScheduledTime()
    {
        if(task != null)
           return task.getScheduledTime();  
        else
           return null;  
    }

    /**
    * Checks the task for the result of its run.
    * @return the value returned by the crawler run, or zero
    */
    public int getRunCount()
    {
       if(task != null)
          return task.getRunCount();
       else
          return 0;
    }

    /**
    * Checks the task to see what state it is in.
    * @return null or the state value of the task
    */
    public String getState()
    {
       if(task != null)
          return task.getState();
       else
          return null;
    }

    /**
    * Constructor for a Task-Status wrapper
    * @param realTask  the task to view
    */
    public TaskStatus(ExpiryTask realTask)
    {
    	super();
		this.task = realTask;
    }
    
    /**
    * Checks the task to see when it finished
    * @return the completion time, or NULL
    */
    public Date getCompletedTime()
    {
       if(task != null) 
          return task.getCompletedTime();
       else 
          return null;
    }

    /**
    * Calculates the elapsed time of the task.
    * <P>
    * If the task is still running, then this routine
    * returns the time that has passed since startup.
    * <P>
    * If the task is finished, this routine returns
    * the start to finish time value.
    * <P>
    * If the task is not running, or finished, the
    * routine returns 0.
    * @return the elapsed running time in milliseconds
    */
    public long getElapsedTime()
    {
       if(task != null)
          return task.getElapsedTime();
       else 
          return 0;
    }

}
