package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * The list of thoughts that ThoughtEditorDialog shows under its input field: the matches of an
 * instant search, any number of which the user can select. A pick goes to the owner as event type
 * 1261 with sub type 1263 (navigate: Up, Down, Space) or 1265 (activate: a plain click, Enter);
 * Escape sends 363.
 */
public class ThoughtList2 extends JList implements MouseListener, KeyListener {

	private final DefaultListModel thoughts = new DefaultListModel();
	private final Object owner;
	private boolean autoScroll = false;

	public ThoughtList2(Object owner) {
		this.owner = owner;
		setModel(thoughts);
		addMouseListener(this);
		addKeyListener(this);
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

	/** Hands the owner a pick or the Escape. */
	private void fire(short type, short subType) {
		if (!(owner instanceof EventListener2))
			return;
		BrainEvent event = new BrainEvent(this);
		event.setEventType(type);
		event.setSubType(subType);
		((EventListener2) owner).handleEvent(event);
	}

	public void mouseClicked(MouseEvent evt) {
		int mod = evt.getModifiers();
		// A disabled list shows only a notice. A right click (ctrl+click on the Mac) and a
		// modifier-click (which adds to the selection) pick nothing; any other click activates.
		if (!isEnabled() || (mod & InputEvent.BUTTON3_MASK) != 0
				|| (InputController.IS_MAC && mod == InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK)
				|| mod == InputEvent.BUTTON1_MASK + InputController.modifierKeyMask())
			return;
		fire((short) 1261, (short) 1265);
	}

	public void keyReleased(KeyEvent evt) {
		switch (evt.getKeyCode()) {
			case KeyEvent.VK_UP:
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_SPACE: // navigate but don't activate
				fire((short) 1261, (short) 1263);
				break;
			case KeyEvent.VK_ENTER:
				fire((short) 1261, (short) 1265);
				break;
			case KeyEvent.VK_ESCAPE:
				fire((short) 363, (short) 0);
				break;
		}
	}

	public void keyPressed(KeyEvent evt) {}
	public void keyTyped(KeyEvent evt) {}
	public void mousePressed(MouseEvent evt) {}
	public void mouseReleased(MouseEvent evt) {}
	public void mouseEntered(MouseEvent evt) {}
	public void mouseExited(MouseEvent evt) {}
}
