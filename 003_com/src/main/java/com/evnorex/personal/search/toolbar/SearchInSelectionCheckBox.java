package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Check box for the search in selection option.
 */
class SearchInSelectionCheckBox extends JCheckBox implements ItemListener {
  protected static final String IN_SELECTION_TEXT =
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_IN_SELECTION_TEXT");
  protected SearchToolbar searchToolbar;

  public SearchInSelectionCheckBox(SearchToolbar searchToolbar, boolean selected) {
    super(IN_SELECTION_TEXT);
    this.searchToolbar = searchToolbar;
    // Selected before the listener is attached, so the initial state does not fire.
    setSelected(selected);
    addItemListener(this);
  }

  public void itemStateChanged(ItemEvent state) {
    if (state.getItemSelectable()==this) {
      if (state.getStateChange()==ItemEvent.SELECTED) {
        searchToolbar.onOptionToggled();
      } else if (state.getStateChange()==ItemEvent.DESELECTED) {
        searchToolbar.onSearchRequested();
      }
    }
  }
}
