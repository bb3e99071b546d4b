package com.evnorex.personal.search.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Combo box of the result pages, numbered from 1. Choosing a page asks the navigator to show
 * it; setting the page from code does not.
 */
class PageComboBox extends JComboBox implements ActionListener {
  protected PageNavigator navigator;
  private boolean updating = false;

  public PageComboBox(PageNavigator navigator, int totalPages) {
    this.navigator = navigator;
    for (int i = 1; i <= totalPages; i++) {
      addItem(Integer.valueOf(i));
    }
    setEditable(false);
    addActionListener(this);
  }

  public void setCurrentPage(int page) {
    updating = true;
    try {
      if (page >= 1 && page <= getItemCount()) {
        setSelectedIndex(page - 1);
      }
    } finally {
      updating = false;
    }
  }

  /** The page chosen, from 1; 0 when there are no pages. */
  public int getCurrentPage() {
    return getSelectedIndex() + 1;
  }

  public void actionPerformed(ActionEvent e) {
    if (!updating && getSelectedIndex() >= 0) {
      navigator.goToPage(getCurrentPage());
    }
  }
}
