/*
 * Reminder is a calendar event tied to a thought, holding a title, location, description, start,
 * due, last-event and snooze dates, and integer state, status, stage and recurrence codes.
 * Constructing it with a thought gives it default times; loadFromAttributes fills the fields from
 * the attribute table under the parent id; saveEvent hands it back to the EventManager. The
 * painting methods (getText, getTime, getColor, isStrikeThrough) turn these fields into text and
 * colors. A start time whose seconds are exactly 1 marks an all-day event, and the alarm,
 * recurrence and snooze settings are packed into one eight-field semicolon string.
 */
package com.evnorex.personal.calendar;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.calendar.paint.CalendarEvent;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

public class Reminder implements CalendarEvent
{
    public static final int STAGE_NONE     = 0;
    
    /**
     * getStatusColor maps -1 to gray and 1 to red; any other status, including the default 0,
     * gives no color.
     */
    public static final int STATUS_GRAY     = -1;
    public static final int STATUS_RED = 1;
    
    /**
     * Of the stage codes, only STAGE_DONE is read in this class, by isDone and through it
     * isStrikeThrough.
     */
    public static final int STAGE_NEW      = 0;
    public static final int STAGE_ACTIVE   = 1;
    public static final int STAGE_WAITING  = 2;
    public static final int STAGE_DONE     = 3;
    public static final int STAGE_ARCHIVED = 4;
    public static final int STAGE_DELETED  = 5;
    
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    
    /**
     * isAlarmSet compares options field 1 against FALSE_STRING, so only the exact lowercase
     * "false" turns the alarm off.
     */
    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";
    
    public static final int UNIT_NONE = 0;
    public static final int UNIT_ONE = 1;
    
    public static final int TYPE_TEN = 10;
    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_THIRTEEN = 13;
    
    /**
     * getRecurrenceUnit falls back to DAY_OF_WEEK_KEY when options field 3 is unset.
     */
    public static final String DAY_OF_WEEK_KEY = "DAY_OF_WEEK";
    public static final String DAY_OF_MONTH_KEY = "DAY_OF_MONTH";
    
	/**
	 * Used both to save this reminder and to reach the attribute table and attribute type ids in
	 * loadFromAttributes.
	 */
	private EventManager eventManager;
	/**
	 * Key passed to the attribute table when loading, so it must be set before loadFromAttributes
	 * runs.
	 */
	private ThoughtId parent;
   private String title = null;
   private String location = null;
   private String description = null;
	
	
   /**
    * getStartDateTimeText, getDisplayStartText and getStartTimeText copy dueDate into this field
    * when it is null, so reading text can change it.
    */
   private Date startDate   = null;
	
	private Date dueDate = null;
	
	/**
	 * setLastEventDate moves this to 11:59:59 PM, but loadFromAttributes and clone assign it
	 * directly without that change.
	 */
	private Date lastEventDate = null;
	/**
	 * setDueTime sets this to the new due time, and getSnoozeEnd compares it with the moment the
	 * snooze was set.
	 */
	private Date snoozedUntil = null;
	
	
    /**
     * getRepeatType returns this value unchanged.
     */
    private int state = 0;
    
    public int status = 0;
	
	private int recurrence = 0;
	
	private int stage = 0;
	
	/**
	 * When null, both title getters return only the reminder title and getHighlightColor returns
	 * null.
	 */
	public Thought thought = null;
	
	/**
	 * Either empty or eight fields joined by ';'. An empty string splits into a single field, so
	 * every options getter returns its default until options are set.
	 */
	private String optionsString = "";
	
	/**
	 * 24 * 60 * 60 * 1000 milliseconds.
	 */
	private static final long MILLIS_PER_DAY = 86400000L;

	public Reminder(EventManager eventManager){
      super();
		this.eventManager = eventManager;
   }

	/**
	 * Default times and the thought are set only when the thought has an id; otherwise the dates
	 * and thought stay null.
	 */
	public Reminder(Thought thought, EventManager eventManager){
      super();
      this.eventManager = eventManager;

      if(thought.getId() != null){
         Reminder.initNewEvent(thought, this);
      }
   }

   public String getTitle()
   {
      return title;
   }

   public void setTitle(String title)
   {
      this.title = title;
   }
   /**
    * For example, thought "Trip" and title "Book" give "Trip", a line break, two spaces, then
    * "Book".
    */
   public String getDetailedTitle()
	{
		if(thought == null)
		{
			return title;
		} else {
			return thought.getTitle() + "\n  " + title;
		}
	}
   
