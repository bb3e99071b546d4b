/*
 * Routes search-related events from the search panel, menus and the brain to the right action: new
 * searches, re-filtering of the last results, thought or attachment selection, and index building.
 * A new search runs in doSearch, which queries the "PersonalThoughts" and "PersonalContent"
 * indexes of the "PersonalEngine" search engine, plus local files on a Mac, and stores the
 * combined, unfiltered results in one Entry. Childward, selection and sort events never search
 * again: each starts from that stored Entry, applies the filters that are currently on, and hands
 * the output to the panel. The frame and panel must be set before events arrive, because most
 * branches read them.
 */
package com.evnorex.personal.search;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.overlay.SelectionPanel;
import com.evnorex.bfc.overlay.ThoughtList;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.mac.FileUtils2;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.content.SearchFilter;
import com.evnorex.personal.search.event.AdvancedSearchEvent;
import com.evnorex.personal.search.event.AreaSearchEvent;
import com.evnorex.personal.search.event.ChildwardSearchEvent;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.search.event.SearchEvent;
import com.evnorex.personal.search.event.SelectionEvent;
import com.evnorex.personal.search.event.SelectionSearchEvent;
import com.evnorex.personal.search.event.SortResultsEvent;
import com.evnorex.personal.search.event.SuggestedSearchEvent;
import com.evnorex.personal.search.filter.AdvancedSearchFilter;
import com.evnorex.personal.search.filter.ChildwardFilter;
import com.evnorex.personal.filter.DuplicateFilter;
import com.evnorex.personal.search.filter.ModifiedSinceFilter;
import com.evnorex.personal.search.filter.SelectionFilter;
import com.evnorex.personal.search.filter.ThoughtTypeFilter;
import com.evnorex.personal.indexing.IndexBuilder;
import com.evnorex.personal.indexing.UrlIndexBuilder;
import com.evnorex.personal.search.sort.DateSorter;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.searchengine.SearchEngine;
import com.evnorex.config.Group;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.node.SimpleTermNode;
import com.evnorex.query.result.Timetable;
import com.evnorex.query.result.TimetableList;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Suggestion;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Request;
import com.evnorex.scheduling.factory.SpellSuggester;
import com.evnorex.scheduling.factory.ScheduleFactory;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * One shared listener serves both brain events, through handleEvent, and search-panel events,
 * through handleSearchEvent, so both paths read and write the same last-search state.
 */
