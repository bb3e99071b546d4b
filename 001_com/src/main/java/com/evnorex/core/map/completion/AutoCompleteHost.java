package com.evnorex.core.map.completion;

/**
 * A window that hosts the map's auto-complete field.
 */
public interface AutoCompleteHost {

    /** The field's text changed to the value. */
    void handleUpdate(String value);

    /** Whether the window's search field has the focus. */
    boolean isSearchFocused();
}
