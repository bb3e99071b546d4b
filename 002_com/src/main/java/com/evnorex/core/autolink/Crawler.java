/*
 * Runs one keyword-matching pass over the page group named by the rule and attaches the chosen
 * candidates, as ResourceAdapter entries, to the rule's context. First it either clears the
 * keyword resources or searches them for matching entries to store, then it goes through the
 * group's candidates. Each run is started by an ExpiryTask timer that schedule() or
 * scheduleAfter() creates, and TaskStatus objects give a read-only view of that task. At the end
 * of run() the current status moves to lastStatus, the task reference is dropped and the next run
 * is scheduled unless cancel() flagged the pass. The cancelled, paused and throttle fields are
 * read during a run while other code may set them.
 */
package com.evnorex.core.autolink;

import com.evnorex.cache.PageEntry;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.pages.Candidate;
import com.evnorex.pages.PageGroup;
import com.evnorex.pages.PageRegistry;
import com.evnorex.scheduling.model.Schedule;
import com.evnorex.storage.Store;
import com.evnorex.util.FileLog;

import java.util.Date;
import java.util.Enumeration;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
* A Crawler relates things by keywords. It attaches
* the candidate pages of the group named by its
* <tt>MatchRule</tt> to the rule's context, and runs
* on a schedule through an <tt>ExpiryTask</tt>.
*/

public final class Crawler
{
    public static final String LABEL_START = StringDecryptor.decrypt("");
	public static final String LABEL_EMPTY = StringDecryptor.decrypt("");
    public static final String STATUS_LABEL = StringDecryptor.decrypt("");

    private static final boolean  DEBUG = false;
    /**
     * With 0.5 the throttle sleep equals the work time: 1 / 0.5 = 2, so a 40 ms item is followed
     * by 40 * (2 - 1) = 40 ms of sleep.
     */
    private static final double DEFAULT_THROTTLE = 0.5;

    private   static final Logger LOG = Logger.getLogger(Crawler.class);

    /**
     * Its next(Date) gives the start of the next run. When it is null, or next returns null,
     * schedule() creates no task and repeating stops.
     */
    private Schedule     store;
   
    private MatchRule    rule;

	// share of the time spent working: above 0 and at most 1, default 0.5
	private double  throttle;
	/**
	 * When true, run() begins with clear set, so the keyword version check is skipped and every
	 * candidate is attached.
	 */
	private boolean paused;
	/**
	 * Set only when the pending task could not be cancelled, meaning a run is already under way.
	 * The loops in run() check it between items, and run() resets it at its end.
	 */
	private boolean cancelled;
	private ExpiryTask timerTask;
	private TaskStatus lastStatus;
	private TaskStatus currentStatus;
    private FileLog progress;

    /**
     * When true, schedule() waits 15 seconds instead of asking the store. scheduleAfter() sets it
     * to false, so later calls use the store.
     */
    private boolean singleShot;

    public void setProgressListener(FileLog            value) { this.progress = value;                                     }
    public boolean   isPaused(                                               ) { return this.paused;                                         }
    /**
     * If the task's cancel succeeds, the pending run is dropped and no flag is needed. If it
     * fails, the run has already started and the flag stops its loops. With no task, nothing
     * happens.
     */
    public void cancel(                                                    ) { if(this.timerTask != null && ! this.timerTask.cancel()) this.cancelled = true; }
    public Schedule     getStorage(                                            ) { return this.store;                                          }
	public TaskStatus    getCurrentStatus                                       () { return this.currentStatus;
	}
    public Crawler(boolean singleShot, MatchRule rule) { this(singleShot, rule, null, null); }
    public Crawler(boolean singleShot, MatchRule rule, Schedule store) { this(singleShot, rule, store, null); }
    public Crawler(boolean singleShot, MatchRule rule, FileLog progress) { this(singleShot, rule, null, progress); }
    public FileLog getProgressListener() { return this.progress;
	}
	public  double														getThrottle(									)                               { return this.throttle;    
	}
    public  TaskStatus  												getLastStatus(									)                               { return this.lastStatus;  
	}
    /**
     * Values outside (0, 1] are ignored, so throttle never reaches 0 and the 1 / throttle division
     * in run() stays finite.
     */
    public  void     													setThrottle(double            value							) { if(value > 0 && value <= 1.0) this.throttle = value; 
	}
    public  void     													setPaused(boolean                   value						) { this.paused = value;                                         
	}
    public  void     													setStorage(Schedule           value							) { this.store  = value;                                         
	}
    public Crawler(boolean singleShot, MatchRule rule, Schedule store, FileLog progress) 
    {
    	super();

       	this.singleShot  = singleShot;
       	this.rule        = rule;
       	this.store       = store;
       	this.progress    = progress;
       	this.throttle    = DEFAULT_THROTTLE;
	    this.paused      = false;
	    this.lastStatus  = null;
	    this.timerTask   = null;
	    this.currentStatus = null;
	    this.cancelled   = false;
    }

