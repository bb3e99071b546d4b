/*
 * Shows a bar with a page of search results. On the left is a text such as a name followed by 11
 * to 20 of 150, and on the right a PageNavigator when there are pages. It also holds the static
 * font, colours, cursor and margins that PageNavigator and the page labels reuse. showResults
 * clears and rebuilds the bar on each call, and page choices from the navigator return through
 * selectPage to the ResultsPanel.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.search.DebugLog;
import com.evnorex.personal.search.ResultsPanel;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Toolbar class to display with a page of search results.
 * 
 */
public class ResultsToolbar extends JPanel {
  /**
   * Static and shared with PageNavigator. It stays null until the first ResultsToolbar is built,
   * and each constructor overwrites it with that toolbar's default font.
   */
  protected static Font font = null;
  
  protected static final Color TEXT_COLOR = Color.BLACK;
  protected static final Color BACKGROUND_COLOR = 
      new Color(0xB8, 0xC5, 0xE1);
  
  protected static final Cursor handCursor = 
    new Cursor(Cursor.HAND_CURSOR);
  
  protected static final int BORDER_PADDING = 3;  // px
  protected static final int MARGIN_WIDTH = 10;   // px
  protected static final int SPACING_WIDTH = 10;  // px
  
  /**
   * The ResultsPanel that receives page choices; when it is null, selectPage does nothing.
   */
  protected ResultsPanel searchToolbar;
  protected String resultsName;
  protected int totalResults;
  protected int totalPages;
  protected PageNavigator pageNavigator;
  
  /** constructor */
  public ResultsToolbar(ResultsPanel resultsPanel, String name, 
                        int total, int pageCount) {
    font = getFont();
    
    searchToolbar = resultsPanel; 
    resultsName = name;
    totalResults = total;
    totalPages = pageCount;
    // With no pages there is no navigator, and showResults shows only the results text.
    pageNavigator = 
        totalPages > 0 ?
            new PageNavigator(this, totalPages) :
            null;
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(BORDER_PADDING,
                                              BORDER_PADDING,
                                              BORDER_PADDING,
                                              BORDER_PADDING));
    setBackground(BACKGROUND_COLOR);
  }
  
  public void showResults(int first, int last, int currentPage) {
    DebugLog.log("        [Display] Showing results toolbar...", 
                 true);

    // Everything is removed and rebuilt, so repeated calls replace the old text and navigator
    // rather than adding to them.
    removeAll();
    
    // build up the results string
    UiStringKeys languageManager = UiStringKeys.getInstance();
    final String toText = 
      languageManager
        .getTextWithoutMnemonic("TAB_SEARCH_TO_TEXT");
    final String ofText = 
      languageManager
        .getTextWithoutMnemonic("TAB_SEARCH_OF_TEXT");
    String resultsLabel = null;
    // start with an optional results identifier
    if ((resultsName!=null) && (resultsName.length()>0)) {
      resultsLabel = resultsName;
    }
    // Numbers appear only when totalResults is positive, first is positive and last is not below
    // first. Otherwise the text is just the name, or there is no text at all.
    if ((totalResults>0) && (first>0) && (last>=first)) {
      // Example: name Mail, first 7, last 7 and total 150 give Mail 7 of 150, using the localized
      // word for of.
      if (first==last) {
        // just one "1 of X"
        if (resultsLabel!=null) {
          resultsLabel = 
            new StringBuffer(resultsLabel)
              .append(" ")
              .append(first)
              .append(" ")
              .append(ofText)
              .append(" ")
              .append(totalResults)
              .toString();
        } else {
          resultsLabel = 
              new StringBuffer(Integer.toString(first))
                .append(" ")
                .append(ofText)
                .append(" ")
                .append(totalResults)
                .toString(); 
        }
      } else {
        // a range; something like "1 to 10 of 150"
        if (resultsLabel!=null) {
          // Example: name Mail, first 11, last 20 and total 150 give Mail 11 to 20 of 150, with
          // localized words for to and of. Without a name, the text starts at 11.
          resultsLabel = 
            new StringBuffer(resultsLabel)
              .append(" ")
              .append(first)
              .append(" ")
              .append(toText)
              .append(" ")
              .append(last)
              .append(" ")
              .append(ofText)
              .append(" ")
              .append(totalResults)
              .toString();
        } else {
          resultsLabel = 
              new StringBuffer(Integer.toString(first))
                .append(" ")
                .append(toText)
                .append(" ")
                .append(last)
                .append(" ")
                .append(ofText)
                .append(" ")
                .append(totalResults)
                .toString();          
        }
      }
    }
    
    // margins on both sides of the results text
    Dimension rigidSeparator = new Dimension(MARGIN_WIDTH, 0);
    // The text sits in its own horizontal panel in the west area, between two margin gaps that are
    // added even when there is no text.
    JPanel horizPanel = new JPanel();
    horizPanel.setBackground(BACKGROUND_COLOR);
    horizPanel.setLayout(new BoxLayout(horizPanel, BoxLayout.X_AXIS));
    horizPanel.add(Box.createRigidArea(rigidSeparator));
    if (resultsLabel!=null) {
      DebugLog.log("        [Display] Results toolbar: " + resultsLabel, 
                   true);
      JLabel resultsLabelObj = new JLabel(resultsLabel); 
      resultsLabelObj.setFont(font);
      resultsLabelObj.setForeground(TEXT_COLOR);
      horizPanel.add(resultsLabelObj);
    }
    horizPanel.add(Box.createRigidArea(rigidSeparator));
    add(horizPanel, BorderLayout.WEST);
    
    // The navigator goes in the east area and is rebuilt for currentPage, so its combo box and
    // icons follow the page shown.
    if (pageNavigator!=null) {
      // show the page navigator for the current page
      add(pageNavigator, BorderLayout.EAST);
      pageNavigator.showPage(currentPage);
    }
    
    // Needed after removeAll and add so the new children are laid out.
    validate();
    DebugLog.log("        [Display] Showing results toolbar complete", 
                 true);
  }
  
  public void selectPage(int page) {
    if (searchToolbar!=null) {
      searchToolbar.selectPage(page);
    }
  }
}
