/*
 * An icon-only label, with the localized clear-results text as its tooltip, that asks
 * SearchToolbar to clear the results on a single left click.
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

/** Label representing a clear results icon. */
class ClearResultsLabel extends JLabel implements MouseListener {
  protected static final String CLEAR_RESULTS_TEXT =  
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_CLEAR_RESULTS_TEXT");
    
  protected SearchToolbar searchToolbar;
  
  /**
   * The label is built with no text, so CLEAR_RESULTS_TEXT reaches the user only as the tooltip.
   */
  public ClearResultsLabel(SearchToolbar searchToolbar) {
    final Border labelBorder = BorderFactory.createEmptyBorder(3,3,3,3);
    setBorder(labelBorder);
    setHorizontalTextPosition(SwingConstants.RIGHT);
    setIcon(new ImageIcon(App.getResPath()+"/clearSearch.png"));
    setToolTipText(CLEAR_RESULTS_TEXT);
    this.searchToolbar = searchToolbar;
    addMouseListener(this);
  }    
  
  public void mouseClicked(MouseEvent event) {
    // Requiring a click count of 1 means a double click clears only once, because Swing reports
    // the second click with a count of 2. Clicks with other buttons are ignored as well.
    if ((event.getButton()==MouseEvent.BUTTON1) && // select
        (event.getClickCount()==1)) { // single click
      searchToolbar.clearResults();
    }      
  }

  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }
  public void mousePressed(MouseEvent event) { }
  public void mouseReleased(MouseEvent event) { }
}
