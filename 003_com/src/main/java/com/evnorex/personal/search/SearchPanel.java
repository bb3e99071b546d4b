/*
 * Shows the state of a search in a Swing panel that is rebuilt from scratch for each state: a
 * placeholder message, a searching animation, or a toolbar over a scrolling stack of result
 * panels. showResults turns an Entry into a search message, extra messages and ResultsPanel
 * objects. It then queues showResultsPanel, which lays them out at a width taken from the panel
 * size; componentResized recomputes that width later. Every rebuild is posted through
 * SwingUtilities.invokeLater, so rebuilds run on the event thread in the order they were
 * requested, and they read the shared filter flags, messages and panel list. The fire methods pass
 * filter changes, suggested searches and selections to registered listeners in registration order.
 */
package com.evnorex.personal.search;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.DebugLog;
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
import com.evnorex.personal.search.SearchEventListener;
import com.evnorex.personal.search.advanced.AdvancedSearchDialog;
import com.evnorex.personal.search.toolbar.SearchToolbar;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.ConfigEntry;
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

public class SearchPanel extends JPanel implements ComponentListener {
  /**
   * File name of the animation shown while searching; showSearching loads it from the App resource
   * path joined with the platform file separator.
   */
  protected static final String SEARCHING_GIF = "searching.gif";
  /**
   * White background used by the inner panels of every view this class builds.
   */
  protected static final Color BACKGROUND_COLOR = new Color(255, 255, 255);
  /**
   * Upper bound in pixels that validate forces onto the minimum and preferred widths of an
   * enclosing JTabbedPane.
   */
  protected static final int MAX_TAB_WIDTH = 20;
  
  protected MainFrame mainFrame;
  /**
   * Text of the first type-0 suggestion from the last showResults, or empty when there was none;
   * it is shown at the top of the results through SearchMessagesPanel.
   */
  protected String searchMessage;
  protected SearchToolbar toolbar;
  /**
   * Suggestion objects shown with the results: every rewritten query except the first type-0 one,
   * which goes to searchMessage instead.
   */
  protected Vector messages;
  /**
   * ResultsPanel objects in panel-number order; index i holds the panel numbered i+1, which is how
   * showResultsPanel maps a number to an entry. Whether it is empty decides between the no-results
   * message and the results view, and whether the clear label is enabled.
   */
  protected Vector resultsPanels;
  /**
   * SearchEventListener objects in registration order; duplicates are kept, so a listener added
   * twice is called twice per event.
   */
  protected Vector searchListeners;
  /**
   * Filter toggles copied into the toolbar on each rebuild; selectionExists is passed to the
   * option checkbox alongside selectionFilter.
   */
  protected boolean childwardFilter, selectionFilter, selectionExists;
  protected boolean sortFilter;
  /**
   * Content width last computed by showResultsPanel or componentResized; it stays 0 until the
   * first results layout, so the message view queued by the constructor lays the toolbar out at
   * width 0.
   */
  protected int panelWidth;
  /**
   * Passed as the first argument of setAdvancedSearchLabel on every rebuild; nothing in this class
   * sets it to anything but true.
   */
  private boolean showSearchButton = true;
  
  
  //=============
  // CONSTRUCTORS
  //=============
  public SearchPanel(MainFrame mainFrame) {
    //Construct super class
    super();
    
    //Save reference to main frame
    this.mainFrame = mainFrame;
    
    //Initialize members
    this.searchMessage = "";
    // The toolbar is created once and reused; each rebuild re-adds this same instance under a
    // fresh wrapper panel after removeAll.
    this.toolbar = new SearchToolbar(this);
    this.messages = new Vector();
    this.resultsPanels = new Vector();
    this.searchListeners = new Vector();
    this.childwardFilter = false;
    this.selectionFilter = false;
    this.selectionExists = false;
    this.sortFilter = false;
    this.panelWidth = 0;
    
    //Show default message
    showNoSearchYet();
    
  }
  
  
  //================
  // VALIDATE METHOD
  //================
  public void validate() {
    //Run inherited method
    super.validate();
    
    //Check if within minimum/maximum tab width
    Container parent = getParent();
    // Only acts when this panel sits directly inside a JTabbedPane; any other parent is left
    // alone.
    if((parent != null) && (parent instanceof JTabbedPane)) {
      JTabbedPane parentTabs = (JTabbedPane)parent;
      // The sizes are read, clamped and written back, so a tab pane with a minimum width of 150
      // ends up at 20 while a width of 12 is left as it is; heights are never changed.
      Dimension min = parentTabs.getMinimumSize();
      Dimension pref = parentTabs.getPreferredSize();
      if(min.width > MAX_TAB_WIDTH) {
        min.width = MAX_TAB_WIDTH;
        parentTabs.setMinimumSize(min);
      }
      if(pref.width > MAX_TAB_WIDTH) {
        pref.width = MAX_TAB_WIDTH;
        parentTabs.setPreferredSize(pref);
      }
    }
    
  }
  
  
  //=========================
  // COMPONENT LISTENER PACK
  //=========================
  public void componentResized(ComponentEvent ce) {
    // Only resize events from a JScrollPane are handled; showResultsPanel registers this panel on
    // each scroll pane it creates.
    if(ce.getSource() instanceof JScrollPane) {
      Dimension size = getSize();
      Insets insets = getInsets();
      JScrollPane scrollPane = (JScrollPane)ce.getSource();
      JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
      int scrollBarWidth = scrollBar.getPreferredSize().width;
      // Content width is this panel's width less both side insets and two scroll bar widths, the
      // same rule showResultsPanel uses: a 400 pixel panel with insets of 2 and a 15 pixel bar
      // gives 400 - 2 - 2 - 15 - 15 = 366.
      int width = size.width - insets.left - insets.right - scrollBarWidth - scrollBarWidth;
      // Relayout runs only when the width has changed, so resize events that keep the same width
      // do no work at all.
      if(width != panelWidth) {
        panelWidth = width;
        toolbar.layoutToolbar(panelWidth);
        for(int i = 0; i < resultsPanels.size(); i++) {
          ResultsPanel panel = (ResultsPanel)resultsPanels.get(i);
          // Panels are laid out again here with true as the second argument, while
          // showResultsPanel passes false when it first adds them.
          panel.layoutResults(panelWidth, true);
        }
        validate();
      }
    }
  }
  
