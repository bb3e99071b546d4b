package com.evnorex.personal.search;

import com.evnorex.personal.search.result.SearchResultPanel;
import com.evnorex.personal.search.toolbar.ResultsToolbar;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * One tab of search results in the search panel: a results toolbar (title, "first to last of
 * total", page navigator) over one page of result rows. Opening a result, its parent or its
 * attachment is handed to the search panel.
 */
public class ResultsPanel extends JPanel
{
  protected static final Color BACKGROUND_COLOR = Color.WHITE;

  public String title;

  protected SearchPanel searchPanel;
  protected int number;
  protected int perPage;
  protected Vector results = new Vector();
  protected int currentPage = 1;
  protected ResultsToolbar toolbar;

  /** A tab holding the hits of every results set of the search. */
  public ResultsPanel(SearchPanel searchPanel, int number, String title, int perPage, Entry resultsManager)
  {
    this(searchPanel, number, title, perPage);
    for (Enumeration sets = resultsManager.elements(); sets.hasMoreElements();) {
      addAll((ConfigEntry)sets.nextElement());
    }
    toolbar = new ResultsToolbar(this, title, results.size(), getPageCount());
  }

  /** A tab holding the hits of one results set. */
  public ResultsPanel(SearchPanel searchPanel, int number, String title, int perPage, ConfigEntry resultsSet)
  {
    this(searchPanel, number, title, perPage);
    addAll(resultsSet);
    toolbar = new ResultsToolbar(this, title, results.size(), getPageCount());
  }

  private ResultsPanel(SearchPanel searchPanel, int number, String title, int perPage)
  {
    this.searchPanel = searchPanel;
    this.number = number;
    this.title = title;
    this.perPage = perPage > 0 ? perPage : 10;
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBackground(BACKGROUND_COLOR);
  }

  private void addAll(ConfigEntry resultsSet)
  {
    for (int i = 0; i < resultsSet.size(); i++) {
      results.add(resultsSet.get(i));
    }
  }

  public int getPageCount()
  {
    return (results.size() + perPage - 1) / perPage;
  }

  /**
   * Builds the current page at the given width. relayout is true when the panel is already on
   * screen and only the width changed.
   */
  public void layoutResults(int width, boolean relayout)
  {
    removeAll();
    int first = (currentPage - 1) * perPage;
    int last = Math.min(first + perPage, results.size());
    toolbar.showResults(first + 1, last, currentPage);
    add(toolbar);
    for (int i = first; i < last; i++) {
      add(new SearchResultPanel(i + 1, this, (Request)results.get(i), width));
    }
    validate();
    if (relayout) {
      repaint();
    }
  }

  /**
   * Shows that page of this tab. As the search panel does it, a page above 1 shows this tab
   * alone, and page 1 shows every tab again.
   */
  public void selectPage(int page)
  {
    if (page >= 1 && page <= getPageCount()) {
      currentPage = page;
      searchPanel.showResultsPage(number, page);
    }
  }

  public void openParent(Request searchResult, String id)
  {
    searchPanel.fireParentSelected(searchResult, id);
  }

  public void openResult(Request searchResult, String id)
  {
    searchPanel.fireResultSelected(searchResult, id);
  }

  public void openAttachment(Request searchResult, String path)
  {
    searchPanel.fireAttachmentSelected(searchResult, path);
  }

  /** The title shown for a web address result. */
  public static String getAddressTitle()
  {
    return UiStringKeys.getInstance().getTextWithoutMnemonic("TAB_SEARCH_LINK_LABEL_TEXT");
  }
}
