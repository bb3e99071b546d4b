package com.evnorex.personal.search.panel;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.search.event.AdvancedSearchEvent;
import com.evnorex.personal.search.event.AreaSearchEvent;
import com.evnorex.personal.search.event.AttachmentSelectedEvent;
import com.evnorex.personal.search.event.ChildwardSearchEvent;
import com.evnorex.personal.search.event.ParentSelectedEvent;
import com.evnorex.personal.search.event.ResultSelectedEvent;
import com.evnorex.personal.search.event.SearchEvent;
import com.evnorex.personal.search.event.SelectionSearchEvent;
import com.evnorex.personal.search.event.SortResultsEvent;
import com.evnorex.personal.search.event.SuggestedSearchEvent;
import com.evnorex.personal.search.toolbar.SearchToolbar;
import com.evnorex.personal.search.advanced.AdvancedSearchDialog;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.search.ResultsPanel;
import com.evnorex.personal.search.SearchEventListener;
import com.evnorex.personal.search.SearchMessagesPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Suggestion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/** 
 * User interface display component showing actual search results
 * On The Brain Search tab.
 *  
 */
public class SearchPanel extends com.evnorex.personal.search.SearchPanel implements ComponentListener
{
  protected static final String searchingImageName = "searching.gif";
  protected static final Color backgroundColor = new Color (255,255,255);

  
  // Maximum width of the enclosing tabbed pane
  protected static final int maxTabWidth = 20; 
  

  //Main App frame
  MainFrame mainFrame;

  // searchListeners is the inherited list, so the fire methods that the built toolbar calls reach the same listeners.

  private boolean toolbarVisible = true;

  protected String suggestedQuery;

  /**
   * These are the messages from the last results manager, shared with SearchMessagesPanel when shown.
   */
  protected Vector messages;
  /**
   * This holds one ResultsPanel per tab, in tab order. It is replaced on each showResults and
   * emptied by reset.
   */
  protected Vector resultsPanels;
  protected SearchToolbar searchToolbar;

  protected boolean childwardFilterOn;
  protected boolean selectionFilterOn;
  protected boolean selectionExists;
  protected boolean sortFilterOn;

  protected int panelWidth;


