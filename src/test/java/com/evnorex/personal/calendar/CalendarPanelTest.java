package com.evnorex.personal.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A thought's reminders in the calendar panel's table, and repeating reminders on the calendar's days. */
public class CalendarPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;
    private Thought trip;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false);
    }

    private static Date may(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2013, Calendar.MAY, day, hour, 0);
        return cal.getTime();
    }

    /** A reminder as the event dialog saves it: repeat choice, repeat options, last date. */
    private void save(String title, Date start, int repeat, String weekdays, int interval, Date lastDate) {
        Reminder reminder = new Reminder(trip, brain.getEventStore());
        reminder.setTitle(title);
        reminder.setStartDate(start);
        reminder.setDueDate(new Date(start.getTime() + 60 * 60 * 1000L));
        reminder.setSnoozedUntil(start);
        reminder.setState(repeat);
        reminder.setLastEventDate(lastDate);
        reminder.setOptions(null, "false", weekdays, "DAY_OF_WEEK", String.valueOf(interval), null, null, null);
        api.saveEvent(reminder);
    }

    private int listedOn(int day, String title) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(may(day, 12));
        int count = 0;
        for (Object event : api.getEventsByDate(cal)) {
            count += title.equals(((Reminder) event).getTitle()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theTableListsTheThoughtsRemindersByStartThenTitleAndLabelsRepeatingOnes() {
        save("b later", may(14, 10), 0, "", 1, may(14, 11));
        save("B same", may(13, 10), 0, "", 1, may(13, 11));
        save("a same", may(13, 10), 0, "", 1, may(13, 11));
        save("Gym", may(12, 18), 2, "1", 1, may(31, 0));

        CalendarPanel panel = new CalendarPanel(null); // no window: the table and grid alone
        panel.showThought(trip.getId());

        assertEquals(4, panel.tableModel.getRowCount());
        String[] titles = { "Gym", "a same", "B same", "b later" };
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], panel.tableModel.getValueAt(row, 2));
            assertEquals(Boolean.FALSE, panel.tableModel.getValueAt(row, 0));
        }
        assertEquals(UiTextKeys.getInstance().getLabel("CALENDAR_WINDOW_REPEATS"), panel.tableModel.getValueAt(0, 3));
        // the date column shows the day alone, beside the time column
        assertEquals(DateFormatter.formatDate(may(14, 10), false), panel.tableModel.getValueAt(3, 3));
        assertEquals(DateFormatter.formatTime(may(14, 10)), panel.tableModel.getValueAt(3, 4));
        assertNull(panel.getSelectedEvent());
    }

    @Test
    public void aWeeklyReminderIsOnItsChosenWeekdaysUntilItsLastDateAndAFortnightlyOneEveryOtherWeek() {
        // from Monday 13 May 2013: Mondays, Wednesdays and Fridays until Wednesday 22 May
        save("Gym", may(13, 7), 2, "246", 1, may(22, 12));
        // Mondays every second week, until the end of May
        save("Swim", may(13, 18), 2, "2", 2, may(31, 12));
        int[] gymDays = { 13, 15, 17, 20, 22 };
        int[] noGymDays = { 12, 14, 16, 18, 19, 21, 24, 27 };
        for (int day : gymDays) {
            assertEquals("May " + day, 1, listedOn(day, "Gym"));
        }
        for (int day : noGymDays) {
            assertEquals("May " + day, 0, listedOn(day, "Gym"));
        }
        assertEquals(1, listedOn(13, "Swim"));
        assertEquals(0, listedOn(20, "Swim"));
        assertEquals(1, listedOn(27, "Swim"));
    }

    @Test
    public void aMonthlyReminderByWeekdayKeepsItsNthWeekdayInTheMonthsAfter() {
        // Monday 13 May 2013 is the second Monday of May (in the third row of the month's weeks)
        save("Club", may(13, 19), 3, "", 1, new Date(may(31, 12).getTime() + 40L * 24 * 60 * 60 * 1000));
        Calendar june = Calendar.getInstance();
        june.setTime(may(13, 12));
        june.add(Calendar.MONTH, 1);
        int clubDays = 0;
        for (int day = 1; day <= 30; day++) {
            june.set(Calendar.DAY_OF_MONTH, day);
            int listed = api.getEventsByDate(june).size();
            assertEquals("June " + day, day == 10 ? 1 : 0, listed); // the second Monday of June, not the 17th
            clubDays += listed;
        }
        assertEquals(1, clubDays);
    }
}
