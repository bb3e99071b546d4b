package com.evnorex.query.result;

import java.util.Vector;

/**
 * Several timetables applied together: a hit is kept only if each of them keeps it.
 */
public class TimetableList implements Timetable {

    private final Vector timetables = new Vector();

    public synchronized void add(Timetable timetable) {
        if (timetable != null) {
            timetables.addElement(timetable);
        }
    }

    public synchronized int size() {
        return timetables.size();
    }

    public synchronized boolean accepts(Request request) {
        for (int i = 0; i < timetables.size(); i++) {
            if (!((Timetable) timetables.elementAt(i)).accepts(request)) {
                return false;
            }
        }
        return true;
    }
}
