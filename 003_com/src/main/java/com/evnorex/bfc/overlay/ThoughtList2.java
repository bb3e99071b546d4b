package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.Thought;

import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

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

	/** Adds every thought of the enumeration (one level of a generation). */
	public void addThoughts(Enumeration thoughts) {
		while (thoughts != null && thoughts.hasMoreElements())
			add((Thought) thoughts.nextElement());
	}

	/** Adds a line of text, such as the notice that nothing matched; callers disable the list while it shows. */
	public void addMessage(String text) {
		thoughts.addElement(text);
	}

	/** Lets the user select several thoughts, or only one. */
	public void setMultipleSelection(boolean multiple) {
		setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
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
