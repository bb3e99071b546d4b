package com.evnorex.calendar;

import java.util.Date;

/**
 * Describes the display and behavioral characteristics of an event
 * that appears on the calendar.
 */
public interface CalendarEvent2 {

    /**
     * determines the hidden attribute of the event.
     * @return boolean true if the event is hidden, false otherwise
     */
    public boolean isHidden();
    
    /**
     * gets the start date of the event.
     * @return Date the event start date
     */
    public Date getStartDate();
 
    /**
     * determines whether the text should have a strike-through.
     * @return boolean true if the event text should be struck through, false otherwise
     */
    public boolean isStrikethrough();
    
    /**
     * determines if this event is marked 
     * @return boolean true if the event is marked, false otherwise
     */
    public boolean isMarked();
    
    /**
     * determines whether the text should be bolded.
     * @return boolean true if the event text should be bolded, false otherwise
     */
    public boolean isBold();
    
    /**
     * gets the integer priority for this event.
     * @return int the event priority
     */
    public int getPriority();
    
    /**
     * Returns a string used as the summary for the event on the calendar.
     * @return String the event summary
     */
    public String getTitle();

    /**
     * gets the raw data stored in this event.
     * @return Object the raw event data object
     */
    public Object getData();
    
    /**
     * determines the end Date for this event.
     * @return Date the event end date
     */
    public Date getEndDate();
    
    /**
     * determines if the event is an all-day event.
     * @return boolean true if the event is an all-day event, false otherwise
     */
    public boolean isAllDay();
    
    /**
     * determines if the event is a read-only type of event.
     * @return boolean true if the event is read-only, false otherwise
     */
    public boolean isReadOnly();
    
    /**
     * gets the prefix for the event.
     * @return String the event prefix
     */
    public String getPrefix();
    
    /**
     * gets the integer color value. 
     * @return int the event color-index
     */
    public int getColorIndex();
    
}