   /**
    * Same parts on one line, for example "Trip - Book".
    */
   public String getInlineTitle()
	{
		if(thought == null)
		{
			return title;
		} else {
			return thought.getTitle() + " - " + title;
		}
	}
   
	public int getTypeId()
	{
		return 2;
	}
   
	public Color getStatusColor()
	{
		if(status == Reminder.STATUS_GRAY)
		{
			return Color.gray;
			
		} else if(status == Reminder.STATUS_RED)
		{
			return Color.red;
		}
		return null;
	}
	
	/**
	 * Black only when the calendar panel's selected id equals this reminder's thought id; with no
	 * thought or no selection it returns null.
	 */
	public Color getHighlightColor()
	{
		if(thought == null || App.getMainWindow().getCalendarPanel().getSelected() == null)
		{
			return null;
		}
		
		if(thought.getId().equals(App.getMainWindow().getCalendarPanel().getSelected()))
		{
			return Color.black;
		}
		
		return null;
	}

	/** The thought's title as the header line, then the reminder's title. */
	public String getText()
	{
		return getDetailedTitle();
	}

	/**
	 * Empty when there is neither a start nor a due date, or when the start carries the all-day
	 * marker.
	 */
	public String getTime()
	{
		return getDisplayStartText();
	}

	public Color getColor()
	{
		return getStatusColor();
	}

	/** A done reminder is drawn struck through. */
	public boolean isStrikeThrough()
	{
		return isDone();
	}

