package com.evnorex.personal.view.menu;

/**
 * A bar that holds a panel of choices and is shown again when a choice changes what it offers.
 */
public interface MenuHost {

    void refresh();
}
