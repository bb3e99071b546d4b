package com.evnorex.personal.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.PhoenixAPIThoughtsTest;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.model.settings.UserSettings;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reminders of a thought in the brain database, as the event dialog saves them and the calendar panel reads them. */
public class EventManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrainDatabase brain;
    private PhoenixAPI api;
    private Thought trip;

    @Before
    public void openNewBrainWithAThought() throws Exception {
        brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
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

    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /** A new reminder on the thought, as the event dialog makes it, saved through the brain API. */
    private ThoughtId saveReminder(String title, Date start, Date due) {
        Reminder reminder = new Reminder(trip, brain.getEventStore());
        reminder.setTitle(title);
        reminder.setStartDate(start);
        reminder.setDueDate(due);
        reminder.setSnoozedUntil(new Date(start.getTime() - 30 * 60 * 1000L));
        reminder.status = 1;
        return api.saveEvent(reminder);
    }

    @Test
    public void aSavedReminderIsListedOnItsDayAndUndoAndRedoTakeItAwayAndBringItBack() throws Exception {
        ThoughtId id = saveReminder("Book ferry", may(14, 10), may(14, 11));
        // Tools > Statistics: a reminder is kept as a thought of its own (isType 2), not a thought type
        assertTrue(api.getBrainStatistics().contains("\nThought types: 0\n"));

        List onTheDay = api.getEventsByDate(dayOf(may(14, 15)));
        assertEquals(1, onTheDay.size());
        Reminder listed = (Reminder) onTheDay.get(0);
        assertEquals(id, listed.getParent());
        assertEquals("Book ferry", listed.getTitle());
        assertEquals(may(14, 10), listed.getStartDate());
        assertEquals(may(14, 11), listed.getDueDate());
        assertEquals(new Date(may(14, 10).getTime() - 30 * 60 * 1000L), listed.getSnoozedUntil());
        assertEquals(1, listed.status);
        assertTrue(api.getEventsByDate(dayOf(may(15, 10))).isEmpty());

        // no window here: the commands run under the history kept without one
        assertTrue(UndoManager.getInstance().undo());
        assertTrue(api.getEventsByDate(dayOf(may(14, 15))).isEmpty());
        assertFalse(api.eventExists(id));

        assertTrue(RedoManager.getInstance().redo());
        onTheDay = api.getEventsByDate(dayOf(may(14, 15)));
        assertEquals(1, onTheDay.size());
        assertEquals(id, ((Reminder) onTheDay.get(0)).getParent());
        assertEquals(may(14, 11), ((Reminder) onTheDay.get(0)).getDueDate());
    }

    @Test
    public void aReminderSpanningDaysIsListedFromItsStartDayUntilItsDueDayOnly() throws Exception {
        saveReminder("Hike", may(12, 9), may(14, 17));
        assertTrue(api.getEventsByDate(dayOf(may(11, 12))).isEmpty());
        assertEquals(1, api.getEventsByDate(dayOf(may(12, 0))).size());
        assertEquals(1, api.getEventsByDate(dayOf(may(13, 12))).size());
        assertEquals(1, api.getEventsByDate(dayOf(may(14, 23))).size());
        assertTrue(api.getEventsByDate(dayOf(may(15, 0))).isEmpty());
    }

    @Test
    public void aMonthlyReminderIsDueAtItsReminderTimeInEveryMonthSoFar() throws Exception {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.HOUR_OF_DAY, -1);
        start.add(Calendar.MONTH, -2);
        Calendar remind = (Calendar) start.clone(); // 15 minutes before, as the event dialog saves it
        remind.add(Calendar.MINUTE, -15);
        remind.set(Calendar.MILLISECOND, 10);
        Reminder reminder = new Reminder(trip, brain.getEventStore());
        reminder.setTitle("Rent");
        reminder.setStartDate(start.getTime());
        reminder.setDueDate(new Date(start.getTimeInMillis() + 60 * 60 * 1000L));
        reminder.setSnoozedUntil(remind.getTime());
        reminder.setState(3);
        reminder.setOptions(null, "true", "", "DAY_OF_MONTH", "1", null, null, null);
        api.saveEvent(reminder);

        List due = api.getEventsWhereReminderDue(new Date());
        assertEquals(3, due.size()); // two months ago, a month ago and this month
        for (Object occurrence : due) {
            Reminder r = (Reminder) occurrence;
            assertEquals(15 * 60 * 1000L - 10, r.getStartDate().getTime() - r.getSnoozedUntil().getTime());
        }
    }

    @Test
    public void aReminderTickedDoneStaysDoneAndKeepsItsStatus() throws Exception {
        saveReminder("Book ferry", may(14, 10), may(14, 11));
        Reminder listed = (Reminder) api.getEventsByDate(dayOf(may(14, 15))).get(0);
        assertFalse(listed.isDone());
        listed.setStage(Reminder.STAGE_DONE);
        api.saveEvent(listed);
        Reminder again = (Reminder) api.getEventsByDate(dayOf(may(14, 15))).get(0);
        assertTrue(again.isDone());
        assertEquals(1, again.status);
    }

    @Test
    public void aReminderTimeSetAfterUndoingTheReminderDeleteIsKept() throws Exception {
        // deleting and changing a reminder reach the window's instant search
        PhoenixAPIThoughtsTest.bareWindow();
        try {
            Reminder reminder = new Reminder(trip, brain.getEventStore());
            reminder.setTitle("Book ferry");
            reminder.setStartDate(may(14, 10));
            reminder.setDueDate(may(14, 11));
            reminder.setSnoozedUntil(null); // no reminder time yet
            ThoughtId id = api.saveEvent(reminder);

            api.deleteEvent(api.getEvent(id));
            assertTrue(UndoManager.getInstance().undo());
            Reminder back = api.getEvent(id);
            assertNull(back.getSnoozedUntil());

            Date remind = new Date(may(14, 10).getTime() - 15 * 60 * 1000L);
            back.setSnoozedUntil(remind);
            api.saveEvent(back);
            assertEquals(remind, api.getEvent(id).getSnoozedUntil());
        } finally {
            MainFrame.activeInstance = null;
        }
    }

    @Test
    public void aReminderSnoozedBeforeItsEventStartsIsNotDueUntilTheSnoozeEnds() throws Exception {
        long now = System.currentTimeMillis() / 1000 * 1000;
        Reminder reminder = new Reminder(trip, brain.getEventStore());
        reminder.setTitle("Call the hotel");
        reminder.setStartDate(new Date(now + 10 * 60 * 1000L));
        reminder.setDueDate(new Date(now + 70 * 60 * 1000L));
        reminder.setSnoozedUntil(new Date(now + 10 * 60 * 1000L - 15 * 60 * 1000L + 10)); // 15 minutes before
        ThoughtId id = api.saveEvent(reminder);
        assertEquals(1, api.getEventsWhereReminderDue(new Date(now)).size());

        // snoozed for 15 minutes, as the reminder window does it (saving a change reaches the window's instant search)
        PhoenixAPIThoughtsTest.bareWindow();
        try {
            Reminder due = api.getEvent(id);
            due.snooze(new Date(now + 15 * 60 * 1000L));
            api.saveEvent(due);
        } finally {
            MainFrame.activeInstance = null;
        }
        assertTrue(api.getEventsWhereReminderDue(new Date(now + 1000L)).isEmpty());
        assertEquals(1, api.getEventsWhereReminderDue(new Date(now + 16 * 60 * 1000L)).size());
    }
}
