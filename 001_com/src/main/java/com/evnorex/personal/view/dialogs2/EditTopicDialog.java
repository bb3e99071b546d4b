/*
 * Edits one existing entry's name, visibility flag and colour in a non-modal dialog owned by the
 * frame's active window. The constructor seeds the field, check box and selectedColor from the
 * entry and wires this object as listener, while the anonymous ColorButton updates selectedColor
 * live and restores it when the picker is cancelled. actionPerformed writes all three values
 * through DocumentFacade.setFullEntry only for the OK button. Every other path, except a rejected
 * duplicate name, ends with parent.disposeDialog, which pairs with the addDialog call in
 * showNearNode. Enter, Escape and the window close box are routed into actionPerformed as
 * synthesized events.
 */
package com.evnorex.personal.view.dialogs2;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

public final class EditTopicDialog extends JDialog implements DocumentListener, ItemListener, KeyListener, ActionListener, WindowListener {

	private MainFrame parent = null;
	private EntryPanel nodeView = null;
	private LineEntry item = null;
	/**
	 * Colour as an RGB int, or null for no colour; it starts as the entry's rank value and is what
	 * OK saves, so picker changes take effect only on OK.
	 */
	private Integer selectedColor = null;
	private JTextField nameField = null;
	private ColorButton colorChooser = null;
	private JButton okButton = null, cancelButton = null;
	private JCheckBox checkBox = null;

	private final static Messages resources = Messages.getInstance();
	private final static String
			dialogTitle = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	/**
	 * Blank finals assigned in the static block at the end of the class; errorFormat is assigned
	 * inline.
	 */
	private final static String
			nameLabelText,
			checkBoxText,
			errorFormat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private final static String
			okLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
			cancelLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	private final static int
			MIN_FIELD_WIDTH = 300,

			ROW_GAP_SMALL = 10,
			ROW_GAP_MEDIUM = 15,
			ROW_GAP_LARGE = 20,
			ROW_GAP_TALL = ROW_GAP_LARGE,

			PANEL_GAP_SMALL = ROW_GAP_SMALL,
			PANEL_GAP_MEDIUM = ROW_GAP_MEDIUM,
			PANEL_GAP_LARGE = ROW_GAP_LARGE;

	public void removeUpdate(DocumentEvent evt) {}

	public void keyTyped(KeyEvent evt) {}

	public void changedUpdate(DocumentEvent evt) {}

	public void windowIconified(WindowEvent evt) {}

	public void itemStateChanged(ItemEvent evt) {}

	public void windowDeactivated(WindowEvent evt) {}

	/**
	 * Any source other than okButton, such as Cancel, the window close box or the name field's own
	 * action event, closes the dialog without saving.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == okButton) {
			final EntryRegistry registry = nodeView.getRegistry();
			final String itemName = nameField.getText().trim();

			// A rename clashes only if the trimmed name differs from the current text ignoring
			// case and the registry already holds it, so changing just the case is allowed; on a
			// clash the dialog stays open for correction.
			if (!itemName.equalsIgnoreCase(item.getText()) && registry.containsEntry(itemName)) {
				final String message = resources.replaceText(errorFormat, StringDecryptor.decryptXorString(""), itemName);
				Launcher.showMessage(message, Launcher.getAppTitle(), JOptionPane.ERROR_MESSAGE);
				return;
			}

			final DocumentFacade facade = DocumentFacade.getFacade(parent);
			final Integer entryKey = new Integer(item.getKey());

			// Name, colour and visibility are written together by entry key; refresh is then
			// called with a null node rather than a specific one.
			facade.setFullEntry(entryKey, itemName, selectedColor, new Boolean(checkBox.isSelected()));
			nodeView.entryList.refresh((com.evnorex.common.node.Node2) null);
		}

		parent.disposeDialog(this);
	}

	public void insertUpdate(DocumentEvent evt) {}

	public void keyReleased(KeyEvent evt) {}

	/**
	 * Returns the entry passed to the constructor.
	 */
	public LineEntry getItem() {
		return item;
	}