public final class SearchListener
    implements EventListener2, SearchEventListener
{
    /**
     * Created lazily by getInstance, with no locking, so the first call must happen before two
     * threads could race to create it.
     */
    private static SearchListener instance = null;

    /**
     * Set by setMainFrame. doSearch and searchMacAttachments dereference it without a null check,
     * so it must be set before any search runs.
     */
    private MainFrame mainFrame = null;
    /**
     * Optional. When it is null, doSearch still resolves thought ids but skips the whole search,
     * and most re-filter branches do nothing.
     */
    private SearchPanel searchPanel = null;
    /**
     * Trimmed text of the last search that reached the panel. It is reused by area re-runs, by the
     * Mac file-name search and by the repeat check for event 166.
     */
    private String lastSearchText = null;
    /**
     * Unfiltered combined results of the last search. Every childward, selection or sort pass
     * starts again from here, so turning one filter off is just a rebuild without it.
     */
    private Entry results = null;

    /**
     * Built in setMainFrame and passed only to the content searcher, not to the thought-title
     * searcher.
     */
    private SearchFilter searchFilter = null;
    
    /**
     * Time of the last event 166. It is updated even when that event is ignored.
     */
    private long lastSearchTime = 0L;
    /**
     * Window in which an event 166 is dropped when its text matches the last search. See
     * handleEvent for a trace.
     */
    private static final long MIN_SEARCH_INTERVAL_MS = 2000L;

    /**
     * Private, so getInstance is the only way to obtain the listener.
     */
    private SearchListener()
    {
    }

    /**
     * Singleton. Get instance of SearchListener.
     *
     * @return instance of SearchListener
     */
    public static SearchListener getInstance()
    {
        // On the first call the listener is created. Later calls return the same object, with
        // whatever frame, panel and results it already holds.
        if (instance == null)
        {
            instance = new SearchListener();
        }
        return instance;
    }
		
	/**
	 * Replacing the frame also replaces the content search filter, because that filter is built
	 * from the frame passed in here.
	 */
	public void setMainFrame(MainFrame forMainFrame)
	{
		this.mainFrame = forMainFrame;
	
		// Initialize search filter
		this.searchFilter = new SearchFilter(this.mainFrame);
	}
		
	/**
	 * Registers this listener with the new panel. A null panel is stored without registering,
	 * which turns off the panel-dependent branches.
	 */
	public void setSearchPanel(SearchPanel forSearchPanel)
	{
		this.searchPanel = forSearchPanel;
	
		// Add ourselves as a listener
		if (this.searchPanel != null)
		{
			this.searchPanel.addSearchListener(this);
		}
	}
		
	/**
	 * Sends an event to this listener, as the menu actions and the main window do.
	 */
	public void fire(SearchEvent event)
	{
		handleSearchEvent(event);
	}

	/**
	 * Index events use the same dispatcher. They are handled by its IndexEvent branch, unless an
	 * earlier instanceof test matches first.
	 */
	public void handleIndexEvent(IndexEvent event)
	{
		handleSearchEvent(event);
	}

	/**
	 * Dispatches on the event's runtime class. Only the first matching branch runs, and within a
	 * branch any type value not tested does nothing. A null event is ignored.
	 */
	public void handleSearchEvent(SearchEvent forEvent)
	{
		if (forEvent != null)
		{
			if (forEvent instanceof AreaSearchEvent)
			{
				AreaSearchEvent areaEvent = (AreaSearchEvent)forEvent;
				// Both type values rerun the last search text. Because doSearch resets all four
				// panel filter flags, an area event always ends with an unfiltered fresh search.
				if (areaEvent.getType() == 1)
				{
                    startSearch(this.lastSearchText);
				}
				else if (areaEvent.getType() == 0)
				{
                    startSearch(this.lastSearchText);
				}
			}
			else if (forEvent instanceof ChildwardSearchEvent)
			{
				ChildwardSearchEvent childwardEvent = (ChildwardSearchEvent)forEvent;

				if (this.searchPanel != null)
				{
					// Type 1 turns the childward filter on and type 0 turns it off. In both cases
					// the shown list is rebuilt from the stored results, in the fixed order
					// childward, selection, sort, so the sort is applied to what survived the
					// filters.
					if (childwardEvent.getType() == 1)
					{
                        // Start from the main results
                        Entry results = this.results;
                        
						// Create a childward search filter
						Thought currentRoot = App.getMainWindow().getActiveThought();
						// The filter is rooted at the currently active thought, read at the moment
						// the event arrives. The user setting onlyUnderActive is passed through to
						// the filter.
						ChildwardFilter childwardFilter = new ChildwardFilter(currentRoot, App.getMainWindow().userSettings.onlyUnderActive);
						results = childwardFilter.filterChildward(results);
						
						// Apply selection filter?
		                if (this.searchPanel.isSelectionFilter()) 
		                {
		                    // A selection filter is built only when the docked selection panel
		                    // lists at least one thought. With an empty or missing list, no
		                    // selection filtering happens even though the panel's selection flag
		                    // stays on.
		                    SelectionFilter selectionFilter = null;
		                    if (this.mainFrame != null) 
		                    {               
		                        SelectionPanel selectionDialog = this.mainFrame.getDockedPanel();
		                        if (selectionDialog != null)
		                        {
		                            ThoughtList list = selectionDialog.getList();
		                            if (list != null) 
		                            {
		                                Thought [] children = list.getAllThoughts();
		                                if (children != null && children.length > 0) 
		                                {
		                                    selectionFilter = new SelectionFilter(children);
		                                }
		                            }
		                        }
		                    }
		                    if (selectionFilter != null)
		                    {
		                        results = selectionFilter.filterSelection(results);
		                    }
		                }

						// Apply sort filter?
                        if (this.searchPanel.isSortFilter())
                        {
                            DateSorter sorter = new DateSorter(this.mainFrame);
                            results = sorter.sort(results);
                        }
                        
                        // The flag is set after filtering, so later selection and sort events see
                        // the childward state that is now shown.
                        this.searchPanel.setChildwardFilter(true);
						this.searchPanel.showResults(results);
					}
					else if (childwardEvent.getType() == 0)
					{
                        // Start from the main results
                        Entry results = this.results;
                        
						// Apply selection filter?
                        if (this.searchPanel.isSelectionFilter())
                        {
                            SelectionFilter selectionFilter = null;
                            if (this.mainFrame != null)
                            {
                                SelectionPanel selectionDialog = this.mainFrame.getDockedPanel();
                                if (selectionDialog != null)
                                {
                                    ThoughtList list = selectionDialog.getList();
                                    if (list != null)
                                    {
                                        Thought[] children = list.getAllThoughts();
                                        if (children != null && children.length > 0)
                                        {
                                            selectionFilter = new SelectionFilter(children);
                                        }
                                    }
                                }
                            }
                            if (selectionFilter != null)
                            {
                                results = selectionFilter.filterSelection(results);
                            }
                        }

                        // Apply sort filter?
                        if (this.searchPanel.isSortFilter())
                        {
                            DateSorter sorter = new DateSorter(this.mainFrame);
                            results = sorter.sort(results);
                        }

                        // Same pipeline as type 1 without the childward step. The selection and
                        // sort flags already on the panel are still honoured.
                        this.searchPanel.setChildwardFilter(false);
						this.searchPanel.showResults(results);
					}
				}
			}
			else if (forEvent instanceof SelectionSearchEvent)
			{
				SelectionSearchEvent selectionEvent = (SelectionSearchEvent)forEvent;

				if (this.searchPanel != null)
				{
					if (selectionEvent.getType() == 1)
					{
                        // Type 1 turns selection filtering on. The childward step runs first if
                        // that flag is set, then the selection step runs unconditionally, then the
                        // optional sort.
                        System.out.println(">> SelectionSearchEvent");
                        
                        // Start from the main results
                        Entry results = this.results;
                        
						// Apply childward filter?
                        if (this.searchPanel.getChildwardFilter())
                        {
                            // Create a childward search filter
                            Thought currentRoot = App.getMainWindow().getActiveThought();
                            ChildwardFilter childwardFilter = new ChildwardFilter(currentRoot, App.getMainWindow().userSettings.onlyUnderActive);
                            results = childwardFilter.filterChildward(results);
                        }

						// Create a selection search filter
                        SelectionFilter selectionFilter = null;
                        // The selection is read from the docked panel now, so changes to the
                        // selection since the last search are picked up.
                        if (this.mainFrame != null)
                        {
                            SelectionPanel selectionDialog = this.mainFrame.getDockedPanel();
                            if (selectionDialog != null)
                            {
                                ThoughtList list = selectionDialog.getList();
                                if (list != null)
                                {
                                    Thought[] children = list.getAllThoughts();
                                    if (children != null && children.length > 0)
                                    {
                                        System.out.println(">>   SelectionSise = " + children.length);
                                        selectionFilter = new SelectionFilter(children);
                                    }
                                }
                            }
                        }
                        if (selectionFilter != null) 
                        {
                            results = selectionFilter.filterSelection(results);
                        }

						// Apply sort filter?
                        if (this.searchPanel.isSortFilter())
                        {
                            DateSorter sorter = new DateSorter(this.mainFrame);
                            results = sorter.sort(results);
                        }
                        
                        // The flag becomes true even when the selection list was empty and no
                        // selection filter was applied.
                        this.searchPanel.setSelectionFilter(true);
						this.searchPanel.showResults(results);
					}
					else if (selectionEvent.getType() == 0)
					{
                        // Start from the main results
                        Entry results = this.results;
                        
						// Apply childward filter?
                        if (this.searchPanel.getChildwardFilter())
                        {
                            // Create a childward search filter
                            Thought currentRoot = App.getMainWindow().getActiveThought();
                            ChildwardFilter childwardFilter = new ChildwardFilter(currentRoot, App.getMainWindow().userSettings.onlyUnderActive);
                            results = childwardFilter.filterChildward(results);
                        }

                        // Apply sort filter?
                        if (this.searchPanel.isSortFilter())
                        {
                            DateSorter sorter = new DateSorter(this.mainFrame);
                            results = sorter.sort(results);
                        }
                        
                        // Type 0 drops only the selection step. Childward filtering and sorting
                        // still follow their current panel flags.
                        this.searchPanel.setSelectionFilter(false);
                        this.searchPanel.showResults(results);
					}
				}
			}
			else if (forEvent instanceof SortResultsEvent)
			{
				SortResultsEvent sortEvent = (SortResultsEvent)forEvent;

				// Type 0 shows the filtered results in stored order. Type 1 applies the same
				// filters and then always sorts by date. Unlike the other re-filter branches, this
				// one reads searchPanel without a null check, so a panel must already be set.
				if (sortEvent.getType() == 0)
				{
                    // Start from the main results
                    Entry results = this.results;
                    
                    // Apply childward filter?
                    if (this.searchPanel.getChildwardFilter())
                    {
                        // Create a childward search filter
                        Thought currentRoot = App.getMainWindow().getActiveThought();
                        ChildwardFilter childwardFilter = new ChildwardFilter(currentRoot, App.getMainWindow().userSettings.onlyUnderActive);
                        results = childwardFilter.filterChildward(results);
                    }
                    
                    // Apply selection filter?
                    if (this.searchPanel.isSelectionFilter())
                    {
                        SelectionFilter selectionFilter = null;
                        if (this.mainFrame != null)
                        {
                            SelectionPanel selectionDialog = this.mainFrame.getDockedPanel();
                            if (selectionDialog != null)
                            {
                                ThoughtList list = selectionDialog.getList();
                                if (list != null)
                                {
                                    Thought[] children = list.getAllThoughts();
                                    if (children != null && children.length > 0)
                                    {
                                        selectionFilter = new SelectionFilter(children);
                                    }
                                }
                            }
                        }
                        if (selectionFilter != null)
                        {
                            results = selectionFilter.filterSelection(results);
                        }
                    }

                    // Clearing the flag matters because later childward or selection events read
                    // it to decide whether to sort.
                    this.searchPanel.setSortFilter(false);
					this.searchPanel.showResults(results);
				}
				else if (sortEvent.getType() == 1)
				{
					// Apply a sort filter
                    // Start from the main results
                    Entry results = this.results;
                    
                    // Apply childward filter?
                    if (this.searchPanel.getChildwardFilter())
                    {
                        // Create a childward search filter
                        Thought currentRoot = App.getMainWindow().getActiveThought();
                        ChildwardFilter childwardFilter = new ChildwardFilter(currentRoot, App.getMainWindow().userSettings.onlyUnderActive);
                        results = childwardFilter.filterChildward(results);
                    }
                    
                    // Apply selection filter?
                    if (this.searchPanel.isSelectionFilter())
                    {
                        SelectionFilter selectionFilter = null;
                        if (this.mainFrame != null)
                        {
                            SelectionPanel selectionDialog = this.mainFrame.getDockedPanel();
                            if (selectionDialog != null)
                            {
                                ThoughtList list = selectionDialog.getList();
                                if (list != null)
                                {
                                    Thought[] children = list.getAllThoughts();
                                    if (children != null && children.length > 0)
                                    {
                                        selectionFilter = new SelectionFilter(children);
                                    }
                                }
                            }
                        }
                        if (selectionFilter != null)
                        {
                            results = selectionFilter.filterSelection(results);
                        }
                    }

                    // Sort results
                    DateSorter sorter = new DateSorter(this.mainFrame);
                    // The sort runs here unconditionally, rather than depending on isSortFilter as
                    // in the other branches, because this event is what turns sorting on.
                    results = sorter.sort(results);

                    this.searchPanel.setSortFilter(true);
					this.searchPanel.showResults(results);
				}
			}
			else if (forEvent instanceof AdvancedSearchEvent)
			{
				AdvancedSearchEvent advancedEvent = (AdvancedSearchEvent)forEvent;
	
				// The thought type and modified-since values are cast to Thought and Date. A value
				// of another type throws ClassCastException here, before the try block begins.
				String query = advancedEvent.getSearchString();
				Thought  thoughtType = (Thought)advancedEvent.getThoughtType();
				Date modifiedSince = (Date)advancedEvent.getModifiedSince();
				
				// Build a search filter
				TimetableList searchFilter = new TimetableList();
				// Filters are added in order: the event's own settings, then the type, then the
				// date. If a constructor throws, the filters added before it are kept and the
				// search still runs.
				try
				{
                    // Add AdvancedSearchFilter to filter results by the event's search settings
					searchFilter.add(new AdvancedSearchFilter(advancedEvent));
						
					// Add ThoughtTypeFilter to filter results by specified thought type
					if (thoughtType != null)
					{
						searchFilter.add(new ThoughtTypeFilter(thoughtType));
					}
						
					// Add ModifiedSinceFilter to filter results by modification time
					if (modifiedSince != null)
					{
						searchFilter.add(new ModifiedSinceFilter(this.mainFrame, modifiedSince));
					}
				}
				catch (Exception ex)
				{
					System.out.println(ex.getMessage());
					ex.printStackTrace();
				}
					
				// Because AdvancedSearchFilter is always added first, the list is empty only if
				// that constructor threw. In that case the search runs with no extra filter but
				// with the same mdfind string.
				if (searchFilter.size() > 0)
				{
                    doSearch(query, searchFilter, advancedEvent.getMdfindString());
				}
				else
				{
                   doSearch(query, null, advancedEvent.getMdfindString());
				}
			}
			else if (forEvent instanceof SuggestedSearchEvent)
			{
				SuggestedSearchEvent suggestedEvent = (SuggestedSearchEvent)forEvent;
	
				if (this.searchPanel != null)
				{
					// A suggested query replaces the stored search text through a normal new
					// search, which also resets all four panel filter flags.
					startSearch(suggestedEvent.getQuery());
				}
			}
			else if (forEvent instanceof SelectionEvent)
			{
				SelectionEvent selectionEvent = (SelectionEvent)forEvent;

				if (this.mainFrame != null)
				{					
					// For types 0 and 1 the event text is a thought id in string form. It is
					// resolved through PhoenixAPI's static getThoughtID, and the thought is
					// selected in the frame.
					if ((selectionEvent.getType() == 1)  ||
						(selectionEvent.getType() == 0))
					{
						// Select the thought whose id is the event's text
						String thoughtId = selectionEvent.getText();
						// getInstance is called with the frame before the static lookup, and its
						// return value is not kept.
						PhoenixAPI.getInstance(this.mainFrame);
						ThoughtId selectedId = PhoenixAPI.getThoughtID(thoughtId);
						this.mainFrame.selectThoughtInternal(selectedId);
					}
					else if (selectionEvent.getType() == 2)
					{
                        // Extract a Request object to get the ID of selected thought
                        Object value = selectionEvent.getValue();

                        // For type 2 the value must be a search Request. Any other value does
                        // nothing.
                        if (value instanceof Request)
                        {
                            PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
                            ThoughtId selectedThoughtID = null;
                            Thought thought = null;
                            Request searchResult = (Request)value;
                            // A "ThoughtID" field in the result wins. Otherwise the result's node
                            // is cast to ThoughtId, which throws ClassCastException if the node is
                            // of another type.
                            TemplateValue idField = searchResult.getValue("ThoughtID");
                            if (idField != null)
                            {
                                selectedThoughtID = PhoenixAPI.getThoughtID(idField.getText());
                            }
                            else
                            {
                                // No ThoughtID field; use the result's own thought id
                                selectedThoughtID = (ThoughtId)searchResult.getNode();
                            }
                            // The resolved thought and the event text, which serves as the
                            // attachment path, are passed together so the frame can select that
                            // attachment on that thought.
                            thought = api.getThought(selectedThoughtID);

                            String attachmentPath = selectionEvent.getText();
                            this.mainFrame.selectAttachment(thought, attachmentPath);
                        }
					}
				}
			}
			else if (forEvent instanceof IndexEvent)
			{
				IndexEvent indexEvent = (IndexEvent)forEvent;
				// Every index event is logged once on arrival, before its type is checked, so
				// unknown types still leave a log line.
				ActivityLog logger = new ActivityLog(this.mainFrame);
				logger.log("IndexEvent listened ["+indexEvent+"]");

				// Create an index builder
				if (indexEvent.getType() == 0)
				{
					// Type 0 builds thoughts from the brain session. Its log goes to
					// "IndexBuilder.log", and status display follows the event's flag.
					IndexBuilder indexer = new IndexBuilder(PhoenixAPI.getInstance(this.mainFrame).getBrainSession(), true, 0.5);
					indexer.setShowStatus(indexEvent.isShowStatus());
					indexer.setLogFile("IndexBuilder.log");
					logger.log("IndexBuilder created [" + indexer + "]");

					// Start indexing
					indexer.scheduleIndexing();
				}
				else if (indexEvent.getType() == 1)
				{
					// Type 1 builds the URL index from the same session, logging to
					// "UrlIndexBuilder.log". Both builders are started only through
					// scheduleIndexing.
					UrlIndexBuilder indexer = new UrlIndexBuilder(PhoenixAPI.getInstance(this.mainFrame).getBrainSession(), true, 4, 0.25);
					indexer.setShowStatus(indexEvent.isShowStatus());
					indexer.setLogFile("UrlIndexBuilder.log");
					logger.log("UrlIndexBuilder created [" + indexer + "]");

					// Start indexing
					indexer.scheduleIndexing();
				}
			}
		}
	}
	
	/**
     * Handles a brain event.
     *
     */
    public void handleEvent(BrainEvent forEvent)
    {
		// Only events 177, 166 and 167 to 169 are acted on. A null event or any other id does
		// nothing.
		if (forEvent != null)
		{
			// Event 177 carries a numeric thought id as text. For example, " 42 " trims to 42 and
			// selects that thought. Text that does not parse leaves id at 0, so nothing is
			// selected.
			if (forEvent.getEventId() == 177)
			{
			    String selectedThoughtId = forEvent.getText();
			    int id = 0;
			    try
			    {
			    	// Text that does not parse is swallowed by the empty catch, which leaves id at
			    	// its default of 0.
			    	id = Integer.parseInt(selectedThoughtId.trim());
			    }
			     catch (NumberFormatException e) 
			     {
			    	 // ignored
			     }
				// Zero doubles as the "no valid id" marker, so an event naming thought id 0 is
				// also ignored.
				if (id != 0)
				{
				    PhoenixAPI.getInstance(this.mainFrame);
				    ThoughtId selectedThoughtID = PhoenixAPI.getThoughtID(id);
					this.mainFrame.selectThoughtInternal(selectedThoughtID);
				}
			}
			else if (forEvent.getEventId() == 166)
			{
                // Event 166 is a search request. It is dropped when it arrives within 2000 ms of
                // the previous 166 and the trimmed text equals the last search, or when no search
                // has been stored yet.
                boolean ignoreSearch = false;
                // Filter out search strings in a short period of time. Treat
                // the latter search strings as duplicates
                String searchString = forEvent.getText();
                // Trace: "cat" searched at t=0, then "cat" at 1500 is dropped (1500 < 2000), then
                // "cat" at 3000 is also dropped (1500 since the last event). "cat" at 5100 runs.
                // "dog" at any time runs, because its text differs.
                if ((System.currentTimeMillis() - this.lastSearchTime < SearchListener.MIN_SEARCH_INTERVAL_MS) &&
                        (this.lastSearchText == null || this.lastSearchText.equals(searchString.trim())))
                {
                    ignoreSearch = true;
                }
                // The clock restarts on every 166 event, ignored or not, so a steady stream of
                // identical requests less than 2 seconds apart keeps being dropped.
                this.lastSearchTime = System.currentTimeMillis();
                if (!ignoreSearch)
                {
                    // The notes panel is marked unmodified for every accepted event, even one
                    // whose text is blank and so starts no search.
                    App.getMainWindow().getNotesPanel().setModified(false);
                    if (searchString != null && searchString.trim().length() > 0)
                        startSearch(searchString.trim());
                }
			}
			else if (forEvent.getEventId() == 167 ||
					(forEvent.getEventId() == 168) ||
					(forEvent.getEventId() == 169))
			{
				// A selection list has changed
				
	    		boolean selectionExists = false;
	    		// The selection counts as existing only when the docked panel's list holds at
	    		// least one thought. A missing frame, panel or list counts as no selection.
	    		if (this.mainFrame != null)           
	    		{
		    		SelectionPanel dialog = this.mainFrame.getDockedPanel();
		    		if (dialog != null)
		    		{
		    			ThoughtList list = dialog.getList();
		    			if (list != null)
		    			{
		    				Thought[] children = list.getAllThoughts();
		    				if (children != null && children.length > 0)
		    				{
		    					selectionExists = true;
		    				}
		    			}
		    		}
	    		}
				
				// When results are currently filtered by selection, a synthetic selection event
				// rebuilds them. Type 0 is used if the selection became empty and type 1
				// otherwise, so the shown list follows the new selection without a new search.
				if (this.searchPanel != null)
				{
					// Update the selection panel
					this.searchPanel.setSelectionExists(selectionExists);
					
					// Were results filtered by selection?
					if (this.searchPanel.isSelectionFilter())
					{
						// Fire a new search event
						if (selectionExists == false)
						{
							SelectionSearchEvent searchEvent = new SelectionSearchEvent(this, 0);
							this.handleSearchEvent(searchEvent);
						}
						else
						{
							SelectionSearchEvent searchEvent = new SelectionSearchEvent(this, 1);
							this.handleSearchEvent(searchEvent);
						}
					}
				}
			}
		}
    }
    
    /**
     * Empty: registration of other listeners needs no action here.
     */
    public void onListenerRegistered(EventListener2 forListener)
    {
    }
	
	/**
	 * Plain searches pass no mdfind string, so on a Mac the file search falls back to matching
	 * file names against the search text.
	 */
	private void search(String forString, Timetable firstFilter)
	{
		doSearch(forString, firstFilter, null);
	}
	
	/**
	 * firstFilter, when given, is added to both index searches after the optional duplicate
	 * filter. The same instance is shared by the two filter lists.
	 */
	private void doSearch(final String forString,
			final Timetable firstFilter,
            final String mdfindString)
	{
		// Is this a search for a thought id?
		ThoughtId id = this.mainFrame.applyDockSettings().findThoughtId(forString);
		// When the text resolves to a thought id, that thought is selected and the method returns
		// at once. The stored text, results and panel flags then stay as they were, and the id
		// case does not need a search panel.
		if (id != null)
		{
			this.mainFrame.selectThoughtInternal(id);
			return;
		}
		
		long startTime = System.currentTimeMillis();
		System.out.println("Searching for: " + forString);

		// Without a panel nothing is searched and results and lastSearchText are left unchanged.
		// Only the timing line is printed.
		if (this.searchPanel != null)
		{
			// Clear search panel
			this.searchPanel.reset();
			this.searchPanel.setChildwardFilter(false);
			this.searchPanel.setSelectionFilter(false);
			this.searchPanel.setAreaFilter(false);
			this.searchPanel.setSortFilter(false);
                
			// Remember text
			this.lastSearchText = forString.trim();

			// Create new results manager
			this.results = new Entry(this.lastSearchText);
		
			// Do search for thoughts
			final SearchEngine engine = SearchEngine.getEngine("PersonalEngine");
            // With no engine registered under that name, the new empty results are still shown, so
            // the panel is cleared rather than left showing stale results.
            if (engine != null)
            {
                // Each index search has its own try block, so a failure in the thoughts search
                // still lets the content search run, and the reverse.
                try
                {
                	// Get a searcher factory
                	final ScheduleFactory factory = engine.getSearcherFactory();
                	
					// The filter list is rebuilt from the current user settings on each search, so
					// changes to avoidDuplicity take effect on the next search.
					try
					{
						
						// Create a results filter
						final TimetableList filter = new TimetableList();
                		
						// Add DuplicatesFilter to remove duplicate results?
						if (App.getMainWindow().userSettings.avoidDuplicity)
						{
							filter.add(new DuplicateFilter());
						}
						// firstFilter is added after the duplicate filter, so results pass the
						// duplicate check first.
						if (firstFilter != null)
						{
							filter.add(firstFilter);
						}
						int maxResults = App.getMainWindow().userSettings.maximumResultsSize;
		                Group icPT = engine.getIndexManager().getIndexConfig("PersonalThoughts");
		                // The result limit is written into the index configuration before the
		                // searcher is created, as a decimal string. For example, a setting of 200
		                // becomes "200". A missing configuration is skipped, leaving the limit the
		                // index already has.
		                if (icPT != null) icPT.put("maxResultsSize", Integer.toString(maxResults));
                		
						// Create a searcher
						final SpellSuggester searcher = factory.create(filter.size() > 0 ? filter : null);
                			
						// Do the search
						final SimpleTermNode query = new SimpleTermNode("Title", this.lastSearchText);
						// The thoughts index is searched on the "Title" field only, and any
						// non-empty filter list goes to the factory. An empty list is passed as
						// null.
						final Entry vrs = searcher.suggest("PersonalThoughts", query);
						final ConfigEntry set = vrs.getGroup("PersonalThoughts");
						// The entry-level suggestions are copied into the stored results only when
						// the "PersonalThoughts" group exists. If the group is missing, its
						// suggestions are dropped too.
						if (set != null)
						{
							int count = set.size();
							System.out.println("  " + 
											count +
											" in " + 
											"PersonalThoughts");

							// Add results to our overall results
							for (int i = 0; i < vrs.size(); i++)
							{
								Suggestion msg = vrs.get(i);
								this.results.add(msg);
							}
							
							// Add set to results
							this.results.add(set);
						}
						else
						{
							System.out.println("  0 in PersonalThoughts");
						}
					}
					catch (Exception ex)
					{
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}

					// The content search matches the same text across the Title, Body and Location
					// fields. Its searcher also receives the frame-bound searchFilter from
					// setMainFrame.
					try
					{
						// Do search for content
						final String [] searchFields = {"Title", "Body", "Location"};
                		
						// Create a results filter
						final TimetableList filter = new TimetableList();
                		
						// Add DuplicatesFilter to remove duplicate results?
						if (App.getMainWindow().userSettings.avoidDuplicity)
						{
							filter.add(new DuplicateFilter());
						}
						if (firstFilter != null)
						{
							filter.add(firstFilter);
						}
						int maxResults = App.getMainWindow().userSettings.maximumResultsSize;
		                Group icPC = engine.getIndexManager().getIndexConfig("PersonalContent");
		                if (icPC != null) icPC.put("maxResultsSize", Integer.toString(maxResults));

						// Create our searcher
						final SpellSuggester searcher = factory.create(filter.size() > 0 ? filter : null, this.searchFilter);
						
						// Do the search
						final SimpleTermNode query = new SimpleTermNode(searchFields, this.lastSearchText, false);
						// The boolean argument of SimpleTermNode differs from the title query,
						// which uses the two-argument form.
						final Entry vrs = searcher.suggest("PersonalContent", query);
						// On a Mac, attachment hits whose id maps to a thought file are removed
						// here, before the group is copied into the results.
						if (OperatingSystem.isMac())
						{
							// Drop attachment results that resolve to a thought file
							ConfigEntry set = vrs.getGroup("PersonalContent");
							Request sr;
							for (int i = 0; set != null && i < set.size(); i++)
							{
								sr = set.get(i);
								if (sr.getType().equals("Attachment")
										&& PhoenixAPI.getInstance(this.mainFrame).getThoughtFile(Integer.parseInt(sr.getId())) != null)
								{
									// After a removal, the index steps back by one so the element
									// that slid into slot i is checked next. For example, with [A,
									// B], removing A sets i to -1, the loop increments it to 0,
									// and B is tested. A non-numeric id makes parseInt throw,
									// which ends this try block and skips the remaining content
									// steps.
									set.removeAt(i--);
								}
							}
						}
						// Add results to our overall results
						final ConfigEntry set = vrs.getGroup("PersonalContent");
						// The group is fetched again after the Mac pruning, so the count printed
						// and the set added reflect the removals.
						if (set != null)
						{
							int count = set.size();
							System.out.println("  " + 
											count +
											" in " + 
											"PersonalContent");
							
							for (int i = 0; i < vrs.size(); i++)
							{
								Suggestion msg = vrs.get(i);
								this.results.add(msg);
							}
							
							// Add set to results
							this.results.add(set);
						}
						else
						{
							System.out.println("  0 in PersonalContent");
						}
						// Mac file-system hits arrive as two extra groups: files tied to thoughts,
						// and calendar, address or message files. They are added only if the
						// content search above did not throw.
						if (OperatingSystem.isMac()) // double check if Mac OS
						{
							ConfigEntry[] vrss = this.searchMacAttachments(mdfindString);
							this.results.add(vrss[0]);
							this.results.add(vrss[1]);
						}
					}
					catch (Exception ex)
					{
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}

                }
                catch (Exception ex)
                {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }

            // Remove duplicates?
            if (App.getMainWindow().userSettings.avoidDuplicity)
            {
            	// Duplicates are merged only between the thoughts and content groups. The Mac
            	// groups added above take no part in this step.
            	DuplicateFilter.mergeDuplicates(this.results.getGroup("PersonalThoughts"),
            									this.results.getGroup("PersonalContent"));
            }
            
            String theDefaultSortOrder = App.getMainWindow().userSettings.defaultSort;
            // Any defaultSort value other than the exact string "Date modified" shows results in
            // their stored order.
            boolean sortByDateModifiedAsDefault = theDefaultSortOrder.equals("Date modified");
	    	if (sortByDateModifiedAsDefault) 
	    	{
	                // What is shown is the sorter's return value, while this.results still refers
	                // to the Entry built here, which re-filter events start from. The sort flag is
	                // set so those events sort again.
	                Entry vrs = this.results;
	                DateSorter sorter = new DateSorter(this.mainFrame);
	                vrs = sorter.sort(vrs);
	                this.searchPanel.setSortFilter(true);
	                this.searchPanel.showResults(vrs);
	    	}
	    	else
	    	{
	    		this.searchPanel.showResults(this.results);
	    	}
			// The count comes from the stored results, not from the sorted value that may have
			// been shown.
			System.out.println(this.results.getCount() + " result(s)");

		}
		
		// Elapsed time in milliseconds, printed even when no search panel was set.
		System.out.println("Search completed in " + (System.currentTimeMillis() - startTime));
	}
		
	private ConfigEntry[] searchMacAttachments(String mdfindString)
	{
		// Must only be called on a Mac. Elsewhere it throws immediately, before any file lookup.
		if (!OperatingSystem.isMac())
		{
			throw new RuntimeException("SearchListener.searchAttachmentsOnMac should only be used on Mac");
		}
		ConfigEntry[] vrs = new ConfigEntry[2];
		final Vector fileList;
		// With no mdfind string, files are matched by name against the last search text. Otherwise
		// the given mdfind query decides which files are found.
		if (mdfindString == null || mdfindString.length() == 0)
		{
			fileList = FileUtils2.findFilesByName( this.lastSearchText );
		}
		else 
		{
			fileList = FileUtils2.findFilesByMdfind( mdfindString);
		}
		// weed out Cal/Add/Msg and related thoughts files
		final Vector relatedFileList = new Vector();
		final Vector camList = new Vector();
		// Each found path goes to one of two lists. Files the dock settings accept as attachments
		// go to the related list. Other files that FileUtils2 recognises as PIM files go to the
		// calendar, address and message list. Everything else is dropped.
		for ( Enumeration enu = fileList.elements(); enu.hasMoreElements(); )
		{
			String filePath = (String)enu.nextElement();
			File f = new File( filePath );
			// isInternal decides the name-match flag that attachFile then uses for this file.
			boolean isFileNameMatch = this.mainFrame.applyDockSettings().getAttachments().isInternal( f );
			// attachFile receives both the file and that flag; a true result sends the path to the
			// related list.
			if ( this.mainFrame.applyDockSettings().attachFile( f, isFileNameMatch ) )
			{
				relatedFileList.add( filePath);
			}
			else if ( FileUtils2.isPimFile( filePath))
			{
				camList.add( filePath);
			}
		}

		// Related files become one result per thought attached at that path. A file attached to
		// three thoughts yields three results.
		final ConfigEntry macRS = new ConfigEntry("PersonalMacContent");
		for ( Enumeration enu = relatedFileList.elements(); enu.hasMoreElements(); )
		{
			String filePath = (String)enu.nextElement();
			Vector ids = this.mainFrame.applyDockSettings().getThoughtCache().getThoughtsAtPath( filePath, true);
			// A related file with no thoughts at its path falls back to the calendar, address and
			// message group instead of being lost.
			if ( ids == null || ids.size() == 0)
			{
				// treat these files as Cal/Add/Msg files
				camList.add( filePath);
			}
			else
			{
				for ( int i = 0; i < ids.size(); i++)
				{
					ThoughtId id = (ThoughtId)ids.elementAt(i);
					int aid = this.mainFrame.applyDockSettings().getAttachments().getAttachmentId( filePath, id);
					// The display name is the text after the last file separator. For example,
					// "/a/b/report.pdf" with "/" gives "report.pdf". With no separator, -1 + 1
					// gives 0 and the whole path is kept.
					Request sr = new Request( id, 
											filePath.substring( filePath.lastIndexOf( OperatingSystem.FILE_SEPARATOR) + OperatingSystem.FILE_SEPARATOR.length()), // name
											aid);
					macRS.add(sr);
				}
			}
		}

		// The catch-all list is prepared in one call before any display name is read from it.
		final ConfigEntry macRS2 = new ConfigEntry("Calendar/Address/Message");
		// prepareFiles is called on the whole list before the display-name lookups below.
		FileUtils2.prepareFiles( camList);
			
		for ( Enumeration enu = camList.elements(); enu.hasMoreElements(); )
		{
			String filePath = (String)enu.nextElement();
			Request sr = new Request(filePath, FileUtils2.getDisplayName( filePath));
			macRS2.add(sr);
		}
		// Always returns exactly two groups, possibly empty, in the order attachments, then
		// calendar, address and message files. doSearch relies on this order.
		vrs[0] = macRS;
		vrs[1] = macRS2;
		return vrs;
	}
	
	/**
	 * Every text-triggered search goes through here, so it has no extra filter and no mdfind
	 * string.
	 */
	private void startSearch( String searchStr)
	{
		this.search( searchStr, null);
	}

    /** Forgets the last search and its results, as the brain they came from closes. */
    public void stop()
    {
        // After this, lastSearchText is null. Any event 166 within 2 seconds of the previous one
        // is then ignored whatever its text, and area events rerun a search with null text.
        lastSearchText = null;
        results = null;
    }
}
