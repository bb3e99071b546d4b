package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.Thought;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The list of thoughts that ThoughtEditorDialog shows under its input field: the matches of an
 * instant search, any number of which the user can select.
 */
public class ThoughtList2 extends JList {

	private final DefaultListModel thoughts = new DefaultListModel();
	private final Object owner;
	private boolean autoScroll = false;

	public ThoughtList2(Object owner) {
		this.owner = owner;
		setModel(thoughts);
	}

	/** When set, the selection is kept in view as it moves. */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		setAutoscrolls(autoScroll);
	}

	public int getCount() {
		return thoughts.getSize();
	}

	public void add(Thought thought) {
		thoughts.addElement(thought);
	}

	/** Empties the list. */
	public void removeAll() {
		clearSelection();
		thoughts.removeAllElements();
	}

	public void select(int index) {
		if (index < 0 || index >= getCount())
			return;
		setSelectedIndex(index);
		if (autoScroll) {
			Rectangle cell = getCellBounds(index, index);
			if (cell != null)
				scrollRectToVisible(cell);
		}
	}

	/** The selected thoughts, in list order. */
	public Thought[] getSelectedThoughts() {
		List selected = getSelectedValuesList();
		return (Thought[]) selected.toArray(new Thought[selected.size()]);
	}
}
