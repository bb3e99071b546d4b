/*
 * Runs a floating bar for entering or searching a label. It holds a text field, submit and close
 * buttons, a multi-select checkbox and a suggestion list. Incoming tasks reach handle2, which by
 * kind refills the suggestions, opens the bar at a point, hides it or records the display host.
 * Keys, buttons and the checkbox all end in notifyClosed. It writes the text or the selected
 * suggestions into the shared message and passes it to listener. pickedFromList, target,
 * searchKind and contextId are set when the bar opens and read when it submits, so each submit
 * uses the latest open request.
 */
package com.evnorex.autocomplete;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.ViewItem;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.c.ui.DisplaySettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/**
 * The bar is its own action, item and key listener, so events from all its child components come
 * to the methods below.
 */
public final class SearchBar extends FloatingPanel implements ActionListener,
		ItemListener, KeyListener {

	private Thought target;
	private JButton closeButton2, submitButton;
	/**
	 * Set to true only by an open request with priority 154, and it makes notifyClosed send kind
	 * 154 instead of 156.
	 */
	private boolean pickedFromList;
	/**
	 * keyTyped rolls text back once it grows past this limit, and notifyClosed cuts labels to it;
	 * setMaxLength ignores negative values.
	 */
	private int maxLength;
	private TaskListener listener2;
	/**
	 * Trimmed field text from the last keystroke that stayed within maxLength, restored when a
	 * later keystroke exceeds it.
	 */
	private String lastValidText;
	private String contextId;
	/**
	 * Index from the open request; only 1, 2 and 3 open the bar in search mode, and the value is
	 * echoed in submitted messages.
	 */
	private int searchKind;
	private final int expandedHeight, baseHeight;
	private ChoiceList suggestionList;
	private final int defaultWidth = 300;
	private DisplaySettings host;
	private JTextField inputField;
	private JCheckBox multiSelectCheckBox;
	/**
	 * True only while the checkbox is ticked with non-empty text; it switches notifyClosed between
	 * one label and one message per selected item.
	 */
	private boolean multiMode;

	public SearchBar(String searchBar) {
		super(searchBar);
		this.expandedHeight = 160;
		this.baseHeight = 45;
		multiMode = false;
		maxLength = 150;
		searchKind = 0;
		contextId = null;

		lastValidText = StringDecryptor.decryptXorString("");
		pickedFromList = false;

		host = null;
		listener2 = null;

		target = null;
		inputField = null;
		submitButton = null;
		closeButton2 = null;

		suggestionList = null;
		multiSelectCheckBox = null;
		setSize(defaultWidth, baseHeight);

		inputField = new JTextField();
		inputField.setVisible(true);

		submitButton = new JButton(StringDecryptor.decryptXorString(""));
		submitButton.setVisible(true);

		multiSelectCheckBox = new JCheckBox(StringDecryptor.decryptXorString(""));
		multiSelectCheckBox.setVisible(true);

		closeButton2 = new JButton(StringDecryptor.decryptXorString(""));
		closeButton2.setVisible(true);

		suggestionList = new ChoiceList(this);
		suggestionList.setVisible(false);
		// The list stays hidden until notifyOpened turns on multi mode.
		suggestionList.applySelectionMode(true);
		suggestionList.setMultiSelect(false);

		setContent(inputField);
		setContent(multiSelectCheckBox);
		setContent(suggestionList);
		setContent(submitButton);
		setContent(closeButton2);

		inputField.addKeyListener(this);
		multiSelectCheckBox.addKeyListener(this);
		submitButton.addKeyListener(this);
		closeButton2.addKeyListener(this);
		submitButton.addActionListener(this);
		submitButton.setActionCommand(StringDecryptor.decryptXorString(""));
		closeButton2.addActionListener(this);
		closeButton2.setActionCommand(StringDecryptor.decryptXorString(""));
		multiSelectCheckBox.addItemListener(this);

		setStyle(11);

		// The field is 168 pixels wide (300 - 132) and ends at x 170; the buttons follow at 175
		// and 229, so the close button ends at 297, inside the 300-pixel width.
		inputField.setBounds(2, 2, defaultWidth - 132, 22);
		submitButton.setBounds(175, 2, 52, 22);
		closeButton2.setBounds(229, 2, 68, 22);
	}

	// Writes the labels of the selected suggestions into the input field.
	private void showSelection() {
		if (!multiMode)
			return;

		String text = StringDecryptor.decryptXorString("");
		// Each selected Thought's label is appended with the same separator string after it.
		Thought items[] = (Thought[]) suggestionList
				.getSelectedItems();
		for (int i = 0; i < items.length; i++)

			text += items[i].getLabel()
					+ StringDecryptor.decryptXorString("");

		inputField.setText(text);
	}

	/**
	 * If no listener is attached the request is dropped.
	 */
	private void sendRequest(short kind) {
		if (listener != null) {
			message.setData(this);
			message.setKind(kind);
			listener.handle2(message);
		}
	}

	@Override
	public synchronized void handle2(ViewItem task) {
		Object data;
		// A TaskListener carried as data is kept for the action handler below.
		if (((data = task.getData()) != null)
				&& (data instanceof TaskListener))
			listener2 = (TaskListener)data;

		// The incoming task is copied into the shared message first, so later replies reuse its
		// fields with this bar as data.
		task.copyTo(message);
		message.setData(this);

		switch (message.getKind()) {

		// suggestions received: refill the list
		case 208: {

			ThoughtLinkGroups suggestedThoughts = (ThoughtLinkGroups) message
					.getPayload();
			// Clearing first makes each kind 208 replace the earlier suggestions; groups 0 to 3
			// are then appended in order.
			suggestionList.removeAll();
			if (suggestedThoughts != null) {
				suggestionList.addItems(suggestedThoughts
						.thoughts(0));
				suggestionList.addItems(suggestedThoughts
						.thoughts(1));
				suggestionList.addItems(suggestedThoughts
						.thoughts(2));
				suggestionList.addItems(suggestedThoughts
						.thoughts(3));
			}

			suggestionList.setEnabled(true);

			// When nothing was added, two text lines are shown and the list is disabled so nothing
			// can be picked.
			if (suggestionList.getLabelCount() <= 0) {
				suggestionList.addText(StringDecryptor.decryptXorString(""));
				suggestionList.addText(StringDecryptor.decryptXorString(""));

				suggestionList.setEnabled(false);
			}
		}
			break;

		case 363: {
			setVisible(false);
		}
			break;

		case 100: {
			host = task.getDisplayHandler();
		}
			break;

		// keep the panel placed while the host is resized
		case 352: {
			// With no host the bar is moved to its current x and y, which also refreshes the host
			// anchor; with a host that has no active view it is hidden.
			if (isDraggable()) {
				if ((host == null) || (host.activeView != null)) {
					setLocation(x, y);
					break;
				} else
					setVisible(false);
			}
		}
			break;

		// Returns at once; priority 1263 copies the selection into the field and 1265 submits.
		case 1261: {
			if (message.getPriority() == 1263)
				showSelection();

			if (message.getPriority() == 1265)
				notifyClosed();

			return;
		}

		// open the bar for editing or searching
		case 255: {

			// Each open resets to single mode, base height and enabled controls, so state from an
			// earlier multi-select does not carry over.
			multiMode = false;
			suggestionList.setVisible(false);
			setSize(defaultWidth, baseHeight);
			multiSelectCheckBox.setSelected(false);
			multiSelectCheckBox.setEnabled(true);
			inputField.setEnabled(true);

			switch (message.getPriority()) {

			// Editing an existing thought: its label fills the field, and the checkbox is disabled
			// so multi mode cannot start.
			case 154: {
				inputField.setText(((Thought) message.getRootNode()).getLabel());
				pickedFromList = true;
				target = (Thought) message.getRootNode();
				setName(StringDecryptor.decryptXorString(""));
				multiSelectCheckBox.setEnabled(false);
			}
				break;

			case 156: {
				String field = StringDecryptor.decryptXorString("");
				contextId = null;

				Object payload;
				// Field text and contextId come from a TransferAttributes payload when there is
				// one; otherwise contextId stays null.
				if (((payload = task.getPayload()) != null)
						&& (payload instanceof TransferAttributes)) {
					TransferAttributes memento;
					field = (memento = (TransferAttributes) payload).getSubject();
					contextId = memento.getName();
				}

				inputField.setText(field);
				pickedFromList = false;
				target = (Thought) message.getRootNode();
				searchKind = message.getIndex();

				switch (searchKind) {

				case 1:
					setName(StringDecryptor.decryptXorString(""));
					break;

				case 2:
					setName(StringDecryptor.decryptXorString(""));
					break;

				case 3:
					setName(StringDecryptor.decryptXorString(""));
					break;

				// Other kinds return without showing the bar, even though the text, target and
				// searchKind were already changed.
				default:
					return;
				}
			}
				break;

			default:
				return;
			}

			showAt(message.getPosX(), message.getPosY());

			inputField.requestFocus();
		}

		}
	}

	@Override
	public void setVisible(boolean visible) {
		// Showing reuses the current x and y; hiding happens only while draggable, clears the list
		// and sends kind 362.
		if (visible)
			showAt(x, y);
		else if (isDraggable()) {
			super.setVisible(false);
			suggestionList.removeAll();
			sendRequest((short) 362);
		}
	}

	@Override
	public void setLocation(int x1, int y1) {
		// The host anchor tracks the top centre, so after a move to x 100 anchorX becomes 250.
		super.setLocation(x1, y1);
		if (host != null) {
			host.anchorX = x + defaultWidth / 2;
			host.anchorY = y;
		}
	}

	@Override
	public void keyReleased(KeyEvent key) {
		switch (key.getKeyCode()) {

		// Escape hides the bar only when pressed in the text field.
		case (KeyEvent.VK_ESCAPE): {
			if (key.getSource().equals(inputField))
				setVisible(false);
		}
			break;

		case (KeyEvent.VK_ENTER): {
			// Enter hides on the close button, submits on the submit button or field, and does
			// nothing on the checkbox.
			if (key.getSource().equals(closeButton2)) {
				setVisible(false);
				break;
			}

			if (key.getSource().equals(submitButton)
					|| key.getSource().equals(inputField))
				notifyClosed();
		}

		}
	}

	private void notifyOpened() {
		// Blank text unticks the checkbox, so multi mode always needs some text.
		if (inputField.getText().trim().length() <= 0) {
			multiSelectCheckBox.setSelected(false);
			return;
		}

		if (!multiSelectCheckBox.isSelected()) {
			multiMode = false;
			setSize(defaultWidth, baseHeight);

			inputField.setEnabled(true);
			inputField.requestFocus();
		} else {
			multiMode = true;
			setSize(defaultWidth, expandedHeight);

			inputField.setEnabled(false);
			suggestionList.requestFocus();

			// Multi mode sends kind 166 with the current text as the label.
			message.setData(this);
			message.setLabel(inputField.getText());
			message.setKind((short) 166);
			listener.handle2(message);
		}

		suggestionList.setVisible(multiMode);
	}

	public void setMaxLength(int indices) {
		if (indices >= 0)
			maxLength = indices;
	}

	/**
	 * Centres the bar on the point: (400, 300) gives a top-left of (250, 278), since 300/2 = 150
	 * and 45/2 = 22.
	 */
	private void showAt(int x1, int y1) {
		setLocation(x1 - defaultWidth / 2, y1 - baseHeight / 2);
		super.setVisible(true);
		inputField.requestFocus();
	}

	@Override
	public void keyTyped(KeyEvent enter) {
		// When text exceeds maxLength, the last valid text is restored and the caret goes one left
		// of its old place, clamped to 0..length.
		if (inputField.getText().length() <= maxLength)
			lastValidText = inputField.getText().trim();

		else {
			int offset = (inputField.getCaretPosition() - 1);
			inputField.setText(lastValidText);
			inputField.setCaretPosition(Math.max(0, Math.min(offset, lastValidText.length())));
		}
	}

	private void notifyClosed() {
		if (!isDraggable())
			return;

		if (!multiMode) {
			String rootName = inputField.getText().trim();
			// With maxLength 150, a trimmed 200-character label is cut to its first 150
			// characters.
			if (rootName.length() > maxLength - 1)
				rootName = rootName.substring(0, maxLength);

			if (rootName.length() != 0) {

				message.setPreviousTarget(target);
				message.setRootNode(target);
				message.setLabel(rootName);
				message.setData(this);

				if (pickedFromList)
					message.setKind((short) 154);
				else {
					message.setName(contextId);
					message.setIndex(searchKind);
					message.setKind((short) 156);
				}

				message.setLocked(true);
				message.setVisible(true);
				listener.handle2(message);
			}

		} else {
			// The one shared message is reused for each selected thought as kind 157, and only the
			// last one is marked selected.
			Thought items[] = (Thought[]) suggestionList
					.getSelectedItems();
			for (int i = 0; i < items.length; i++) {
				message.setKind((short) 157);
				message.setRootNode(target);
				message.setAlternate(items[i]);
				message.setIndex(searchKind);
				message.setPriority((short) 353);
				message.setLocked(true);
				message.setVisible(true);
				message.setData(this);
				if (i == items.length - 1)
					message.setSelected(true);

				listener.handle2(message);
			}
			// Both paths end single mode only here, then hide the bar.
			multiMode = false;
		}

		setVisible(false);
	}

	@Override
	public void keyPressed(KeyEvent enter) {
	}

	@Override
	public void actionPerformed(ActionEvent click) {
		String command;
		// The first command passes the message to listener2, if set, and hides; the second
		// submits. The constructor's action commands decide which button sends which.
		if ((command = click.getActionCommand())
				.equals(StringDecryptor.decryptXorString(""))) {
			if (listener2 != null)
				listener2.onActionRequested(message);

			setVisible(false);
		}

		if (command
				.equals(StringDecryptor.decryptXorString(""))) {
			notifyClosed();
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Only the checkbox's item events switch multi mode.
		if (e.getItem() == multiSelectCheckBox)
			notifyOpened();
	}
}
