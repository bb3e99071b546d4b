package com.evnorex.preload;

import java.util.Date;
import java.util.Enumeration;

import com.evnorex.store.Database;
import com.evnorex.index.document.Document2;
import com.evnorex.index.document.DocumentGroup;
import com.evnorex.index.document.DocumentRegistry;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.dictionary.EntryIndex;
import com.evnorex.config.table.FileLogger;
import com.evnorex.scheduling.timer.Schedule;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Preloader for dictionary resources.  The preloader either has a schedule to follow, in which it attempts to active itself at periodic times,
 * or is a one-shot which only executes at whatever time it was initialized to.  rescheduleNext() may be called to readjust the schedule.
 * After a schedule runs, the ScheduleHandle variable stores status info; the previous schedule handle is saved in the Preloader, along with
 * the future schedule.  abort() will attempt to abort its thread mid-execution, returning results in the preload handle.
 */

public final class Preloader  {
	private double ratio;
	public static final String LABEL_PREFIX =   StringDecryptor.decryptXorString("");
	private boolean deleteMode;
	private boolean periodic;
	private PreloadFilter source;
	private static final double DEFAULT_RATIO = 0.5d;
	public static final String LABEL_DEFAULT = StringDecryptor.decryptXorString("");
	private ScheduleHandle previousHandle;
	private Schedule schedule;
	private ScheduleHandle currentHandle;
	private boolean aborted;
	private FileLogger listener;
	public static final String LABEL_SEPARATOR = StringDecryptor.decryptXorString("");
	private static final Logger log = Logger.getLogger(Preloader.class);
	private static final boolean DEBUG = false;
	private ScheduleTask task;
	
	public Schedule getSchedule() {
		return schedule;
	}
	
	/**
	 * Constructs a preloader, specifying if it is periodic, its PreloadFilter, and a listener.
	 * @param periodic true if periodic, otherwise only executes one time
	 * @param source PreloadFilter determining what data to preload
	 * @param listener listener for progress output, can be null
	 */
	public Preloader(boolean periodic, PreloadFilter source, FileLogger listener) {
		this(periodic,source,null,listener);	
	}
	
	/**
	 * Returns whether delete mode is set.
	 * @return <code>true</code> when in delete mode
	 */
	public boolean getDeleteMode() {
		return deleteMode;
	}
	
	/**
	 * Constructs a preloader, specifying if it is periodic, its PreloadFilter, schedule, and a listener.
	 * @param periodic true if periodic, otherwise only executes one time
	 * @param source PreloadFilter determining what data to preload
	 * @param schedule schedule to follow
	 * @param listener listener for progress output, can be null
	 */
	public Preloader(boolean periodic, PreloadFilter source, Schedule schedule, FileLogger listener) {
		this.periodic = periodic;
		this.source = source;
		this.schedule = schedule;
		this.listener = listener;
		ratio = DEFAULT_RATIO;
		deleteMode = false;		
		previousHandle = null;
		task = null;
		currentHandle = null;
		aborted = false;		
	}	

	/**
	 * Returns the listener.
	 * @return the listener.
	 */
	public FileLogger getListener() {
		return listener;
	}
	
	/**
	 * Constructs a preloader, specifying if it is periodic, its PreloadFilter and schedule.
	 * @param periodic true if periodic, otherwise only executes one time
	 * @param source PreloadFilter determining what data to preload
	 * @param schedule schedule to follow
	 */
	public Preloader(boolean periodic, PreloadFilter source, Schedule schedule) {
		this(periodic,source,schedule,null);
	}
		
	/**
	 * Constructs a preloader, specifying if it is periodic and its PreloadFilter.
	 * @param periodic true if periodic, otherwise only executes one time
	 * @param source PreloadFilter determining what data to preload
	 */
	public Preloader(boolean periodic, PreloadFilter source) {
		this(periodic,source,null,null);
	}

	/**
	 * String representation of thread status.
	 * @return string representation of thread status
	 */
	public String getStatus() {
		if (task != null) {
			if (task.getState().equals(StringDecryptor.decryptXorString("")))
				return StringDecryptor.decryptXorString("");
			if (task.getState().equals(StringDecryptor.decryptXorString("")))
				return StringDecryptor.decryptXorString("");
		}
		return StringDecryptor.decryptXorString("");
	}
	
	/**
	 * Sets the delete mode.
	 * @param deleteMode the delete mode to set
	 */
	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	/**
	 * Sets the listener.
	 * @param listener the listener to set
	 */
	public void setListener(FileLogger listener) {
		this.listener = listener;
	}

