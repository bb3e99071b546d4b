package com.evnorex.personal.windows;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the history of the windows the main window opened; a reset of the main window clears it.
 */
public class WindowsManager {
    private final List<Object> history = new ArrayList<Object>();

    public List<Object> getHistory() {
        return history;
    }
}
