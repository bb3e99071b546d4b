/*
 * Keeps a list of times of day in ascending order without duplicates, and uses it to find the
 * schedule time at or before, or at or after, a given date. Times come from a separated string,
 * from a fixed minute interval counted from midnight, or from addTime directly; the first two also
 * go through addTime, which keeps the order. nextDate and previousDate scan the sorted list and
 * move to the following or preceding day when no time on the same day fits.
 */
package com.evnorex.searchengine.schedule;

import com.evnorex.scheduling.model.Schedule;
import com.evnorex.util.StringSplitter;
import com.evnorex.util.TimeOfDay;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * The daily schedule class
 */

public final class DailySchedule extends Schedule
{
    private static final Category logger =
        Category.getInstance( DailySchedule.class );

    /**
     * TimeOfDay entries, ascending and unique; the scans in nextDate and previousDate rely on this
     * order.
     */
    private Vector times;


    /**
     * No-arg constructor
     */
    public DailySchedule()
    {
        super();

        times = new Vector();
    }

    /**
     * Constructor
     *
     * @param schedule the schedule
     * @param separator the separator
     * @exception Exception
     */
    public DailySchedule( String schedule, int separator )
        throws Exception
    {
        // this() runs first so that times exists before parsing adds to it.
        this();
        parseSchedule( schedule, separator );
    }

    /**
     * Constructor
     *
     * @param minute the minute interval
     * @exception Exception
     */
    public DailySchedule( int minute )
        throws Exception
    {
        this();
        setInterval( minute );
    }

    /**
     * Parse schedule
     *
     * @param schedule the schedule
     * @param separator the separator
     * @exception Exception
     */
    public void parseSchedule( String schedule, int separator )
        throws Exception
    {
        TimeOfDay scheduleTime;

        // Clearing first makes parsing replace the whole schedule; a null schedule leaves it
        // empty.
        times.clear();

        if( schedule != null ) {
            String[] list = StringSplitter.split( schedule, separator );

            if( list != null ) {
                for( int n = 0; n < list.length; n++ ) {
                    // If an entry fails to parse, the exception propagates and the times added
                    // from earlier entries stay in the list.
                    scheduleTime = TimeOfDay.parse( list[n] );
                    addTime( scheduleTime );
                }
            }
        }
    }

    /**
     * Set the interval
     *
     * @param minutes the number of minutes
     * @exception Exception
     */
    public void setInterval( int minutes )
        throws Exception
    {
        int mins;
        int hour;
        int minute;

        // The list is cleared before the check, so an invalid interval also leaves the schedule
        // empty.
        times.clear();
        if( minutes < 1 ) {
            throw new Exception( "Invalid interval - " + minutes );
        }

        mins = 0;
        // Steps from midnight until the day's 1440 minutes are used up: 90 gives 00:00, 01:30 up
        // to 22:30, sixteen times; 500 gives 00:00, 08:20 and 16:40.
        while( mins < 24 * 60 ) {
            hour = mins / 60;
            minute = mins % 60;

            addTime( new TimeOfDay( hour, minute ) );
            mins += minutes;
        }
    }

    /**
     * Add a time to schedule
     *
     * @param scheduleTime the schedule time object
     * @exception Exception
     */
    public synchronized void addTime( TimeOfDay scheduleTime )
        throws Exception
    {
        if( scheduleTime == null ) {
            throw new Exception( "Invalid time - null" );
        }
        // Vector.contains compares with equals, so a time already present is ignored without
        // error.
        if( times.contains( scheduleTime ) ) {
            return;
        }

        boolean added = false;

        for( int n = 0; n < times.size(); n++ ) {
            TimeOfDay st = (TimeOfDay)times.get( n );

            // Inserts before the first existing time that is not earlier; with 06:00 and 12:00
            // present, 09:00 goes to index 1.
            if( !st.isBefore( scheduleTime ) ) {
                times.add( n, scheduleTime );
                added = true;
                break;
            }
        }
        // No existing time is later, so the new one goes at the end.
        if( !added ) {
            times.add( times.size(), scheduleTime );
        }
    }

    /**
     * Return the time
     *
     * @param pos the position
     * @return the time
     */
    public TimeOfDay getTime( int pos )
    {
        return (TimeOfDay)times.get( pos );
    }

    /**
     * Remove a time from the schedule
     *
     * @param pos the position
     */
    public synchronized void removeTime( int pos )
    {
        times.remove( pos );
    }

