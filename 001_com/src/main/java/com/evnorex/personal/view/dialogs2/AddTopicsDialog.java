/*
 * Collects one or more topic names typed into a modal dialog and attaches each name to one or more
 * nodes. The constructor builds the layout and registers this object as document, key and action
 * listener of the field and both buttons. insertUpdate and removeUpdate keep the Add button
 * enabled only while the field holds non-blank text, and actionPerformed applies names only while
 * it is enabled. showNearNode positions and shows the dialog, blocking until actionPerformed
 * disposes it. Applying runs between TaskGroup.submit and TaskGroup.clearGate on the frame's data
 * source, with clearGate in a finally block so it also runs when applying throws.
 */
package com.evnorex.personal.view.dialogs2;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync.tasks.TaskGroup;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;

import unnamed.StringDecryptor;

public final class AddTopicsDialog implements DocumentListener, KeyListener, ActionListener {
	private Frame owner = null;
	private JTextField namesField = null;
	private JDialog dialog = null;
	private EntryPanel nodeView = null;
	private JButton cancelButton = null, addButton = null;
	/**
	 * When true and the frame reports a selection, names go to every selected node instead of to
	 * defaultNode or the current selection.
	 */
	private boolean useSelection = false;

	private final static Messages resources = Messages.getInstance();
	private final static String
			dialogTitle = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			nameLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			addLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			cancelLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			existsFormat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private final static int
			MIN_FIELD_WIDTH = 300,
			ROW_GAP_SMALL = 10,
			ROW_GAP_MEDIUM = 15,
			ROW_GAP_LARGE = 20,
			LABEL_GAP = ROW_GAP_MEDIUM,
			FIELD_GAP = ROW_GAP_LARGE,
			ROW_GAP_TALL = ROW_GAP_LARGE,
			TIGHT_GAP = 3;
	/**
	 * Target node when the selection is not used; when null, actionPerformed falls back to the
	 * frame's current selection at the moment Add is pressed.
	 */
	private Node2 defaultNode = null;

	/**
	 * Re-checked on every edit, so deleting the last non-space character disables Add again;
	 * insertUpdate repeats the same check for insertions.
	 */
	public void removeUpdate(DocumentEvent evt) {
		if (namesField.getText().trim().length() > 0)
			addButton.setEnabled(true);
		else
			addButton.setEnabled(false);
	}