    /**
     * A new task is created only when the existing one is null or can be cancelled. While a run is
     * in progress, the task's cancel fails, so nothing is rescheduled unless run() has already
     * cleared timerTask.
     */
    public void schedule()
    {
    	if(this.singleShot)
    	   scheduleAfter(15 * 1000);
    	else 
    	{
	    	Date start = null;
	     
		 	if(this.store != null) 
		 	{
		       start = this.store.next(new Date());
			   if(start != null && (this.timerTask == null || this.timerTask.cancel())) 
			   {
			    this.timerTask   = new ExpiryTask(this, start);
			    this.currentStatus = new TaskStatus(this.timerTask);
			   }
		 	}
    	}
    }

    /**
    * Runs the crawler once and, unless it was
    * cancelled, schedules the next run.
    * @return the number of candidates attached
    */
    public int run()
    {
    	int       found    = 0;
    	// A paused crawler starts in clear mode.
    	boolean   clear    = this.paused;
    	
    	if(this.progress != null)
    	{
    		this.progress.clear();
    		this.progress.writeLine(StringDecryptor.decrypt("")+
    		                        (int)(100 * this.throttle)+StringDecryptor.decrypt("")+(new Date()));
    	}
    	if(this.rule != null)
    	{
    	   PageGroup     range  = PageRegistry.getInstance().getGroup(this.rule.getName());
    	   if(range  != null)
    	   { // find in range
    	       ApplicationLoader applet = this.rule.getContext();
    	       if(applet != null)
    	       { // find in applet

			   String[] matchKeys = this.rule.getKeywords();
			   // The resources are cleared unless at least one keyword resource has a version
			   // above 1. For keys {a, b} where a is at version 1 and b at version 3, clear ends
			   // up false and existing storage is searched.
			   if(!clear && matchKeys != null)
			   { // clear unless a keyword resource has more than one version
			     clear  = true;
			     for(int i = 0; i < matchKeys.length; i++)
			     {
			         Store data = applet.getCacheManager().getResource(matchKeys[i]);
			         if(data != null && data.getVersion() > 1) 
			         {
			            clear = false;
			            break;
			         }
			     }
			   }
			   
			   if(clear)
			   { // clear the search values
			       if(matchKeys != null)
			          for(int i = 0; i < matchKeys.length; i++)
			          {
				        // A failure on one key is logged, and the remaining keys are still
				        // cleared.
				        try { applet.clearKey(matchKeys[i]); }
				        catch (Exception ex) { LOG.error(ex.getMessage()); ex.printStackTrace(); }
                      }
			   }
			   else
			   { // search existing storage
			     if(matchKeys != null)
			        for(int i = 0; i < matchKeys.length; i++)
			        {
			             if(this.progress != null)
			             {
			                this.progress.newLine();
			         	    this.progress.writeLine(StringDecryptor.decrypt("")+matchKeys[i]+StringDecryptor.decrypt(""));
			         	 }
			        	   	
				     // Counts the entries stored for this keyword only, and restarts at 0 for each
				     // key.
				     int score = 0;

			         Store data = applet.getCacheManager().getResource(matchKeys[i]);
                     // A missing resource gives no enumeration, so the key reports a score of 0.
                     Enumeration similar = (data != null)
                                         ? data.query(StringDecryptor.decrypt(""), this.rule.getName())
                                         : null;
                     if(similar != null)
                        for ( ;  similar.hasMoreElements(); ) 
    	                {
                          long startTime = System.currentTimeMillis();

    	                  // This is checked before an element is taken, so a cancel stops at the
    	                  // next item. This break skips the throttle sleep.
    	                  if(this.cancelled) break; // escape the loop when told to stop
    	                  	     	   
    	                  PageEntry item = (PageEntry)similar.nextElement();
    	                  if(this.rule.matchesResource(item))
    	                  {
   			         	         if(this.progress != null) this.progress.write(StringDecryptor.decrypt("")+item.getName());
   			         	         try
                                 {
   			         		        // Stores into the keyword resource's id. A failed store is
   			         		        // reported and not counted, and the loop goes on.
   			         		        applet.store(data.getId(), item.getName(), item.getPrefix());
                                    score++;
   			         
                                    if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt(""));
                                 } 
                                 catch (Exception ex)
                                 {
     		         	           if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt("")+ex.getMessage()+StringDecryptor.decrypt(""));
   			         	         } 
    						  }

    	                      long stopTime      = System.currentTimeMillis();
						      long executeTime   = stopTime - startTime;
						      // The sleep scales the item's own time so that work takes about
						      // throttle of the elapsed time. With throttle 0.25 the scale is 4,
						      // so a 30 ms item sleeps 90 ms.
						      double scaleFactor = 1 / this.throttle;
						      long reduction     = (long)(executeTime * (scaleFactor - 1));
						      try { Thread.sleep(reduction); } catch (Exception ex) { }
    	                   } 
			    	 // Reports the partial score, then leaves the keyword loop, so the remaining
			    	 // keys are not searched.
			    	 if(this.cancelled)
			    	 {
			    	   if(this.progress != null)
			    	   {
			    		    this.progress.writeLine(StringDecryptor.decrypt(""));
			    		    this.progress.writeLine(StringDecryptor.decrypt("")+score+StringDecryptor.decrypt("")+(score != 1 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""));
			    	   }
			    	   break;
			    	 }
			            	
					if(this.progress != null)
		    	      this.progress.writeLine(StringDecryptor.decrypt("")+score+StringDecryptor.decrypt("")+(score != 1 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""));

				   }
			  	  
			  }
			  
			  // The candidate phase runs only when the search was not cancelled.
			  if(! this.cancelled)
			  {
			   // evaluate the candidates
		       if(this.progress != null)
	    	   {
	    		   this.progress.newLine();
	    		   if(clear)
	    		      this.progress.writeLine(StringDecryptor.decrypt(""));
	    		   else
	    		  	  this.progress.writeLine(StringDecryptor.decrypt(""));
	    	   }

			   Enumeration matches = range.getPages();
               if(matches != null)
                  for ( ;  matches.hasMoreElements(); ) 
    	          {
   			         long startTime = System.currentTimeMillis();

 			         if(this.cancelled) 
		   			 {
				    	 if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt(""));
				    	 break;
		   			 }
    	          
    	             Candidate possible = (Candidate)matches.nextElement();
		  	         boolean  include  = true;
					 // In clear mode every candidate is included without consulting
					 // matchesCandidate.
					 if(! clear)
		  	          include = this.rule.matchesCandidate(possible);		  	     
					 if(include)
					 {
					    if(this.progress != null)
					  	   this.progress.write(StringDecryptor.decrypt("")+possible.getName());
					    try
                        {
                             // found counts only successful attaches. An exception is reported and
                             // the next candidate is tried.
                             applet.attach(new ResourceAdapter(possible), false, false);
                             found++;
                             if(this.progress != null)
                                this.progress.writeLine(StringDecryptor.decrypt(""));
                        }
					    catch (Exception ex)
					    {
						    if(this.progress != null)
					  	       this.progress.writeLine(StringDecryptor.decrypt("")+ex.getMessage()+StringDecryptor.decrypt(""));
					    }
					 }
					 else
					 {
					   if(this.progress != null)
				          this.progress.writeLine(StringDecryptor.decrypt("")+possible.getName()+StringDecryptor.decrypt(""));
					 }
					 
                      long stopTime      = System.currentTimeMillis();
				      long executeTime   = stopTime - startTime;
				      double scaleFactor = 1 / this.throttle;
				      long reduction     = (long)(executeTime * (scaleFactor - 1));
				      try { Thread.sleep(reduction); } catch (Exception ex) { }
    	          }
   			   if(this.progress != null)
			   this.progress.writeLine(StringDecryptor.decrypt("")+found+StringDecryptor.decrypt("")+(found != 1 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""));
              }
    		 
		      // Keyword entries are deleted whenever clear mode was chosen, even if the candidate
		      // phase was cancelled.
		      if(clear)
		      { // delete the keyword entries
		        if(matchKeys != null)
		           for(int i = 0; i < matchKeys.length; i++)
		           {
			        	 try { applet.deleteEntry(matchKeys[i]); }
				         catch (Exception ex) { LOG.error(ex.getMessage()); ex.printStackTrace(); }
                   }
		      }
			  
    	       }
    	       else
    	       { // no context
    	       if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt(""));
    	       }
    	   }
    	   else
    	   { // no page group
    	   if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt(""));
    	   }
      }
      else
      { // no rule
        if(this.progress != null) this.progress.writeLine(StringDecryptor.decrypt(""));
      }

      if(this.progress != null)
      {
        this.progress.newLine();
        this.progress.writeLine(StringDecryptor.decrypt("")+(new Date()));
      }

      // timerTask is nulled before schedule(). Otherwise schedule() would try to cancel the task
      // that is currently executing this method, that cancel would fail, and no next run would be
      // created.
      this.lastStatus    = this.currentStatus;
      this.timerTask       = null;
      this.currentStatus = null;
      
   	  // currentStatus is non-null after schedule() only if a new task was actually created.
   	  if(!this.cancelled)
      {
        schedule();
        if(this.currentStatus != null && this.progress != null)
           this.progress.writeLine(StringDecryptor.decrypt("")+this.currentStatus.getScheduledTime());
      }
      	    	  
      // Reset so that a cancel aimed at this pass does not stop the next one.
      this.cancelled = false;	    	            
      if(this.progress != null) this.progress.newLine();

      return found;
    }

    /**
     * Turns off single-shot mode, so later schedule() calls use the store. If the existing task
     * cannot be cancelled, no new task is made. A delay of 0 or below becomes 1 second, so
     * scheduleAfter(0) starts at now + 1000 ms.
     */
    public void scheduleAfter(long delay)
    {
    	this.singleShot = false;
    	if(this.timerTask == null || this.timerTask.cancel())
    	{
		  Date start = new Date();

		  if(delay > 0)
		    start.setTime(start.getTime() + delay);
		  else
			start.setTime(start.getTime() + 1 * 1000);
			
		  this.timerTask     = new ExpiryTask(this, start);
	      this.currentStatus = new TaskStatus(this.timerTask);
    	}
    }

    /**
     * Picks a message by comparing the task's state with two known state values. With no task, or
     * any other state, the default message is returned.
     */
    public String getStatusMessage()
    {
       if(this.timerTask != null)
       {
         if(this.timerTask.getState().equals(StringDecryptor.decrypt(""))) return StringDecryptor.decrypt("");
     else
     if(this.timerTask.getState().equals(StringDecryptor.decrypt(""))) return StringDecryptor.decrypt("");
       }

       return StringDecryptor.decrypt("");
    }
}