  /**
   * Moves, shows and hides need no action; only width changes affect the layout.
   */
  public void componentMoved(ComponentEvent ce) {
  }
  
  public void componentShown(ComponentEvent ce) {
  }
  
  public void componentHidden(ComponentEvent ce) {
  }
  
  //========================
  // SEARCH PANEL PUBLIC METHODS
  //========================
  public void addSearchListener(SearchEventListener searchEventListener) {
    // A null listener is ignored; nothing stops the same listener from being added more than once.
    if(searchEventListener != null) {
      searchListeners.add(searchEventListener);
    }
  }
  
  public void setChildwardFilter(boolean on) {
    childwardFilter = on;
  }
  
  public boolean isChildwardFilter() {
    return(childwardFilter);
  }
  
  public void setSelectionFilter(boolean on) {
    selectionFilter = on;    
  }
  
  public boolean isSelectionFilter() {
    return(selectionFilter);
  }
  
  public void setSelectionExists(boolean exists) {
    // The toolbar is refreshed only when the value really changes and result panels exist;
    // otherwise the next rebuild picks up the new value.
    if(selectionExists != exists) {      
      selectionExists = exists;
      if(resultsPanels.size() > 0) {
        toolbar.setOptionCheckBox(true, selectionFilter, selectionExists);
        toolbar.layoutToolbar(panelWidth);
      }
    }
  }
  
  public boolean isSelectionExists() {
    return(selectionExists); 
  }
  
   public void setAreaFilter(boolean on) {
  }
  
  public boolean isAreaFilter() {
    return(false);
  }
  
 public void setSortFilter(boolean on) {
   sortFilter = on;
  }
  
  public boolean isSortFilter() {
    return(sortFilter);
  }
  
