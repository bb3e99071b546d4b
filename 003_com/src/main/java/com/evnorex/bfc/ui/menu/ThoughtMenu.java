/*
 * Builds an AWT popup menu over a brain panel and turns menu choices about thoughts into brain
 * events sent back to that panel. showMenu stores the event and the source and destination
 * thoughts, sets which selection items are enabled and how they are labelled, and then shows the
 * popup for one popup code. When an item is picked, the inner listener rewrites the stored event's
 * type, thought and link fields and passes it to the panel through sendEvent. showMenu must run
 * before any item fires, because the listener reads the fields it sets.
 */
package com.evnorex.bfc.ui.menu;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.brain.Thought;

/**
 * AWT popup for thoughts, opened from a brain event. Only the items added in initMenu appear in it.
 */
public class ThoughtMenu {

	/**
	 * Attached to the panel in initMenu, so show can place it relative to that panel.
	 */
	PopupMenu		popupMenu = new PopupMenu();
	MenuItem		unlinkItem = new MenuItem("Unlink");
	MenuItem		activateItem = new MenuItem("Activate Thought");
	MenuItem		activateAltItem = new MenuItem("Activate Thought");
	MenuItem		activateOtherItem = new MenuItem("Activate Thought");
	MenuItem		deleteSelectedItem = new MenuItem("Delete Selected Thoughts");
	MenuItem		deleteItem = new MenuItem("Delete Thought");
	MenuItem		deleteAltItem = new MenuItem("Delete Thought");
	MenuItem		createPinItem = new MenuItem("Create Pin");
	MenuItem		createPinAltItem = new MenuItem("Create Pin");
	MenuItem		createPinOtherItem = new MenuItem("Create Pin");
	MenuItem		removePinItem = new MenuItem("Remove Pin");
	MenuItem		addParentItem = new MenuItem("Add a Parent");
	MenuItem		addParentAltItem = new MenuItem("Add a Parent");
	MenuItem		asParentsItem = new MenuItem("As Parents of <Active Thought>");
	MenuItem		linkAsParentItem = new MenuItem("Link as Parent of Active Thought");
	MenuItem		addChildItem = new MenuItem("Add a Child");
	MenuItem		addChildAltItem = new MenuItem("Add a Child");
	MenuItem		asChildrenItem = new MenuItem("As Children of <Active Thought>");
	MenuItem		linkAsChildItem = new MenuItem("Link as Child of Active Thought");
	MenuItem		addJumpItem = new MenuItem("Add a Jump");
	MenuItem		addJumpAltItem = new MenuItem("Add a Jump");
	MenuItem		asJumpsItem = new MenuItem("As Jumps of <Active Thought>");
	MenuItem		linkAsJumpItem = new MenuItem("Link as Jump of Active Thought");
	MenuItem		editItem = new MenuItem("Edit Thought");
	MenuItem		clearSelectionItem = new MenuItem("Clear Selection");
	MenuItem		removeFromSelectionItem = new MenuItem("Remove <Thought> from Selection");
	MenuItem		unlinkSelectedItem = new MenuItem("Unlink Selected Thoughts From <Active Thought>");
	Menu			linkSelectedMenu = new Menu("Link Selected Thoughts");
	MenuItem		separator = new MenuItem("-");
	MenuItem		separatorAlt = new MenuItem("-");
	/**
	 * A single shared instance registered on every wired item; it tells items apart by object
	 * identity.
	 */
	ThoughtMenuListener	actionListener;
	BrainPanel		app = null;
	/**
	 * Set by each showMenu call and read later by the listener, so all three describe the last
	 * opening of the menu.
	 */
	BrainEvent		currentEvent = null;
	Thought		sourceThought = null;
	Thought		destThought = null;
	/**
	 * Used here only to look up the active thought's id when checking the selection.
	 */
	Brain			brain = null;

	/**
	 * app must be assigned before initMenu runs, because initMenu casts it to JComponent and adds
	 * the popup to it.
	 */
	ThoughtMenu(BrainPanel m_app, Brain brain)
	{
		app = m_app;
		this.brain = brain;
		initMenu();
	}

