/*
 * Modal dialog that collects two text entries and, on OK, passes them to compareNames on the link
 * enumeration that DocumentFacade returns for the owning frame. It then shows the returned number
 * in an alert built from a message template. The OK button stays disabled until the first field
 * holds text; that state is driven only by the DocumentListener callbacks on the first field. The
 * constructor creates the components and wires the listeners, then builds the form and button
 * panels through three private builders before packing. Callers display the dialog through
 * bindEscapeKey.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

public final class NewLinkDialog
	extends BaseDialog
	implements ActionListener, DocumentListener {
	// string constants & other fields
	private static final String defaultKey = StringDecryptor.decryptWithCallerKey("");
	/**
	 * Every text below is looked up once, when the class loads, and shared by all instances.
	 */
	private static final Messages messages = Messages.getInstance();
	/**
	 * Sets the preferred width of both text fields in columns.
	 */
	private static final int columnWidth = 30;
	private static final String dialogTitle = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	/**
	 * The hint and note texts may be null; the constructor then creates no label for them.
	 */
	private static final String hintText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	private static final String noteText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	private static final String firstFieldText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	private static final String secondFieldText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	/**
	 * Template in which actionPerformed replaces a placeholder with the number returned by
	 * compareNames.
	 */
	private static final String resultFormat = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	private static final String okText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	private static final String cancelText = messages.getStringWithoutMnemonic(
		StringDecryptor.decryptWithCallerKey(""));
	// gui components and state
	private JTextField firstField;
	private JTextField secondField;
	private JLabel hintLabel;
	private JLabel noteLabel;
	private JLabel firstFieldLabel;
	private JLabel secondFieldLabel;
	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Kept for the DocumentFacade lookup in actionPerformed.
	 */
	private MainFrame owner;
	/**
	 * The dialog is modal and must be made visible by the caller.
	 */
	public NewLinkDialog(MainFrame owner) {
		// The parent window is the owner's active frame, while the location set at the end of the
		// constructor is relative to the owner itself.
		super(owner.getActiveFrame(), dialogTitle, true);
		this.owner = owner;
		// A null text yields a null label, which buildOptionalLabelsPanel leaves out of the
		// layout.
		hintLabel = (hintText != null ? new JLabel(hintText) : null);
		noteLabel = (noteText != null ? new JLabel(noteText) : null);
		firstFieldLabel = new JLabel(firstFieldText);
		firstField = new JTextField(columnWidth);
		secondFieldLabel = new JLabel(secondFieldText);
		secondField = new JTextField(columnWidth);
		okButton = new JButton(okText);
		cancelButton = new JButton(cancelText);
		// set up listeners and behavior
		firstField.getDocument().addDocumentListener(this);
		okButton.addActionListener(this);
		// OK starts disabled because the first field starts empty; insertUpdate enables it.
		okButton.setEnabled(false);
		cancelButton.addActionListener(this);
		// Enter in either field presses OK, but only while OK is enabled.
		getRootPane().setDefaultButton(okButton);
		// layout
		JPanel formPanel = buildFormPanel(hintLabel, noteLabel, firstFieldLabel, firstField,
			secondFieldLabel, secondField);
		JPanel buttonPanel = buildButtonPanel(okButton, cancelButton);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(formPanel, StringDecryptor.decryptWithCallerKey(""));
		contentPane.add(buttonPanel, StringDecryptor.decryptWithCallerKey(""));
		setResizable(false);
		pack();
		setLocationRelativeTo(owner);
	}
	/**
	 * Handles button presses.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		Object source;
		int id;
		if ((source = event.getSource()) != null) {
			if (source.equals(okButton)) {
				// OK is enabled by untrimmed length, but the test below uses trimmed text. For
				// example, "   " enables OK, trims to "", and the dialog closes with no lookup and
				// no alert.
				String firstText = firstField.getText().trim();
				String secondText = secondField.getText().trim();
				if (firstText.length() > 0) {
					String text;
					// The second text may be empty; it is passed on as it is.
					id = DocumentFacade.enumerateLinks(owner).compareNames(firstText,
						secondText);
					text = messages.replaceText(resultFormat,
						StringDecryptor.decryptWithCallerKey(""), Integer.toString(id));
					Launcher.showAlert(text);
				}
				// The dialog closes after OK whether or not an alert was shown.
				dispose();
				return;
			}
			if (source.equals(cancelButton)) {
				dispose();
				return;
			}
		}
	}
	/**
	 * Shows the dialog.
	 */
	public void bindEscapeKey() {
		// Makes the dialog visible on each call; the components are built once in the constructor.
		super.setVisible(true);
	}
	/**
	 * Packages the optional labels in a JPanel to support alignment;
	 * returns null if both labels are null.
	 */
	private JPanel buildOptionalLabelsPanel(JLabel labelA, JLabel labelB) {
		// Stays null when both labels are null, and buildFormPanel then adds no optional section
		// and no gap after it.
		JPanel result = null;
		if (labelA != null || labelB != null) {
			Dimension padding0 = new Dimension(0, 0);
			Dimension padding10 = new Dimension(0, 10);
			Dimension padding20 = new Dimension(20, 0);
			Dimension padding02 = new Dimension(20, 0);
			// labels
			JPanel labelPanelA = null;
			JPanel labelPanelB = null;
			if (labelA != null) {
				labelPanelA = new JPanel();
				labelPanelA.setLayout(new BoxLayout(labelPanelA, BoxLayout.X_AXIS));
				// padding02 and padding20 are both 20x0, so each label gets 20 pixels on both
				// sides.
				labelPanelA.add(Box.createRigidArea(padding02));
				labelPanelA.add(labelA);
				labelPanelA.add(Box.createRigidArea(padding20));
			}
			if (labelB != null) {
				labelPanelB = new JPanel();
				labelPanelB.setLayout(new BoxLayout(labelPanelB, BoxLayout.X_AXIS));
				labelPanelB.add(Box.createRigidArea(padding02));
				labelPanelB.add(labelB);
				labelPanelB.add(Box.createRigidArea(padding20));
			}
			// pack labels
			result = new JPanel();
			result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
			// A zero-size area on top and a 10-pixel area below the labels separate this block
			// from the rows that follow.
			result.add(Box.createRigidArea(padding0));
			if (labelPanelA != null) result.add(labelPanelA);
			if (labelPanelB != null) result.add(labelPanelB);
			result.add(Box.createRigidArea(padding10));
		}
		return(result);
	}
	/**
	 * Packages the optional labels and two label/field pairs in a JPanel to support alignment.
	 */
	private JPanel buildFormPanel(JLabel labelA, JLabel labelB, JLabel labelC, JTextField entryA,
		JLabel labelD, JTextField entryB) {
		// padding0 puts 15 pixels above the form; the 10-pixel areas separate the rows and follow
		// the last row.
		Dimension padding0 = new Dimension(0, 15);
		Dimension padding00 = new Dimension(0, 10);
		Dimension padding20 = new Dimension(20, 0);
		Dimension padding02 = new Dimension(20, 0);
		Dimension padding0020 = new Dimension(0, 10);
		Dimension padding2000 = new Dimension(10, 0);
		// column A
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
		labelPanel.add(Box.createRigidArea(padding02));
		// Each row is a label panel and an entry panel in a BorderLayout, with a 10-pixel area
		// between them.
		labelPanel.add(labelC);
		JPanel entryPanel = new JPanel();
		entryPanel.setLayout(new BoxLayout(entryPanel, BoxLayout.X_AXIS));
		// The 20-pixel area after the field keeps it off the right edge.
		entryPanel.add(entryA);
		entryPanel.add(Box.createRigidArea(padding20));
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(labelPanel, StringDecryptor.decryptWithCallerKey(""));
		result.add(Box.createRigidArea(padding2000), StringDecryptor.decryptWithCallerKey(""));
		result.add(entryPanel, StringDecryptor.decryptWithCallerKey(""));
		// column B
		labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
		labelPanel.add(Box.createRigidArea(padding02));
		labelPanel.add(labelD);
		entryPanel = new JPanel();
		entryPanel.setLayout(new BoxLayout(entryPanel, BoxLayout.X_AXIS));
		entryPanel.add(entryB);
		entryPanel.add(Box.createRigidArea(padding20));
		JPanel result2 = new JPanel();
		result2.setLayout(new BorderLayout());
		result2.add(labelPanel, StringDecryptor.decryptWithCallerKey(""));
		result2.add(Box.createRigidArea(padding2000), StringDecryptor.decryptWithCallerKey(""));
		result2.add(entryPanel, StringDecryptor.decryptWithCallerKey(""));
		// pack column A & B
		JPanel optionalLabelsPanel = buildOptionalLabelsPanel(labelA, labelB);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createRigidArea(padding0));
		// The 10-pixel gap is added only when the optional section exists.
		if (optionalLabelsPanel != null) {
			panel.add(optionalLabelsPanel);
			panel.add(Box.createRigidArea(padding0020));
		}
		panel.add(result);
		panel.add(Box.createRigidArea(padding0020));
		panel.add(result2);
		panel.add(Box.createRigidArea(padding00));
		return(panel);
	}
	/**
	 * Packages buttons in a JPanel, giving both the same size.
	 */
	private JPanel buildButtonPanel(JButton main, JButton cancel) {
		// The wider preferred size wins. For example, OK at 60 and Cancel at 80 pixels wide makes
		// both 80, and they also take Cancel's height.
		Dimension oSize = main.getPreferredSize();
		Dimension cSize = cancel.getPreferredSize();
		Dimension mSize = oSize;
		if (cSize.width > mSize.width) mSize = cSize;
		// Setting minimum and maximum too keeps BoxLayout from stretching or shrinking either
		// button.
		main.setPreferredSize(mSize);
		main.setMinimumSize(mSize);
		main.setMaximumSize(mSize);
		cancel.setPreferredSize(mSize);
		cancel.setMinimumSize(mSize);
		cancel.setMaximumSize(mSize);
		Dimension padding00 = new Dimension(0, 10);
		Dimension padding0 = new Dimension(0, 15);
		Dimension padding20 = new Dimension(20, 0);
		Dimension padding02 = new Dimension(20, 0);
		Dimension padding10 = new Dimension(10, 0);
		JPanel result = new JPanel();
		result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));
		result.add(Box.createRigidArea(padding02));
		// In embedded mode Cancel comes before OK; otherwise OK comes first.
		if (FileDialogs.isEmbeddedMode()) {
			result.add(cancel);
			result.add(Box.createRigidArea(padding10));
			result.add(main);
		} else {
			result.add(main);
			result.add(Box.createRigidArea(padding10));
			result.add(cancel);
		}
		result.add(Box.createRigidArea(padding20));
		JPanel result2 = new JPanel();
		result2.setLayout(new BorderLayout());
		// Nested BorderLayout panels add a 10-pixel area and a 15-pixel area around the button
		// row.
		result2.add(result, StringDecryptor.decryptWithCallerKey(""));
		JPanel result3 = new JPanel();
		result3.setLayout(new BorderLayout());
		result3.add(Box.createRigidArea(padding00), StringDecryptor.decryptWithCallerKey(""));
		result3.add(result2, StringDecryptor.decryptWithCallerKey(""));
		result3.add(Box.createRigidArea(padding0), StringDecryptor.decryptWithCallerKey(""));
		return(result3);
	}
	/**
	 * Called by <code>firstField</code> when text is inserted.
	 */
	@Override
	public void insertUpdate(DocumentEvent event) {
		// Untrimmed length, so typing only spaces still enables OK.
		okButton.setEnabled(firstField.getText().length() > 0);
	}
	/**
	 * Called by <code>firstField</code> when text is removed.
	 */
	@Override
	public void removeUpdate(DocumentEvent event) {
		// Deleting all text from the first field disables OK again.
		okButton.setEnabled(firstField.getText().length() > 0);
	}
	/**
	 *  DocumentListener interface requires this method.
	 */
	@Override
	public void changedUpdate(DocumentEvent event) {
	}
}
