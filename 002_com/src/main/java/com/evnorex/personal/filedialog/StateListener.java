package com.evnorex.personal.filedialog;

/**
 * Told by FileDialogs when the platform's window state toggles (up: the
 * native layer is active). Windows override one of the two methods.
 */
public interface StateListener
{

  default void onToggled(boolean up)
  {
    stateChanged(up);
  }

  default void stateChanged(boolean state)
  {
  }

}
