/*
 * An icon label that PageNavigator shows when the current page is above 1. A single left click
 * calls PageNavigator.previousPage, which asks ResultsToolbar to select the page before the one in
 * the page combo box.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** Label handling navigation back to the previous page. */
class PrevPageLabel extends JLabel implements MouseListener {
  public static final String PREV_ICON_PATH = "/prev.png";
  protected static final String PREVIOUS_PAGE_TEXT = 
      UiStringKeys.getInstance()
        .getTextWithoutMnemonic("TAB_SEARCH_PREVIOUS_PAGE_TEXT");
  
  protected PageNavigator pageNavigator;
  
  public PrevPageLabel(PageNavigator pageNavigator) {
    super(new ImageIcon(App.getResPath()+PREV_ICON_PATH));
    
    this.pageNavigator = pageNavigator;
    
    setToolTipText(PREVIOUS_PAGE_TEXT);
    // Shares the hand cursor held statically by ResultsToolbar, as the next-page label does.
    setCursor(ResultsToolbar.handCursor);
    addMouseListener(this);
  }

  public void mouseClicked(MouseEvent event) {
    // Only single left clicks count, so a double click steps back one page, not two.
    if ((event.getButton()==MouseEvent.BUTTON1) && // select
        (event.getClickCount()==1)) { // single click
      pageNavigator.previousPage();
    }      
  }
  
  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }
  public void mousePressed(MouseEvent event) { }
  public void mouseReleased(MouseEvent event) { }
}
