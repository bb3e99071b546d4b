package com.evnorex.personal.view.action;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.entry.LineEntry;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action bound to an entry and a single item.
 * 
 */
public final class ItemAddAction extends AbstractAction {
	/**
	 * Reference to the entry.
	 */
	private LineEntry owner;
	/**
	 * Reference to the related item.
	 */
	private Thought item;
	/**
	 * Creates the action for an entry and an item.
	 * 
	 * @param thisItem reference to the entry.
	 * @param node item that the action is bound to.
	 */
	public ItemAddAction(LineEntry thisItem, Thought node) {
		super(thisItem.getText());
		this.owner = thisItem;
		this.item = node;
	}
	/**
	 * Passes the entry key and the item id to the item's document facade.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		DocumentFacade model = DocumentFacade.fromSource(item);
		model.setByIndex(this.owner.getKey(), item.getNode());
	}
}
