/*
 * Shows the Thoughts currently selected in a Brain as a scrollable list in a floating panel, and
 * keeps that list in step with Brain events. Incoming events arrive through onEvent, which copies
 * each one into a single shared event object. Each case then changes the list and reports the
 * change by filling in that object and firing command codes through fireCommand to the registered
 * listener. The cache, context and desktop fields stay null until event code 100 arrives, and the
 * popup is only created then, so most handlers depend on that event coming first. Bulk deletion
 * waits for a confirmation popup, and path selection runs a breadth search over parent, child and
 * link ids that works from both ends.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.autocomplete.ListRenderer;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.bfc.util.ThoughtEnumerator;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ThoughtRep;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * SelectionPanel displays the currently selected Thoughts from the 
 * Brain in a scrollable list.
 */
public class SelectionPanel 
	extends FloatingPanel
{
	// Panel size
	private final int PANEL_WIDTH = 142;
	/**
	 * Used only as the starting height: setVisible and the resize cases replace it with the height
	 * of area 1 less the height of area 4.
	 */
	private final int PANEL_HEIGHT = 200;
	/**
	 * List of Thoughts displayed on the panel.
	 */
	ThoughtList list = null;
	
	/** ScrollPane containing the list */
	private JScrollPane scrollPane = null;
	
	/** Reference to the Brain's data */
	private Brain cache = null;
	/** The Brain's Context */
    private BrainContext context = null;
	/** The desktop */
	private BrainPanel desktop = null;
	
	/** Creates the panel with the given title and registers it with the context */
	public SelectionPanel(BrainContext context, String title) 
	{
		super(title);
		super.setSize(PANEL_WIDTH,PANEL_HEIGHT);
		super.setLocation(0,0);
		super.setName("Selection:");
		super.setDraggable(false);
		super.setModalType(10);
		list = new ThoughtList(this);
		// Kept so that event code 100 can give the confirmation popup the same title when it
		// builds it.
		title2 = title;
		// Without a close button no clearing listener is attached, and the panel can still be
		// cleared through subtype 169 of event code 170.
		if (closeButton != null) {
			closeButton.addMouseListener(new MouseAdapter() 
			{
				public void mouseClicked(MouseEvent e) 
				{
					if (e.getSource().equals(closeButton)) {
						// The list is emptied before anything is fired, listeners then receive an
						// empty collection with command 169, and the panel hides last.
						list.removeAll();
						event.setResultCollection(createEmptySelection());
						fireCommand((short) 169);
						
						hidePanel();
					}
				}
			});
		}
		
		scrollPane = new JScrollPane(list);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setContent(scrollPane);
		// This uses the constructor argument; the field of the same name stays null until event
		// code 100 stores the Brain context.
		context.setGroupActionDialog(this);
	}
	
	/** Set the rendering mechanisms for the list */
	public void setListRenderer(ListRenderer listRenderer) {
		list.setListRenderer(listRenderer);
	}
	
	/** Enable or disable visible popup list for selected thoughts */
	public void setListEnabled(boolean enable) {
		list.setPopupEnabled(enable);
	}
	
	/** Toggle auto-refresh behavior, where Selection attempts to track changes in the Brain */
	public void setAutoRefresh(boolean enable) {
		// The flag is read only by event codes 151 and 200, which call refreshSelectedFromCache
		// when it is true.
		autoRefresh = enable;		
	}

	/** Return the popup state of the list */
	public boolean hasSelection() {
		// Returns the list's popup flag, which is independent of whether the list holds any
		// Thoughts.
		return list.isPopupEnabled();
	}
	
	/**
	 * Defaults to true, so the selection tracks Brain changes unless setAutoRefresh(false) is
	 * called.
	 */
	private boolean autoRefresh = true;
	/** Panel title */
	private String title2 = null;

	/**
	 * Used only by subtype 167 of event code 170: refresh() runs after each added Thought and
	 * setActive(true) runs once at the end.
	 */
	Activatable callback = null;
	public void setCallback(Activatable callback){
	  this.callback = callback;
	}
	/**
	 * Shows or hides the panel, resizing and positioning it when its visibility changes.
	 */
	public void setVisible(boolean flag) 
	{
		boolean refresh = false;
		// The XOR is true only when the requested visibility differs from the current one; showing
		// a panel that is already visible neither resizes it nor fires 152.
		if (flag ^ isVisible()) {
			refresh = true;	
		}
		// The context field is null until event code 100, so before that the panel keeps its
		// constructor size and position.
		if (context != null && refresh) {
			fireCommand((short) 152);
			// For example, an area 1 that is 600 pixels high with an area 4 that is 40 pixels high
			// gives a 560-pixel panel at the left edge, level with the top of area 1.
			Rectangle r = context.getAreaBounds(1);
			// Subtract the height of area 4
			r.height -= context.getAreaBounds(4).getHeight();
			super.setSize(PANEL_WIDTH, r.height);
			super.setLocation(0, r.y);
		}
		super.setVisible(flag);
		// Runs on every call, even when nothing changed, so the children always match the content
		// size.
		updateBounds();
	}
	
	private int offset = 0;
	/** Utility to resize contained panels relative to this panel's content size  */
	private void updateBounds() 
	{
		Dimension dim = getContentSize();
		// The list and the scroll pane both take the full content area, each starting at the
		// content origin.
		list.setBounds(0,0,dim.width,dim.height);
		scrollPane.setBounds(0,0,dim.width,dim.height);
	}
	
	/** Return the list of selected Thoughts */
	public ThoughtList getList() {
		return list;
	}
	
	/** Hide the panel */
	final void hidePanel() 
	{
		// Goes through setVisible so that command 152 and the resize happen when the panel
		// actually changes state.
		this.setVisible(false);
	}
	
	final void fireCommand(short type) 
	{
		// With no listener the command is dropped, and the event fields that callers already set
		// stay on the shared object.
		if (listener != null) {
			// The same event object serves every command, so only the source and type are reset
			// here; callers set the thought and the result collection before firing.
			event.setSource(this);
			event.setEventType(type);
			listener.handleEvent(event);		
		}
	}
	
	/** Helper method to create selection with a single thought */
	private ResultCollection createSelection(Thought t) 
	{
		// The links vector stays empty, so the collection carries the single Thought and nothing
		// else.
		Vector links = new Vector();
		Vector thoughts = new Vector();
		thoughts.addElement(t);
		return new ItemCollection(links, thoughts);
	}
	
	final ResultCollection createEmptySelection() 
	{
		Vector links = new Vector();
		Vector thoughts = new Vector();
		return new ItemCollection(links, thoughts);
	}
	
	//--------------------------------------------------
	/**
	 * Refresh the currently selected thoughts from the Brain.  This method will walk the
	 * list of selected thoughts and check the brain for an equivalent thought.  If there
	 * is not a match, the thought will be removed from the list.  If the thought is found,
	 * all UI components will get the new thought data. 
	 */
	private void refreshSelectedFromCache() 
	{
		// The loop walks this array, whose length was fixed before any removals, so removing
		// Thoughts from the list inside the loop does not shift the iteration.
		Object[] selectedThoughts = list.getAllThoughts();
		if (selectedThoughts.length > 0) 
		{
			int i = 0;
			Vector thoughtsMissingFromCache = new Vector();
			Vector links = new Vector();
			for (i = 0; i < selectedThoughts.length; i++) 
			{
				Thought t = (Thought) selectedThoughts[i];
				// The lookup is by id; a null result means the Brain no longer holds that Thought.
				Thought cacheT = cache.getThought(t.getId());
				if (cacheT == null) 
				{
					list.removeThought(t);
					// Account for the case where the Thought is no longer in the Brain
					thoughtsMissingFromCache.addElement(t);
				} 
				else 
				{
					// Only fire the events for the Thoughts that were different
					if (list.updateThought(cacheT)) 
					{
						// A changed Thought is reported as 168 followed by 167, each with a
						// one-Thought collection, the same pair that event code 106 fires.
						event.setThought(cacheT);
						event.setResultCollection(createSelection(cacheT));
						fireCommand((short) 168);
						fireCommand((short) 167);
					}
				}
			}
			// All the Thoughts have been removed, clear the panel
			if (list.isEmpty())
				hidePanel();
			
			if (thoughtsMissingFromCache.size() > 0) 
			{
				// All vanished Thoughts are reported together in one 168 command, after the panel
				// may already have hidden.
				ResultCollection missingResults = new ItemCollection(links, thoughtsMissingFromCache);
				event.setResultCollection(missingResults);
				fireCommand((short) 168);
			}
		}
	}
	//--------------------------------------------------
	
	//--------------------------------------------------
	// Pop-up dialogs
	//--------------------------------------------------
	
	/** Dialog used to confirm the bulk delete */
	MessageDialog popup = null;
	
	/**
	 * Set text and show the popup overlay. Position it relative to parent content area.
	 */
	private void showPopupMessage(String msg) 
	{
		// Both popup and context are set only by event code 100, which must have arrived before
		// this is called.
		popup.setText(msg);
		Rectangle plexRect = context.getAreaBounds(1);
		// Places the dialog 20 pixels right of and below the top-left corner of area 1.
		popup.setLocation(plexRect.x + 20, plexRect.y + 20);
		popup.setVisible(true);
	}
	
	//--------------------------------------------------
	// Bulk actions
	//--------------------------------------------------
	private boolean suppressEvents = false;
	/**
	 * Bulk delete all selected Thoughts.  This method will loop over all selected Thoughts
	 * and execute Brain delete commands, which will affect the local cache.
	 */
	final void deleteSelectedThoughts() 
	{
		Object[] selectedThoughts = list.getAllThoughts();
		int i = 0;
		Vector thoughts = new Vector();
		Vector links = new Vector();
		for (i = 0; i < selectedThoughts.length; i++) 
		{
				// The Brain's current Thought is left out here; the loop below also skips it,
				// along with the Website id.
				if (selectedThoughts[i].equals(cache.getCurrentThought()) == false) {
					thoughts.addElement(selectedThoughts[i]);
				}
		}
		ResultCollection collection = new ItemCollection(links, thoughts);
		ThoughtEnumerator brainEnum = collection.enumerate();
		while (brainEnum.hasMore()) 
		{
			Thought t = brainEnum.next();
			if (!t.equals(cache.getCurrentThought()) && !t.getId().equals(cache.getWebsiteId())) {
				// Sets a forced, recursive delete with notification turned off on the shared
				// event, then hands it to the Brain.
				event.setCommand((short)155);
				event.setThought(t);
				event.setForce(true);
				event.setRecursive(true);
				// Suppress notifications for this event
				event.setNotify(false);
				// Commands 155 and 168 are fired only when the Brain accepts the delete, and 168
				// carries the deleted Thought alone.
				if (cache.dispatch(event)) {
					suppressEvents = true;
					fireCommand((short) 155);
					suppressEvents = false;
					event.setResultCollection(createSelection(t));
					suppressEvents = true;
					fireCommand((short) 168);
					suppressEvents = false;
				}
			}
		}
		// Nothing in this method removes entries from the list, so the panel hides only if the
		// list is already empty by this point.
		if (list.isEmpty())
			hidePanel();
	}
	/** Handles the Brain events that affect the selection. */
	public synchronized void onEvent(BrainEvent e) 
	{
		// The superclass sees the raw event first; this class then works on its copy.
		super.onEvent(e);
		
		// The incoming event is copied into the shared object, so the setters below change that
		// copy and never e.
		e.copyTo(event);
		event.setSource(this);
		switch(event.getEventCode()) 
		{
			case 63: // Select the neighborhood of the hovered Thought: parents, children or links
				switch(e.getSubType()) 
				{
					case 260:
						ThoughtRep rep = context.currentRep;
						if (rep != null) 
						{
							Thought t = rep.getThought();
							// hitPart minus 2 picks the gate: 0 children (the bottom gate), 1 parents
							// (the top gate), 2 links. Any other part selects just the hovered Thought
							// and toggles it. Gate clicks only add.
							int part = context.hitPart - 2;
							boolean clickedOnGate = true;
							Vector ids = null;
							switch (part) {
								case 0:
									ids = t.getChildIds();
									break;
								case 1:
									ids = t.getParentIds();
									break;
								case 2:
									ids = t.getLinkIds();
									break;
								default:
									ids  = new Vector();
									ids.addElement(t.getId());
									clickedOnGate = false;
							}
							Enumeration iterator = ids.elements();
							while (iterator.hasMoreElements()) {
								// Ids that the Brain does not hold are skipped silently.
								Thought thought = cache.getThought((ThoughtId)iterator.nextElement());
								if (thought != null) {
									boolean added = list.addThought(thought);
									if (added) {
										event.setThought(thought);
										event.setResultCollection(createSelection(thought));
										fireCommand((short) 167);
										if (!isVisible()) {
											setVisible(true);
										}
									}
									// When the hovered Thought itself was clicked and it was
									// already in the list, the failed add turns into a removal,
									// which toggles it.
									if (!added && !clickedOnGate) {
										boolean removed = list.removeThought(thought);
										if (removed) {
											event.setThought(thought);
											event.setResultCollection(createSelection(thought));
											fireCommand((short) 168);
											if (list.isEmpty())
												hidePanel();
										}
									}
								}
							}
						}
						break;
				}
				break;
			case 65: // Select the path between the current Thought and the hovered Thought
				switch(e.getSubType()) 
				{
					case 260:
						if (context.currentRep != null) 
						{
							Thought destTht = context.currentRep.getThought();
							Thought srcTht = cache.getCurrentThought();
							// The list is cleared without firing 168 for the old entries; only
							// additions are reported.
							list.removeAll();
							// A search limit of 7 lets each end expand four steps; see
							// findPathThoughts.
							Vector ids = findPathThoughts(srcTht.getId(),destTht.getId(), 7);
							Enumeration iterator = ids.elements();
							while (iterator.hasMoreElements()) {
								Thought thought = cache.getThought((ThoughtId)iterator.nextElement());
								if (thought != null) {
									list.addThought(thought);
									event.setThought(thought);
									event.setResultCollection(createSelection(thought));
									fireCommand((short) 167);
									if (!isVisible()) {
										setVisible(true);
									}
								}
							}
						}
						break;
				}
				break;
			case 100:
				// This is the only place cache, context and desktop are set, and the list receives
				// the same references along with the listener.
				cache = e.getBrain();
				context = e.getBrainContext();
				desktop = e.getPanel();
				list.attach(e.getBrain(), e.getBrainContext(), listener, desktop);
				// The dialog is created with type 4 and the panel's title, then added to the
				// desktop and registered as one of its internal listeners.
				popup = new MessageDialog((short) 4, title2);
				desktop.add( popup );
				desktop.addInternalListener(popup);
				popup.addMouseListener(new MouseAdapter() 
				{
					public void mouseClicked(MouseEvent e) 
					{
						// Result 10 hides the dialog and runs the bulk delete, result 13 only
						// hides it, and any other result leaves the dialog open.
						switch (popup.getResult()) {
							case 10:
								popup.setVisible(false);
								// Invoke the final delete command
								deleteSelectedThoughts();
								break;
							case 13:
								popup.setVisible(false);
								break;
						}
					}
				});
				break;
			case 104:
				// When selectThought returns false, the list's currently selected index is dropped
				// from its set of selected indices; when nothing is selected (index -1), nothing
				// changes.
				if (!list.selectThought(e.getThought())) {
					int i = list.getSelectedIndex();
					int[] currentSelectedItems = list.getSelectedIndices();
					int[] newCurrentSelectedItems = (int[])null;
					if (i >= 0) {
						newCurrentSelectedItems = list.removeSelectedIndex(currentSelectedItems, i);
						list.setSelectedIndices(newCurrentSelectedItems);
					}
				}
				break;
			case 106:
				// Commands are fired only when the Thought is in the list and its data actually
				// changed.
				if (e.getDestThought() != null && list.updateThought(e.getDestThought())) 
				{
					Thought t = e.getDestThought();
					event.setThought(t);
					event.setResultCollection(createSelection(t));
					fireCommand((short) 168);
					fireCommand((short) 167);
				}
				break;
			case 108:
				if (list.removeThought(e.getThought())) 
				{
					// The panel hides before 168 is fired, so listeners hear about the removal
					// after the panel has closed.
					if (list.isEmpty())
						hidePanel();
					
					Thought t = e.getThought();
					event.setThought(t);
					event.setResultCollection(createSelection(t));
					fireCommand((short) 168);
				}
				break;
			case 170:
				// The subtypes are tested in separate if statements, but each compares against a
				// different constant, so at most one branch runs; updateTitle runs after any of
				// them.
				if (event.getSubType() == 1265) {
					Thought tmp = list.getSelectedThought();
					if (tmp != null) {
						event.setThought(tmp);
						// Command 52 carries the highlighted list entry and leaves the list
						// unchanged.
						fireCommand((short) 52);
					}
				}
				if (event.getSubType() == 1267) {
					Thought tmp = list.getSelectedThought();
					if (tmp != null) {
						list.removeThought(tmp);
						event.setThought(tmp);
						event.setResultCollection(createSelection(tmp));
						fireCommand((short) 168);
						if (list.isEmpty())
							hidePanel();
					}
				}
				if (event.getSubType() == 169) {
					list.removeAll();
					event.setResultCollection(createEmptySelection());
					fireCommand((short) 169);
					hidePanel();
				}
				
				if (event.getSubType() == 168) {
					// The collection comes from the event's data, and each Thought actually
					// removed gets its own 168 command.
					ResultCollection collection = (ResultCollection)event.getData();
					if (collection != null) 
				    {
						ThoughtEnumerator brainEnum = collection.enumerate();
						while (brainEnum.hasMore()) 
						{
							Thought t = brainEnum.next();
							boolean removed = list.removeThought(t);
							if (removed) {
								event.setResultCollection(createSelection(t));
								fireCommand((short) 168);
								if (list.isEmpty())
									hidePanel();
							}
						}
					}
				}
				if (event.getSubType() == 167) {
					ResultCollection collection = (ResultCollection)event.getData();
					// The thread synchronizes on the panel, so it waits until this synchronized
					// onEvent returns before it adds anything.
					new Thread(new Runnable() 
					{
						public void run() 
						{
							synchronized (SelectionPanel.this) {
							if (collection != null) {
								ThoughtEnumerator brainEnum = collection.enumerate();
								while (brainEnum.hasMore()) 
								{
									Thought t = brainEnum.next();
									list.addThought(t);
							        if (callback != null) {
							          callback.refresh();}
								}
								// Command 167 fires once after all the adds, using whatever state
								// the shared event holds at that moment.
								fireCommand((short) 167);
								if (!isVisible()) {
									setVisible(true);
								}
							}
							}
							// setActive(true) runs even when the collection was null.
							if (callback != null) 
		                        callback.setActive(true);
		                    }
					  }).start();
					
				}
					
				if (event.getSubType() == 155) {
					// For example, a list with 3 entries produces "You are about to delete 3
					// Thoughts." The delete itself waits for OK in the popup.
					String msg = new StringBuffer("You are about to delete ")
						.append(((DefaultListModel)list.getModel()).getSize())
						.append(" Thoughts.\nDeleting Thoughts can not be undone.\nClick OK to delete the Thoughts, or click CANCEL.")
						.toString();
					showPopupMessage(msg);
				}
				
				if (event.getSubType() == 157) {
					// Each selected Thought other than the event's Thought becomes a target, and
					// the type code is taken once before the loop.
					int type = event.getTypeCode();
					int i = 0;
					Thought sourceThought = event.getThought();
					Object[] selectedThoughts = list.getAllThoughts();
					Vector thoughts = new Vector();
					Vector links = new Vector();
					for (i = 0; i < selectedThoughts.length; i++) 
					{
						thoughts.addElement(selectedThoughts[i]);
					}
					ResultCollection collection = new ItemCollection(links, thoughts);
					ThoughtEnumerator brainEnum = collection.enumerate();
					while (brainEnum.hasMore()) 
					{
						Thought t = brainEnum.next();
						if (sourceThought != null && t != null && !t.equals(sourceThought)) {
								event.setSource(sourceThought);
								event.setTarget(t);
								event.setType((byte)type);
								event.setRecursive(true);
								event.setSource(this);
								event.setNotify(false);
								event.setCommand((short)157);
								// Commands 158 and 157 are fired only when the Brain accepts the
								// command for that target.
								if (cache.dispatch(event)) {
									fireCommand((short) 158);
									fireCommand((short) 157);
								}
							}
					}
				}
				
				// Runs the same loop as subtype 157 without a type, and fires only 158 on success.
				if (event.getSubType() == 158) {
					Object[] selectedThoughts = list.getAllThoughts();
					int i = 0;
					Thought sourceThought = event.getThought();
					Vector thoughts = new Vector();
					Vector links = new Vector();
					for (i = 0; i < selectedThoughts.length; i++) {
						thoughts.addElement(selectedThoughts[i]);
					}
					ResultCollection collection = new ItemCollection(links, thoughts);
					ThoughtEnumerator brainEnum = collection.enumerate();
					while (brainEnum.hasMore()) 
					{
						Thought t = brainEnum.next();
						if (sourceThought != null && t != null && !t.equals(sourceThought)) {
							event.setSource(sourceThought);
							event.setTarget(t);
							event.setRecursive(true);
							event.setSource(this);
							event.setNotify(false);
							event.setCommand((short)158);
							if (cache.dispatch(event)) {
								fireCommand((short) 158);
							}
						}
					}
				}
				// The title shows the entry count, for example "Selection (4)".
				updateTitle();
				break;
			case 151:
			case 200:
				// With autoRefresh turned off, these codes only update the title.
				if (autoRefresh == true) {
					refreshSelectedFromCache();					
				}
				updateTitle();
				break;
			case 352:
			case 365:
				// Repeats the sizing from setVisible without firing 152, and only while the panel
				// is shown.
				if (isVisible()) {
					Rectangle rect = context.getAreaBounds(1);
					// Subtract the height of area 4
					rect.height -= context.getAreaBounds(4).getHeight();
					super.setSize(PANEL_WIDTH, rect.height);
					super.setLocation(0, rect.y);
					updateBounds();
				}
				break;
		}
	}
	
	private void updateTitle() {
		super.setName(new StringBuffer("Selection (")
			.append(list.getThoughtCount())
			.append(")").toString());
	}
	
	/**
	 * Searches from both ends at once: each round records the current frontiers as visited, treats
	 * every id visited from both sides as a meeting point, and otherwise expands both frontiers
	 * one step through parents, children and links. The result holds the meeting points and,
	 * through recursion, the paths to them; src and dest are added only when a meeting point was
	 * found, and ids may repeat.
	 */
	private Vector findPathThoughts(final ThoughtId src, final ThoughtId dest, int maxDistance)
	{
	  Vector ids = new Vector();
	  Vector curSrcList = new Vector();
	  Vector curDestList = new Vector();
	  Vector srcList = new Vector();
	  Vector destList = new Vector();
	  Vector intermediates = new Vector();
	  int distanceChecked = 0;
	  boolean found = false;
	  curSrcList.addElement(src);
	  curDestList.addElement(dest);
	  while (true) {
	    srcList.addAll(curSrcList);
	    destList.addAll(curDestList);
	    Enumeration iterator = destList.elements();
	    while (iterator.hasMoreElements()) {
	      ThoughtId testID = (ThoughtId)iterator.nextElement();
	      if (srcList.contains(testID)) {
	        found = true;
	        intermediates.addElement(testID);
	      }
	    }
	    // The test runs before the increment, so with maxDistance 7 rounds happen at 0, 2, 4, 6
	    // and 8, and the round at 8 is the last.
	    if (found || (distanceChecked>maxDistance)) {
      break;
	    }
	    // Grows by 2 per round because both frontiers advance one step.
	    distanceChecked +=2;
	    curSrcList = collectRelatedIds(curSrcList);
	    // Visited ids are removed so a frontier only holds ids not yet reached from that side.
	    curSrcList.removeAll(srcList);
	    curDestList = collectRelatedIds(curDestList);
	    curDestList.removeAll(destList);
	  }
	  ids.addAll(intermediates);
	  // Meeting points found after more than one round lie several steps from each end, so each
	  // half of the path is searched again with a limit that is 2 smaller.
	  if (distanceChecked > 2) {
      // Also collect the paths from both ends to each intermediate Thought
      Enumeration iterator = intermediates.elements();
      while (iterator.hasMoreElements()) {
        ThoughtId testID = (ThoughtId)iterator.nextElement();
        ids.addAll(findPathThoughts(src, testID, maxDistance-2));
        ids.addAll(findPathThoughts(dest, testID, maxDistance-2));
      }
	  }
	  if (found) {
	    ids.addElement(src);
	    ids.addElement(dest);
	  }
	  return ids;
	
	}
	
	private Vector collectRelatedIds(Vector input)
	{
	  Vector output = new Vector();
	  Enumeration iterator = input.elements();
    while (iterator.hasMoreElements()) {
      ThoughtId curId = (ThoughtId)iterator.nextElement();
      // The first pass loads and completes every Thought before the second pass reads any
      // relations.
      Thought curTht = cache.loadThought(curId);
      cache.ensureLoaded(curTht);
    }
	  iterator = input.elements();
	  while (iterator.hasMoreElements()) {
      ThoughtId curId = (ThoughtId)iterator.nextElement();
      Thought curTht = cache.loadThought(curId);
      // The output may contain duplicates and ids that were already visited; the caller strips the
      // visited ones with removeAll.
      output.addAll(curTht.getParentIds());
      output.addAll(curTht.getChildIds());
      output.addAll(curTht.getLinkIds());
	  }
	  return output;
	}
}