	public AddTopicsDialog(Frame owner, EntryPanel nodeView, Node2 defaultNode, boolean useSelection) {
		this.defaultNode = defaultNode;
		this.useSelection = useSelection;
		this.owner = owner;
		this.nodeView = nodeView;
		dialog = new JDialog(this.owner, dialogTitle, true);
		namesField = new JTextField(StringDecryptor.decryptXorString(""));
		addButton = new JButton(addLabelText);
		cancelButton = new JButton(cancelLabelText);
		namesField.getDocument().addDocumentListener(this);
		namesField.addKeyListener(this);
		namesField.addActionListener(this);
		// Starts disabled and only the document listener turns it on, so a dialog closed without
		// any typing never reaches the add path.
		addButton.setEnabled(false);
		addButton.addKeyListener(this);
		addButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		JLabel nameLabel = new JLabel(nameLabelText);
		Dimension nameLabelSize = nameLabel.getPreferredSize();
		Dimension nameFieldSize = namesField.getPreferredSize();

		// Takes the wider of label and field; e.g. label 80 px and field 40 px give the label 80
		// and the field MIN_FIELD_WIDTH 300, while a measured 350 would be used for both.
		Dimension nameSize = nameLabelSize;
		if (nameFieldSize.width > nameSize.width) nameSize = nameFieldSize;

		nameLabelSize.width = nameSize.width;
		nameFieldSize.width = nameSize.width > MIN_FIELD_WIDTH ? nameSize.width : MIN_FIELD_WIDTH;

		nameLabel.setPreferredSize(nameLabelSize);
		nameLabel.setMinimumSize(nameLabelSize);
		nameLabel.setMaximumSize(nameLabelSize);

		namesField.setPreferredSize(nameFieldSize);
		namesField.setMinimumSize(nameFieldSize);

		Dimension addButtonSize = addButton.getPreferredSize();
		Dimension cancelButtonSize = cancelButton.getPreferredSize();

		// Both buttons receive the same Dimension instance holding the wider preferred size, so
		// they render at equal width whatever their labels.
		Dimension buttonSize = addButtonSize;
		if (cancelButtonSize.width > buttonSize.width) buttonSize = cancelButtonSize;

		addButton.setPreferredSize(buttonSize);
		addButton.setMinimumSize(buttonSize);
		addButton.setMaximumSize(buttonSize);

		cancelButton.setPreferredSize(buttonSize);
		cancelButton.setMinimumSize(buttonSize);
		cancelButton.setMaximumSize(buttonSize);

		final Dimension
				rowGapTall = new Dimension(0, ROW_GAP_MEDIUM),
				rowGapShort = new Dimension(0, ROW_GAP_MEDIUM),

				panelGapLong = new Dimension(ROW_GAP_LARGE, 0),
				panelGapShort = new Dimension(ROW_GAP_LARGE, 0),
				rowGapThickB = new Dimension(0, FIELD_GAP),
				rowGapSpan = new Dimension(ROW_GAP_SMALL, 0),
				rowGapFlat = new Dimension(0, TIGHT_GAP);

		JPanel nameLabelPanel = new JPanel();
		nameLabelPanel.setLayout(new BorderLayout());
		nameLabelPanel.add(nameLabel, StringDecryptor.decryptXorString(""));

		JPanel namePanel = new JPanel();
		namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.Y_AXIS));
		namePanel.add(Box.createRigidArea(rowGapShort));
		namePanel.add(nameLabelPanel);
		namePanel.add(Box.createRigidArea(rowGapFlat));
		namePanel.add(namesField);
		namePanel.add(Box.createRigidArea(rowGapThickB));

		JPanel namePanelA = new JPanel();
		namePanelA.setLayout(new BoxLayout(namePanelA, BoxLayout.X_AXIS));
		namePanelA.add(Box.createRigidArea(panelGapShort));
		namePanelA.add(namePanel);
		namePanelA.add(Box.createRigidArea(panelGapLong));

		JPanel namePanelB = new JPanel();
		namePanelB.setLayout(new BorderLayout());
		namePanelB.add(namePanelA, StringDecryptor.decryptXorString(""));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createRigidArea(panelGapShort));
		// In embedded mode Cancel comes before Add; otherwise Add comes first.
		if (FileDialogs.isEmbeddedMode()) {
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createRigidArea(rowGapSpan));
			buttonPanel.add(addButton);
		} else {
			buttonPanel.add(addButton);
			buttonPanel.add(Box.createRigidArea(rowGapSpan));
			buttonPanel.add(cancelButton);
		}
		buttonPanel.add(Box.createRigidArea(panelGapLong));

		JPanel buttonPanelB = new JPanel();
		buttonPanelB.setLayout(new BorderLayout());
		buttonPanelB.add(buttonPanel, StringDecryptor.decryptXorString(""));

		JPanel buttonPanelC = new JPanel();
		buttonPanelC.setLayout(new BoxLayout(buttonPanelC, BoxLayout.Y_AXIS));
		buttonPanelC.add(buttonPanelB);
		buttonPanelC.add(Box.createRigidArea(rowGapTall));

		JPanel dialogPanel = new JPanel();
		dialogPanel.setLayout(new BorderLayout());
		dialogPanel.setOpaque(true);
		dialogPanel.add(namePanelB, StringDecryptor.decryptXorString(""));
		dialogPanel.add(buttonPanelC, StringDecryptor.decryptXorString(""));

		dialog.setContentPane(dialogPanel);
		// Packing computes the laid-out size, and fixing it as the minimum keeps the user from
		// shrinking the dialog below its content.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
		dialog.setMinimumSize(dialog.getPreferredSize());
	}

	public void changedUpdate(DocumentEvent evt) {}

	/**
	 * Reached through Enter in the field, button clicks and events synthesized by keyPressed; the
	 * Add path runs only while addButton is enabled, so Enter on a blank field does nothing and
	 * the dialog stays open.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		MainFrame gui = nodeView.getOwner();
		DocumentFacade facade = DocumentFacade.getFacade(gui);

		if ((source == namesField || source == addButton) && addButton.isEnabled()) {
			final EntryRegistry registry = nodeView.getRegistry();
			String namesText = namesField.getText();
			// The text gets one replace before being split into candidate names; each piece is
			// trimmed later and empty pieces are skipped.
			String replacedText = StringUtils.replace(namesText, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

			String[] namesList = replacedText.split(StringDecryptor.decryptXorString(""));
			Node2[] nodes = null;

			// either the selected nodes or just the given (or current) one
			if (useSelection && gui.getSelectedLocations() != null)
				nodes = gui.getSelectedLocations().clone();
			else {
				// A one-element array lets the loop below treat the single-node case the same way
				// as a selection.
				nodes = new Node2[1];

				if (defaultNode != null)
					nodes[0] = defaultNode;
				else
					nodes[0] = gui.getCurrentSelection();
			}

			try {
				// The gate opened here is closed by clearGate in the finally block, including when
				// an exception stops the loop part way.
				TaskGroup.submit(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), gui.getDataSource());

				// Every node is paired with every name, so two selected nodes and the names a and
				// b give four apply attempts, each checked on its own.
				for (Node2 node : nodes) {
					for (int key = 0; key < namesList.length; key++) {
						String nodeKey = namesList[key].trim();
						if (nodeKey.length() <= 0)
							continue;

						// An existing entry is applied directly; otherwise a value is derived from
						// the name and the entry is looked up by that value.
						LineEntry entry = registry.findEntry(nodeKey);
						if (entry != null) {
							// Special and favourite nodes are never changed; for an existing entry
							// the user gets one error message per such node and name, with the
							// name substituted into existsFormat.
							if (!DocumentFacade.isSpecial(node) && !facade.isFavorite(node))
								facade.applyTo(entry, node);
							else {
								String message = resources.replaceText(existsFormat, StringDecryptor.decryptXorString(""), nodeKey);
								Launcher.showMessage(message, Launcher.getAppTitle(), JOptionPane.ERROR_MESSAGE);
							}
						} else {
							// For a name without an entry, special and favourite nodes are skipped
							// silently, yet the entry list is still refreshed for the node.
							final String name = facade.getValueFor(nodeKey);
							if (!DocumentFacade.isSpecial(node) && !facade.isFavorite(node)) {
								entry = facade.findByName(name);
								facade.applyTo(entry, node);
							}

							nodeView.entryList.refresh(node);
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				TaskGroup.clearGate(gui.getDataSource());
			}

			// Disposed whether or not applying succeeded, since exceptions are only printed.
			dialog.dispose();
		} else {
			if (source == cancelButton) {
				dialog.dispose();
			}
		}
	}

	public void keyTyped(KeyEvent evt) {}

	/**
	 * Centres the dialog horizontally on the node view with its middle a third of the way down;
	 * e.g. view at (100,50) sized 600x300 and content 320x140 give (240,80) before conversion to
	 * screen coordinates.
	 */
	public void showNearNode() {
		Rectangle nodeBounds = nodeView.getBounds();
		Point location = nodeBounds.getLocation();
		location.x += nodeBounds.width / 2;
		location.y += nodeBounds.height / 3;

		Rectangle dialogBounds = dialog.getContentPane().getBounds();
		location.x -= dialogBounds.width / 2;
		location.y -= dialogBounds.height / 2;

		// The node view's bounds are relative to its parent, so that parent is the source
		// component for the conversion; ensureVisible then adjusts the location.
		SwingUtilities.convertPointToScreen(location, nodeView.getParent());
		dialog.setLocation(location);
		ScreenBounds.ensureVisible(dialog);
		namesField.requestFocus();
		// The dialog is modal, so this call returns only after actionPerformed disposes it.
		dialog.setVisible(true);
	}

	public void keyReleased(KeyEvent evt) {}

	/**
	 * Enter on either button fires that button's action and Escape from the field or either button
	 * acts as Cancel; Enter in the field is not handled here but through the field's own action
	 * event.
	 */
	public void keyPressed(KeyEvent evt) {
		Object source = evt.getSource();
		int keyCode = evt.getKeyCode();

		if (source instanceof JButton && keyCode == KeyEvent.VK_ENTER) {
			JButton button = (JButton) source;
			ActionEvent dummyEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());
			actionPerformed(dummyEvent);
		} else if (keyCode == KeyEvent.VK_ESCAPE) {
			JButton button = cancelButton;
			ActionEvent dummyEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());
			actionPerformed(dummyEvent);
		}
	}

	public void insertUpdate(DocumentEvent evt) {
		if (namesField.getText().trim().length() > 0)
			addButton.setEnabled(true);
		else
			addButton.setEnabled(false);
	}
}
