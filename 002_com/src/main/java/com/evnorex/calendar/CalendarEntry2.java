/*
 * The data a calendar cell reads about one event: its time range, owner, text, style flags and
 * color index.
 */
package com.evnorex.calendar;

import java.util.Date;

public interface CalendarEntry2 {
  /**
   * CalendarCell multiplies the first entry's value by the line height to space rows.
   */
  public int getSpanDays();

  public Date getEnd();
  
  public String getTitle();
  
  public boolean isBold();
  
  public String getDetail();
  
  public Object getOwner();
  
  public boolean isHighlighted();
  
  public boolean isStruckThrough();
  
  public boolean isCompleted();
  
  public boolean isRecurring();
  
  public int getColorIndex();
  
  public Date getStart();
  
  public boolean isPrivate();
}
