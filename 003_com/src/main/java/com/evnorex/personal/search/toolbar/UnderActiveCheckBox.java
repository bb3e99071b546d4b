/*
 * A localized check box that SearchToolbar.setUnderActiveCheckBox creates. Ticking it calls
 * onUnderActiveSelected and clearing it calls onUnderActiveDeselected, which forward to the
 * SearchPanel.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Check box for the under active search option.
 * 
 */
class UnderActiveCheckBox extends JCheckBox implements ItemListener {
  protected static final String UNDER_ACTIVE_TEXT =
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_UNDER_ACTIVE_TEXT");
  protected SearchToolbar searchToolbar;
  
  public UnderActiveCheckBox(SearchToolbar searchToolbar, boolean selected) {
    super(UNDER_ACTIVE_TEXT);
    this.searchToolbar = searchToolbar;
    // Set before the listener is added, so the initial state does not reach the SearchPanel.
    setSelected(selected);
    addItemListener(this);
  }
  
  public void itemStateChanged(ItemEvent state) {
    final Object source = state.getItemSelectable();
    // Only events from this box act; other item events are ignored.
    if (source==this) {
      final int stateChange = state.getStateChange();
      if (stateChange==ItemEvent.SELECTED) {
        searchToolbar.onUnderActiveSelected();
      } else if (stateChange==ItemEvent.DESELECTED) {
        searchToolbar.onUnderActiveDeselected();
      }
    }    
  }
}
