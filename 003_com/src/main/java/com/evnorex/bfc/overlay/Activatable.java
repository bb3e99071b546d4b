/*
 * Contract for components that can be switched on or off, asked for that state, and refreshed.
 */
package com.evnorex.bfc.overlay;

public interface Activatable {
    public void refresh();


    public void setActive(boolean active);


    public boolean isActive();

}