   public boolean isDone()
	{
		if(stage == Reminder.STAGE_DONE)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
   
   /**
    * The same ThoughtId as getParent, typed as Object.
    */
   public Object getParentObject()
   {
      return parent;
   }
   
   public ThoughtId getParent()
   {
      return parent;
   }

   public Date getDueDate()
   {
      return dueDate;
   }

   public void setParent(ThoughtId parent)
   {
      this.parent = parent;
   }
   
   /**
    * Measures from startDate rather than dueDate, so startDate must be non-null. All divisions
    * truncate toward zero, so a start up to one day in the future gives days 0 and shows the
    * due-today label.
    */
   public String getPastDueText()
   {
		UiTextKeys languageManager = UiTextKeys.getInstance();
		
		long now = (java.util.Calendar.getInstance().getTime()).getTime();

		long delta = now - startDate.getTime();
		
		long days = delta / MILLIS_PER_DAY;
		
		if(days < 0){
			return "";
		} else if(days == 0){
			return languageManager.getLabel("REMINDER_DUE_TODAY");
		} else if(days == 1){
			return languageManager.getLabel("REMINDER_ONE_DAY_PAST_DUE");
			
		} else if(days < 7){
			return days + " " + languageManager.getLabel("REMINDER_X_DAYS_PAST_DUE");
			
		} else {
			
			long weeks = days / 7;
			
			if(weeks == 1){
				return languageManager.getLabel("REMINDER_ONE_WEEK_PAST_DUE");
			
			} else if(weeks <= 6){
				return weeks + " " + languageManager.getLabel("REMINDER_X_WEEKS_PAST_DUE");
			} else {
				
				// 50 days gives weeks 7 and months 1, the one-month label; 100 days gives months
				// 3.
				long months = days / 30;
				
				if(months == 1){
					return languageManager.getLabel("REMINDER_ONE_MONTH_PAST_DUE");
					
				} else if(months < 24){
					return months + " " + languageManager.getLabel("REMINDER_X_MONTHS_PAST_DUE");
					
				} else {
					
					// 730 days gives weeks 104, months 24, so years is 104 / 53 = 1.
					long years = weeks / 53;
					
					return years + " " + languageManager.getLabel("REMINDER_X_YEARS_PAST_DUE");
				}
			}
		}
	}
	
	public Date getStartDate()
   {
      return startDate;
   }
	
	/**
	 * Falls back to dueDate like the other start getters and leaves that value stored in
	 * startDate.
	 */
	public String getStartDateTimeText()
	{
       if(startDate == null)
      {
         startDate = dueDate;
      }
       if(startDate == null)
      {
         return "";
      }
		String displayText = DateFormatter.formatDate(startDate, false);
		return displayText;
	}
	
	/**
	 * Repeats the null fallback and then hands the work to getStartTimeText.
	 */
	public String getDisplayStartText()
	{
		
		if(startDate == null)
		{
			startDate = dueDate;
		}
		
		if(startDate == null)
		{
			return "";
		}
		
		return getStartTimeText();
	}
	
	/**
	 * Unlike the start getters, it passes dueDate as is, with no fallback.
	 */
	public String getDueDateText()
   {
      String dateText = DateFormatter.formatDate(dueDate, false);
      return dateText;
   }
	
	public String getDueTimeString()
	{
		return getDueTimeText();
	}
	
   public void setDueDate(Date dueDate)
   {
      this.dueDate = dueDate;
   }
   
   public Color getBackgroundColor()
	{
      return Color.white;
	}
   
   public Date getSnoozedUntil()
   {
      return snoozedUntil;
   }
   
   public void setSnoozedUntil(Date snoozedUntil)
   {
      this.snoozedUntil = snoozedUntil;
   }
   
   public void setStartDate(Date date)
   {
      startDate = date;
   }
	
	/**
	 * The time is blanked for an all-day event, whose start seconds are 1.
	 */
	public String getStartTimeText()
	{
       if(startDate == null)
      {
         startDate = dueDate;
      }
       if(startDate == null)
      {
         return "";
      }
      
		String displayText = DateFormatter.formatTime(startDate);
		if(isStartTimeDefault())
		{
			displayText = "";
		}
		return displayText;
	}
   
   /**
    * The due time is blanked using the start date's all-day marker, so startDate must be non-null
    * here.
    */
   public String getDueTimeText()
	{
      String displayText = DateFormatter.formatTime(dueDate);
		if(isStartTimeDefault())
		{
			displayText = "";
		}
		return displayText;
	}
   
   /**
    * Parses clock text such as "3:30 pm". It is lowercased, trimmed and split on ':' into "3" and
    * "30 pm", giving hour 3 and minute 30, and the "pm" suffix makes hour 15. "12:00 am" gives
    * hour 0. Text with no colon makes the event all-day instead.
    */
   public void setDueTime(String dueTimeString)
	{
		int hour = 0;
		int minute = 0;
		String[] dueTimeParts = dueTimeString.toLowerCase().trim().split(":");
		
		if(dueTimeParts.length == 1)
		{
			setAllDay();
			return;
		}
		
		
		try {
			hour = Integer.parseInt(dueTimeParts[0]);
			// Only the first two characters are read as minutes, so "3:5" throws; the exception is
			// printed, and hour and minute keep whatever was parsed before the failure.
			minute = Integer.parseInt(dueTimeParts[1].substring(0, 2));
			
			if(dueTimeParts[1].indexOf("pm") != -1)
			{
				if(hour != 12)
				{
					hour = hour + 12;
				}
				
			} else {
				if(hour == 12)
				{
					hour = 0;
				}
			}
         
		} catch(Exception exception){
			exception.printStackTrace();
		}
		
      // Starts from the current due date, which must be non-null.
      Calendar oldEventDate = Calendar.getInstance();
   		
		
		//Old date/time
		
		oldEventDate.setTime(dueDate);
		// Calendar.HOUR runs 0 to 11, so PM adds 12 to get a 24-hour value, for example 3 PM gives
		// 15.
		int oldHour = oldEventDate.get(Calendar.HOUR);
		int oldMinute = oldEventDate.get(Calendar.MINUTE);
		
		
		int ampm = oldEventDate.get(Calendar.AM_PM);
		if(ampm == Calendar.PM)
		{
			oldHour = oldHour + 12;
			if(oldHour == 24)
			{
				oldHour = 12;
			}
			
		} else {
			
			if(oldHour == 12)
			{
				oldHour = 0;
			}
		}
		
		//Change the hour
		int hourChange = hour - oldHour;
		// Shifting by the difference keeps the same day: an old time of 15:00 and a new hour of 9
		// give -6.
		oldEventDate.add(Calendar.HOUR, hourChange);

		// Minutes move only by 30: a requested 30 adds 30 and any other differing minute subtracts
		// 30. From 14:00, "2:30 pm" gives 14:30, and from 14:30, "2:00 pm" gives 14:00, so this
		// holds for times on the half-hour grid.
		if(oldMinute != minute)
		{
			if(minute == 30)
			{
				oldEventDate.add(Calendar.MINUTE, 30);
				
			} else {
				
				oldEventDate.add(Calendar.MINUTE, -30);
			}
		}
		
		//Clear the seconds so the time is no longer marked as all-day
		oldEventDate.set(Calendar.SECOND, 0);
		oldEventDate.set(Calendar.MILLISECOND, 1);
		
		dueDate = oldEventDate.getTime();
		
		// Setting the start seconds to 0 removes the all-day marker that isStartTimeDefault reads,
		// so times show again. The start hour and minute are not changed.
		if(startDate != null)
		{
			Calendar startCal = Calendar.getInstance();
			startCal.setTime(startDate);
			startCal.set(Calendar.SECOND, 0);
			startDate = startCal.getTime();
		}
		
      // Matches snoozedUntil to the new due time, which getSnoozeEnd later compares with the
      // moment the snooze was set.
      snoozedUntil = oldEventDate.getTime();
	}
   
   /**
    * True only when the start seconds are exactly 1, the value setAllDay writes. Needs a non-null
    * startDate.
    */
   public boolean isStartTimeDefault()
	{
		Calendar eventCal = Calendar.getInstance();
		eventCal.setTime(startDate);
		
		//A seconds value of 1 marks an event without a set time
		if(eventCal.get(Calendar.SECOND) == 1)
		{
         return true;
      }
		return false;
	}
   
   /**
    * Moves the start to 12:00:01 AM and the due date to 11:59:59.999 PM, each on its own day. Both
    * dates must be non-null, and the start milliseconds are left as they were.
    */
   public void setAllDay()
	{
		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		startCal.setTime(startDate);
		endCal.setTime(dueDate);
		
		startCal.set(Calendar.AM_PM, Calendar.AM);
		startCal.set(Calendar.HOUR, 0);
		startCal.set(Calendar.MINUTE, 0);

		startCal.set(Calendar.SECOND, 1);
		
		endCal.set(Calendar.AM_PM, Calendar.PM);
		endCal.set(Calendar.HOUR, 11);
		endCal.set(Calendar.MINUTE, 59);
		endCal.set(Calendar.SECOND, 59);
		endCal.set(Calendar.MILLISECOND, 999);

		startDate = startCal.getTime();
		dueDate = endCal.getTime();
	}
   
   public String getLocation()
	{
		return location;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}
	
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public Date getLastEventDate()
	{
		return lastEventDate;
	}
	
	/**
	 * The last event date is the end of the given day, 11:59:59 PM, as setAllDay ends a day.
	 * Milliseconds are left as they are.
	 */
	public void setLastEventDate(Date lastEventDate)
	{
		
		
		Calendar lastEventDateCal = Calendar.getInstance();
		lastEventDateCal.setTime(lastEventDate);  
		
		lastEventDateCal.set(Calendar.AM_PM, 	Calendar.PM);
		lastEventDateCal.set(Calendar.HOUR, 	11);
		lastEventDateCal.set(Calendar.MINUTE, 	59);
		lastEventDateCal.set(Calendar.SECOND, 	59);
		
		this.lastEventDate = lastEventDateCal.getTime();
	}
   
   /**
    * Rounds the current time forward to a half hour: 10:47 becomes 11:00 and 10:12 or 10:30
    * becomes 10:30. The due date is one hour later, and the last event date is the end of the due
    * day. The start seconds are 0, so the new event is not all-day.
    */
   private static void initNewEvent(Thought currentThought, Reminder newEvent)
   {
		//Let's get the current system time
      Calendar sc = Calendar.getInstance();

		//Let's get the time out of the seconds
		sc.set(Calendar.SECOND, 0);
		
		//Round to the next half hour
		if(sc.get(Calendar.MINUTE) > 30)
		{
			sc.set(Calendar.MINUTE, 0);
			sc.add(Calendar.HOUR, 1);
			
		} else {
			
			sc.set(Calendar.MINUTE, 30);
		}
		
		
		
		newEvent.startDate = sc.getTime();
		
		//Add an hour
		sc.add(Calendar.HOUR, 1);
		
		newEvent.setDueDate(sc.getTime());
		newEvent.setLastEventDate(newEvent.dueDate);
		
		newEvent.thought = currentThought;
   }
   
   public int getState()
	{
		return state;
	}
	
	public void setState(int state)
	{
		this.state = state;
	}
   
   /**
    * Needs exactly eight fields; anything else resets every option to "null". Java's split drops
    * trailing empty fields, so "a;b" gives two fields and resets.
    */
   public void setOptionsFromString(String optionsString)
	{
		String[] optionsArray = optionsString.split(";");
		
		if(optionsArray.length != 8)
		{
         setOptions(null, null, null, null, null, null, null, null);
			return;
		}
		setOptions(optionsArray[0], optionsArray[1], optionsArray[2],
				optionsArray[3], optionsArray[4], optionsArray[5],
				optionsArray[6], optionsArray[7]);
	}
	
	/**
	 * 0     - not read here
	 * 1     - alarm flag
	 * 2     - recurrence days
	 * 3     - recurrence unit
	 * 4     - interval
	 * 5     - not read here
	 * 6     - snooze ends
	 * 7     - not read here
	 */
	
	public void setOptions(String option0,
		String alarm,
		String recurrenceDays,
		String recurrenceInterval,
      String repeatInterval,
		String option5,
		String snooze,
		String option7)
	{
		
		// Empty or null fields become "null" so that the stored string always splits back into
		// eight fields; plain empty trailing fields would be dropped by split.
		if(option0 == null || option0.trim().equals("")){
			option0 = "null";
		}

		if(alarm == null || alarm.trim().equals("")){
			alarm = "null";
		}
		
		if(recurrenceDays == null || recurrenceDays.trim().equals("")){
			recurrenceDays = "null";
		}
		
		if(recurrenceInterval == null || recurrenceInterval.trim().equals("")){
			recurrenceInterval = "null";
		}
		
		if(repeatInterval == null || repeatInterval.trim().equals("")){
			repeatInterval = "null";
		}
		
		if(option5 == null || option5.trim().equals("")){
			option5 = "null";
		}
		
		if(snooze == null || snooze.trim().equals("")){
			snooze = "null";
		}
		
		if(option7 == null || option7.trim().equals("")){
			option7 = "null";
		}
		
		optionsString = option0 + ";" + alarm + ";" + recurrenceDays + ";" + recurrenceInterval + ";" + 
			repeatInterval + ";" + option5 + ";" + snooze + ";" + option7;
		
	}
	
	public String getOptionsString()
	{
		return optionsString;
	}
	
	/**
	 * Stores "<now millis>::<until millis>" in field 6 and keeps the other seven fields when there
	 * are eight; a null date writes "null", which clears the snooze.
	 */
	public void snooze(java.util.Date snoozeTillDate){
		
		String[] optionsArray = optionsString.split(";");
		
	    long now = Calendar.getInstance().getTimeInMillis();
		
		String snoozeString = null;
		if(snoozeTillDate != null){
         snoozeString = now + "::" + snoozeTillDate.getTime();
      }
		
		if(optionsArray.length != 8)
		{
			setOptions(null, null, null, null, null, null, snoozeString, null);
			return;
		}
		
		setOptions(optionsArray[0], optionsArray[1], optionsArray[2],
				optionsArray[3], optionsArray[4], optionsArray[5],
				snoozeString, optionsArray[7]);
	}
	
	/**
	 * The snooze end counts only while the reminder time is before the moment the snooze was set. A
	 * later reminder time (a later occurrence), a missing snooze or a parse failure gives null.
	 */
	public Date getSnoozeEnd(){
		
		String[] optionsArray = optionsString.split(";");
		
		if(optionsArray.length == 8 && !(optionsArray[6].equals("null"))){
			
			try {
				
				String[] timeParts = optionsArray[6].split("::");
				
				Date fromDate = new Date(Long.parseLong(timeParts[0]));
				Date toDate = new Date(Long.parseLong(timeParts[1]));
				
				// For example, if the snooze was set at 10:00 and snoozedUntil is 9:00, the until
				// time is returned. A null snoozedUntil throws here, and the catch turns that into
				// null.
				if(snoozedUntil.before(fromDate)){
                return toDate;
            }
				
			} catch(Exception exception){
				exception.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Any field-1 value other than "null" or "false", such as "true", counts as an alarm.
	 */
	public boolean isAlarmSet(){
		String[] optionsArray = optionsString.split(";");
		if(optionsArray.length == 8 && !(optionsArray[1].equals("null")) && !(optionsArray[1].equals(FALSE_STRING))){
         return true;
		}
		return false;
	}
   
   /**
    * Defaults to 1. A non-numeric field 4 throws NumberFormatException, which is not caught here.
    */
   public int getRepeatInterval(){
      
      String[] optionsArray = optionsString.split(";");
      
      if(optionsArray.length == 8 && !(optionsArray[4].equals("null"))){
        return Integer.parseInt(optionsArray[4]);
      }
      return 1;
   }
   
   
	
	/**
	 * Returns the raw text of field 3.
	 */
	public String getRecurrenceUnit(){
		
		String[] optionsArray = optionsString.split(";");
		
		if(optionsArray.length == 8 && !(optionsArray[3].equals("null"))){
			return optionsArray[3];
		}
		
		return Reminder.DAY_OF_WEEK_KEY;
	}
	
	/**
	 * Null when no recurrence days are stored.
	 */
	public String getRecurrenceDays(){
		
		String[] optionsArray = optionsString.split(";");
		
		if(optionsArray.length == 8 && !(optionsArray[2].equals("null"))){
			return optionsArray[2];
		}
		
		return null;
	}
	
	
	public int getRecurrence()
	{
		return this.recurrence;
	}
	
	public void setRecurrence(int recurrence)
	{
		this.recurrence = recurrence;
	}

	/** The repeat choice (the state the event dialog sets), 0 for an event that does not repeat. */
	public int getRepeatType()
	{
		return getState();
	}

	
	/**
	 * Saves through the EventManager, then refreshes the dynamic search from MainFrame.
	 */
	public void saveEvent()
	{
		eventManager.saveEvent(this);
		
		MainFrame.getDynamicSearchManager().refresh();
	}
	
	
	
	/**
	 * Matches each attribute's type against the system type ids; null entries are skipped, and a
	 * later attribute of the same type overwrites an earlier one. Numbers go through toString and
	 * Double, then truncate, so "2.0" gives 2. Dates are stored as given, so lastEventDate does
	 * not get its end-of-day change here.
	 */
	protected void loadFromAttributes(){
		AttributeData [] eventAttributeDataArray = eventManager.getAttributeTable().getAttributes(parent);

      AttributeHelper systemAttributeHelper = eventManager.getAttributeKeys();
      
      for(int x = 0; x < eventAttributeDataArray.length; x++){
			
         if(eventAttributeDataArray[x] == null){
            continue;
         }
         if(eventAttributeDataArray[x].getType() == systemAttributeHelper.getLocationType().getId()){
            
            setLocation((String)eventAttributeDataArray[x].getValue());
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getStartDateType().getId())){
            
            startDate = (Date)eventAttributeDataArray[x].getValue();
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getLastEventDateType().getId())){
            
            lastEventDate = (Date)eventAttributeDataArray[x].getValue();
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getDueDateType().getId())){
            
            setDueDate((Date)eventAttributeDataArray[x].getValue());
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getSnoozedUntilType().getId())){
            
            setSnoozedUntil((Date)eventAttributeDataArray[x].getValue());
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getStateType().getId())){
            
            state = (int)Double.parseDouble(eventAttributeDataArray[x].getValue().toString());
         
         }else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getStatusType().getId())){
            
            status = (int)Double.parseDouble(eventAttributeDataArray[x].getValue().toString());
            
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getStageType().getId())) {
            
            stage = (int)Double.parseDouble(eventAttributeDataArray[x].getValue().toString());

		   } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getRecurrenceType().getId())){
            
            setRecurrence((int)Double.parseDouble(eventAttributeDataArray[x].getValue().toString()));
         
         } else if(eventAttributeDataArray[x].getType() == (systemAttributeHelper.getOptionsType().getId())){
			
            setOptionsFromString((String)eventAttributeDataArray[x].getValue());
         } 
      }
	}

	/**
	 * The fields are assigned directly, so the copy shares the same Date and Thought objects as
	 * this reminder. The options string is parsed again, so a malformed one comes back as eight
	 * "null" fields.
	 */
	public Object clone()
	{
      Reminder newEvent = new Reminder(eventManager);

		newEvent.title = title;
		newEvent.dueDate = dueDate;
		newEvent.parent = parent;
		newEvent.lastEventDate = lastEventDate;
		newEvent.recurrence = recurrence;
		newEvent.state = state;
		newEvent.status = status;
		newEvent.snoozedUntil = snoozedUntil;
		newEvent.state = state;
		newEvent.startDate = startDate;
		newEvent.stage = stage;
		newEvent.thought = thought;
		newEvent.location = location;
		newEvent.description = description;
		
		newEvent.setOptionsFromString(optionsString);
		
		return newEvent;
	}
	
	public int getStage() {
		return stage;
	}

	/**
	 * Setting STAGE_DONE makes isDone true, and the event is then drawn struck through.
	 */
	public void setStage(int stage) {
		this.stage = stage;
	}
	
	public Thought getThought() {
		return thought;
	}
   
}