	/**
	 * Any popup value other than 273 still updates the stored thoughts and item states but shows
	 * nothing.
	 */
	public void showMenu(int popup, BrainEvent evt, Thought sourceThought, Thought destThought)
	{
		int x = evt.getX();
		int y = evt.getY();
		this.sourceThought = sourceThought;
		this.destThought = destThought;
		currentEvent = evt;
		// With an empty selection, the whole block below is skipped, so enabled states and labels
		// keep whatever the previous call set.
		Thought tmp[] = (Thought[])evt.getSelection();
		if (tmp.length > 0) {
			// the active thought alone cannot be deleted or linked to itself
			if ((tmp.length == 1) && tmp[0].getId().equals(brain.getActiveThought().getId())) {
				deleteSelectedItem.setEnabled(false);
				deleteItem.setEnabled(false);
				deleteAltItem.setEnabled(false);
				asParentsItem.setEnabled(false);
				linkAsParentItem.setEnabled(false);
				asChildrenItem.setEnabled(false);
				linkAsChildItem.setEnabled(false);
				asJumpsItem.setEnabled(false);
				linkAsJumpItem.setEnabled(false);
				linkSelectedMenu.setEnabled(false);
			}
			else {
				deleteSelectedItem.setEnabled(true);
				deleteItem.setEnabled(true);
				deleteAltItem.setEnabled(true);
				asParentsItem.setEnabled(true);
				linkAsParentItem.setEnabled(true);
				asChildrenItem.setEnabled(true);
				linkAsChildItem.setEnabled(true);
				asJumpsItem.setEnabled(true);
				linkAsJumpItem.setEnabled(true);
				linkSelectedMenu.setEnabled(true);
			}
			// Labels take the source thought's name, so a source named Ideas gives "As Children of
			// Ideas" and "Unlink Selected Thoughts From Ideas".
			asParentsItem.setLabel(new StringBuffer("As Parents of ").append(this.sourceThought.getName()).toString());
			asChildrenItem.setLabel(new StringBuffer("As Children of ").append(this.sourceThought.getName()).toString());
			asJumpsItem.setLabel(new StringBuffer("As Jumps of ").append(this.sourceThought.getName()).toString());
			unlinkSelectedItem.setLabel(new StringBuffer("Unlink Selected Thoughts From ").append(this.sourceThought.getName()).toString());

			// Without a destination there is nothing to remove, so the item is disabled and its
			// placeholder label is restored.
			if (this.destThought == null) {
				removeFromSelectionItem.setEnabled(false);
				removeFromSelectionItem.setLabel("Remove <Thought> from Selection");
			}
			else {
				removeFromSelectionItem.setEnabled(true);
				removeFromSelectionItem.setLabel(new StringBuffer("Remove ").append(this.destThought.getName()).append(" from Selection").toString());
			}
			// Stops at the first selected thought that the source has a nonzero link type with;
			// for example, with three selected thoughts where only the second is linked, the loop
			// exits after index 1.
			boolean related = false;
			for(int i = 0;i < tmp.length && !related; i++) {
				Thought   thought = tmp[i];
				byte type = this.sourceThought.getLinkType(thought.getId());
				if(type != 0)
					related = true;
			}
			// Unlinking is offered only when at least one selected thought is already linked to
			// the source.
			if(related)
				unlinkSelectedItem.setEnabled(true);
			else
				unlinkSelectedItem.setEnabled(false);
		}
		switch(popup)
		{
		case 273:
			popupMenu.show((JComponent)app,x,y);
			break;
		default:
			break;
		}
	}

	/**
	 * Each branch changes the event saved by the last showMenu call and passes that same object
	 * on. Setters from earlier branches are not reset here.
	 */
	class ThoughtMenuListener implements ActionListener {

		public ThoughtMenuListener() {
		}
			
