package com.lorvoria.editlive.inlinetoolbar;

import java.net.URL;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The look of one toolbar button: its icon (a resource next to the owning class), its text and
 * whether it is a toggle. The action controller applies it to the action of the button's name.
 */
public class ButtonSettingsMap extends HashMap {

  public static final String ICON = "icon";
  public static final String TEXT = "text";
  public static final String TOGGLE = "toggle";

  public ButtonSettingsMap(Class owner, String iconName, String text) {
    this(owner, iconName, text, Boolean.FALSE);
  }

  public ButtonSettingsMap(Class owner, String iconName, String text, Boolean toggle) {
    URL iconUrl = (owner == null || iconName == null) ? null : owner.getResource(iconName);
    if (iconUrl != null) {
      put(ICON, new ImageIcon(iconUrl));
    }
    if (text != null) {
      put(TEXT, text);
    }
    put(TOGGLE, toggle == null ? Boolean.FALSE : toggle);
  }

  public Icon getIcon() {
    return (Icon) get(ICON);
  }

  public String getText() {
    return (String) get(TEXT);
  }

  /** Gives the action this button's text (also as its tooltip) and icon, where set. */
  public void applyTo(Action action) {
    if (getText() != null) {
      action.putValue(Action.NAME, getText());
      action.putValue(Action.SHORT_DESCRIPTION, getText());
    }
    if (getIcon() != null) {
      action.putValue(Action.SMALL_ICON, getIcon());
    }
  }
}
