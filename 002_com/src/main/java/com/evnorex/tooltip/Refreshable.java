/*
 * Declares a single no-argument refresh operation for implementing types.
 */
package com.evnorex.tooltip;

public interface Refreshable {
    void refresh();
}
