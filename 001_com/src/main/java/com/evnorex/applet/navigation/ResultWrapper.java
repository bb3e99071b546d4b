package com.evnorex.applet.navigation;

import java.util.List;
import java.util.Vector;

/**
 * The answer to a navigation query: the name of the catalog that was queried, one page entry per
 * row found, and the tasks (states) of the rows and of the thoughts found below them.
 */
public final class ResultWrapper {

    private final String name;

    private final List entries;

    private final Vector tasks;

    public ResultWrapper(String name, List entries, Vector tasks) {
        this.name = name;
        this.entries = entries;
        this.tasks = tasks;
    }

    public String getName() {
        return name;
    }

    public List getEntries() {
        return entries;
    }

    public Vector getTasks() {
        return tasks;
    }
}