  /**
   * Constructor
   */
  public SearchPanel (MainFrame mainFrame)
  {
    super (mainFrame);
    
    this.mainFrame = mainFrame;
    

    suggestedQuery = "";
    // The toolbar has to exist before showNoSearchYet, because showMessage configures it.
    searchToolbar = new SearchToolbar (this);

    messages = new Vector ();
    resultsPanels = new Vector ();
    searchListeners = new Vector ();

    childwardFilterOn = false;
    selectionFilterOn = false;
    selectionExists = false;
    sortFilterOn = false;

    // panelWidth stays 0 until results are first laid out or the scroll pane is resized.
    panelWidth = 0;

    // The first view is queued on the event dispatch thread through showMessage.
    showNoSearchYet ();
  }

  
  /*
   * @see java.awt.Component#validate()
   */
  public void validate ()
  {
    super.validate ();

    // Keep the enclosing tabbed pane from growing too wide
    
    Container container = getParent ();
    // The cap applies only when this panel sits directly inside a JTabbedPane. Otherwise
    // validate() behaves as the default.
    if (container != null && container instanceof JTabbedPane)
    {
      JTabbedPane tabbedPane = (JTabbedPane) container;

      Dimension minDim = tabbedPane.getMinimumSize ();
      Dimension prefDim = tabbedPane.getPreferredSize ();

      // The widths are capped at maxTabWidth only when they exceed it, so the setters are not
      // called again on every validation pass.
      if (minDim.width > maxTabWidth)
      {
        minDim.width = maxTabWidth;
        tabbedPane.setMinimumSize (minDim);
      }

      if (prefDim.width > maxTabWidth)
      {
        prefDim.width = maxTabWidth;
        tabbedPane.setPreferredSize (prefDim);
      }
    }
  }

  
  /*
   * @see java.awt.event.ComponentListener
   */
  public void componentResized (ComponentEvent event)
  {
    // Only the scroll pane built in showResultsPanels registers this panel as a listener, so other
    // sources are ignored.
    if (event.getSource () instanceof JScrollPane)
    {
      Dimension prefDim = getSize ();
      Insets insets = getInsets ();

      JScrollPane scrollPane = (JScrollPane) event.getSource ();
      JScrollBar vScrollBar = scrollPane.getVerticalScrollBar ();

      int vScrollWidth = vScrollBar.getPreferredSize ().width;

      // Twice the vertical scroll bar width is reserved, the same as in showResultsPanels. For
      // example, a width of 400 with insets of 2 and 2 and a scroll bar width of 15 gives 400 - 4
      // - 30 = 366.
      int newWidth = prefDim.width - insets.left - insets.right - vScrollWidth - vScrollWidth;
      // Relayout only when the width really changed, so the validate() below cannot set off an
      // endless chain of resize events that each redo the layout.
      if (newWidth != panelWidth)
      {
        panelWidth = newWidth;

        searchToolbar.layoutToolbar (panelWidth);

        for (int ii = 0; ii < resultsPanels.size (); ++ii)
        {
          ResultsPanel resultsPanel = (ResultsPanel) resultsPanels.get (ii);
          resultsPanel.layoutResults (panelWidth, true);
        }

        validate ();
      }
    }
  }

  
  /*
   * @see java.awt.event.ComponentListener
   */
  public void componentMoved (ComponentEvent event)
  {
  }

  
  /*
   * @see java.awt.event.ComponentListener
   */
  public void componentShown (ComponentEvent event)
  {
  }

  
  /*
   * @see java.awt.event.ComponentListener
   */
  public void componentHidden (ComponentEvent event)
  {
  }

  
  /**
   * Add search event listener
   * 
   * @param searchEventListener the search event listener
   */
  public void addSearchListener (SearchEventListener searchEventListener)
  {
    // Null listeners are ignored. Duplicates are not checked, so a listener added twice gets each
    // event twice.
    if (searchEventListener != null)
    {
      searchListeners.add (searchEventListener);
    }
  }

  
  /**
   * Set search filter childward
   * 
   * @param active if true search childward filter turned on
   */
  public void setChildwardFilter (boolean active)
  {
    childwardFilterOn = active;
  }

  
  /**
   * Return childward filter on
   * 
   * @return true if childward filter is turned on
   */
  public boolean getChildwardFilter ()
  {
    return childwardFilterOn;
  }


