/*
 * A modal dialog that collects a directory, a file name and optionally a set of candidate files
 * from the launcher's candidate directory. pick builds it and blocks in setVisible until OK or
 * Cancel disposes it, then reads the static result. result, selectedFiles and filesToggle are
 * static, so they hold the state of the most recent dialog, and getSelectedFiles and bindEscapeKey
 * report on that one. getSelectedFiles must run after a dialog has been built, since filesToggle
 * is assigned only in the constructor.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.ids.PathUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public final class PathPickerDialog extends BaseDialog implements ActionListener, KeyListener {
	JButton okButton;
	private File[] candidateFiles;
	JTextField nameField;
	private boolean showFilesByDefault = true;
	JTextField pathField;
	JButton cancelButton;
	/**
	 * Null means cancelled or not confirmed; OK sets it to directory, separator and name.
	 */
	private static String result = null;
	private static List<File> selectedFiles = null;
	JButton browseButton;
	private static JCheckBox filesToggle;

	/**
	 * OK is enabled only while the sanitized name is non-empty, so a name of spaces keeps it
	 * disabled. The check runs on press, release and typed events.
	 */
	public void keyPressed(KeyEvent e) {
		okButton.setEnabled(nameField.getText().length() > 0);
	}

	/**
	 * On browse, the current path seeds the directory chooser, and the field changes only when the
	 * chooser returns a directory.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource().equals(cancelButton)) {
			result = null;
			dispose();
		}
		if (ev.getSource().equals(okButton)) {
			result = pathField.getText() + FileDialogs.fileSeparator + nameField.getText();
			dispose();
		}
		if (ev.getSource().equals(browseButton)) {
			result = pathField.getText();
			String newResult = null;
			if ((newResult = FileDialogs.chooseDirectory(Launcher.getInstance().getFrame(),
					Messages.getInstance().getString(unnamed.x.H("")), result)) != null)
				pathField.setText(newResult);
		}
	}

	public void keyReleased(KeyEvent e) {
		okButton.setEnabled(nameField.getText().length() > 0);
	}

	/**
	 * Lists the files whose names end with a fixed suffix; candidateFiles stays null when the
	 * directory does not exist.
	 */
	private void loadCandidateFiles() {
		File candidateRoot = new File(Launcher.getCandidateDirectory());
		if (candidateRoot.isDirectory()) {
			candidateFiles = candidateRoot.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					boolean accepted = false;
					if (name.endsWith(unnamed.x.H("")))
						return true;
					else
						return accepted;
				}
			});
		}

	}

	public PathPickerDialog(Frame owner, String startPath) {
		super(owner, Messages.getInstance().getString(unnamed.x.H("")), true);
		final PathPickerDialog _this = this;
		Messages rb = Messages.getInstance();
		// A file path is reduced to its parent directory, so "/a/b/c.txt" becomes "/a/b"; a null
		// path falls back to the backup default.
		if (startPath != null) {
			File startDir = new File(startPath);
			if (startDir.isFile())
				startDir = startDir.getParentFile();
			startPath = startDir.getPath();
		} else {
			startPath = BackupState.getDefaultPath();
		}
		result = null;
		Container pane = getContentPane();
		pane.setLayout(new DialogLayout());
		setResizable(false);
		// Every read of the name, including the OK checks and the result, returns the trimmed and
		// sanitized text.
		nameField = new JTextField(unnamed.x.H(""), 20) {
			public String getText() {
				return PathUtil.sanitizeFileName(super.getText().trim());
			}
		};
		pane.add(nameField);
		loadCandidateFiles();

		JPanel filePanel = new JPanel();
		filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.Y_AXIS));
		filePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		if (candidateFiles != null)
			for (final File candidateFile : candidateFiles) {
				// The shown name is cut at the last occurrence of a fixed marker, and a fixed
				// 4-character prefix is dropped.
				String fileName = candidateFile.getName();
				int len = fileName.lastIndexOf(unnamed.x.H(""));
				fileName = fileName.substring(0, len);
				// drop the four-character name prefix
				if (fileName.startsWith(unnamed.x.H("")))
					fileName = fileName.substring(4);
				final JCheckBox checkBox = new JCheckBox(fileName);
				checkBox.setSelected(false);
				filePanel.add(checkBox);
				// Ticking adds the file to the static list and unticking removes it; the list is
				// assigned below, before any click can arrive.
				checkBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (checkBox.isSelected())
							selectedFiles.add(candidateFile);
						else
							selectedFiles.remove(candidateFile);
					}
				});
			}
		final JScrollPane scrollFiles = new JScrollPane(filePanel);
		scrollFiles.setPreferredSize(new Dimension(20, 100));
		scrollFiles.getVerticalScrollBar().setUnitIncrement(6);

		filesToggle = new JCheckBox(rb.getString(unnamed.x.H("")), showFilesByDefault);
		selectedFiles = new ArrayList<File>();
		// Packing after each toggle resizes the dialog to fit the shown or hidden list.
		filesToggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (filesToggle.isSelected()) {
					scrollFiles.setVisible(true);
					_this.pack();
				} else {
					scrollFiles.setVisible(false);
					_this.pack();
				}
			}
		});
		pane.add(filesToggle);
		pane.add(scrollFiles);
		scrollFiles.setVisible(showFilesByDefault);

		JPanel filePorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
		filePorPanel.add(new JLabel(rb.getString(unnamed.x.H(""))));
		pathField = new JTextField(startPath, 20);
		pathField.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pathField.setFont(owner.getFont());
		pathField.setEditable(false);
		pathField.setText(startPath);
		filePorPanel.add(pathField);
		browseButton = new JButton(rb.getString(unnamed.x.H("")));
		filePorPanel.add(browseButton);

		pane.add(filePorPanel);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));
		okButton = new JButton(rb.getString(unnamed.x.H("")));
		okButton.setEnabled(false);
		// Enter triggers OK, but only while it is enabled.
		getRootPane().setDefaultButton(okButton);
		cancelButton = new JButton(rb.getString(unnamed.x.H("")));
		if (FileDialogs.cancelButtonFirst()) {
			buttonPanel.add(cancelButton);
			buttonPanel.add(okButton);
		} else {
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
		}
		pane.add(buttonPanel);
		browseButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		nameField.addKeyListener(this);
		// The first pack gives both buttons real sizes. The wider one's preferred size is then
		// copied to the other, and a second pack applies it.
		pack();
		// give both buttons the size of the wider one
		Dimension sz;
		if (cancelButton.getSize().width > okButton.getSize().getWidth()) {
			sz = cancelButton.getPreferredSize();
			okButton.setPreferredSize(sz);
			okButton.setMinimumSize(sz);
			okButton.setMaximumSize(sz);
			okButton.setSize(sz);
		} else {
			sz = okButton.getPreferredSize();
			cancelButton.setPreferredSize(sz);
			cancelButton.setMinimumSize(sz);
			cancelButton.setMaximumSize(sz);
			cancelButton.setSize(sz);
		}
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Blocks until the modal dialog closes, then returns the result with a fixed suffix, or null
	 * on cancel.
	 */
	public static String pick(MainFrame owner, String startPath) {
		PathPickerDialog dialog = new PathPickerDialog(owner.getFrame(), startPath);
		dialog.setVisible(true);
		if (result != null)
			return result + unnamed.x.H("");
		else
			return null;
	}

	public void keyTyped(KeyEvent e) {
		okButton.setEnabled(nameField.getText().length() > 0);
	}

	/**
	 * Returns an empty list when the toggle is off, even if boxes were ticked.
	 */
	public static List<File> getSelectedFiles() {
		if (filesToggle.isSelected()) {
			return selectedFiles;
		}
		return new ArrayList<File>();
	}

	/**
	 * Returns the raw result without the suffix that pick appends.
	 */
	public static String bindEscapeKey() {
		return result;
	}
}
