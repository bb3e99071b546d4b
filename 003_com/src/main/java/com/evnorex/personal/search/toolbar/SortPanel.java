/*
 * Shows a localized sort label followed by a two-item combo box, relevance first and then date
 * modified. Picking an item calls SearchToolbar.onSortByRelevance or onSortByDate according to its
 * index. SearchToolbar passes in the item text that should be selected first.
 */
package com.evnorex.personal.search.toolbar;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Panel containing a sort combo box and label. */
class SortPanel extends JPanel implements ActionListener {
  protected static final String SORT_TEXT = 
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_SORT_TEXT");
  /**
   * Also used by SearchToolbar.setSortPanel to tell this panel which item to select first.
   */
  protected static final String RELEVANCE_TEXT = 
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_RELEVANCE_TEXT");
  protected static final String DATE_MODIFIED_TEXT = 
    UiStringKeys.getInstance()
      .getTextWithoutMnemonic("TAB_SEARCH_DATE_MODIFIED_TEXT");

  protected static final int SORT_LABEL_GAP = 5; // px
  
  protected SearchToolbar searchToolbar;
  
  protected JLabel sortLabel;
  protected JComboBox sortComboBox;
  
  public SortPanel(SearchToolbar searchToolbar, String sortBy) {
    this.searchToolbar = searchToolbar;
    sortLabel = new JLabel(SORT_TEXT);
    sortComboBox = new JComboBox();
    // Items are padded with a space on each side, so they never equal the raw texts. Selection and
    // actionPerformed therefore work by index, with relevance at 0 and date at 1.
    sortComboBox.addItem(new StringBuffer(" ").append(RELEVANCE_TEXT)
                                              .append(" ").toString());
    sortComboBox.addItem(new StringBuffer(" ").append(DATE_MODIFIED_TEXT)
                                              .append(" ").toString());
    // Null or any text other than DATE_MODIFIED_TEXT selects relevance.
    if ((sortBy!=null) && sortBy.equals(DATE_MODIFIED_TEXT)) {
      sortComboBox.setSelectedIndex(1);
    } else {
      sortComboBox.setSelectedIndex(0);
    }
    // The UI delegate's preferred size is widened by SORT_LABEL_GAP and also set as the minimum,
    // so the box layout does not shrink it; for example, 120 by 24 becomes 125 by 24.
    final int itemWidth = sortComboBox.getUI().getPreferredSize(sortComboBox).width;
    final int itemHeight = sortComboBox.getUI().getPreferredSize(sortComboBox).height;
    final Dimension size = new Dimension(itemWidth+SORT_LABEL_GAP, itemHeight);
    sortComboBox.setPreferredSize(size);
    sortComboBox.setMinimumSize(size);
    
    // Added after the first selection, so setting that selection does not call back to the
    // toolbar.
    sortComboBox.addActionListener(this);
    
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    add(sortLabel);
    add(Box.createRigidArea(new Dimension(SORT_LABEL_GAP, 0)));
    add(sortComboBox);
  }
  
  public void actionPerformed(ActionEvent event) {
    // Only events from this panel's combo box act.
    if (event.getSource()==sortComboBox) {
      if (sortComboBox.getSelectedIndex()==0) {
        searchToolbar.onSortByRelevance();
      } else if (sortComboBox.getSelectedIndex()==1) {
        searchToolbar.onSortByDate();
      }
    }
  }
}