  /*
   * @see com.evnorex.personal.search.SearchPanel#isChildwardFilter()
   */
  public boolean isChildwardFilter ()
  {
    return childwardFilterOn;
  }

  
  /**
   * Clear the search results; the built search toolbar calls this name
   */
  public void clearResults ()
  {
    reset ();
  }

  
  /**
   * Set search filter to use active selection
   * 
   * @param active if true selection filter is turned on
   */
  public void setSelectionFilter (boolean active)
  {
    selectionFilterOn = active;
  }

  
  /**
   * Gets status of selection filter
   * 
   * @return true if the selection filter is active
   */
  public boolean isSelectionFilter ()
  {
    return selectionFilterOn;
  }

  
  /**
   * Set whether there is an active selection to use
   * 
   * @param active if true there is an active selection to filter results
   */
  public void setSelectionExists (boolean active)
  {
    // The toolbar is updated only on a real change. When no results are shown, showMessage sets
    // the toolbar state itself on its next rebuild.
    if (selectionExists != active)
    {
      selectionExists = active;
 
      // If portion of results already shown
      if(resultsPanels.size() > 0)
      {
        searchToolbar.setOptionCheckBox (true, selectionFilterOn, selectionExists);
        searchToolbar.layoutToolbar (panelWidth);
      }
    }
  }

  
  /**
   * Return true if there is an active selection
   * 
   * @return true if there is an active selection
   */
  public boolean isSelectionExists ()
  {
    return selectionExists;
  }

  
  /**
   * Set search filter to area of screen
   * 
   * @param active if true search area filter turned on
   */
  public void setAreaFilter (boolean active)
  {
  }

  
  /**
   * Gets status of area search filter
   * 
   * @return true if area search filter is active
   */
  public boolean isAreaFilterOn ()
  {
    // The area filter is never on. setAreaFilter stores nothing.
    return false;
  }

  
  /**
   * Set search results filter to sorted form
   * 
   * @param active if true search results filter turned on
   */
  public void setSortFilter (boolean active)
  {
    this.sortFilterOn = active;
  }

  
  /**
   * Gets status of sort search results filter
   * 
   * @return true if sort search results filter is active
   */
  public boolean isSortFilter ()
  {
    return sortFilterOn;
  }

  
  /**
   * Used to display search results
   */
  public void showResults (final Entry resultsManager)
  {
    final SearchPanel searchPanel = this;

    // All state changes and the Swing work run on the event dispatch thread, so callers may call
    // this from a search thread.
    SwingUtilities.invokeLater (new Runnable ()
    {
      public void run ()
      {
        // Earlier results and messages are cleared first, so a null manager leaves an empty panel
        // list and showResultsPanels shows the "no results" message.
        suggestedQuery = "";
        messages.clear ();

        resultsPanels.clear ();

        if (resultsManager != null)
        {
          final UiTextKeys language = UiTextKeys.getInstance();
          // The first suggested search (type 0) is the suggested query; the rest are messages.
          for (int ii = 0; ii < resultsManager.size (); ++ii)
          {
            Suggestion message = resultsManager.get (ii);
            if (message.getType () == 0 && suggestedQuery.length () == 0)
            {
              suggestedQuery = message.getText ();
            }
            else
            {
              messages.add (message);
            }
          }

          if(resultsManager.getCount() > 0)
          {
            boolean flatUI = App.getMainWindow().userSettings.mergeResults;
            int itemsPerPage = App.getMainWindow().userSettings.resultsPerPage;

            if(flatUI)
            {
              // In the merged view a single panel covers every results set of the manager.
              resultsPanels.add (new ResultsPanel (searchPanel, 1,
                   language.getLabel("TAB_SEARCH_RESULTS_TEXT"),
                   itemsPerPage, resultsManager));
            }
            else
            {
              // Tab numbers are 1-based and go up only for non-empty sets, so they stay
              // contiguous. 0 is kept to mean "show all panels" in showResultsPanels.
              int tabNum = 1;
              if (resultsManager.hasAttribute ("PersonalThoughts"))
              {
                ConfigEntry resultsSet = resultsManager.getGroup ("PersonalThoughts");
                if (resultsSet != null && resultsSet.size () > 0)
                {
                  resultsPanels.add (new ResultsPanel (searchPanel, tabNum++,
                                                       language.getLabel("TAB_SEARCH_THOUGHTS_TEXT"),
                                                       itemsPerPage, resultsSet));
                }
              }
  
              if (resultsManager.hasAttribute ("PersonalContent"))
              {
                ConfigEntry resultsSet = resultsManager.getGroup ("PersonalContent");
                if (resultsSet != null && resultsSet.size () > 0)
                {
                  resultsPanels.add (new ResultsPanel (searchPanel, tabNum++,
                                                       language.getLabel("TAB_SEARCH_CONTENT_TEXT"),
                                                       itemsPerPage, resultsSet));
                }
              }
  
              // The Mac-only sets get tabs only on a Mac, and they always come after the thoughts
              // and content tabs.
              if (OperatingSystem.isMac ())
              {
                if (resultsManager.hasAttribute ("PersonalMacContent"))
                {
                  ConfigEntry resultsSet = resultsManager.getGroup ("PersonalMacContent");
                  if (resultsSet != null && resultsSet.size () > 0)
                  {
                    resultsPanels.add (new ResultsPanel (searchPanel, tabNum++,
                                                         language.getLabel("TAB_SEARCH_MAC_CONTENT_TEXT"),
                                                         itemsPerPage, resultsSet));
                  }
                }
  
                if (resultsManager.hasAttribute ("Calendar/Address/Message"))
                {
                  ConfigEntry resultsSet = resultsManager.getGroup ("Calendar/Address/Message");
                  if (resultsSet != null && resultsSet.size () > 0)
                  {
                    resultsPanels.add (new ResultsPanel (searchPanel, tabNum++,
                                                         language.getLabel("TAB_SEARCH_CAM_CONTENT_TEXT"),
                                                         itemsPerPage, resultsSet));
                  }
                }
              }
            }
          }
        }

        // show results panels
        showResultsPanels (0);

        // Highlight the matching thoughts in the main window
        if (mainFrame != null && resultsManager != null)
        {
          Vector results = new Vector ();
          Enumeration sets = resultsManager.elements ();
          while (sets.hasMoreElements ())
          {
            ConfigEntry rset = (ConfigEntry) sets.nextElement ();
            java.util.Iterator res = rset.getRequests ();
            while (res.hasNext ())
            {
              Request result = (Request) res.next ();
              ThoughtId thoughtId = null;
              String typeStr = result.getType (); 
              // A result without a type carries its ThoughtId directly as its object.
              if (typeStr == null)
              {
                thoughtId = (ThoughtId) result.getNode ();
              }
              else if (typeStr.equals ("Thought") || typeStr.equals ("Label") || typeStr.equals ("Keywords"))
              {
                thoughtId = PhoenixAPI.getThoughtID (result.getId ());
              }
              else if (typeStr.equals ("Event") || typeStr.equals ("Note") || typeStr.equals ("Attachment"))
              {
                // Events, notes and attachments are tied to a thought through their "ThoughtID"
                // field rather than their own id.
                TemplateValue idField = result.getValue ("ThoughtID");
                thoughtId = PhoenixAPI.getThoughtID (idField.getText ());
              }
              else if (OperatingSystem.isMac() && (typeStr.equals ("Calendar") || typeStr.equals ("Address") || typeStr.equals ("Message")))
              {
                // Mac calendar, address and message results have no thought to highlight
              }
              else
              {
                System.err.println ("Unexpected search result type will not be highlighted: " + typeStr);
              }
              // thoughtId stays null for Mac calendar, address and message results and for unknown
              // types, but it is still added. The array passed to setSelectedIDs can
              // therefore hold null entries.
              results.add (thoughtId);
            }
          }
          ThoughtId[] resultIds = (ThoughtId[])results.toArray (new ThoughtId[0]);
          mainFrame.setSelectedIDs (resultIds);
        }
        
      }
    });
  }

  
  /**
   * Used to show that searching is currently in progress
   */
  public void showSearching ()
  {
    // The tab is brought forward on the caller's thread. The panel contents are swapped later on
    // the event dispatch thread.
    if (mainFrame != null)
    {
      mainFrame.showSearchTab();
    }

    SwingUtilities.invokeLater (new Runnable ()
    {
      public void run ()
      {
        removeAll ();
        UiTextKeys lang = UiTextKeys.getInstance();
        setLayout (new BorderLayout ());

        JPanel searchingPanelA = new JPanel ();
        searchingPanelA.setLayout (new BoxLayout (searchingPanelA, BoxLayout.Y_AXIS));
        searchingPanelA.setBackground (backgroundColor);
        searchingPanelA.setBorder (BorderFactory.createEmptyBorder (25, 25, 25, 25));

        // The spaces on both sides widen the label, and so the centered block.
        JLabel searchingLabel = new JLabel ("                  " + lang.getLabel("TAB_SEARCH_SEARCHING_TEXT")
          + "                  ");
        searchingLabel.setFont (getFont ().deriveFont (Font.BOLD, AffineTransform.getScaleInstance (1.1, 1.1)));
        searchingLabel.setForeground (Color.BLACK);

        // and the Animated icon
        JLabel searchingAniLabel = new JLabel (new ImageIcon (App.getResPath () + File.separator + searchingImageName));
        searchingAniLabel.setBorder (BorderFactory.createEmptyBorder (15, 0, 0, 0));

        searchingPanelA.add (searchingLabel);
        searchingPanelA.add (searchingAniLabel);

        JPanel searchingPanelB = new JPanel ();
        searchingPanelB.setLayout (new FlowLayout (FlowLayout.CENTER));
        searchingPanelB.setBackground (backgroundColor);

        searchingPanelB.add (searchingPanelA);

        add (searchingPanelB, BorderLayout.CENTER);

        validate ();
        repaintPanel ();
      }
    });
  }

  
  /**
   * Used to show that no search has been run
   */
  public void showNoSearchYet ()
  {
    UiTextKeys lang = UiTextKeys.getInstance();
    String title = lang.getLabel("TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT");
    String message = lang.getLabel("TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION");
    showMessage (title, message);
  }

  
  /**
   * Used to indicate no search results were found
   */
  public void showNoResults ()
  {
    UiTextKeys lang = UiTextKeys.getInstance();
    String title = lang.getLabel("TAB_SEARCH_NO_RESULTS_FOUND_TEXT");
    String message = lang.getLabel("TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION");
    showMessage (title, message);
  }

  
  /**
   * Show a search error message
   * 
   * @param errorMsg the search error message
   */
  public void showError (String errorMsg)
  {
    UiTextKeys lang = UiTextKeys.getInstance();
    String title = lang.getLabel("TAB_SEARCH_ERROR_TEXT");
    showMessage (title, errorMsg);
  }

  
  /**
   * Show a search warning message
   * 
   * @param warningMsg the search warning message
   */
  public void showWarning (String warningMsg)
  {
    UiTextKeys lang = UiTextKeys.getInstance();
    String title = lang.getLabel("TAB_SEARCH_WARNING_TEXT");
    showMessage (title, warningMsg);
  }

  
  /**
   * Notify the search listeners to toggle childward filter
   */
  public void fireChildwardSearchToggle ()
  {
    if (searchListeners.size () > 0)
    {
      // Argument 1 builds a toggle event. The fire methods that perform a search pass 0 instead.
      SearchEvent searchEvent = new ChildwardSearchEvent (this, 1);
      // Listeners are called in the order they were added, and dispatch stops at the first one
      // that consumes the event. size() is read on every pass, so a listener added during dispatch
      // is still reached.
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to perform childward search
   */
  public void fireChildwardSearch ()
  {
    if (searchListeners.size () > 0)
    {
      ChildwardSearchEvent searchEvent = new ChildwardSearchEvent (this, 0);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to toggle selection filter
   */
  public void fireSelectionSearchToggle ()
  {
    if (searchListeners.size () > 0)
    {
      SearchEvent searchEvent = new SelectionSearchEvent (this, 1);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to perform selection search
   */
  public void fireSelectionSearch ()
  {
    if (searchListeners.size () > 0)
    {
      SelectionSearchEvent searchEvent = new SelectionSearchEvent (this, 0);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to toggle area filter
   */
  public void fireAreaSearchToggle ()
  {
    if (searchListeners.size () > 0)
    {
      AreaSearchEvent searchEvent = new AreaSearchEvent (this, 1);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to perform area search
   */
  public void fireAreaSearch ()
  {
    if (searchListeners.size () > 0)
    {
      AreaSearchEvent searchEvent = new AreaSearchEvent (this, 0);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to perform sort search results
   */
  public void fireSortResults ()
  {
    if (searchListeners.size () > 0)
    {
      SortResultsEvent searchEvent = new SortResultsEvent (this, 0);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Notify the search listeners to toggle sort search results
   */
  public void fireSortResultsToggle ()
  {
    if (searchListeners.size () > 0)
    {
      SortResultsEvent searchEvent = new SortResultsEvent (this, 1);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Used to display the search editor, then allow selection of parameters
   * and finally initiate the actual search
   */
  public void showAdvancedSearch ()
  {
    // isSearchRequested() is read right after showDialog() returns. The panel is repainted before the
    // listeners run.
    AdvancedSearchDialog searchDialog = new AdvancedSearchDialog (mainFrame, this);
    searchDialog.showDialog ();

    repaintPanel ();

    if (searchDialog.isSearchRequested () && searchListeners.size () > 0)
    {
      // No event is built when the dialog is not accepted or no listener is registered.
      AdvancedSearchEvent searchEvent = new AdvancedSearchEvent (this, searchDialog.getAllWords (),
          searchDialog.getExactPhrase (), searchDialog.getAnyWords(), searchDialog.getExcludedWords ());

      searchEvent.setThoughtsOption (searchDialog.getSearchThoughts ());
      searchEvent.setLabelsOption (searchDialog.getSearchLabels ());
      searchEvent.setKeywordsOption (searchDialog.getSearchKeywords ());
      searchEvent.setEventsOption (searchDialog.getSearchEvents ());
      searchEvent.setNotesOption (searchDialog.getSearchNotes ());
      searchEvent.setAttachmentsOption (searchDialog.getSearchAttachments ());

      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Reset the search results
   */
  public void reset ()
  {
    suggestedQuery = "";
    messages.clear ();

    resultsPanels.clear ();

    // The filter settings are cleared, but selectionExists is kept, because it tracks the main
    // window selection and not a filter choice.
    childwardFilterOn = false;
    selectionFilterOn = false;
    sortFilterOn = false;

    // clear any highlighted thoughts
    if (mainFrame != null)
    {
      // A null array clears any highlighted thoughts.
      mainFrame.setSelectedIDs ((ThoughtId[]) null);
    }

    // The message rebuild is queued with invokeLater. resultsPanels is already empty, so Reset
    // shows as disabled.
    showNoSearchYet ();
  }

  
  /**
   * Activate the selected suggested query
   * 
   * @param suggestedQuery the suggested query
   */
  public void fireSuggestedSearch (final String suggestedQuery)
  {
    if (searchListeners.size () > 0)
    {
      SuggestedSearchEvent searchEvent = 
        new SuggestedSearchEvent (this, suggestedQuery);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
        if (searchEvent.isConsumed ())
        {
          break;
        }
      }
    }
  }

  
  /**
   * Activate the selected search result
   * 
   * @param searchResult the selected search result
   * @param resultId the ID of the selected search result
   */
  public void fireResultSelected (Request searchResult, String resultId)
  {
    if (searchListeners.size () > 0)
    {
      ResultSelectedEvent searchEvent = 
        new ResultSelectedEvent (searchResult, resultId);
      // Selection events go to every listener. Consumption does not stop dispatch here.
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
      }
    }
  }

  
  /**
   * Activate the selected ancestor thought
   * 
   * @param searchResult the selected search result
   * @param parentId the ID of the selected parent
   */
  public void fireParentSelected (Request searchResult, String parentId)
  {
    if (searchListeners.size () > 0)
    {
      ParentSelectedEvent searchEvent = 
          new ParentSelectedEvent (searchResult, parentId);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
      }
    }
  }

  
  /**
   * Activate the selected thought attachment
   * 
   * @param searchResult the selected search result
   * @param attachmentPath the selected attachment path
   */
  public void fireAttachmentSelected (Request searchResult, String attachmentPath)
  {
    if (searchListeners.size () > 0)
    {
      AttachmentSelectedEvent searchEvent = 
          new AttachmentSelectedEvent (searchResult, attachmentPath);
      for (int ii = 0; ii < searchListeners.size (); ++ii)
      {
        SearchEventListener searchEventListener = 
          (SearchEventListener) searchListeners.get (ii);
        searchEventListener.handleSearchEvent (searchEvent);
      }
    }
  }

  
  /**
   * Display selected results page for results panel
   * 
   * @param resultsPanelNumber results panel number
   * @param resultsPageNumber results page number
   */
  public void showResultsPage (int resultsPanelNumber, int resultsPageNumber)
  {
    // Page 1 shows every panel stacked together. Later pages show only the panel that was paged.
    if(resultsPageNumber > 1)
    {
      showResultsPanels (resultsPanelNumber);
    }
    else
    {
      showResultsPanels (0);
    }
  }

  
  /**
   * Returns number of results panels being used to display results
   * 
   * @return number of results panels
   */
  public int getResultsPanelCount ()
  {
    return resultsPanels.size ();
  }

  
  /**
   * Force panel repaint operation
   */
  protected void repaintPanel ()
  {
    // getGraphics() returns null while the panel is not displayable, and then nothing is painted.
    // update() paints right away instead of queuing a repaint.
    Graphics graphics = getGraphics ();
    if (graphics != null)
    {
      try
      {
        update (graphics);
      }
      finally
      {
        graphics.dispose ();
      }
    }
  }

  
  /**
   * Used to display search results panels
   * 
   * @param resultsPanelNumber results panel to display
   */
  protected void showResultsPanels (final int resultsPanelNumber)
  {
    final SearchPanel searchPanel = this;

    SwingUtilities.invokeLater (new Runnable ()
    {
      public void run ()
      {
        if (resultsPanels.size () == 0)
        {
          showNoResults ();
        }
        else
        {
          removeAll ();
          setLayout (new BorderLayout ());

          Dimension prefDim = getSize ();
          Insets insets = getInsets ();

          JScrollPane scrollPane = new JScrollPane ();
          JScrollBar vScrollBar = scrollPane.getVerticalScrollBar ();

          int vScrollWidth = vScrollBar.getPreferredSize ().width;
          vScrollBar.setUnitIncrement (25);

          // This is the same width formula as componentResized, recomputed from the current size
          // because a new scroll pane replaces the old one.
          panelWidth = prefDim.width  - insets.left - insets.right - vScrollWidth - vScrollWidth;

          // With results shown, every toolbar control is enabled. The selection filter also
          // reflects whether a selection exists.
          searchToolbar.setUnderActiveCheckBox (true, childwardFilterOn, true);
          searchToolbar.setOptionCheckBox (true, selectionFilterOn, selectionExists);
          searchToolbar.setSortPanel (true, (sortFilterOn ? 1 : 0), true);
          searchToolbar.setClearLabel (true, true);
          searchToolbar.setAdvancedSearchLabel (toolbarVisible, true);
          searchToolbar.layoutToolbar (panelWidth);

          JPanel searchToolbarPanel = new JPanel ();
          searchToolbarPanel.setLayout (new BorderLayout ());
          searchToolbarPanel.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));
          searchToolbarPanel.add (searchToolbar, BorderLayout.NORTH);
          add (searchToolbarPanel, BorderLayout.NORTH);

          // Each stage is validated and repainted at once, so the toolbar shows before the results
          // are built.
          validate ();
          repaintPanel ();

          JPanel scrollableViewA = new JPanel ();
          scrollableViewA.setLayout (new BoxLayout (scrollableViewA, BoxLayout.Y_AXIS));
          scrollableViewA.setBackground (backgroundColor);

          JPanel scrollableViewB = new JPanel ();
          scrollableViewB.setLayout (new BorderLayout ());
          scrollableViewB.setBackground (backgroundColor);
          scrollableViewB.add (scrollableViewA, BorderLayout.NORTH);

          // Add this to scroll pane
          scrollPane.setViewportView (scrollableViewB);

          add (scrollPane, BorderLayout.CENTER);

          validate ();
          repaintPanel ();

          // add messages - suggested queries or standard messages

          if (suggestedQuery.length () > 0 || messages.size () > 0)
          {
            // An empty suggested query or an empty message list is passed as null.
            SearchMessagesPanel searchMessages = new SearchMessagesPanel (searchPanel,
                suggestedQuery.length () > 0 ? suggestedQuery : null, messages.size () > 0 ? messages : null);

            // With messages on top the top border is dropped, and the rigid area supplies 5 pixels
            // of space before the results.
            scrollableViewA.setBorder (BorderFactory.createEmptyBorder (0, 5, 5, 5));

            scrollableViewA.add (searchMessages);
            scrollableViewA.add (Box.createRigidArea (new Dimension (0, 5)));
          }
          else
          {
            scrollableViewA.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));
          }

          validate ();
          repaintPanel ();

          // add results panel(s)
          if (resultsPanelNumber == 0)
          {
            for (int ii = 0; ii < resultsPanels.size (); ++ii)
            {
              ResultsPanel resultsPanel = (ResultsPanel) resultsPanels.get (ii);

              // The panel is added before its width is set. validate/repaint after each panel lets
              // the results appear one panel at a time.
              scrollableViewA.add (resultsPanel);
              resultsPanel.layoutResults (panelWidth, false);

              validate ();
              repaintPanel ();
            }
          }
          else
          {
            // resultsPanelNumber is 1-based here. 0 is handled by the branch above.
            ResultsPanel resultsPanel = (ResultsPanel) resultsPanels.
                get (resultsPanelNumber - 1);

            scrollableViewA.add (resultsPanel);
            resultsPanel.layoutResults (panelWidth, false);

            validate ();
            repaintPanel ();
          }

          // The listener is attached last, after all content is in place, so resizes during the
          // build above do not trigger a second relayout. removeAll() on the next rebuild drops
          // this scroll pane along with its listener.
          scrollPane.addComponentListener (searchPanel);
        }
      }
    });
  }

  
  /**
   * Show search result message
   * 
   * @param msgTitle the title of search result message
   * @param msgMessage the text of the search result message
   */
  private void showMessage (final String msgTitle, final String msgMessage)
  {
    final SearchPanel searchPanel = this;

    SwingUtilities.invokeLater (new Runnable ()
    {
      public void run ()
      {
        removeAll ();
        setLayout (new BorderLayout ());

        // While a filter is on, its control stays enabled so the user can turn it off from the
        // message view. Otherwise the control is disabled.
        if (childwardFilterOn)
        {
          searchToolbar.setUnderActiveCheckBox (true, childwardFilterOn, true);
        }
        else
        {
          searchToolbar.setUnderActiveCheckBox (false, childwardFilterOn, true);
        }

        if (selectionFilterOn)
        {
          searchToolbar.setOptionCheckBox (true, selectionFilterOn, selectionExists);
        }
        else
        {
          searchToolbar.setOptionCheckBox (false, selectionFilterOn, selectionExists);
        }

        // Sorting has nothing to act on in the message view, so its control is always disabled
        // here.
        searchToolbar.setSortPanel (false, (sortFilterOn ? 1 : 0), true);
        searchToolbar.setAdvancedSearchLabel (toolbarVisible, true);
        // Reset is enabled only when results panels still exist.
        if (resultsPanels.size () > 0)
        {
          searchToolbar.setClearLabel (true, true);
        }
        else
        {
          searchToolbar.setClearLabel (false, true);
        }
        searchToolbar.layoutToolbar (panelWidth);

        JPanel searchToolbarPanel = new JPanel ();
        searchToolbarPanel.setLayout (new BorderLayout ());
        searchToolbarPanel.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));
        searchToolbarPanel.add (searchToolbar, BorderLayout.NORTH);

        add (searchToolbarPanel, BorderLayout.NORTH);

        JPanel scrollableViewA = new JPanel ();
        scrollableViewA.setLayout (new BorderLayout ());
        scrollableViewA.setBackground (backgroundColor);

        JPanel scrollableViewB = new JPanel ();
        scrollableViewB.setLayout (new BorderLayout ());
        scrollableViewB.setBackground (backgroundColor);

        JPanel messagesPanel = new JPanel ();
        messagesPanel.setLayout (new BoxLayout (messagesPanel, BoxLayout.Y_AXIS));
        messagesPanel.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));
        messagesPanel.setBackground (backgroundColor);

        JLabel titleLabel = new JLabel (msgTitle);
        titleLabel.setFont (new Font ("Arial", Font.BOLD, 12));
        titleLabel.setForeground (new Color (80, 0, 0));

        JLabel messageLabel = new JLabel (msgMessage);
        messageLabel.setFont (new Font ("Arial", Font.PLAIN, 12));
        messageLabel.setForeground (Color.BLACK);

        messagesPanel.add (titleLabel);
        messagesPanel.add (messageLabel);

        scrollableViewB.add (messagesPanel, BorderLayout.CENTER);

        scrollableViewA.add (scrollableViewB, BorderLayout.NORTH);

        // Search messages appear under the text only when the childward filter is off.
        if(messages.size () > 0 && !childwardFilterOn)
        {
          // Show the search messages below the message text
          JPanel scrollableViewC = new JPanel ();
          scrollableViewC.setLayout (new BorderLayout ());
          scrollableViewC.setBackground (backgroundColor);
          SearchMessagesPanel searchMessages = new SearchMessagesPanel (searchPanel, messages);
          scrollableViewC.add (searchMessages, BorderLayout.NORTH);
          scrollableViewA.add (scrollableViewC, BorderLayout.CENTER);
        }
        
        // Add this to scroll pane
        JScrollPane scrollPane = new JScrollPane (scrollableViewA);

        // Add scroll pane to this panel
        add (scrollPane, BorderLayout.CENTER);

        // Unlike showResultsPanels, this view is not repainted at once. It is left to the normal
        // Swing repaint.
        validate ();
      }
    });
  }
}