  public void showResults(final Entry resultsManager) {
    // The work is queued on the event thread, so the method returns before anything is shown and
    // the shared fields are only cleared and refilled there.
    final SearchPanel searchPanel = this;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        //Show an empty search to clear any previous results
        DebugLog.log("  Showing search results...", true);
        // Previous state is cleared first, so a null resultsManager leaves no panels and the
        // queued showResultsPanel(0) ends in the no-results message.
        searchMessage = "";
        messages.clear();
        resultsPanels.clear();
        
        if(resultsManager != null) {
          DebugLog.log("    [Display] Results manager found.", true);
          
          //Get an instance of the multi language manager
          UiStringKeys languageManager = UiStringKeys.getInstance();
          
          //Save search message and additional messages to panel data
          // The first rewritten query (type 0) is the suggested search; the rest are messages.
          for(int i = 0; i < resultsManager.size(); i++) {
            Suggestion message = resultsManager.get(i);
            // Only the first type-0 suggestion fills searchMessage; later type-0 ones and all
            // other types go to messages, so types 0, 2, 0 give one search message and two extra
            // messages.
            if(message.getType() == 0 && searchMessage.length() == 0) {
              searchMessage = message.getText();
            }
            else {
              messages.add(message);
            }
          }
          
          //Check how many results there were
          if(resultsManager.getCount() > 0) {
            //Create results display panels based on how results should be merged
            DebugLog.log("    [Display] (SearchPanel:259) Total results: " + resultsManager.getCount(), true);
            // Settings are read from the main window on each call, so a changed merge or page-size
            // setting applies from the next results display.
            boolean mergeResults = App.getMainWindow().brainSettings.mergeResults;
            int perPage = App.getMainWindow().brainSettings.resultsPerPage;
            // In merged mode the whole Entry goes to a single panel numbered 1.
            if(mergeResults) {
              //Create a single results panel for all results
              resultsPanels.add(new ResultsPanel(searchPanel, 1, languageManager.getTextWithoutMnemonic("TAB_SEARCH_RESULTS_TEXT"), perPage, resultsManager));
              
            }
            else {
              //Create a separate results panel for each domain
              int panelNumber = 1;
              // Panels are numbered in the order thoughts, content, Mac content, then the
              // "Calendar/Address/Message" group, counting only groups that exist and are
              // non-empty; with empty thought results the content panel becomes number 1.
              if(resultsManager.hasAttribute("PersonalThoughts")) {
                ConfigEntry resultsSet = resultsManager.getGroup("PersonalThoughts");
                if((resultsSet != null) && (resultsSet.size() > 0)) {
                  DebugLog.log("    [Display] Thought results: " + resultsSet.size(), true);
                  resultsPanels.add(new ResultsPanel(searchPanel, panelNumber++, languageManager.getTextWithoutMnemonic("TAB_SEARCH_THOUGHTS_TEXT"), perPage, resultsSet));
                }
              }
              if(resultsManager.hasAttribute("PersonalContent")) {
                ConfigEntry resultsSet = resultsManager.getGroup("PersonalContent");
                if((resultsSet != null) && (resultsSet.size() > 0)) {
                  DebugLog.log("    [Display] Content results: " + resultsSet.size(), true);
                  resultsPanels.add(new ResultsPanel(searchPanel, panelNumber++, languageManager.getTextWithoutMnemonic("TAB_SEARCH_CONTENT_TEXT"), perPage, resultsSet));
                }
              }
              
              // The last two groups are checked only when OperatingSystem.isMac() is true; on
              // other systems they are skipped even if present.
              if(com.evnorex.personal.os.OperatingSystem.isMac() && resultsManager.hasAttribute("PersonalMacContent")) {
                ConfigEntry resultsSet = resultsManager.getGroup("PersonalMacContent");
                if((resultsSet != null) && (resultsSet.size() > 0)) {
                  DebugLog.log("    [Display] Mac results: " + resultsSet.size(), true);
                  resultsPanels.add(new ResultsPanel(searchPanel, panelNumber++, languageManager.getTextWithoutMnemonic("TAB_SEARCH_MAC_CONTENT_TEXT"), perPage, resultsSet));
                }
              }
              
              if(com.evnorex.personal.os.OperatingSystem.isMac() && resultsManager.hasAttribute("Calendar/Address/Message")) {
                ConfigEntry resultsSet = resultsManager.getGroup("Calendar/Address/Message");
                if((resultsSet != null) && (resultsSet.size() > 0)) {
                  DebugLog.log("    [Display] CAM results: " + resultsSet.size(), true);
                  resultsPanels.add(new ResultsPanel(searchPanel, panelNumber++, languageManager.getTextWithoutMnemonic("TAB_SEARCH_CAM_CONTENT_TEXT"), perPage, resultsSet));
                }
              }
            }
          }
          else {
            //No results found
            DebugLog.log("    [Display] Total results: 0", true);
            DebugLog.log("    [Display] Thought results: 0", true);
            DebugLog.log("    [Display] Content results: 0", true);
          }
        }
        
        //Show initial results page
        showResultsPanel(0);
        
        // Set the selected ids in main frame
        if((mainFrame != null) && (resultsManager != null)) {
          // Highlighting is set here, before the panels appear, because showResultsPanel only
          // queued another event-thread task that runs after this one ends. One ThoughtId is
          // gathered per result, walking every group and then every request in it.
          Vector selectedIDs = new Vector();
          Enumeration resultsSets = resultsManager.elements();
          PhoenixAPI pa = PhoenixAPI.getInstance();
          while (resultsSets.hasMoreElements()) {
            ConfigEntry resultsSet = (ConfigEntry) resultsSets.nextElement();
            java.util.Iterator resultsObjects = resultsSet.getRequests();
            while (resultsObjects.hasNext()) {
              Request searchResult = (Request) resultsObjects.next();
              String type = searchResult.getType();

              ThoughtId thoughtId = null;
              // A null type means the request carries its ThoughtId directly as its node.
              if (type == null) {
                thoughtId = (ThoughtId) searchResult.getNode();
              } else {
                // Thought, Label and Keywords results are looked up by their own id; Reminder,
                // Note and Attachment results are looked up by the text of their ThoughtID field.
                if ((type.equals("Thought")) || (type.equals("Label")) || (type.equals("Keywords"))) {
                  thoughtId = pa.getThoughtID(searchResult.getId());
                } else {
                  if ((type.equals("Reminder")) || (type.equals("Note")) || (type.equals("Attachment"))) {
                    TemplateValue indexField = searchResult.getValue("ThoughtID");
                    String thoughtIdString = indexField.getText();
                    thoughtId = pa.getThoughtID(thoughtIdString);
                  } else {
                    // Any other type is reported on standard error, and its null thoughtId is
                    // still added below, so the array keeps one slot per result.
                    System.err.println("Unexpected search result type will not be highlighted: " + 
                                       type);
                  }
                }
              }
              selectedIDs.add((Object) thoughtId);
            }
          }
          // The Vector becomes a typed ThoughtId array of the same length and order.
          mainFrame.setSelectedIDs((ThoughtId[])selectedIDs.toArray(new ThoughtId[0]));
        }
        DebugLog.log("  Showing search results complete.", true);
      }
    });
  }
  
  public void showSearching() {
    //Show search tab
    if(mainFrame != null) {
      // The tab switch happens at once on the calling thread; only the content swap is queued on
      // the event thread.
      mainFrame.showSearchTab();
      DebugLog.log("  Search tab activated.", true);
    }

    //Show searching message
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        //Show searching message
        DebugLog.log("  Showing searching message...", true);
        // The whole panel, toolbar included, is replaced by the searching view.
        removeAll();
        
        //Get an instance of the multi language manager
        UiStringKeys languageManager = UiStringKeys.getInstance();
        
        //Create layout
        setLayout(new BorderLayout());
        
        //Create and add a panel showing that we are searching
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBackground(BACKGROUND_COLOR);
        panel.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
        
        //Display a message
        JLabel label = new JLabel("                  " + languageManager.getTextWithoutMnemonic("TAB_SEARCH_SEARCHING_TEXT") + "                  ");
        // The label text is padded with 18 spaces on each side, and its font is the panel font in
        // bold, scaled by 1.1 in both directions.
        label.setFont(getFont().deriveFont(Font.BOLD, AffineTransform.getScaleInstance(1.1, 1.1)));
        label.setForeground(Color.black);
        
        //Display progress gif
        JLabel image = new JLabel(new ImageIcon(App.getResPath() + File.separator + SEARCHING_GIF));
        image.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
        
        //Add message and gif to vertical panel
        panel.add(label);
        panel.add(image);
        
        //Create horizontal panel to display the searching message
        JPanel panel2 = new JPanel();
        // Placing the vertical box inside a centered FlowLayout keeps the message and animation at
        // their preferred size in the middle of the panel.
        panel2.setLayout(new FlowLayout(FlowLayout.CENTER));
        panel2.setBackground(SearchPanel.BACKGROUND_COLOR);
        panel2.add(panel);
        
        //Add searching message panel thats sitting in a centered flow layout
        add(panel2, BorderLayout.CENTER);
        validate();
        // validate lays out the new children, and refreshDisplay paints them right away instead of
        // waiting for a normal repaint.
        refreshDisplay();
        DebugLog.log("  Showing searching message complete.", true);
      }
    });
  }
  
  public void showNoSearchYet() {
    //Get an instance of the multi language manager
    UiStringKeys languageManager = UiStringKeys.getInstance();
    
    //Show an empty search to clear any previous results
    String title = languageManager.getTextWithoutMnemonic("TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT");
    // Both strings come from the UI string table; they are displayed later, when showMessage's
    // queued task runs.
    String message = languageManager.getTextWithoutMnemonic("TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION");
    showMessage(title, message);
  }
  
  public void showNoResults() {
    //Get an instance of the multi language manager
    UiStringKeys languageManager = UiStringKeys.getInstance();
    
    //Show an empty search to clear any previous results
    String title = languageManager.getTextWithoutMnemonic("TAB_SEARCH_NO_RESULTS_FOUND_TEXT");
    // showResultsPanel falls back to this view whenever no result panel exists.
    String message = languageManager.getTextWithoutMnemonic("TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION");
    DebugLog.log("    [Display] No results found - No thoughts, notes or attachments were found matching your search.", true);
    showMessage(title, message);
  }
  
  public void showError(String error) {
    //Get an instance of the multi language manager
    UiStringKeys languageManager = UiStringKeys.getInstance();
    
    //Show an empty search to clear any previous results
    String title = languageManager.getTextWithoutMnemonic("TAB_SEARCH_ERROR_TEXT");
    // The caller's error text is shown as given, under the localized error title.
    showMessage(title, error);
  }
  
  public void showWarning(String warning) {
    //Get an instance of the multi language manager
    UiStringKeys languageManager = UiStringKeys.getInstance();
    
    //Show an empty search to clear any previous results
    String title = languageManager.getTextWithoutMnemonic("TAB_SEARCH_WARNING_TEXT");
    showMessage(title, warning);
  }
  
  public void fireChildwardOn() {
    // Listeners are called in registration order with one shared event, and the first listener
    // that consumes it stops delivery to the rest. The other toggle methods below follow the same
    // pattern, sending 1 for on and 0 for off.
    if(searchListeners.size() > 0) {    
      SearchEvent event = new ChildwardSearchEvent(this, 1);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireChildwardOff() {
    if(searchListeners.size() > 0) {    
      ChildwardSearchEvent event = new ChildwardSearchEvent(this, 0);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireSelectionOn() {
    if(searchListeners.size() > 0) {    
      SearchEvent event = new SelectionSearchEvent(this, 1);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireSelectionOff() {
    if(searchListeners.size() > 0) {    
      SelectionSearchEvent event = new SelectionSearchEvent(this, 0);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireAreaOn() {
    if(searchListeners.size() > 0) {    
      AreaSearchEvent event = new AreaSearchEvent(this, 1);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireAreaOff() {
    if(searchListeners.size() > 0) {    
      AreaSearchEvent event = new AreaSearchEvent(this, 0);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireSortOn() {
    if(searchListeners.size() > 0) {    
      // For sorting the values are the other way round: on sends 0 and off sends 1.
      SortResultsEvent event = new SortResultsEvent(this, 0);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireSortOff() {
    if(searchListeners.size() > 0) {    
      SortResultsEvent event = new SortResultsEvent(this, 1);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void showAdvancedSearch() {
    AdvancedSearchDialog dialog = new AdvancedSearchDialog(mainFrame, this);
    // The dialog's values are read after showDialog returns. An event is built only when a search
    // was requested and listeners exist, and delivery stops at the first listener that consumes
    // it.
    dialog.showDialog();
    refreshDisplay();
    if(dialog.isSearchRequested()) {
      if(searchListeners.size() > 0) {    
        AdvancedSearchEvent event = new AdvancedSearchEvent(this, dialog.getAllWords(), dialog.getExactPhrase(), dialog.getAnyWords());
        event.setExcludedWords(dialog.getExcludedWords());
        event.setSearchThoughts(dialog.getSearchThoughts());
        event.setSearchNotes(dialog.getSearchNotes());
        event.setSearchAttachments(dialog.getSearchAttachments());
        event.setSearchLabels(dialog.getSearchLabels());
        event.setSearchKeywords(dialog.getSearchKeywords());
        for(int i = 0; i < searchListeners.size(); i++) {
          SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
          listener.searchEventOccurred(event);
          if(event.isConsumed()) {
            break;
          }
        }
      }
    }
  }
  
  public void clearResults() {
    // Besides the state cleared by reset, this queues the no-search message, so the view changes
    // as well; selectionExists keeps its value.
    searchMessage = "";
    messages.clear();
    resultsPanels.clear();
    childwardFilter = false;
    selectionFilter = false;
    sortFilter = false;
    if(mainFrame != null) {
      mainFrame.setSelectedIDs((ThoughtId[])null);
    }
    showNoSearchYet();
  }
  
  /** The panel's name (SearchListener's) of isChildwardFilter. */
  public boolean getChildwardFilter() {
    return isChildwardFilter();
  }

  /**
   * Clears the panel before a new search: the text, messages, panels and the three filters, and
   * the highlighted thoughts. Unlike clearResults it leaves the view as it is until the results
   * come.
   */
  public void reset() {
    searchMessage = "";
    messages.clear();
    resultsPanels.clear();
    childwardFilter = false;
    selectionFilter = false;
    sortFilter = false;
    if(mainFrame != null) {
      mainFrame.setSelectedIDs((ThoughtId[])null);
    }
  }

  public void fireSuggestedSearch(String query) {
    // Same delivery rule as the filter events: registration order, stopping at the first listener
    // that consumes the event.
    if(searchListeners.size() > 0) {    
      SuggestedSearchEvent event = new SuggestedSearchEvent(this, query);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
        if(event.isConsumed()) {
          break;
        }
      }
    }
  }
  
  public void fireResultSelected(Request searchResult, String resultID) {
    // Selection events have no consume check, so every registered listener receives them, and the
    // event is built from the request and id rather than from this panel; the parent and
    // attachment variants below work the same way.
    if(searchListeners.size() > 0) {    
      ResultSelectedEvent event = new ResultSelectedEvent(searchResult, resultID);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
      }
    }
  }
  
  public void fireParentSelected(Request searchResult, String parentID) {
    if(searchListeners.size() > 0) {    
      ParentSelectedEvent event = new ParentSelectedEvent(searchResult, parentID);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
      }
    }
  }
  
  public void fireAttachmentSelected(Request searchResult, String attachmentPath) {
    if(searchListeners.size() > 0) {    
      AttachmentSelectedEvent event = new AttachmentSelectedEvent(searchResult, attachmentPath);
      for(int i = 0; i < searchListeners.size(); i++) {
        SearchEventListener listener = (SearchEventListener)searchListeners.get(i);
        listener.searchEventOccurred(event);
      }
    }
  }
  
  public void showResultsPage(int panelNumber, int page) {
    // Page numbers above 1 show only the panel numbered panelNumber, while page 1 or lower shows
    // all panels stacked; (2, 3) shows the second panel alone, (2, 1) shows every panel.
    if(page > 1) {
      showResultsPanel(panelNumber);
    }
    else {
      showResultsPanel(0);
    }
  }
  
  public int getResultsPanelCount() {
    return(resultsPanels.size());
  }
  
  //================================
  // SEARCH PANEL PRIVATE METHODS
  //================================
  protected void refreshDisplay() {
    // getGraphics returns null while the panel is not displayable, and then nothing is painted;
    // the finally block disposes the graphics context even if update throws.
    Graphics g = getGraphics();
    if(g != null) {
      try {
        update(g);
      }
      finally {
        g.dispose();
      }
    }
  }
  
  /**
   * Number 0 stacks every results panel, and a number n from 1 up shows only resultsPanels entry
   * n-1; a number above the panel count makes Vector.get throw ArrayIndexOutOfBoundsException on
   * the event thread.
   */
  protected void showResultsPanel(final int panelNumber) {
    final SearchPanel searchPanel = this;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // With no panels the no-results message is queued instead, as a further event-thread task.
        if(resultsPanels.size() == 0) {
          showNoResults();
        }
        else {
          removeAll();
          setLayout(new BorderLayout());
          
          //Compute a reduced panel size that takes into account a
          //vertical scrollbar that should show up
          Dimension size = getSize();
          Insets insets = getInsets();
          // The scroll pane is made before the width is computed so its vertical bar's preferred
          // width can be used; the bar moves 25 pixels per unit step, and this panel is registered
          // on the pane at the end so later resizes reach componentResized.
          JScrollPane scrollPane = new JScrollPane();
          JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
          int scrollBarWidth = scrollBar.getPreferredSize().width;
          scrollBar.setUnitIncrement(25);
          // Same width rule as componentResized, computed fresh on each rebuild so panelWidth
          // follows the current panel size.
          panelWidth = size.width - insets.left - insets.right - scrollBarWidth - scrollBarWidth;
          DebugLog.log("    [Display] Search panel size: " + size.width + ", " + size.height, true);
          DebugLog.log("    [Display] Search panel insets: " + insets.left + ", " + insets.right, true);
          
          //Create toolbar
          toolbar.setUnderActiveCheckBox(true, childwardFilter, true);
          // The toolbar setters here get true as their first argument, whereas showMessage passes
          // the filter flags; sortFilter is passed as 1 when set and 0 otherwise.
          toolbar.setOptionCheckBox(true, selectionFilter, selectionExists);
          toolbar.setSortPanel(true, sortFilter ? 1 : 0, true);
          toolbar.setClearLabel(true, true);
          toolbar.setAdvancedSearchLabel(showSearchButton, true);
          toolbar.layoutToolbar(panelWidth);
          
          //Create panel to hold the toolbar
          JPanel toolbarPanel = new JPanel();
          toolbarPanel.setLayout(new BorderLayout());
          toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
          toolbarPanel.add(toolbar, BorderLayout.NORTH);
          add(toolbarPanel, BorderLayout.NORTH);
          // Each stage validates and paints at once, so the toolbar appears before the results
          // under it are built.
          validate();
          refreshDisplay();
          
          //Create panel to display messages and a single panel of results
          JPanel resultsPanel = new JPanel();
          resultsPanel.setLayout(new BoxLayout(resultsPanel, BoxLayout.Y_AXIS));
          resultsPanel.setBackground(BACKGROUND_COLOR);
          
          //Create panel that holds results panel to keep it at top
          JPanel panelWithResults = new JPanel();
          panelWithResults.setLayout(new BorderLayout());
          panelWithResults.setBackground(BACKGROUND_COLOR);
          // The box sits in the NORTH slot of a BorderLayout, so results stay at the top of the
          // viewport instead of being stretched over its height.
          panelWithResults.add(resultsPanel, BorderLayout.NORTH);
          
          //Setup scrollpane with panel that can contain results and has scrolling enabled
          scrollPane.setViewportView(panelWithResults);
          add(scrollPane, BorderLayout.CENTER);
          validate();
          refreshDisplay();
          
          //Now layout results for a width
          JPanel messagesPanel;
          
          // The messages panel is added only when there is a search message or extra messages,
          // with each missing part passed as null: a search message with no extra messages gives
          // (text, null). With messages present, the top border is 0 and a 5 pixel gap follows
          // them; without them, the results get a 5 pixel top border.
          if((searchMessage.length() > 0) || (messages.size() > 0)) {
            //Create panel to display messages
            messagesPanel = new SearchMessagesPanel(searchPanel, (searchMessage.length() > 0) ? searchMessage : null, (messages.size() > 0) ? messages : null);
            resultsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
            
            //Add messages panel to main results panel
            resultsPanel.add(messagesPanel);
            resultsPanel.add(Box.createRigidArea(new Dimension(0, 5)));
          }
          else {
            resultsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
          }
          
          //Add messages panel and results to display
          validate();
          refreshDisplay();
          
          //Now display a single page of results
          if(panelNumber == 0) {
            // Each panel is added, laid out at panelWidth and painted one at a time, so earlier
            // panels show while later ones are still being laid out.
            for(int i = 0; i < resultsPanels.size(); i++) {
              ResultsPanel resultsPanel2 = (ResultsPanel)resultsPanels.get(i);
              DebugLog.log("    [Display] Showing " + resultsPanel2.title + " results panel...", true);
              resultsPanel.add(resultsPanel2);
              resultsPanel2.layoutResults(panelWidth, false);
              DebugLog.log("    [Display] Showing " + resultsPanel2.title + " results panel complete.", true);
              validate();
              refreshDisplay();
            }
          }
          else {
            ResultsPanel resultsPanel2 = (ResultsPanel)resultsPanels.get(panelNumber - 1);
            DebugLog.log("    [Display] Showing " + resultsPanel2.title + " results panel...", true);
            resultsPanel.add(resultsPanel2);
            resultsPanel2.layoutResults(panelWidth, false);
            DebugLog.log("    [Display] Showing " + resultsPanel2.title + " results panel complete.", true);
            validate();
            refreshDisplay();
          }
          
          // Track any component resizing
          scrollPane.addComponentListener(searchPanel);
        }
      }
    });
  }
  
  private void showMessage(final String msgTitle, final String msgMessage) {
    final SearchPanel searchPanel = this;
    // The title and message are captured as finals and shown once the queued task runs, after any
    // rebuild requested earlier.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The rebuild starts from an empty panel and reuses the single toolbar instance.
        removeAll();
        setLayout(new BorderLayout());
        
        // Unlike the results view, the filter flags are passed as the first arguments of the
        // checkbox setters and false to the sort panel; the clear label gets true first only while
        // result panels exist.
        toolbar.setUnderActiveCheckBox(childwardFilter, childwardFilter, true);
        toolbar.setOptionCheckBox(selectionFilter, selectionFilter, selectionExists);
        toolbar.setSortPanel(false, sortFilter ? 1 : 0, true);
        toolbar.setAdvancedSearchLabel(showSearchButton, true);
        if(resultsPanels.size() > 0) {
          toolbar.setClearLabel(true, true);
        }
        else {
          toolbar.setClearLabel(false, true);
        }
        toolbar.layoutToolbar(panelWidth);
        
        //Create panel to hold the toolbar
        JPanel toolbarPanel = new JPanel();
        toolbarPanel.setLayout(new BorderLayout());
        toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        toolbarPanel.add(toolbar, BorderLayout.NORTH);
        add(toolbarPanel, BorderLayout.NORTH);
        
        JPanel panelContainer = new JPanel();
        panelContainer.setLayout(new BorderLayout());
        panelContainer.setBackground(BACKGROUND_COLOR);
        JPanel panelBelowToolbar = new JPanel();
        panelBelowToolbar.setLayout(new BorderLayout());
        panelBelowToolbar.setBackground(BACKGROUND_COLOR);
        JPanel panel2 = new JPanel();
        panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
        panel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel2.setBackground(BACKGROUND_COLOR);
        
        //Display a message
        JLabel label = new JLabel(msgTitle);
        // The title uses a bold 12 point font in dark red, and the message under it a plain 12
        // point font in black.
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setForeground(new Color(80, 0, 0));
        
        // Display a message
        JLabel label2 = new JLabel(msgMessage);
        label2.setFont(new Font("Arial", Font.PLAIN, 12));
        label2.setForeground(Color.BLACK);
        
        //Add title and message to vertical panel
        panel2.add(label);
        panel2.add(label2);
        
        //Add message panel below the toolbar
        panelBelowToolbar.add(panel2, BorderLayout.CENTER);
        
        //Add messages panel to this panel
        panelContainer.add(panelBelowToolbar, BorderLayout.NORTH);
        
        // Extra messages are listed only when there are some and the childward filter is off.
        if((messages.size() > 0) && !childwardFilter) {
          //Create a panel to display additional messages
          JPanel panelBelow = new JPanel();
          panelBelow.setLayout(new BorderLayout());
          panelBelow.setBackground(BACKGROUND_COLOR);
          SearchMessagesPanel messagesPanel = new SearchMessagesPanel(searchPanel, messages);
          panelBelow.add(messagesPanel, BorderLayout.NORTH);
          panelContainer.add(panelBelow, BorderLayout.CENTER);
        }
        
        // -- Add scroll pane to display additional parts of messages -- //
        JScrollPane scrollPane = new JScrollPane(panelContainer);
        // Everything below the toolbar scrolls, so long messages stay reachable; only validate
        // runs here, without the immediate refreshDisplay the other views use.
        add(scrollPane, BorderLayout.CENTER);
        validate();
      }
    });
  }
}
