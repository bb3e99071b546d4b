package com.evnorex.personal.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Repeating reminders, as the calendar lists them day by day. */
public class RepeatingReminderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Date may(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2013, Calendar.MAY, day, hour, 0);
        return cal.getTime();
    }

    @Test
    public void aFortnightlyReminderOnMondayAndTuesdayIsOnBothDaysOfEveryOtherWeekOnly() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
        // from Monday 13 May 2013, Mondays and Tuesdays every second week, as the event dialog saves it
        Reminder reminder = new Reminder(trip, brain.getEventStore());
        reminder.setTitle("Swim");
        reminder.setStartDate(may(13, 18));
        reminder.setDueDate(may(13, 19));
        reminder.setSnoozedUntil(may(13, 18));
        reminder.setState(2);
        reminder.setLastEventDate(may(31, 12));
        reminder.setOptions(null, "false", "23", "DAY_OF_WEEK", "2", null, null, null);
        api.saveEvent(reminder);

        int[] listed = new int[32];
        for (int day = 12; day <= 31; day++) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(may(day, 12));
            listed[day] = api.getEventsByDate(cal).size();
        }
        for (int day = 12; day <= 31; day++) {
            boolean swimDay = day == 13 || day == 14 || day == 27 || day == 28;
            assertEquals("May " + day, swimDay ? 1 : 0, listed[day]);
        }
    }

    @Test
    public void aDailyReminderUntilThursdayEndingAtMidnightIsOnThursdayEvening() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought gym = api.createThought(api.getThought(api.getHomeThoughtID()), "Gym", (byte) 1, false);
        // every day from Monday 13 May 2013, 22:00 to midnight, as the event dialog saves it
        Reminder reminder = new Reminder(gym, brain.getEventStore());
        reminder.setTitle("Late session");
        reminder.setStartDate(may(13, 22));
        reminder.setDueDate(may(14, 0));
        reminder.setSnoozedUntil(may(13, 22));
        reminder.setState(1);
        // "until Thursday 16 May", picked in the range popup, which opens on the due date and so hands
        // the chosen day over at the due date's time of day
        reminder.setLastEventDate(may(16, 0));
        reminder.setOptions(null, "false", "", "DAY_OF_MONTH", "1", null, null, null);
        api.saveEvent(reminder);

        Calendar thursday = Calendar.getInstance();
        thursday.setTime(may(16, 12));
        boolean listed = false;
        for (Object event : api.getEventsByDate(thursday)) {
            listed |= ((Reminder) event).getStartDate().equals(may(16, 22));
        }
        assertTrue(listed);
    }

    @Test
    public void aDailyReminderKeepsItsTimeOfDayAfterTheClocksGoForward() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // summer time from Sunday 31 March 2013
        try {
            MainFrame.userSettings = new UserSettings(null);
            BrainDatabase brain = new BrainDatabase(null);
            assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
            PhoenixAPI api = PhoenixAPI.getInstance();
            Thought gym = api.createThought(api.getThought(api.getHomeThoughtID()), "Gym", (byte) 1, false);
            // every day from Thursday 28 March 2013, 9:00 to 10:00, as the event dialog saves it
            Reminder reminder = new Reminder(gym, brain.getEventStore());
            reminder.setTitle("Run");
            reminder.setStartDate(march(28, 9));
            reminder.setDueDate(march(28, 10));
            reminder.setSnoozedUntil(march(28, 9));
            reminder.setState(1);
            reminder.setLastEventDate(may(1, 0));
            reminder.setOptions(null, "false", "", "DAY_OF_MONTH", "1", null, null, null);
            api.saveEvent(reminder);

            Calendar day = Calendar.getInstance();
            day.setTime(march(28, 12));
            day.add(Calendar.DATE, 6); // Wednesday 3 April
            Calendar start = Calendar.getInstance();
            start.setTime(((Reminder) api.getEventsByDate(day).get(0)).getStartDate());
            assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static Date march(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2013, Calendar.MARCH, day, hour, 0);
        return cal.getTime();
    }

    @Test
    public void aYearlyReminderWithItsAlarmADayAheadIsOnItsOwnDayOnly() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Home").getPath(), "Home", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought family = api.createThought(api.getThought(api.getHomeThoughtID()), "Family", (byte) 1, false);
        // every year from Wednesday 15 May 2013, reminded a day before, as the event dialog saves it
        Reminder reminder = new Reminder(family, brain.getEventStore());
        reminder.setTitle("Birthday");
        reminder.setStartDate(may(15, 18));
        reminder.setDueDate(may(15, 19));
        reminder.setSnoozedUntil(new Date(may(14, 18).getTime() + 12));
        reminder.setState(4);
        reminder.setOptions(null, "true", "", "DAY_OF_MONTH", "1", null, null, null);
        api.saveEvent(reminder);

        for (int year = 2013; year <= 2014; year++) {
            for (int day = 14; day <= 15; day++) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(may(day, 12));
                cal.set(Calendar.YEAR, year);
                assertEquals("May " + day + " " + year, day == 15 ? 1 : 0, api.getEventsByDate(cal).size());
            }
        }
    }

    @Test
    public void aMonthlyReminderEndingAtMidnightIsOnItsStartAndDueDaysInEveryMonth() throws Exception {
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Club").getPath(), "Club", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought club = api.createThought(api.getThought(api.getHomeThoughtID()), "Club", (byte) 1, false);
        // on the 13th of every month from 22:00 until midnight, as the event dialog saves it
        Reminder reminder = new Reminder(club, brain.getEventStore());
        reminder.setTitle("Late session");
        reminder.setStartDate(may(13, 22));
        reminder.setDueDate(may(14, 0));
        reminder.setSnoozedUntil(may(13, 22));
        reminder.setState(3);
        reminder.setOptions(null, "true", "", "DAY_OF_MONTH", "1", null, null, null);
        api.saveEvent(reminder);

        for (int month = 0; month <= 2; month++) {
            for (int day = 12; day <= 15; day++) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(may(day, 12));
                cal.add(Calendar.MONTH, month);
                // from its start day until its due day, as in its first month (and as a one-off or weekly one)
                assertEquals(cal.getTime().toString(), day == 13 || day == 14 ? 1 : 0, api.getEventsByDate(cal).size());
            }
        }
    }
}
