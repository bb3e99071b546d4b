/*
 * Keeps Thought objects in a Vector and their names in a DefaultListModel, and turns keyboard and
 * mouse input on the list into ViewItem commands sent to an EventSink. Model changes run directly
 * when on the Swing event thread. From any other thread, invokeAndWait blocks until the event
 * thread has applied them, so Vector and model move in step. One shared ViewItem, command, is
 * changed and re-sent for most events. setup has to run before prependTrack or a right-click
 * without the menu enabled, because those use playerState and popupController, which stay null
 * until setup sets them.
 */
package com.evnorex.autocomplete;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.ViewItem;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Shows Thought names in a JList. The tracks Vector holds the Thought objects and listModel
 * holds their names at the same indices, so every add, remove or rename changes both at the same
 * position.
 */
public final class TrackList extends JList implements KeyListener,
		MouseListener, ActionListener, EventSink {

	/**
	 * Receives every dispatched ViewItem. It is set in the constructor and replaced in setup.
	 */
	private EventSink commandListener;
	private ClientSession playerState;
	private DefaultListModel listModel;
	private ContextMenu popupController;
	private GameBoard hostComponent;
	private Vector tracks;
	private boolean menuEnabled;
	/**
	 * Reused for every dispatch except context menus, so anything one event sets, such as origin
	 * or targets, is still there for the next.
	 */
	private ViewItem command;
	/**
	 * A null filter accepts every track in prependTrack.
	 */
	private InputFilter filter;
	public TrackList(EventSink sink, InputFilter inputFilter) {
		tracks = new Vector(30);
		command = new ViewItem(this);
		commandListener = sink;
		filter = inputFilter;
		menuEnabled = false;
		playerState = null;
		hostComponent = null;
		popupController = null;
		listModel = new DefaultListModel();
		super.setModel(listModel);
		super.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		super.addKeyListener(this);
		super.addMouseListener(this);
	}
	public void setup(ClientSession session, DisplaySettings settings,
			EventSink sink, GameBoard board) {
		commandListener = sink;
		playerState = session;
		hostComponent = board;
		popupController = new ContextMenu(this, playerState);
		settings.matchesValue(tracks);
	}
	public void forward(EventSink sink) {
	}
	/**
	 * Removes from the Vector first, then removes from the model at the same index. If
	 * invokeAndWait fails, the exception is printed and the method still returns true.
	 */
	public boolean removeTrack(Thought track) {
		int index;
		if ((null != track) && (0 <= (index = tracks.indexOf(track)))) {
			tracks.removeElementAt(index);
			// Calling invokeAndWait from the event thread throws an Error, so the model is changed
			// directly when already on that thread.
			if (SwingUtilities.isEventDispatchThread()) {
				((DefaultListModel) super.getModel()).removeElementAt(index);
			} else {
				try {
					final TrackList list = this;
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							((DefaultListModel) list.getModel()).removeElementAt(index);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		return false;
	}
	/**
	 * Each element is put at the top, so the list ends up in reverse order: A, B, C becomes C, B,
	 * A. Elements the filter rejects, duplicates and nulls are skipped. An element that is not a
	 * Thought throws ClassCastException.
	 */
	public void addTracks(Enumeration elements) {
		if (null == elements) {
			return;
		}
		Enumeration enumeration = elements;
		while (enumeration.hasMoreElements()) {
			prependTrack((Thought) elements.nextElement());
		}
	}
	/**
	 * Rebuilds the selection without the track's index. For example, a selection of [1, 4] with
	 * the track at 4 becomes [1]. Returns false if the track is not listed.
	 */
	public boolean deselectTrack(Thought track) {
		int[] trackDeselect;
		int index = tracks.indexOf(track);
		int[] trackIndex = new int[Math.max(0, (trackDeselect = super.getSelectedIndices()).length - 1)];
		if (0 <= index) {
			trackDeselect = super.getSelectedIndices();
			trackIndex = removeIndex(trackDeselect, index);
			super.setSelectedIndices(trackIndex);
			return true;
		}
		return false;
	}
	/**
	 * Copies the indices and adds value at the end without checking for duplicates: [2, 5] with 0
	 * gives [2, 5, 0].
	 */
	public int[] appendIndex(int[] indices, int value) {
		int length = indices.length;
		int[] appended = new int[length + 1];
		int j;
		for (int i = j = 0; i < indices.length; j++, i++) {
			appended[j] = indices[i];
		}
		appended[indices.length] = value;
		return appended;
	}
	/**
	 * Drops every occurrence of value; the result is shorter by the number removed.
	 * Example: [2, 5, 0] without 5 gives [2, 0].
	 */
	public int[] removeIndex(int[] indices, int value) {
		int length = 0;
		for (int i = 0; i < indices.length; i++) {
			if (indices[i] != value) {
				length++;
			}
		}
		int[] removed = new int[length];
		int j = -1;
		for (int i = 0; i < indices.length; i++) {
			if (indices[i] != value) {
				removed[++j] = indices[i];
			}
		}
		return removed;
	}
	/**
	 * Under the single-selection mode set in the constructor, the selection model keeps only the
	 * last index passed. Here that is the index appended, so the track replaces any earlier
	 * selection.
	 */
	public boolean selectTrack(Thought track) {
		int tracks2;
		if (0 <= (tracks2 = tracks.indexOf(track))) {
			int[] indices;
			int[] appendIndex = indices = super.getSelectedIndices();
			appendIndex = appendIndex(indices, tracks2);
			super.setSelectedIndices(appendIndex);
			return true;
		}
		return false;
	}
	public void setTrackRenderer(TrackRenderer renderer) {
		super.setCellRenderer(renderer);
	}
	/**
	 * Replaces the name in the model only if it differs from the Thought's current name. If it is
	 * equal, the method returns false and changes nothing.
	 */
	public boolean renameTrack(Thought track) {
		String tracks2 = null;
		int index;
		if ((null != track)
				&& (0 <= (index = tracks.indexOf(track)))) {
			tracks2 = (String) ((DefaultListModel) super.getModel())
					.getElementAt(index);
			if (track.getName().equals(tracks2)) {
				return false;
			}
			// Removing and re-adding at the same index keeps the model aligned with tracks, where
			// the Thought itself does not move.
			if (SwingUtilities.isEventDispatchThread()) {
				((DefaultListModel) super.getModel()).removeElementAt(index);
				((DefaultListModel) super.getModel()).add(index, track.getName());
			} else {
				try {
					final TrackList list = this;
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							((DefaultListModel) list.getModel()).removeElementAt(index);
							((DefaultListModel) list.getModel()).add(index,
									track.getName());
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Overrides Container.removeAll, so this clears the entries rather than removing child
	 * components. The Vector is emptied even if clearing the model fails.
	 */
	public void removeAll() {
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				((DefaultListModel) super.getModel()).clear();
			} else {
				final TrackList list = this;
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						((DefaultListModel) list.getModel()).clear();
					}
				});
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		tracks.removeAllElements();
	}

	/**
	 * Compares by key using equals, not by Thought identity, in a linear scan.
	 */
	public boolean containsNode(Node2 node) {
		int tracks2 = tracks.size();
		int i;
		for (i = 0; i < tracks2; i++) {
			if (((Thought) tracks.get(i)).getKey().equals(node)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * An index at or past the end returns null, but a negative index reaches Vector.get, which
	 * throws.
	 */
	public Thought getTrack(int index) {
		if ((null != tracks) && (tracks.size() > index)) {
			return (Thought) tracks.get(index);
		}
		return null;
	}
	/**
	 * Returns a snapshot, so later additions or removals do not change the returned array.
	 */
	public Thought[] getTracks() {
		Vector tracks2 = new Vector();
		tracks2.addAll(this.tracks);
		Thought[] nodes = new Thought[tracks2.size()];
		int i;
		for (i = 0; i < nodes.length; i++) {
			nodes[i] = (Thought) tracks2.elementAt(i);
		}
		return nodes;
	}
	public int trackCount() {
		return tracks.size();
	}
	public boolean isEmpty() {
		return tracks.isEmpty();
	}
	public Node2[] getTrackKeys() {
		Vector tracks2 = new Vector();
		tracks2.addAll(this.tracks);
		Node2[] nodes = new Node2[tracks2.size()];
		int i;
		for (i = 0; i < nodes.length; i++) {
			nodes[i] = ((Thought) tracks2.elementAt(i)).getKey();
		}
		return nodes;
	}
	/**
	 * Returns false for null, for a key the filter rejects, or for a track already listed (indexOf
	 * uses equals).
	 */
	public boolean prependTrack(Thought track) {
		if (null == track) {
			return false;
		}
		if ((null != filter) && (!filter.accept(track.getKey()))) {
			return false;
		}
		int[] removeIndex = null;
		int[] appendIndex;
		appendIndex = null;
		if ((null != track) && (0 > tracks.indexOf(track))) {
			if (SwingUtilities.isEventDispatchThread()) {
				((DefaultListModel) super.getModel()).add(0, track.getName());
			} else {
				try {
					final TrackList list = this;
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							((DefaultListModel) list.getModel()).add(0, track.getName());
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A track whose key matches the session's current node is selected at index 0. This is
			// why playerState must already be set.
			if (track.getKey().equals(playerState.getCurrentNode())) {
				int[] indices;
				removeIndex = indices = super.getSelectedIndices();
				appendIndex = appendIndex(indices, 0);
				super.setSelectedIndices(appendIndex);
			}
			// The Vector is inserted last, after the model and selection changes, so both stay at
			// index 0 in the same position.
			tracks.insertElementAt(track, 0);
			return true;
		}
		return false;
	}
	/**
	 * Each selected model index is looked up in the Vector, which works only while the two stay
	 * aligned. The runtime array type is Thought[].
	 */
	public Object[] getSelectedTracks() {
		Thought[] selectedTracks;
		int[] indices = getSelectedIndices();
		selectedTracks = new Thought[indices.length];
		int[] selection = null;
		int i, filled = i = 0;
		int count = filled;
		count = (selection = indices).length;
		while (i < count) {
			int index = selection[i];
			selectedTracks[filled++] = (Thought) this.tracks
					.elementAt(index);
			i++;
		}
		return selectedTracks;
	}
	/**
	 * Returns null when nothing is selected (index -1) or the index lies past the Vector.
	 */
	public Thought getSelectedTrack() {
		int selectedIndex = getSelectedIndex();
		Thought track = null;
		if ((0 <= selectedIndex) && (0 < tracks.size())
				&& (selectedIndex < tracks.size())) {
			track = (Thought) tracks.elementAt(selectedIndex);
		}
		return track;
	}
	public void setMenuEnabled(boolean enabled) {
		menuEnabled = enabled;
	}
	public boolean isMenuEnabled() {
		return menuEnabled;
	}
	private void dispatchCommand() {
		command.setSelectedIndex((short) 170);
		commandListener.handle2(command);
	}
	/**
	 * Copies the incoming item into the shared command and uses its code as the action. The sink
	 * receives command, not item.
	 */
	public void handle2(ViewItem item) {
		item.copyTo(command);
		command.setAction(item.getCode());
		dispatchCommand();
	}
	public void keyTyped(KeyEvent e) {
	}
	public void keyPressed(KeyEvent e) {
	}
	/**
	 * Key codes are KeyEvent VK values: 27 Escape, 32 Space, 38 Up, 40 Down, 10 Enter. Escape
	 * sends without setting an action, so the previous action is kept.
	 */
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case 27: {
			command.setSelectedIndex((short) 363);
			commandListener.handle2(command);
			break;
		}
		case 32:
		case 38:
		case 40: {
			command.setAction(TrackList.ACTION_NAVIGATE);
			dispatchCommand();
			break;
		}
		case 10: {
			command.setAction(TrackList.ACTION_ACTIVATE);
			dispatchCommand();
			break;
		}
		}
	}

	public void actionPerformed(ActionEvent e) {
		command.setAction(TrackList.ACTION_ACTIVATE);
		dispatchCommand();
	}
	/**
	 * Bit 4 is BUTTON3_MASK, a right click. On macOS, a modifier value of exactly 18 (BUTTON1_MASK
	 * 16 plus CTRL_MASK 2) is control-click, treated the same way. Without the menu enabled, the
	 * popup gets every track, from getTracks rather than the selection, and nothing is shown for
	 * an empty list.
	 */
	public void mouseClicked(MouseEvent e) {
		command.setOrigin(e.getX(), e.getY());
		boolean flag = false;
		int modifiers;
		if (0 != ((modifiers = e.getModifiers()) & 4)) {
			flag = true;
		}
		if (InputController.IS_MAC_OS && (18 == modifiers)) {
			flag = true;
		}
		if (flag) {
			if (menuEnabled) {
				showContextMenu(e);
			} else {
				Thought[] selectedTracks = getTracks();
				Thought selectedTrack = getSelectedTrack();
				if (selectedTracks.length > 0) {
					command.setTargets(selectedTracks);
					popupController.show(273, command,
							playerState.getCurrentPage(), selectedTrack);
				}
			}
		}
		else if (e.getModifiers() == (InputController.getModifierBase() + KeyEvent.BUTTON1_MASK)) {
			command.setAction(TrackList.ACTION_SECONDARY);
			dispatchCommand();
		} else {
			command.setAction(TrackList.ACTION_ACTIVATE);
			dispatchCommand();
		}
	}
	public void mouseReleased(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
	/**
	 * Shift (mask 1) is tested last, so it overrides the modifier-base choice. The click point
	 * goes through screen coordinates to become relative to hostComponent. A fresh ViewItem is
	 * used, so the shared command is left unchanged.
	 */
	private void showContextMenu(MouseEvent e) {
		short index = 53;
		if (0 != (e.getModifiers() & InputController.getModifierBase())) {
			index = 63;
		}
		if (0 != (e.getModifiers() & 1)) {
			index = 65;
		}
		ViewItem item = new ViewItem(this);
		Point point;
		SwingUtilities
				.convertPointToScreen(
						point = new Point(e.getX(), e.getY()), this);
		SwingUtilities.convertPointFromScreen(point, hostComponent);
		item.setOrigin(point.x, point.y);
		item.setSelectedIndex(index);
		item.setAction((short) 259);
		item.setStage((short) 262);
		item.setStatus((short) 284);
		commandListener.handle2(item);
	}
	/**
	 * Action codes set on command before dispatch by keys, clicks and actionPerformed.
	 */
	public static final short ACTION_ACTIVATE = 1265;
	public static final short ACTION_NAVIGATE = 1263;
	public static final short ACTION_SECONDARY = 1267;
}
