/*
 * A non-floating toolbar that holds optional search controls and lays them out in rows that wrap
 * to a given width. The controls are a search label with two check boxes, a sort panel, a
 * clear-results label and an advanced search label. The set methods create or drop each control
 * and must run before layoutToolbar, which reads those fields and rebuilds every row from scratch.
 * The controls call back into the on methods, clearResults and openAdvancedSearch, which forward
 * to the SearchPanel when one was given.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.search.DebugLog;
import com.evnorex.personal.search.SearchPanel;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class SearchToolbar extends JToolBar {
  /**
   * Sort codes for setSortPanel. DATE_SORT selects the date item, and any other value,
   * RELEVANCE_SORT included, selects relevance.
   */
  public static final int RELEVANCE_SORT = 0;
  public static final int DATE_SORT = 1;
  
  protected static final int NO_MARGIN = 0;
  
  protected static final int ZERO_SIZE = 0;
  protected static final int SEPARATOR_WIDTH = 10;
  protected static final int VERTICAL_GAP_PX = 5;
  /**
   * Built once at class load; the trailing space keeps the label text apart from the first check
   * box.
   */
  protected static final String SEARCH_LABEL_TEXT = 
    new StringBuffer(String.valueOf(
      UiStringKeys.getInstance()
        .getTextWithoutMnemonic("TAB_SEARCH_ONLY_TEXT")
    )).append(" ")  // a bit of formatting
     .toString();
  
  protected SearchPanel searchPanel;
  protected JLabel searchLabel;
  protected UnderActiveCheckBox underActiveCheckBox;
  protected SearchInSelectionCheckBox optionCheckBox;
  protected SortPanel sortPanel;
  protected ClearResultsLabel clearLabel;
  protected AdvancedSearchLabel advancedSearchLabel;
  
  /**
   * Shared sizes for layoutToolbar. Zero-size areas mark the ends of each row, horizontalGap puts
   * 10 px between items after the check-box group, and verticalGapSize puts 5 px between rows.
   */
  protected Dimension zeroSize;
  protected Dimension horizontalGap;
  protected Dimension verticalGapSize;
  
  /**
   * Every control starts null, so calling layoutToolbar before any set call gives one empty row.
   */
  public SearchToolbar(SearchPanel searchPanel) {
    this.searchPanel = searchPanel;
    searchLabel = null;
    underActiveCheckBox = null;
    optionCheckBox = null;
    sortPanel = null;
    clearLabel = null;
    advancedSearchLabel = null;
    
    zeroSize = new Dimension(ZERO_SIZE, ZERO_SIZE);
    horizontalGap = new Dimension(SEPARATOR_WIDTH, ZERO_SIZE);
    verticalGapSize = new Dimension(ZERO_SIZE, VERTICAL_GAP_PX);
    
    // A vertical box layout stacks the row panels that layoutToolbar adds.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(NO_MARGIN, NO_MARGIN, 
                                              NO_MARGIN, NO_MARGIN));
    setFloatable(false);
  }
  
  /**
   * enabled decides whether the box exists at all, and checkBoxEnabled decides whether it can be
   * used. Each call replaces the previous box, and the new box appears only after layoutToolbar
   * runs again.
   */
  public void setUnderActiveCheckBox(boolean enabled, 
                                     boolean selected, boolean checkBoxEnabled) {
    underActiveCheckBox = enabled ? new UnderActiveCheckBox(this, selected) : null;
    if (underActiveCheckBox!=null) {
      underActiveCheckBox.setEnabled(checkBoxEnabled);
    }
  }
  
  public void setOptionCheckBox(boolean enabled, 
                                boolean selected, boolean checkBoxEnabled) {
    optionCheckBox = enabled ? new SearchInSelectionCheckBox(this, selected) : null;
    if (optionCheckBox!=null) {
      optionCheckBox.setEnabled(checkBoxEnabled);
    }
  }
  
  /**
   * The sort code becomes the matching item text, which SortPanel compares to pick its first
   * selection.
   */
  public void setSortPanel(boolean enabled, int sort, boolean enabledSort) {
    sortPanel = 
      (enabled ? new SortPanel(this, sort==DATE_SORT ? 
                                       SortPanel.DATE_MODIFIED_TEXT :
                                       SortPanel.RELEVANCE_TEXT) : null);
    if (sortPanel!=null) {
      sortPanel.setEnabled(enabledSort);
    }
  }
  
  public void setClearLabel(boolean enabled, boolean clearEnabled) {
    clearLabel = (enabled ? new ClearResultsLabel(this) : null);
    if (clearLabel!=null) {
      clearLabel.setEnabled(clearEnabled);
    }
  }
  
  public void setAdvancedSearchLabel(boolean enabled, boolean advEnabled) {
    advancedSearchLabel = (enabled ? new AdvancedSearchLabel(this) : null);
    if (advancedSearchLabel!=null) {
      advancedSearchLabel.setEnabled(advEnabled);
    }
  }

  /**
   * Lays out greedily. Items are placed in a fixed order, each measured by its preferred size.
   * When the running width plus the item and any gap would exceed width, the current row is closed
   * and a new one started. Every call removes the previous children and measures again, so it can
   * be rerun after a resize or after a set call.
   */
  public void layoutToolbar(int width) {
    DebugLog.log("        [Display] Showing search toolbar...", 
                 true);
    removeAll();
    
    int searchLabelW = 0;
    int underActiveCheckBoxW = 0;
    int selectionCheckBoxW = 0;
    int sortPanelW = 0;
    int clearLabelW = 0;
    int advancedW = 0;
    
    // pre-compute the size of the items
    boolean addSeparator = false;
    
    // search label is only to the left of the check boxes
    if ((underActiveCheckBox!=null) ||
        (optionCheckBox!=null)) {
      searchLabel = new JLabel(SEARCH_LABEL_TEXT);
      // Its width is taken as the text width from the label's font metrics rather than from its
      // preferred size.
      FontMetrics fm = searchLabel.getFontMetrics(searchLabel.getFont());
      searchLabelW = fm.stringWidth(searchLabel.getText());
      if (underActiveCheckBox!=null) {
        underActiveCheckBoxW = underActiveCheckBox.getPreferredSize().width;
      }
      if (optionCheckBox!=null) {
        selectionCheckBoxW = optionCheckBox.getPreferredSize().width;
      }
    } else {
      searchLabel = null;
    }
    
    if (sortPanel!=null) {
      sortPanelW = sortPanel.getPreferredSize().width;
    }
    
    if (clearLabel!=null) {
      clearLabelW = clearLabel.getPreferredSize().width;
    }
    
    if (advancedSearchLabel!=null) {
      advancedW = advancedSearchLabel.getPreferredSize().width;
    }
    
    // pre-create the row panels for layout...
    JPanel hPanel = new JPanel();
    hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
    JPanel vPanel = new JPanel();
    vPanel.setLayout(new BorderLayout());
    
    // lay out the toolbar, wrapping to a new row when an item doesn't fit
    int itemsWidth = 0;
    
    hPanel.add(Box.createRigidArea(zeroSize));
    itemsWidth += zeroSize.width;
    // The label opens the first row with no wrap test. The check boxes after it get a wrap test
    // but no gap.
    if (searchLabel!=null) {
      hPanel.add(searchLabel);
      itemsWidth += searchLabelW;
      if (underActiveCheckBox!=null) {
        // Example: width 300, label 50, under-active box 120 and option box 150. The sum 50 + 120
        // = 170 fits, but 170 + 150 = 320 is over 300, so the option box opens the second row.
        if ((itemsWidth+underActiveCheckBoxW)>width) {
          // close off current panel and start a new one
          hPanel.add(Box.createRigidArea(zeroSize));
          // To close a row, the row panel goes in the west area of a border-layout panel so it
          // keeps its preferred width on the left. That panel and a 5 px gap are then added to the
          // toolbar.
          vPanel.add(hPanel, BorderLayout.WEST);
          add(vPanel);
          add(Box.createRigidArea(verticalGapSize));
          // reset for the next row
          hPanel = new JPanel();
          hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
          hPanel.add(Box.createRigidArea(zeroSize));
          vPanel = new JPanel();
          vPanel.setLayout(new BorderLayout());
          itemsWidth = zeroSize.width;
        }
        hPanel.add(underActiveCheckBox);
        itemsWidth += underActiveCheckBoxW;
      }
      if (optionCheckBox!=null) {
        if ((itemsWidth+selectionCheckBoxW)>width) {
          // close off current panel and start a new one
          hPanel.add(Box.createRigidArea(zeroSize));
          vPanel.add(hPanel, BorderLayout.WEST);
          add(vPanel);
          add(Box.createRigidArea(verticalGapSize));
          // reset for the next row
          hPanel = new JPanel();
          hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
          hPanel.add(Box.createRigidArea(zeroSize));
          vPanel = new JPanel();
          vPanel.setLayout(new BorderLayout());
          itemsWidth = zeroSize.width;
        }
        hPanel.add(optionCheckBox);
        itemsWidth += selectionCheckBoxW;
      }
      // need a spacer since there's a preceding check box
      addSeparator = true;
    }
    
    if (sortPanel!=null) {
      // The gap counts only after an earlier item on the current row, and a new row starts at zero
      // width, so a row never begins with a gap. Example: 170 px used, sort panel 200 and width
      // 300 give 170 + 200 + 10 = 380. The panel therefore opens a new row at 0, and that row is
      // then 200 wide.
      int newWidth = itemsWidth + sortPanelW;
      // add any necessary spacing
      if (addSeparator && (itemsWidth>0)) {
        newWidth += horizontalGap.width;
      }
      if (newWidth>width) {
        // close off current panel and start a new one
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel.add(hPanel, BorderLayout.WEST);
        add(vPanel);
        add(Box.createRigidArea(verticalGapSize));
        // reset for the next row
        hPanel = new JPanel();
        hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel = new JPanel();
        vPanel.setLayout(new BorderLayout());
        itemsWidth = zeroSize.width;
      }
      // add any separator again
      if (addSeparator && (itemsWidth>0)) {
        // Reached only when the row already holds an item. After a wrap, itemsWidth is zero, which
        // skips the gap.
        hPanel.add(Box.createRigidArea(horizontalGap));
        itemsWidth += horizontalGap.width;
      }
      hPanel.add(sortPanel);
      itemsWidth += sortPanelW;
      // Every later item now gets a gap when it shares a row.
      addSeparator = true;
    }

    // Same wrap and gap steps as for the sort panel, applied to the clear-results label.
    if (clearLabel!=null) {
      int newWidth = itemsWidth + clearLabelW;
      // add any necessary spacing
      if (addSeparator && (itemsWidth>0)) {
        newWidth += horizontalGap.width;
      }
      if (newWidth>width) {
        // close off current panel and start a new one
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel.add(hPanel, BorderLayout.WEST);
        add(vPanel);
        add(Box.createRigidArea(verticalGapSize));
        // reset for the next row
        hPanel = new JPanel();
        hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel = new JPanel();
        vPanel.setLayout(new BorderLayout());
        itemsWidth = zeroSize.width;
      }
      // add any necessary separator again
      if (addSeparator && (itemsWidth>0)) {
        hPanel.add(Box.createRigidArea(horizontalGap));
        itemsWidth += horizontalGap.width;
      }
      hPanel.add(clearLabel);
      itemsWidth += clearLabelW;
      addSeparator = true;
    }
    
    // Same steps again for the advanced search label, the last item in the order.
    if (advancedSearchLabel!=null) {
      int newWidth = itemsWidth + advancedW;
      // add any necessary spacing
      if (addSeparator && (itemsWidth>0)) {
        newWidth += horizontalGap.width;
      }
      if (newWidth>width) {
        // close off current panel and start a new one
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel.add(hPanel, BorderLayout.WEST);
        add(vPanel);
        add(Box.createRigidArea(verticalGapSize));
        // reset for the next row
        hPanel = new JPanel();
        hPanel.setLayout(new BoxLayout(hPanel, BoxLayout.X_AXIS));
        hPanel.add(Box.createRigidArea(zeroSize));
        vPanel = new JPanel();
        vPanel.setLayout(new BorderLayout());
        itemsWidth = zeroSize.width;
      }
      // add any necessary separator again
      if (addSeparator && (itemsWidth>0)) {
        hPanel.add(Box.createRigidArea(horizontalGap));
        itemsWidth += horizontalGap.width;
      }
      hPanel.add(advancedSearchLabel);
      itemsWidth += advancedW;
      addSeparator = true;
    }

    // close off the final panel
    hPanel.add(Box.createRigidArea(zeroSize));
    
    // The last row is always added, even when no control exists, and it gets no vertical gap after
    // it.
    vPanel.add(hPanel, BorderLayout.WEST);
    add(vPanel);
    
    // Lays out the new rows at once.
    validate();
    DebugLog.log("        [Display] Showing search toolbar complete.", 
                 true);
  }
  
  /**
   * Each forwarder from here on does nothing when no SearchPanel was given.
   */
  public void onUnderActiveSelected() {
    if (searchPanel!=null) {
      searchPanel.fireChildwardOn();
    }
  }
  
  public void onUnderActiveDeselected() {
    if (searchPanel!=null) {
      searchPanel.fireChildwardOff();
    }
  }
  
  /**
   * Calls fireSelectionOn; the matching fireSelectionOff is reached through onSearchRequested.
   */
  public void onOptionToggled() {
    if (searchPanel!=null) {
      searchPanel.fireSelectionOn();
    }
  }
  
  public void onSearchRequested() {
    if (searchPanel!=null) {
      searchPanel.fireSelectionOff();
    }
  }
  
  public void onByAreaSelected() {
    if (searchPanel!=null) {
      searchPanel.fireAreaOn();
    }
  }
  public void onByAreaDeselected() {
    if (searchPanel!=null) {
      searchPanel.fireAreaOff();
    }
  }
  
  public void onSortByRelevance() {
    if (searchPanel!=null) {
      searchPanel.fireSortOn();
    }
  }
  public void onSortByDate() {
    if (searchPanel!=null) {
      searchPanel.fireSortOff();
    }
  }
  
  public void clearResults() {
    if (searchPanel!=null) {
      searchPanel.clearResults();
    }
  }
  public void openAdvancedSearch() {
    if (searchPanel!=null) {
      searchPanel.showAdvancedSearch();
    }
  }
}
