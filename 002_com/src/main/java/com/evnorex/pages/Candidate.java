package com.evnorex.pages;

import com.evnorex.a.settings.RestrictedSetting;

/**
 * A page that a page group offers: its name, title, location and mode, where it comes from, and its
 * settings, by key.
 */
public interface Candidate {

    String getName();

    String getTitle();

    String getLocation();

    String getMode();

    PageSource getSource();

    RestrictedSetting getItem(String key);

    String[] getItemNames();
}