		/**
		 * Exactly one branch runs per action; an item with no listener never reaches here.
		 */
		public void actionPerformed(ActionEvent e) {
			Object eSrc = e.getSource();
			// this is the standard action to edit a thought
			if(eSrc == editItem) {
				// Editing and the three add-link branches share type 255; the subtype separates
				// edit (154) from adding a link (156).
				currentEvent.setType((short)255);
				currentEvent.setSubType((short)154);
				currentEvent.setThought(sourceThought);
				currentEvent.setRedraw(true);
				sendEvent(currentEvent);
			}
			else if(eSrc == activateItem ||
				eSrc == activateAltItem ||
				eSrc == activateOtherItem )
			{
				currentEvent.setType((short)52);
				currentEvent.setThought(sourceThought);
				sendEvent(currentEvent);
			}
			else if(eSrc == createPinItem ||
				eSrc == createPinAltItem ||
				eSrc == createPinOtherItem  ||
				eSrc == removePinItem)
			{
				
			}
			else if(eSrc == unlinkItem) {
				// The only branch that sets both source and destination, so the receiver gets the
				// specific pair of thoughts to unlink.
				currentEvent.setType((short)158);
				currentEvent.setThought(sourceThought);
				currentEvent.setSourceThought(sourceThought);
				currentEvent.setDestThought(destThought);
				currentEvent.setRedraw(true);
				sendEvent(currentEvent);
			}
			else if(eSrc == addChildItem ||
				eSrc == addChildAltItem)
			{
				currentEvent.setType((short)255);
				currentEvent.setSubType((short)156);
				// Add-link branches differ only in link type: 1 for child items, 2 for parent
				// items and 3 for jump items.
				currentEvent.setLinkType(1);
				currentEvent.setThought(sourceThought);
				currentEvent.setRedraw(true);
				sendEvent(currentEvent);
			}
			else if(eSrc == addJumpItem ||
					eSrc == addJumpAltItem)
			{
				currentEvent.setType((short)255);
				currentEvent.setSubType((short)156);
				currentEvent.setLinkType(3);
				currentEvent.setThought(sourceThought);
				sendEvent(currentEvent);
			}
			else if(eSrc == addParentItem ||
					eSrc == addParentAltItem)
			{
				currentEvent.setType((short)255);
				currentEvent.setSubType((short)156);
				currentEvent.setLinkType(2);
				currentEvent.setThought(sourceThought);
				sendEvent(currentEvent);
			}
			else if(eSrc == deleteSelectedItem ||
					eSrc == deleteItem ||
					eSrc == deleteAltItem)
			{		
				currentEvent.setType((short)155);
				currentEvent.setThought(sourceThought);
				currentEvent.setRedraw(true);
				// Delete is the only action that asks for confirmation, besides repainting.
				currentEvent.setConfirm(true);
				sendEvent(currentEvent);
			}
			else if(eSrc == asParentsItem ||
					eSrc == linkAsParentItem)
			{		
				// Linking the selection uses type 157 with the same link-type values as the add
				// branches: 2 here for parents, 1 for children and 3 for jumps.
				currentEvent.setType((short)157);
				currentEvent.setThought(sourceThought);
				currentEvent.setLinkType(2);
				sendEvent(currentEvent);
			}
			else if(eSrc == asChildrenItem ||
				eSrc == linkAsChildItem)
			{		
				currentEvent.setType((short)157);
				currentEvent.setThought(sourceThought);
				currentEvent.setLinkType(1);
				sendEvent(currentEvent);
			}
			else if(eSrc == asJumpsItem ||
				eSrc == linkAsJumpItem)
			{		
				currentEvent.setType((short)157);
				currentEvent.setThought(sourceThought);
				currentEvent.setLinkType(3);
				sendEvent(currentEvent);
			}
			else if(eSrc ==  clearSelectionItem) {
				// Only the type changes; the event keeps the selection it carried when the menu
				// opened.
				currentEvent.setType((short)169);
				sendEvent(currentEvent);
			}
			else if(eSrc == removeFromSelectionItem)
			{
				currentEvent.setType((short)168);
				// Overwrites the stored event's selection with a one-element array holding the
				// destination thought, so the event now names only the thought to drop.
				currentEvent.setSelection(buildThoughtSelection(destThought));
				sendEvent(currentEvent);			
			}
			else if(eSrc == unlinkSelectedItem) {
				// Shares type 158 with the single-link unlink branch but sets only the thought,
				// leaving the event's selection as it was when the menu opened.
				currentEvent.setType((short)158);
				currentEvent.setThought(sourceThought);
				sendEvent(currentEvent);
			}
		}
	}

	/**
	 * Builds a selection holding exactly the given thought, in the form showMenu reads an event's
	 * selection. A null thought is stored as it is.
	 */
	private Thought[] buildThoughtSelection(Thought thought)
	{
		return new Thought[] { thought };
	}

	private void initMenu()
	{
		// The listener is created first so that every addActionListener call below registers a
		// non-null instance.
		actionListener = new ThoughtMenuListener();
		((JComponent)app).add(popupMenu);
		clearSelectionItem.addActionListener(actionListener);
		removeFromSelectionItem.addActionListener(actionListener);
		// The three "As ..." items are reached through this submenu, and each of them gets the
		// shared listener.
		linkSelectedMenu.add(asChildrenItem);
		linkSelectedMenu.add(asParentsItem);
		linkSelectedMenu.add(asJumpsItem);
		asParentsItem.addActionListener(actionListener);
		asChildrenItem.addActionListener(actionListener);
		asJumpsItem.addActionListener(actionListener);
		unlinkSelectedItem.addActionListener(actionListener);
		deleteSelectedItem.addActionListener(actionListener);
		popupMenu.add(clearSelectionItem);
		popupMenu.add(removeFromSelectionItem);
		// In AWT, a menu item labelled "-" is drawn as a separator line; these two divide the
		// popup into selection, linking and deletion groups.
		popupMenu.add(separator);
		popupMenu.add(linkSelectedMenu);
		popupMenu.add(unlinkSelectedItem);
		popupMenu.add(separatorAlt);
		popupMenu.add(deleteSelectedItem);
	}

	/**
	 * The single exit point for every listener branch, so each event reaches the panel through the
	 * same call.
	 */
	private void sendEvent(BrainEvent e)
	{
		// The event goes to the panel's input controller (on the Swing thread); its result is not
		// checked.
		app.sendMessage(e);
	}
}
