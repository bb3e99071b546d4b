package com.evnorex.personal.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.IntegerId;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class ReminderTest {
    private static final long MINUTE = 60 * 1000L;

    private static long thisMinute() {
        return System.currentTimeMillis() / MINUTE * MINUTE;
    }

    private static Calendar at(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    @Test
    public void aNewReminderOnAThoughtStartsAtTheNextHalfHourLastsAnHourAndCanBeMadeAllDay() {
        long before = thisMinute();
        Reminder reminder = new Reminder(new Thought(new IntegerId(7), "Dentist"), null);
        long after = thisMinute();
        reminder.setTitle("Check-up");

        Calendar start = at(reminder.getStartDate());
        long startSecond = start.getTimeInMillis() / 1000 * 1000;
        assertTrue(start.get(Calendar.MINUTE) == 0 || start.get(Calendar.MINUTE) == 30);
        assertEquals(0, start.get(Calendar.SECOND));
        assertTrue(startSecond >= before && startSecond <= after + 30 * MINUTE);
        assertEquals(60 * MINUTE, reminder.getDueDate().getTime() - reminder.getStartDate().getTime());
        assertFalse(reminder.isStartTimeDefault());
        assertEquals("Dentist - Check-up", reminder.getInlineTitle());

        reminder.setAllDay();
        Calendar allDayStart = at(reminder.getStartDate());
        Calendar allDayEnd = at(reminder.getDueDate());
        assertEquals(start.get(Calendar.DAY_OF_YEAR), allDayStart.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, allDayStart.get(Calendar.HOUR_OF_DAY));
        assertEquals(23, allDayEnd.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, allDayEnd.get(Calendar.MINUTE));
        assertTrue(reminder.isStartTimeDefault());
        assertEquals("", reminder.getStartTimeText());
        assertEquals("", reminder.getDueTimeText());
    }

    @Test
    public void repeatOptionsSavedByTheEventDialogReadBackWithDefaultsForBlankOrMalformedText() {
        Reminder saved = new Reminder(null);
        // weekly on Monday, Wednesday and Friday, every second week, until its last date
        saved.setOptions(null, "false", "246", "DAY_OF_WEEK", "2", null, null, null);
        saved.snooze(null);
        Reminder loaded = new Reminder(null);
        loaded.setOptionsFromString(saved.getOptionsString());
        assertEquals("246", loaded.getRecurrenceDays());
        assertEquals(2, loaded.getRepeatInterval());
        assertEquals("DAY_OF_WEEK", loaded.getRecurrenceUnit());
        assertFalse(loaded.isAlarmSet());

        // monthly by day of month, never ending, no weekdays chosen
        saved.setOptions(null, "true", "", "DAY_OF_MONTH", "1", null, null, null);
        loaded.setOptionsFromString(saved.getOptionsString());
        assertNull(loaded.getRecurrenceDays());
        assertEquals("DAY_OF_MONTH", loaded.getRecurrenceUnit());
        assertTrue(loaded.isAlarmSet());

        loaded.setOptionsFromString("true;246;2");
        assertNull(loaded.getRecurrenceDays());
        assertEquals(1, loaded.getRepeatInterval());
        assertEquals("DAY_OF_WEEK", loaded.getRecurrenceUnit());
        assertFalse(loaded.isAlarmSet());
    }

    @Test
    public void aSnoozeHoldsBackOnlyOccurrencesWhoseReminderCameBeforeItWasSetAndNullClearsIt() {
        long now = System.currentTimeMillis();
        Reminder occurrence = new Reminder(null);
        occurrence.setStartDate(new Date(now - 60 * MINUTE));
        occurrence.setSnoozedUntil(new Date(now - 75 * MINUTE)); // reminded 15 minutes before
        occurrence.setOptions(null, "true", null, null, "1", null, null, null);
        Date until = new Date(now + 15 * MINUTE);

        occurrence.snooze(until);
        assertEquals(until, occurrence.getSnoozeEnd());
        assertTrue(occurrence.isAlarmSet());

        Reminder nextOccurrence = (Reminder) occurrence.clone();
        nextOccurrence.setStartDate(new Date(now + 24 * 60 * MINUTE));
        nextOccurrence.setSnoozedUntil(new Date(now + (24 * 60 - 15) * MINUTE));
        assertNull(nextOccurrence.getSnoozeEnd());

        occurrence.snooze(null);
        assertNull(occurrence.getSnoozeEnd());
        assertTrue(occurrence.isAlarmSet());
    }
}