	/**
	 * Schedules the preloader after a delay in milliseconds.
	 * @param delay number of milliseconds to wait before executing; should be greater than 0
	 */
	public void scheduleAfter(long delay) {
		periodic = false;
		if ((task == null) || task.cancel()) {	
			Date when = new Date();
			if (delay > 0)
				when.setTime(when.getTime() + delay);
			else
				when.setTime(when.getTime() + 1000);
			task = new ScheduleTask(this,when);
			currentHandle = new ScheduleHandle(task);
		}
	}
	
	/**
	 * Asks whatever timer thread created by the preloader to abort execution, although preloading may continue in between pauses.
	 */
	public void abort() {
		if ((task != null) && (!task.cancel())) {
			aborted = true;
		}
	}
	
	/**
	 * Preloads the dictionary given a filter (a PreloadFilter) that explicitly determines which keywords and resources to include.
	 * @return number of entries written
	 */
	public int preload() {
		if (listener != null) {
			listener.reset();
			listener.writeLine(StringDecryptor.decryptXorString("")  + (int)(100 * ratio) + StringDecryptor.decryptXorString("") + new Date());
		}
		PreloadFilter filter = source;
		boolean deleteMode = this.deleteMode;
		int count = 0;		
		if (filter != null) {
			DocumentGroup group = DocumentRegistry.getInstance().getGroup(filter.getKey());
			if (group != null) {
				Database database = filter.getContext();
				if (database != null) {
					String[] names = filter.getNames();
					if (!deleteMode) {					
						if (names != null) {
							//First check to see if there is a key a match; if not, enable delete mode
							deleteMode = true;
							for (int j = 0;j < names.length;j ++) {							
								EntryIndex key = database.getIndexer().getEntry(names[j]);
								if ((key != null) && (key.getEntryTotal() > 1)) {
									deleteMode = false;																		
									break;
								}
							}
						}						
					}
					if (deleteMode) {
						//If there was delete mode, then first delete the key if it exists
						if (names != null) {
							for (int j = 0;j < names.length; j++) {
								try {									
									database.deleteRecord(names[j]);
								}
								catch (Exception e) {
									log.error(e.getMessage());
									e.printStackTrace();
								}
							}
						}
					}
					else {						
						if (names != null) {
							//Load each keyword							
							for (int names_index = 0;names_index < names.length;names_index ++) {
								if (listener != null) {
									listener.newLine();	
									listener.writeLine(StringDecryptor.decryptXorString("") + names[names_index] + StringDecryptor.decryptXorString(""));
								}
								int match_count = 0;
								EntryIndex key = database.getIndexer().getEntry(names[names_index]);
								if (key != null) {
									//Get all matching resources
									Enumeration matches = key.findEntries(StringDecryptor.decryptXorString(""),filter.getKey());	
									if (matches != null) {										
										//For every single relevant resource corresponding to the given keyword...
										while (matches.hasMoreElements()) {
											long b = System.currentTimeMillis();
											if (aborted)
												break;
											DictionaryProvider resource = (DictionaryProvider)matches.nextElement();											
											if (filter.acceptsResource(resource)) {
												if (listener != null) 
													listener.write(StringDecryptor.decryptXorString("") + resource.getCode());
												try {													
													database.updateCount(key.getName(), resource.getCode(), resource.getLanguage());
													match_count++;
													if (listener != null) 
														listener.writeLine(StringDecryptor.decryptXorString(""));
												}
												catch (Exception e) {
													if (listener != null) 
														listener.writeLine(StringDecryptor.decryptXorString("") + e.getMessage() + StringDecryptor.decryptXorString(""));
												}												
											}												
											long e = System.currentTimeMillis();
											long elapsed = e - b;
											{
												double time_ratio = 1d / ratio - 1d;
												try {
													Thread.sleep((long)(elapsed * time_ratio));
												}
												catch (Exception f) {
												}
											}
										}
									}
								}
								if (aborted) {
									if (listener != null) {
										listener.writeLine(StringDecryptor.decryptXorString(""));									
										listener.writeLine(StringDecryptor.decryptXorString("")+match_count + StringDecryptor.decryptXorString("") + (match_count != 1 ? StringDecryptor.decryptXorString("") :StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString(""));
									}
									break;
								}
								if (listener != null) 
									listener.writeLine(StringDecryptor.decryptXorString("")+match_count + StringDecryptor.decryptXorString("") + (match_count != 1 ? StringDecryptor.decryptXorString("") :StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString(""));					
							}
						}									
					}	
					if (!aborted) { 
						//Load the entries of the group						
						if (listener != null) {						
							listener.newLine();
							if (deleteMode)
								listener.writeLine(StringDecryptor.decryptXorString(""));
							else
								listener.writeLine(StringDecryptor.decryptXorString(""));
						}
						Enumeration entries = group.getDocuments();
						if (entries != null) {							
							while (entries.hasMoreElements()) {
								long b = System.currentTimeMillis();
								if (aborted) {
									if (listener != null)
										listener.writeLine(StringDecryptor.decryptXorString(""));
									break;
								}											
								Document2 entry = (Document2)entries.nextElement();								
								boolean accepts = true;
								if (!deleteMode) {
									accepts = filter.acceptsEntry(entry);									
								}
								if (accepts) {
									if (listener != null)
										listener.write(StringDecryptor.decryptXorString("") + entry.getName());
									try {									
										database.writeRecord(new ResourceAdapter(entry),false,false);
										count ++;
										if (listener != null)
											listener.writeLine(StringDecryptor.decryptXorString(""));
									}
									catch (Exception e) {
										if (listener != null)
											listener.writeLine(StringDecryptor.decryptXorString("") + e.getMessage() + StringDecryptor.decryptXorString(""));
									}																									
								}
								else {
									if (listener != null) 
										listener.writeLine(StringDecryptor.decryptXorString("") + entry.getName() + StringDecryptor.decryptXorString(""));
								}
								long e = System.currentTimeMillis();
								long elapsed = e - b;
								double time_ratio = 1d / ratio - 1d;
								try {
									Thread.sleep((long)(elapsed * time_ratio));
								}
								catch (Exception f) {
								}
							}
						}			
						if (listener != null)
							listener.writeLine(StringDecryptor.decryptXorString("")+count + StringDecryptor.decryptXorString("") + (count != 1 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString(""));					
					}																																	
					if (deleteMode) {					
						if (names != null) {
							for (int j = 0;j < names.length;j ++) {
								try {									
									database.deleteRecord(names[j]);
								}
								catch (Exception e) {
									log.error(e.getMessage());
									e.printStackTrace();
								}
							}
						}
					}	
				}
				else
					if (listener != null) 
						listener.writeLine(StringDecryptor.decryptXorString(""));
			}	
			else
				if (listener != null) 
					listener.writeLine(StringDecryptor.decryptXorString(""));
		}	
		else
			if (listener != null) 
				listener.writeLine(StringDecryptor.decryptXorString(""));
		if (listener != null) {
			listener.newLine();
			listener.writeLine(StringDecryptor.decryptXorString("")+new Date());
		}		
		previousHandle = currentHandle;
		task = null;
		currentHandle = null;	
		if (!aborted) {
			rescheduleNext();
			if ((currentHandle != null) && (listener != null))
				listener.writeLine(StringDecryptor.decryptXorString("")+currentHandle.getStartDate());
		}
		aborted = false;
		if (listener != null)
			listener.newLine();			
		return count;		
	}
	
	/**
	 * Reschedules the next date for activation; a periodic preloader runs again after 15 seconds, otherwise the schedule gives the next date.  
	 * A pending task is cancelled first; thus this function should only be called when a preloader is not executing.
	 */
	public void rescheduleNext() {
		if (periodic) {
			scheduleAfter(15000);
		}
		else {
			Date next;
			if (schedule != null) {
				if ((next = schedule.nextTime(new Date())) != null) {
					if ((task == null) || task.cancel()) {
						task = new ScheduleTask(this,next);
						currentHandle = new ScheduleHandle(task);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the previous preload handle (for info on the previous action).
	 * @return the previous preload handle
	 */
	public ScheduleHandle getPreviousHandle() {
		return previousHandle;
	}
	
	/**
	 * Sets the preloading ratio (should range from 0 to 1).  The preloader uses the ratio to determine an amount of time
	 * to pause between preloads.  For every 1 msec spent preloading a particular resource/entry,
	 * (1/ratio - 1) msec is spent before loading the next one.  Preloading is very slow with a smaller ratio (leaving more time for the database
	 * to process user requests).
	 * @param ratio ratio to set
	 */
	public void setRatio(double ratio) {
		if ((ratio > 0) && (ratio <= 1))			
			this.ratio = ratio;
	}
	
	/**
	 * Sets the preloader's schedule.
	 * @param schedule schedule to set
	 */
	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	/**
	 * Returns the current handle; if this is <code>null</code>, then the preloader is either disabled or is currently executing (check the previous handle).
	 * @return the current handle
	 */
	public ScheduleHandle getCurrentHandle() {
		return currentHandle;
	}
	
	/**
	 * @return the ratio
	 */
	public double getRatio() {
		return ratio;
	}
}
