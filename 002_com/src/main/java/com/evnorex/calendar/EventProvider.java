/*
 * Supplies the events for one calendar day as an untyped Vector.
 */
package com.evnorex.calendar;

import java.util.Calendar;
import java.util.Vector;

public interface EventProvider {
  public Vector getEventsFor(Calendar day, boolean lazy);
}
