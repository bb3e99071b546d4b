/*
 * Builds the page strip of a results toolbar: a localized page label, a page combo box, the
 * localized word for of with the total, and previous and next icons. The constructor creates these
 * parts once, and showPage re-adds them for a given page; ResultsToolbar.showResults calls it. The
 * icons and goToPage pass the chosen page up through ResultsToolbar.selectPage instead of changing
 * the strip themselves, so the strip changes only when showPage runs again.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class whose purpose is to provide a search result page navigator
 * tool.
 * 
 */

class PageNavigator extends JPanel {
  protected static final int BUTTON_GAP = 5;
  
  protected ResultsToolbar resultsToolbar;
  protected int totalPages;
  protected PageComboBox pageSpinner;
  protected PrevPageLabel previousButton;
  protected NextPageLabel nextButton;
  
  protected JLabel pageLabel;
  protected JLabel ofLabel;
  
  protected JLabel totalLabel;
  
  public PageNavigator(ResultsToolbar resultsToolbar, int totalPages) {
    this.resultsToolbar = resultsToolbar;
    this.totalPages = totalPages;
    
    pageSpinner = new PageComboBox(this, totalPages);
    // With one page or fewer, both icons stay null. showPage adds an icon only when a page exists
    // before or after the current one.
    previousButton = (totalPages>1) ? new PrevPageLabel(this) : null;
    nextButton = (totalPages>1) ? new NextPageLabel(this) : null;

    UiStringKeys languageManager = UiStringKeys.getInstance();
    pageLabel = 
      new JLabel(languageManager.getTextWithoutMnemonic(
                                   "TAB_SEARCH_PAGE_TEXT"));
    // ResultsToolbar.font is static, and the ResultsToolbar constructor sets it before it creates
    // this navigator.
    pageLabel.setFont(ResultsToolbar.font);
    pageLabel.setForeground(ResultsToolbar.TEXT_COLOR);

    ofLabel =          
      new JLabel(
        languageManager.getTextWithoutMnemonic("TAB_SEARCH_OF_TEXT")
      );
    ofLabel.setFont(ResultsToolbar.font);
    ofLabel.setForeground(ResultsToolbar.TEXT_COLOR);
    
    totalLabel = new JLabel(Integer.toString(totalPages));
    totalLabel.setFont(ResultsToolbar.font);
    totalLabel.setForeground(ResultsToolbar.TEXT_COLOR);
    
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBackground(ResultsToolbar.BACKGROUND_COLOR);
  }

  public void showPage(int currentPage) {
    // Clearing first lets showPage run repeatedly without adding the parts twice.
    removeAll();
    
    Dimension rigidSeparator = new Dimension(ResultsToolbar.MARGIN_WIDTH, 0);
    Dimension buttonGapSeparator = new Dimension(BUTTON_GAP, 0);
    add(Box.createRigidArea(rigidSeparator));
    add(pageLabel);
    add(Box.createRigidArea(buttonGapSeparator));
    add(pageSpinner);
    add(Box.createRigidArea(buttonGapSeparator));
    add(ofLabel);
    add(Box.createRigidArea(buttonGapSeparator));
    add(totalLabel);
    // For example, with 5 pages, page 1 shows only the next icon, page 5 only the previous icon,
    // and page 3 shows both.
    if (currentPage>1) {
      add(Box.createRigidArea(buttonGapSeparator));
      add(previousButton);
    }
    if (currentPage<totalPages) {
      add(Box.createRigidArea(buttonGapSeparator));
      add(nextButton);
    }
    add(Box.createRigidArea(rigidSeparator));
    
    // Set after the layout, so getCurrentPage, previousPage and nextPage reckon from the page just
    // shown.
    pageSpinner.setCurrentPage(currentPage);

    validate();
   }
  
  public int getCurrentPage() {
    return pageSpinner.getCurrentPage();
  }
  
  public void goToPage(int page) {
    resultsToolbar.selectPage(page);
  }
  
  /**
   * There is no range check here; from page 3 this selects page 2. The icons are shown only when
   * the target page exists.
   */
  public void previousPage() {
    resultsToolbar.selectPage(pageSpinner.getCurrentPage()-1);
  }
  
  public void nextPage() {
    resultsToolbar.selectPage(pageSpinner.getCurrentPage()+1);
  }
}
