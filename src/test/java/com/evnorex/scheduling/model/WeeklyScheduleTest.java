package com.evnorex.scheduling.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnorex.util.TimeOfDay;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class WeeklyScheduleTest {
    // Wednesday 16 December 2026
    private static Date at(int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.DECEMBER, day, hour, minute, 0);
        return cal.getTime();
    }

    @Test
    public void nextRunIsTheNextTimeLeftTodayElseTheFirstTimeOfTheNextDayThatHasOne() throws Exception {
        WeeklySchedule schedule = new WeeklySchedule();
        schedule.addTime(WeeklySchedule.WEDNESDAY, new TimeOfDay(18, 0));
        schedule.addTime(WeeklySchedule.WEDNESDAY, new TimeOfDay(9, 30));
        schedule.addTime(WeeklySchedule.MONDAY, new TimeOfDay(8, 15));

        assertEquals(at(16, 9, 30), schedule.next(at(16, 7, 0)));
        assertEquals(at(16, 18, 0), schedule.next(at(16, 9, 30)));
        assertEquals(at(21, 8, 15), schedule.next(at(16, 18, 0)));
        assertEquals(at(16, 9, 30), schedule.previous(at(16, 12, 0)));
        assertEquals(at(14, 8, 15), schedule.previous(at(16, 9, 0)));
    }

    @Test
    public void anEmptyWeekHasNoRun() {
        WeeklySchedule schedule = new WeeklySchedule();
        assertNull(schedule.next(at(16, 12, 0)));
        assertNull(schedule.previous(at(16, 12, 0)));
    }
}
