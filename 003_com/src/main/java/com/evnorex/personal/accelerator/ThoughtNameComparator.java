package com.evnorex.personal.accelerator;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.BrainDatabase;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders thoughts as the thought ordering setting orders the brain view: 1 by activation, 2 by
 * modification, 3 by creation time, the latest first and then by name; any other ordering by name
 * alone, ignoring case.
 */
public class ThoughtNameComparator implements Comparator {

    private final BrainDatabase brain;
    private final int order;

    public ThoughtNameComparator(BrainDatabase brain, int order) {
        this.brain = brain;
        this.order = order;
    }

    public int compare(Object o1, Object o2) {
        Thought t1 = (Thought) o1;
        Thought t2 = (Thought) o2;
        if (order >= 1 && order <= 3) {
            Date d1 = dateOf(t1);
            Date d2 = dateOf(t2);
            if (d1 != null && d2 != null) {
                int result = d2.compareTo(d1);
                if (result != 0) {
                    return result;
                }
            } else if (d1 != null) {
                return -1;
            } else if (d2 != null) {
                return 1;
            }
        }
        return nameOf(t1).compareToIgnoreCase(nameOf(t2));
    }

    private Date dateOf(Thought thought) {
        switch (order) {
            case 1:
                return brain.getThoughtCache().getActivationDate(thought.getId());
            case 2:
                return brain.getThoughtCache().getModificationDate(thought.getId());
            default:
                return brain.getCreationDate(thought.getId());
        }
    }

    private static String nameOf(Thought thought) {
        String name = thought.getName();
        return name == null ? "" : name;
    }
}
