/*
 * Holds an enabled flag that editor text events drive and that is broadcast to property change
 * listeners. raiseEvent matches the event's command against an enable command and a disable
 * command. It can also require the event's lower-cased extra string to equal a configured value,
 * and then calls setEnabled. setEnabled notifies listeners only when the flag actually changes.
 * equals and hashCode cover both commands, both values and the current flag.
 */
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.util.ComparisonUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GenericEnabledFilter implements EnabledFilter, EventListener {

  private boolean enabled;
  private List listeners = new ArrayList();
  private int enableEvent;
  private String enableValue;
  private int disableEvent;
  private String disableValue;

  protected GenericEnabledFilter() {
  }

  public GenericEnabledFilter(int enableEvent, int disableEvent, boolean initialState) {
    this.enabled = initialState;
    this.enableEvent = enableEvent;
    this.disableEvent = disableEvent;
  }

  /**
   * Values are compared with the lower-cased extra string, so a value holding upper-case letters
   * never matches. A null value accepts any extra string, including null.
   */
  public GenericEnabledFilter(int enableEvent, String enableValue, int disableEvent, String disableValue, boolean initialState) {
    this(enableEvent, disableEvent, initialState);
    this.enableValue = enableValue;
    this.disableValue = disableValue;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.add(listener);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean isEnabled) {
    boolean oldValue = isEnabled();
    // Returning early on an unchanged value keeps listeners from getting events whose old and new
    // values are equal.
    if (oldValue == isEnabled) {
      return;
    }
    this.enabled = isEnabled;
    for (Iterator i = listeners.iterator(); i.hasNext(); ) {
      PropertyChangeListener listener = (PropertyChangeListener) i.next();
      listener.propertyChange(new PropertyChangeEvent(this, "enabled", oldValue, isEnabled()));
    }
  }

  /**
  * Made this able to handle string based enabling, but doesnt require it.
  */
  public void raiseEvent(TextEvent e) {
    String extraString = e.getExtraString();
    if (extraString != null) {
      extraString = extraString.toLowerCase();
    }
    // Both checks run on their own. If enableEvent equals disableEvent and both values match, the
    // flag is set true and then false, so it ends disabled.
    if (e.getActionCommand() == enableEvent) {
      if (enableValue == null || enableValue.equals(extraString))
        setEnabled(true);
    }
    if (e.getActionCommand() == disableEvent) {
      if (disableValue == null || disableValue.equals(extraString))
        setEnabled(false);
    }
  }

  
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + disableEvent;
    result = prime * result + ((disableValue == null) ? 0 : disableValue.hashCode());
    result = prime * result + enableEvent;
    result = prime * result + ((enableValue == null) ? 0 : enableValue.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    result = prime * result + (enabled ? 1231 : 1237);
    return result;
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final GenericEnabledFilter other = (GenericEnabledFilter) obj;
    if (disableEvent != other.disableEvent)
      return false;
    if (enableEvent != other.enableEvent)
      return false;
    if (!stringsEqual(enableValue, other.enableValue))
      return false;
    if (!stringsEqual(disableValue, other.disableValue))
      return false;
    if (enabled != other.enabled)
      return false;
    return true;
  }

  private boolean stringsEqual(String string1, String string2) {
    return ComparisonUtils.areEqual(string1, string2);    
  }
  
  
}