    /**
     * Return true if schedule contains the time
     *
     * @param scheduleTime the schedule time
     * @return true if schedule contains the time
     */
    public boolean containsTime( TimeOfDay scheduleTime )
    {
        if( scheduleTime != null ) {
            return times.contains( scheduleTime );
        }
        return false;
    }

    /**
     * Return the previous date
     *
     * @param d the date
     * @return the previous date
     */
    public Date previousDate( Date d )
    {
        if( times.size() > 0 ) {
            // With a null date the calendar keeps the current time.
            Calendar cal = Calendar.getInstance();
            if( d != null ) {
                cal.setTime( d );
            }

            int nowHour = cal.get( Calendar.HOUR_OF_DAY );
            int nowMinute = cal.get( Calendar.MINUTE );

            try {
                // Only hour and minute are compared, so seconds within the same minute as d count
                // as equal.
                TimeOfDay now = new TimeOfDay( nowHour, nowMinute );

                // Walks from the latest time back and takes the first one not after now; with
                // 06:00 and 18:00, 14:30 gives 06:00 today and exactly 18:00 gives 18:00.
                for( int n = times.size() - 1; n >= 0; n-- ) {
                    TimeOfDay st = (TimeOfDay)times.get( n );

                    if( !st.isAfter( now ) ) {
                        cal.set( Calendar.HOUR_OF_DAY, st.getHour() );
                        cal.set( Calendar.MINUTE, st.getMinute() );
                        cal.set( Calendar.SECOND, 0 );
                        cal.set( Calendar.MILLISECOND, 0 );
                        return cal.getTime();
                    }
                }

                // Every time is after now, so the latest time of the previous day is used; 05:00
                // with 06:00 and 18:00 gives 18:00 yesterday. A lenient Calendar turns day 0 into
                // the last day of the previous month.
                TimeOfDay st = (TimeOfDay)times.get( times.size() - 1 );
                int dd = cal.get( Calendar.DATE );
                cal.set( Calendar.DATE, dd - 1 );
                cal.set( Calendar.HOUR_OF_DAY, st.getHour() );
                cal.set( Calendar.MINUTE, st.getMinute() );
                cal.set( Calendar.SECOND, 0 );
                cal.set( Calendar.MILLISECOND, 0 );

                return cal.getTime();
            }
            catch( Exception e ) {
                // Any failure is logged and the method falls through to return null.
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Return the next date
     *
     * @param d the date
     * @return the next date
     */
    public Date nextDate( Date d )
    {
        // An empty schedule returns null.
        if( times.size() > 0 ) {
            Calendar cal = Calendar.getInstance();
            if( d != null ) {
                cal.setTime( d );
            }

            int nowHour = cal.get( Calendar.HOUR_OF_DAY );
            int nowMinute = cal.get( Calendar.MINUTE );

            try {
                TimeOfDay now = new TimeOfDay( nowHour, nowMinute );

                for( int n = 0; n < times.size(); n++ ) {
                    TimeOfDay st = (TimeOfDay)times.get( n );

                    // Takes the first time not before now; with 06:00 and 18:00, 14:30 gives 18:00
                    // today.
                    if( !st.isBefore( now ) ) {
                        cal.set( Calendar.HOUR_OF_DAY, st.getHour() );
                        cal.set( Calendar.MINUTE, st.getMinute() );
                        cal.set( Calendar.SECOND, 0 );
                        cal.set( Calendar.MILLISECOND, 0 );
                        return cal.getTime();
                    }
                }

                // Every time is before now, so the earliest time of the next day is used; 20:00
                // gives 06:00 tomorrow, and day overflow rolls into the next month.
                TimeOfDay st = (TimeOfDay)times.get( 0 );
                int dd = cal.get( Calendar.DATE );
                cal.set( Calendar.DATE, dd + 1 );
                cal.set( Calendar.HOUR_OF_DAY, st.getHour() );
                cal.set( Calendar.MINUTE, st.getMinute() );
                cal.set( Calendar.SECOND, 0 );
                cal.set( Calendar.MILLISECOND, 0 );

                return cal.getTime();
            }
            catch( Exception e ) {
                logger.error( e.getMessage() );
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Return the number of times
     *
     * @return the number of times
     */
    public int getTimeCount()
    {
        return times.size();
    }

    /**
     * size, next and previous pass straight through to getTimeCount, nextDate and previousDate.
     */
    public int size()
    {
        return getTimeCount();
    }

    public Date next( Date now )
    {
        return nextDate( now );
    }

    public Date previous( Date now )
    {
        return previousDate( now );
    }
}
