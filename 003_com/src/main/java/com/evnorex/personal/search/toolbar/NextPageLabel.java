/*
 * An icon label that PageNavigator shows when a later page exists. A single left click calls
 * PageNavigator.nextPage, which asks ResultsToolbar to select the page after the one in the page
 * combo box.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** Label handling the navigation to the next page. */
class NextPageLabel extends JLabel implements MouseListener {
  public static final String NEXT_ICON_PATH = "/next.png";
  protected static final String NEXT_PAGE_TEXT = 
      UiStringKeys.getInstance()
        .getTextWithoutMnemonic("TAB_SEARCH_NEXT_PAGE_TEXT");
  
  protected PageNavigator pageNavigator;
  
  public NextPageLabel(PageNavigator pageNavigator) {
    super(new ImageIcon(App.getResPath()+NEXT_ICON_PATH));
    
    this.pageNavigator = pageNavigator;
    
    setToolTipText(NEXT_PAGE_TEXT);
    // Shares the single hand cursor held statically by ResultsToolbar.
    setCursor(ResultsToolbar.handCursor);
    addMouseListener(this);
  }
  
  public void mouseClicked(MouseEvent event) {
    // Only single left clicks count, so a double click moves forward one page rather than two.
    if ((event.getButton()==MouseEvent.BUTTON1) && // select
        (event.getClickCount()==1)) { // single click
      pageNavigator.nextPage();
    }
      
  }
  
  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }
  public void mousePressed(MouseEvent event) { }
  public void mouseReleased(MouseEvent event) { }
}
