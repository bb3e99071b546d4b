/*
 * A modal dialog that lets the user type one or more tag names and attach them to the active
 * thought. The constructor builds the name field and two buttons, sizes them and nests them in box
 * and border panels. showCentered places the dialog over the tags panel and blocks until it
 * closes. Document callbacks enable OK only while the trimmed text is non-empty, and key and
 * action callbacks send Enter, Escape and clicks into actionPerformed, which splits the text,
 * finds or inserts each tag and disposes the dialog.
 */
package com.evnorex.personal.view.tags.dialog;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.tags.panel.TagsPanel;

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

/**
 * One instance listens to the field and both buttons, so each handler tells them apart by event
 * source.
 */
public final class TagCreateDialog implements
		DocumentListener,
		KeyListener,
		ActionListener
{
	private static final UiStringKeys localizer =
			UiStringKeys.getInstance();

	private static final String dialogTitle =
			localizer.getTextWithoutMnemonic(
					"TAB_TAGS_CREATE_DIALOG_TITLE");

	private static final String dialogDescription =
			localizer.getTextWithoutMnemonic(
					"TAB_TAGS_CREATE_DIALOG_DESCRIPTION");

	private static final String okText =
			localizer.getTextWithoutMnemonic(
					"BUTTON_OK_TEXT");

	private static final String cancelText =
			localizer.getTextWithoutMnemonic(
					"BUTTON_CANCEL_TEXT");

	private static final String tagExistsText =
			localizer.getTextWithoutMnemonic(
					"TAB_TAGS_TAG_ALREADY_EXISTS_TEXT");

	/**
	 * Pixel gaps used to build the rigid-area spacers around and between components.
	 */
	private static final int
		borderHeight = 15,
		bottomBorderHeight = 15,
		separatorHeight = 20,
		spacing = 20,
		smallSeparatorHeight = 3,
		sideBorderWidth = 20,
		separatorWidth = 10,
		minFieldWidth = 300;

	private Frame owner;
	private TagsPanel tagsPanel;
	private JDialog dialog;
	private JTextField tagNameField;
	private JButton okButton;
	private JButton cancelButton;

	public TagCreateDialog (Frame owner, TagsPanel tagsPanel)
	{
		this.owner = owner;
		this.tagsPanel = tagsPanel;

		dialog = new JDialog(owner, dialogTitle, true);

		tagNameField = new JTextField("");
		okButton = new JButton(okText);
		cancelButton = new JButton(cancelText);

		tagNameField.getDocument().addDocumentListener(this);
		tagNameField.addKeyListener(this);
		tagNameField.addActionListener(this);

		// OK starts disabled because the field starts empty; only the document callbacks turn it
		// on.
		okButton.setEnabled(false);
		okButton.addKeyListener(this);
		okButton.addActionListener(this);

		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		JLabel label = new JLabel(dialogDescription);

		// Label and field share the wider of their two widths, and the field is never narrower
		// than minFieldWidth: a 220-pixel label and 5-pixel field give a 220 label and a 300
		// field.
		Dimension labelSize = label.getPreferredSize();
		Dimension textFieldSize = tagNameField.getPreferredSize();
		Dimension greaterSize = labelSize;
		if (textFieldSize.width > greaterSize.width) greaterSize = textFieldSize;
		labelSize.width = greaterSize.width;
		textFieldSize.width = greaterSize.width > minFieldWidth ?
				greaterSize.width : minFieldWidth;
		label.setPreferredSize(labelSize);
		label.setMinimumSize(labelSize);
		label.setMaximumSize(labelSize);
		tagNameField.setPreferredSize(textFieldSize);
		tagNameField.setMinimumSize(textFieldSize);

		// Both buttons get the same Dimension object, the wider button's size, so they render with
		// equal widths.
		Dimension okButtonSize = okButton.getPreferredSize();
		Dimension cancelButtonSize = cancelButton.getPreferredSize();
		greaterSize = okButtonSize;
		if (cancelButtonSize.width > greaterSize.width) greaterSize = cancelButtonSize;
		okButton.setPreferredSize(greaterSize);
		okButton.setMinimumSize(greaterSize);
		okButton.setMaximumSize(greaterSize);
		cancelButton.setPreferredSize(greaterSize);
		cancelButton.setMinimumSize(greaterSize);
		cancelButton.setMaximumSize(greaterSize);

		Dimension topBorder = new Dimension(0, borderHeight);
		Dimension bottomBorder = new Dimension(0, bottomBorderHeight);
		Dimension rightBorder = new Dimension(sideBorderWidth, 0);
		Dimension leftBorder = new Dimension(sideBorderWidth, 0);
		Dimension hSeparator1 = new Dimension(0, smallSeparatorHeight);
		Dimension hSeparator2 = new Dimension(0, separatorHeight);
		Dimension vSeparator = new Dimension(separatorWidth, 0);

		// panelA pins the label to the left so the vertical box does not center it; panelB stacks
		// label and field, panelC adds side borders, and panelD keeps the form at the top.
		JPanel panelA = new JPanel();
		panelA.setLayout(new BorderLayout());
		panelA.add(label, BorderLayout.WEST);

		JPanel panelB = new JPanel();
		panelB.setLayout(new BoxLayout(panelB, BoxLayout.Y_AXIS));
		panelB.add(Box.createRigidArea(topBorder));
		panelB.add(panelA);
		panelB.add(Box.createRigidArea(hSeparator1));
		panelB.add(tagNameField);
		panelB.add(Box.createRigidArea(hSeparator2));

		JPanel panelC = new JPanel();
		panelC.setLayout(new BoxLayout(panelC, BoxLayout.X_AXIS));
		panelC.add(Box.createRigidArea(leftBorder));
		panelC.add(panelB);
		panelC.add(Box.createRigidArea(rightBorder));

		JPanel panelD = new JPanel();
		panelD.setLayout(new BorderLayout());
		panelD.add(panelC, BorderLayout.NORTH);

		JPanel panelE = new JPanel();
		panelE.setLayout(new BoxLayout(panelE, BoxLayout.X_AXIS));
		panelE.add(Box.createRigidArea(leftBorder));
		// Button order follows the platform's convention
		if (OperatingSystem.isMac()) {
			panelE.add(cancelButton);
			panelE.add(Box.createRigidArea(vSeparator));
			panelE.add(okButton);
		} else {
			panelE.add(okButton);
			panelE.add(Box.createRigidArea(vSeparator));
			panelE.add(cancelButton);
		}
		panelE.add(Box.createRigidArea(rightBorder));

		JPanel panelF = new JPanel();
		panelF.setLayout(new BorderLayout());
		// Placing the button row EAST right-aligns it in the dialog.
		panelF.add(panelE, BorderLayout.EAST);

		JPanel panelG = new JPanel();
		panelG.setLayout(new BoxLayout(panelG, BoxLayout.Y_AXIS));
		panelG.add(panelF);
		panelG.add(Box.createRigidArea(bottomBorder));

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(panelD, BorderLayout.CENTER);
		contentPane.add(panelG, BorderLayout.SOUTH);

		dialog.setContentPane(contentPane);

		// Packing first lays out the nested panels, so the preferred size reflects the sizes set
		// above.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
	}

	public void showCentered ()
	{
		// Bounds are in the parent's coordinates, hence conversion through tagsPanel.getParent();
		// e.g. panel at (100,50) sized 600x300 and content 340x120 give (400,150) then (230,90),
		// centered horizontally and at one third of the height.
		Rectangle rectangle = tagsPanel.getBounds();
		Point point = rectangle.getLocation();
		point.x += rectangle.width / 2;
		point.y += rectangle.height / 3;
		rectangle = dialog.getContentPane().getBounds();
		point.x -= rectangle.width / 2;
		point.y -= rectangle.height / 2;
		SwingUtilities.convertPointToScreen(point, tagsPanel.getParent());
		dialog.setLocation(point);

		// Focus is requested before setVisible because showing a modal dialog blocks until it is
		// closed.
		tagNameField.requestFocus();
		dialog.setVisible(true);
	}

	/**
	 * Attribute changes leave the text unchanged, so OK's state needs no update.
	 */
	@Override
	public void changedUpdate (DocumentEvent documentEvent)
	{}

	@Override
	public void insertUpdate (DocumentEvent documentEvent)
	{
		// Trimming keeps OK disabled for whitespace-only input; text of only commas still enables
		// it, and actionPerformed then skips every empty name and just closes.
		String tagName = tagNameField.getText().trim();
		if (tagName.length() > 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}

	@Override
	public void removeUpdate (DocumentEvent documentEvent)
	{
		String tagName = tagNameField.getText().trim();
		if (tagName.length() > 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}

	@Override
	public void keyPressed (KeyEvent keyEvent)
	{
		Object source = keyEvent.getSource();
		int keyCode = keyEvent.getKeyCode();

		// Enter (10) on a focused button fires that button's action; Escape (27) from any of the
		// three components acts as Cancel. Enter in the field arrives through its ActionListener
		// instead.
		if (source instanceof JButton && keyCode == 10) {
			JButton button = (JButton) source;
			String actionCommand = button.getActionCommand();
			ActionEvent actionEvent = new ActionEvent(button,
					ActionEvent.ACTION_FIRST, actionCommand);
			actionPerformed(actionEvent);
		} else if (keyCode == 27) {
			JButton button = cancelButton;
			String actionCommand = cancelButton.getActionCommand();
			ActionEvent actionEvent = new ActionEvent(button,
					ActionEvent.ACTION_FIRST, actionCommand);
			actionPerformed(actionEvent);
		}
	}

	@Override
	public void keyTyped (KeyEvent keyEvent)
	{}

	@Override
	public void keyReleased (KeyEvent keyEvent)
	{}

	@Override
	public void actionPerformed (ActionEvent actionEvent)
	{
		Object source = actionEvent.getSource();
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();

		// The isEnabled check makes Enter in an empty field do nothing.
		if ((source == tagNameField || source == okButton) &&
				okButton.isEnabled()) {

			TagManager tagManager = tagsPanel.getTagManager();

			// Commas and semicolons both separate tag names
			String tagList = StringUtils.replace(tagNameField.getText(), ",", ";");
			// "work, home;;urgent" becomes "work; home;;urgent" and splits into "work", " home",
			// "" and "urgent"; trimming and the length check below skip the empty piece.
			String[] tagNames = tagList.split(";");
			ThoughtId id = phoenixAPI.getActiveThoughtID();

			for (int i = 0; i < tagNames.length; i ++) {
				String tagName = tagNames[i].trim();
				if (tagName.length() > 0) {
					// An existing tag is attached unless the active thought ID is foreign, in
					// which case an error naming the tag is shown; continue skips inserting it
					// again.
					Tag tag = tagManager.getTagByName(tagName);
					if (tag != null) {
						if (!phoenixAPI.isForeignID(id)) {
							phoenixAPI.setThoughtTag(tag, id);
						} else {
							String message = localizer.replaceText(
									tagExistsText, "TAG_NAME", tagName);
							App.showMessageDialog(message,
									App.getShortAppName(),
									JOptionPane.ERROR_MESSAGE);
						}
						continue;
					}
					// A new tag is inserted even for a foreign thought, but is fetched by its GUID
					// and attached only otherwise.
					String guid = phoenixAPI.insertTag(tagName);
					if (!phoenixAPI.isForeignID(id)) {
						tag = phoenixAPI.getTagByGUID(guid);
						phoenixAPI.setThoughtTag(tag, id);
					}
				}
			}

			// Reached after every name is processed, so the dialog closes even if error messages
			// were shown.
			dialog.dispose();
		} else if (source == cancelButton) {
			dialog.dispose();
		}
	}
}
