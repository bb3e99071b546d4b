package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the folder and name of an export and its options. show() returns the chosen name,
 * or null when cancelled; the choices stay in the static fields for the caller to read.
 */
public class ExportDialog extends BaseDialog implements ActionListener {

	public static boolean includePrivate = false;
	public static boolean includeForgotten = true;
	public static boolean includeLinks = true;
	public static boolean includeAttachments = true;
	/** Index of the chosen way of opening sole attachments. */
	public static int maxDepth = 0;
	/** Only the selected thoughts are exported. */
	public static boolean openAfterExport = false;

	private static String folderPath;
	private static String exportName;
	private static String result;

	JTextField folderField, nameField;
	JButton browseButton, okButton, cancelButton;
	JCheckBox privateBox, filesBox, urlsBox, notesBox, selectionBox;
	JComboBox openCombo;

	public ExportDialog(Frame owner, String message, String folder, String name,
			boolean showPrivate, boolean showFiles, boolean showContents, boolean showSelection) {
		super(owner, message, true);
		UiTextKeys lm = UiTextKeys.getInstance();

		folderField = new JTextField(folder, 30);
		nameField = new JTextField(name, 30);
		browseButton = new JButton("...");
		okButton = new JButton(lm.getLabel("BUTTON_OK_TEXT"));
		cancelButton = new JButton(lm.getLabel("BUTTON_CANCEL_TEXT"));
		privateBox = new JCheckBox(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_PRIVATE_THOUGHTS_TEXT"), includePrivate);
		filesBox = new JCheckBox(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_FILE_ATTACHMENTS_TEXT"), includeForgotten);
		urlsBox = new JCheckBox(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_URL_ATTACHMENTS_TEXT"), includeLinks);
		notesBox = new JCheckBox(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_NOTES_TEXT"), includeAttachments);
		selectionBox = new JCheckBox(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_ONLY_EXPORT_THE_SELECTION_TEXT"), openAfterExport);
		openCombo = new JComboBox(new String[] {
				lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_DO_NOT_OPEN_ATTACHMENTS_AUTOMATICALLY_TEXT"),
				lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_ATTACHMENTS_AUTOMATICALY_TEXT"),
				lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_AND_WEB_FRIENDLY_ATTACHMENTS_AUTOMATICALLY_TEXT"),
				lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_ALL_SOLE_ATTACHMENTS_AUTOMATICALLY_TEXT") });
		if (maxDepth >= 0 && maxDepth < openCombo.getItemCount())
			openCombo.setSelectedIndex(maxDepth);

		browseButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		getRootPane().setDefaultButton(okButton);

		JPanel fields = new JPanel(new GridLayout(0, 1));
		fields.add(new JLabel(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OUTPUT_FODER_TEXT")));
		JPanel folderPanel = new JPanel(new BorderLayout());
		folderPanel.add(folderField, BorderLayout.CENTER);
		folderPanel.add(browseButton, BorderLayout.EAST);
		fields.add(folderPanel);
		fields.add(new JLabel(lm.getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_NAME_TEXT")));
		fields.add(nameField);
		if (showPrivate)
			fields.add(privateBox);
		if (showFiles)
			fields.add(filesBox);
		if (showContents) {
			fields.add(urlsBox);
			fields.add(notesBox);
			fields.add(openCombo);
		}
		if (showSelection)
			fields.add(selectionBox);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);

		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(fields, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		setResizable(false);
		pack();
		setLocationRelativeTo(owner);
	}

	public static String show(Frame owner, String message, String folder, String name,
			boolean showPrivate, boolean showFiles, boolean showContents, boolean showSelection) {
		result = null;
		ExportDialog dialog = new ExportDialog(owner, message, folder, name,
				showPrivate, showFiles, showContents, showSelection);
		dialog.setVisible(true);
		return result;
	}

	public static String showDialog(Frame owner, String message, String folder, String name,
			boolean showPrivate, boolean showFiles, boolean showContents, boolean showSelection) {
		return show(owner, message, folder, name, showPrivate, showFiles, showContents, showSelection);
	}

	public static String showExportDialog(Frame owner, String message, String folder, String name,
			boolean showPrivate, boolean showFiles, boolean showContents, boolean showSelection) {
		return show(owner, message, folder, name, showPrivate, showFiles, showContents, showSelection);
	}

	public static String getFolderPath() {
		return folderPath;
	}

	public static String getFolder() {
		return folderPath;
	}

	public static String getExportDirectory() {
		return folderPath;
	}

	public static String getExportName() {
		return exportName;
	}

	public static String getFileName() {
		return exportName;
	}

	public static String getExportFileName() {
		return exportName;
	}

	public static boolean isLimitToSelection() {
		return openAfterExport;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == browseButton) {
			JFileChooser chooser = new JFileChooser(folderField.getText());
			chooser.setDialogTitle(UiTextKeys.getInstance().getLabel("DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_SELECT_EXPORT_LOCATION_TEXT"));
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				File dir = chooser.getSelectedFile();
				folderField.setText(dir.getAbsolutePath());
			}
		} else if (e.getSource() == okButton) {
			String name = nameField.getText().trim();
			if (name.length() == 0)
				return;
			folderPath = folderField.getText().trim();
			exportName = name;
			includePrivate = privateBox.isSelected();
			includeForgotten = filesBox.isSelected();
			includeLinks = urlsBox.isSelected();
			includeAttachments = notesBox.isSelected();
			maxDepth = openCombo.getSelectedIndex();
			openAfterExport = selectionBox.isSelected();
			result = name;
			dispose();
		} else if (e.getSource() == cancelButton) {
			result = null;
			dispose();
		}
	}
}
