/*
 * Shows an icon with localized text and, on any mouse click, asks the owning SearchToolbar to open
 * the advanced search, which it forwards to its SearchPanel.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/** Clicking on this label will show advanced search options. */
class AdvancedSearchLabel extends JLabel implements MouseListener {
  /**
   * Resolved once, when the class is first loaded, from the UiStringKeys lookup, so every instance
   * shares the same text.
   */
  protected static final String ADVANCED_SEARCH_TEXT =  
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_ADVANCED_SEARCH_TEXT");
  
  protected SearchToolbar searchToolbar;
  
  public AdvancedSearchLabel(SearchToolbar searchToolbar) {
    super(ADVANCED_SEARCH_TEXT);
    final Border labelBorder = BorderFactory.createEmptyBorder(3,3,3,3);
    setIcon(new ImageIcon(App.getResPath()+"/advancedSearch.png"));
    setBorder(labelBorder);
    setHorizontalTextPosition(SwingConstants.RIGHT);
    this.searchToolbar = searchToolbar;
    addMouseListener(this);
  }

  /**
   * There is no button or click-count check, unlike the page and clear labels. Each click event,
   * including the second event of a double click, triggers openAdvancedSearch.
   */
  public void mouseClicked(MouseEvent event) {
    searchToolbar.openAdvancedSearch();
  }
  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }
  public void mousePressed(MouseEvent event) { }
  public void mouseReleased(MouseEvent event) { }
}
