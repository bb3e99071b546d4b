package com.evnorex.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TimeOfDayTest {
    @Test
    public void ordersTimesByHourThenMinute() throws Exception {
        TimeOfDay morning = new TimeOfDay(9, 45);
        TimeOfDay laterSameHour = new TimeOfDay(9, 50);
        TimeOfDay noon = new TimeOfDay(12, 0);

        assertTrue(noon.isAfter(morning));
        assertTrue(laterSameHour.isAfter(morning));
        assertTrue(morning.isBefore(laterSameHour));
        assertFalse(morning.isAfter(morning));
        assertFalse(morning.isBefore(morning));
    }

    @Test
    public void refusesTimesOutsideTheDay() throws Exception {
        for (int[] bad : new int[][] {{24, 0}, {-1, 0}, {10, 60}, {10, -1}}) {
            try {
                new TimeOfDay(bad[0], bad[1]);
                fail("accepted " + bad[0] + ":" + bad[1]);
            } catch (Exception expected) {
            }
        }
        new TimeOfDay(23, 59);
    }
}