	public void showNearNode() {
		// When the frame is closing in embedded mode, a link is opened instead and the dialog is
		// neither registered nor shown.
		if (parent.closing && FileDialogs.isEmbeddedMode()) {
			parent.openLink(Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return;
		}

		// Registration here is balanced by disposeDialog in actionPerformed.
		parent.addDialog(this);

		Rectangle nodeBounds = nodeView.getBounds();
		Point location = nodeBounds.getLocation();
		location.x += nodeBounds.width / 2;
		location.y += nodeBounds.height / 3;

		Rectangle dialogBounds = getContentPane().getBounds();
		location.x -= dialogBounds.width / 2;
		location.y -= dialogBounds.height / 2;

		SwingUtilities.convertPointToScreen(location, nodeView.getParent());

		// Clamped to the work area, right and bottom first, then left and top, so a dialog larger
		// than the work area keeps its top-left corner in view; e.g. maxX 1920, x 1800 and width
		// 300 give x 1620.
		Rectangle screenBounds = ScreenUtils.getWorkArea();
		if (location.x + dialogBounds.width > screenBounds.getMaxX())
			location.x = (int) screenBounds.getMaxX() - dialogBounds.width;

		if (location.y + dialogBounds.height > screenBounds.getMaxY())
			location.y = (int) screenBounds.getMaxY() - dialogBounds.height;

		if (location.x < screenBounds.getMinX())
			location.x = (int) screenBounds.getMinX();

		if (location.y < screenBounds.getMinY())
			location.y = (int) screenBounds.getMinY();

		nameField.requestFocus();
		setLocation(location);
		setVisible(true);
	}


	public void windowActivated(WindowEvent evt) {}

	public void windowClosed(WindowEvent evt) {}


	/**
	 * Closing the window behaves exactly like pressing Cancel.
	 */
	public void windowClosing(WindowEvent evt) {
		ActionEvent dummyEvent = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
		actionPerformed(dummyEvent);
	}

	public void windowDeiconified(WindowEvent evt) {}

	public EditTopicDialog(MainFrame parent, LineEntry item, EntryPanel nodeView) {
		// The owner is the frame's active window rather than the frame itself, and modality stays
		// at the JDialog default, non-modal.
		super(parent.getActiveFrame(), dialogTitle);

		this.parent = parent;
		this.item = item;
		this.nodeView = nodeView;
		nameField = new JTextField(item.getText());
		checkBox = new JCheckBox(checkBoxText);
		// Seeded from the entry's rank, so pressing OK without touching the picker saves the
		// existing value unchanged.
		selectedColor = item.getRank();

		colorChooser = new ColorButton(this, null) {
			// Value of selectedColor when the picker opened, used to undo previews.
			private Integer savedColor;

			@Override
			public void onColorCancelled() {
				// Restores the value captured in onPickerOpened, undoing previews and selections
				// made while the picker was open.
				if (selectedColor != savedColor) {
					selectedColor = savedColor;
				}
			}

			@Override
			public void onColorSelected(Color color) {
				// null clears the colour; otherwise the colour's RGB int is stored, and only when
				// it differs from the current value.
				if (color == null) {
					if (selectedColor != null) {
						selectedColor = null;
					}
				} else if (selectedColor == null) {
					selectedColor = new Integer(color.getRGB());
				} else if (!selectedColor.equals(new Integer(color.getRGB()))) {
					selectedColor = new Integer(color.getRGB());
				}
			}

			@Override
			public void onColorPreview(Color color) {
				onColorSelected(color);
			}

			@Override
			public void onPickerOpened() {
				// remembered so that cancelling the picker restores it
				savedColor = selectedColor;

				// The popup is reset and loaded with the registry's colours on every opening, then
				// preselected with the current colour or, when none is set, a colour from the
				// display settings.
				getPopup().reset();
				getPopup().setColors(nodeView.getRegistry().getColors());

				if (selectedColor != null) {
					getPopup().setColor(new Color(selectedColor.intValue()));
				} else {
					getPopup().setColor(parent.getDisplaySettings().getColor(2), true);
				}
			}
		};

		okButton = new JButton(okLabelText);
		cancelButton = new JButton(cancelLabelText);
		addWindowListener(this);
		nameField.getDocument().addDocumentListener(this);
		nameField.addKeyListener(this);
		nameField.addActionListener(this);

		// Mirrors the entry's visibility; itemStateChanged does nothing, so the box is only read
		// when OK is pressed.
		checkBox.setSelected(item.isVisible());
		checkBox.addKeyListener(this);
		checkBox.addItemListener(this);

		okButton.addKeyListener(this);
		okButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		Dimension nameFieldSize = nameField.getPreferredSize();
		// Widened to at least 300 px and pinned with equal preferred, minimum and maximum sizes so
		// the layout cannot stretch it.
		if (nameFieldSize.width < MIN_FIELD_WIDTH) {
			nameFieldSize.width = MIN_FIELD_WIDTH;
		}

		nameField.setPreferredSize(nameFieldSize);
		nameField.setMinimumSize(nameFieldSize);
		nameField.setMaximumSize(nameFieldSize);

		Dimension colorButtonSize = colorChooser.getPreferredSize();
		Dimension okButtonSize = okButton.getPreferredSize();
		Dimension cancelButtonSize = cancelButton.getPreferredSize();

		// OK and Cancel share the wider preferred size; the colour button takes that size only
		// when narrower, so a wider colour button keeps its own width.
		Dimension buttonSize = okButtonSize;
		if (cancelButtonSize.width > buttonSize.width) buttonSize = cancelButtonSize;
		if (colorButtonSize.width < buttonSize.width) {
			colorChooser.setPreferredSize(buttonSize);
			colorChooser.setMinimumSize(buttonSize);
			colorChooser.setMaximumSize(buttonSize);
		}

		okButton.setPreferredSize(buttonSize);
		okButton.setMinimumSize(buttonSize);
		okButton.setMaximumSize(buttonSize);
		cancelButton.setPreferredSize(buttonSize);
		cancelButton.setMinimumSize(buttonSize);
		cancelButton.setMaximumSize(buttonSize);

		final Dimension
				rowGapTall = new Dimension(0, ROW_GAP_MEDIUM),
				rowGapShort = new Dimension(0, ROW_GAP_MEDIUM),

				panelGapLong = new Dimension(PANEL_GAP_LARGE, 0),
				panelGapShort = new Dimension(PANEL_GAP_LARGE, 0),
				rowGapTight = new Dimension(0, ROW_GAP_SMALL),

				panelGapThick = new Dimension(0, PANEL_GAP_LARGE),
				rowGapSpan = new Dimension(PANEL_GAP_SMALL, 0);

		JPanel nameLabelPanel = new JPanel();

		nameLabelPanel.setLayout(new BoxLayout(nameLabelPanel, BoxLayout.X_AXIS));
		nameLabelPanel.add(new JLabel(nameLabelText));
		nameLabelPanel.add(Box.createRigidArea(rowGapSpan));

		JPanel namePanel = new JPanel();

		namePanel.setLayout(new BorderLayout());
		namePanel.add(nameLabelPanel, StringDecryptor.decryptXorString(""));
		namePanel.add(nameField, StringDecryptor.decryptXorString(""));

		JPanel checkPanel = new JPanel();

		checkPanel.setLayout(new BorderLayout());
		checkPanel.add(checkBox, StringDecryptor.decryptXorString(""));

		JPanel checkFieldPanel = new JPanel();

		checkFieldPanel.setLayout(new BorderLayout());
		checkFieldPanel.add(checkPanel, StringDecryptor.decryptXorString(""));
		checkFieldPanel.add(colorChooser, StringDecryptor.decryptXorString(""));

		JPanel buttonLine = new JPanel();

		buttonLine.setLayout(new BoxLayout(buttonLine, BoxLayout.X_AXIS));
		// In embedded mode Cancel comes before OK; otherwise OK comes first.
		if (FileDialogs.isEmbeddedMode()) {
			buttonLine.add(cancelButton);
			buttonLine.add(Box.createRigidArea(rowGapSpan));
			buttonLine.add(okButton);
		} else {
			buttonLine.add(okButton);
			buttonLine.add(Box.createRigidArea(rowGapSpan));
			buttonLine.add(cancelButton);
		}

		JPanel buttonFieldPanel = new JPanel();

		buttonFieldPanel.setLayout(new BorderLayout());
		buttonFieldPanel.add(buttonLine, StringDecryptor.decryptXorString(""));

		JPanel namePanelWrapper = new JPanel();

		namePanelWrapper.setLayout(new BoxLayout(namePanelWrapper, BoxLayout.Y_AXIS));
		namePanelWrapper.add(Box.createRigidArea(rowGapTall));
		namePanelWrapper.add(namePanel);
		namePanelWrapper.add(Box.createRigidArea(rowGapTight));
		namePanelWrapper.add(checkFieldPanel);
		namePanelWrapper.add(Box.createRigidArea(panelGapThick));

		JPanel buttonPanelWrapper = new JPanel();

		buttonPanelWrapper.setLayout(new BoxLayout(buttonPanelWrapper, BoxLayout.Y_AXIS));
		buttonPanelWrapper.add(buttonFieldPanel);
		buttonPanelWrapper.add(Box.createRigidArea(rowGapShort));

		JPanel fieldPanel = new JPanel();

		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.X_AXIS));
		fieldPanel.add(Box.createRigidArea(panelGapShort));
		fieldPanel.add(namePanelWrapper);
		fieldPanel.add(Box.createRigidArea(panelGapLong));

		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createRigidArea(panelGapShort));
		buttonPanel.add(buttonPanelWrapper);
		buttonPanel.add(Box.createRigidArea(panelGapLong));

		JPanel dialogPanel = new JPanel();

		dialogPanel.setLayout(new BorderLayout());
		dialogPanel.setOpaque(true);
		dialogPanel.add(fieldPanel, StringDecryptor.decryptXorString(""));
		dialogPanel.add(buttonPanel, StringDecryptor.decryptXorString(""));

		setContentPane(dialogPanel);
		// Packing computes the laid-out size, and fixing it as the minimum keeps the dialog from
		// shrinking below its content.
		pack();
		setSize(getPreferredSize());
		setMinimumSize(getPreferredSize());
	}

	public void windowOpened(WindowEvent evt) {}

	/**
	 * Enter on a button fires that button, Enter in the name field or on the check box counts as
	 * OK, and Escape from any of them counts as Cancel.
	 */
	public void keyPressed(KeyEvent evt) {
		Object source = evt.getSource();
		int keyCode = evt.getKeyCode();

		if (keyCode == KeyEvent.VK_ENTER) {
			if (source instanceof JButton) {
				JButton button = (JButton) source;
				ActionEvent dummyEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());

				actionPerformed(dummyEvent);
			} else if (source == nameField || source == checkBox) {
				JButton button = okButton;
				ActionEvent dummyEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());

				actionPerformed(dummyEvent);
			}
		} else if (keyCode == KeyEvent.VK_ESCAPE) {
			JButton button = cancelButton;
			ActionEvent dummyEvent = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand());

			actionPerformed(dummyEvent);
		}
	}

	static {
		// Static initializers run in textual order, so resources is already set when these lookups
		// run.
		nameLabelText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		checkBoxText = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}
}
