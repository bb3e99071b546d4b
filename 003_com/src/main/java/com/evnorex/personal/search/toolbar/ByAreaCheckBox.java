/*
 * A check box with a fixed English caption that reports being ticked or cleared to SearchToolbar
 * through onByAreaSelected and onByAreaDeselected.
 */
package com.evnorex.personal.search.toolbar;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Check box for the by area search option.
 * 
 */
class ByAreaCheckBox extends JCheckBox implements ItemListener {
  protected static final String BY_AREA_TEXT = "By area";
  protected SearchToolbar searchToolbar;
  
  public ByAreaCheckBox(SearchToolbar searchToolbar, boolean selected) {
    super(BY_AREA_TEXT);
    this.searchToolbar = searchToolbar;
    // The initial state is set before the listener is added, so it does not trigger a toolbar
    // callback.
    setSelected(selected);
    
    addItemListener(this);
  }
  
  public void itemStateChanged(ItemEvent state) {
    final Object source = state.getItemSelectable();
    // Only events from this box act; any other item source is ignored.
    if (source==this) {
      final int stateChange = state.getStateChange();
      if (stateChange==ItemEvent.SELECTED) {
        searchToolbar.onByAreaSelected();
      } else if (stateChange==ItemEvent.DESELECTED) {
        searchToolbar.onByAreaDeselected();
      }
    }    
  }
}
