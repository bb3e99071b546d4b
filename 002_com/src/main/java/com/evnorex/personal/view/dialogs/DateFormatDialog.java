/*
 * Modal dialog for editing the shared SimpleDateFormat pattern, with a live preview of one fixed
 * instant. The static defaultFormat is shared by every caller: getDefaultFormat reads it,
 * setDefaultPattern replaces it when a pattern parses, and the OK button replaces it with the last
 * pattern that parsed in the dialog. show builds the dialog, whose constructor lays out the
 * components and calls setVisible(true) last. Because the dialog is modal, that call returns only
 * after OK or Cancel disposes it.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

public final class DateFormatDialog extends JDialog {

	/**
	 * Shared by all instances and callers, so a change made through OK or setDefaultPattern is
	 * seen by every later getDefaultFormat call.
	 */
	private static SimpleDateFormat defaultFormat;
	private static final String DECODED_TEXT = StringDecryptor.decryptForCaller(""); //$NON-NLS-1$
	private JButton okButton;
	private JTextField patternField;
	private String pattern;
	private JLabel previewLabel;
	private JLabel previewValue;
	static EncodedStrings messages = EncodedStrings.getInstance();
	/**
	 * Captured once per dialog, so every preview formats the same instant and differences come
	 * only from the pattern.
	 */
	Date now = new Date();
	/**
	 * Holds the last format that parsed; OK copies it into defaultFormat, and Cancel discards it.
	 */
	private SimpleDateFormat activeFormat;


	static {
		defaultFormat = new SimpleDateFormat(StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
	}

	/**
	 * The SimpleDateFormat constructor throws on a null pattern or an unknown unquoted pattern
	 * letter (for example "q"), and the catch then keeps the previous default.
	 */
	public static void setDefaultPattern(String pattern) {
		try {
			defaultFormat = new SimpleDateFormat(pattern);
		} catch (Exception ioe) {
			// ignore invalid patterns
		}
	}
	
	/**
	 * Returns only after the modal dialog is disposed, because the constructor ends by calling
	 * setVisible(true).
	 */
	public static void show(Frame f) {
		new DateFormatDialog(f);
	}
	
	public static DateFormat getDefaultFormat() {
		return defaultFormat;
	}
	
	private DateFormatDialog(Frame owner) {
		super(owner, messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true); //$NON-NLS-1$
		// Starts from the current default, so pressing OK without editing commits the same format
		// again.
		activeFormat = defaultFormat;
		final String defaultPreviewText = messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));  //$NON-NLS-1$
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(2, 2));
		// Two by two grid filled row by row: the caption and help link, then the preview caption,
		// then the pattern field, then the preview value.
		JPanel cbPanel = new JPanel(new GridLayout(2, 2, 10, 0));
		
		JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel2.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")))); //$NON-NLS-1$
		JLabel help = new JLabel(StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		panel2.add(help);
		help.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))); //$NON-NLS-1$
		help.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Clicking the help link asks the platform handler to open a file in the application data
		// directory; any failure is ignored and the dialog stays open.
		help.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				try {
					FileDialogs.createHandler().openFile(
							Launcher.getAppDataDir()
							+ FileDialogs.separator
							+ StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
				} catch (Exception e1) {
					// ignore non-fatal error
				}
			}
		});
		cbPanel.add(panel2);
		previewLabel = new JLabel(defaultPreviewText);
		cbPanel.add(previewLabel);
		
		// The text is set before the listener below is registered, so no preview update runs
		// before previewValue and okButton exist.
		patternField = new JTextField(pattern = defaultFormat.toPattern(), 20);
		cbPanel.add(patternField);
		patternField.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {updatePreview();}
			public void removeUpdate(DocumentEvent e) {updatePreview();}
			public void insertUpdate(DocumentEvent e) {updatePreview();}
			// Each edit re-parses the whole field. If it parses (for example yyyy-MM, which
			// previews the year and month of now), the preview, pattern and activeFormat are
			// updated and OK is enabled. If it throws, the old preview value stays, the caption
			// turns red, the toolkit beeps and OK is disabled, so an unparsable pattern cannot be
			// committed.
			private void updatePreview() {
				String p = patternField.getText();
				try {
					SimpleDateFormat sdf = new SimpleDateFormat(p);
					previewValue.setText(sdf.format(now));
					pattern = p;
					activeFormat = sdf;
					previewLabel.setText(defaultPreviewText);
					previewLabel.setForeground(Color.BLACK);
					okButton.setEnabled(true);
				} catch (Exception e) {
					previewLabel.setText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))); //$NON-NLS-1$
					previewLabel.setForeground(Color.RED);
					Toolkit.getDefaultToolkit().beep();
					okButton.setEnabled(false);
				}
			}
		});
		
		// Created after the listener is registered but before any user edit can fire it.
		previewValue = new JLabel(defaultFormat.format(now));
		cbPanel.add(previewValue);
		contentPane.add(Box.createVerticalStrut(10), StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		contentPane.add(cbPanel, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		JPanel panel3 = new JPanel();
		panel3.setSize(1, 1);
		contentPane.add(panel3, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		JPanel panel4 = new JPanel();
		panel4.setSize(1, 1);
		contentPane.add(panel4, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		Box buttonsBox = Box.createVerticalBox();
		buttonsBox.add(Box.createVerticalStrut(10));
		Box buttonPanel = new Box(BoxLayout.X_AXIS);
		final JDialog dialog = this;
		// Commits activeFormat as the shared default, then closes the dialog, which lets show
		// return.
		okButton = new JButton(new AbstractAction(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))) { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				DateFormatDialog.defaultFormat = activeFormat;
				dialog.dispose();
			}
		});
		// Pressing Enter in the dialog triggers OK.
		getRootPane().setDefaultButton(okButton);
		JButton cancelButton = new JButton(new AbstractAction(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))) { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		// OK copies Cancel's preferred size so that both buttons are the same width.
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		// The button order depends on the platform check: Cancel comes first when isSwingPlatform
		// is true, otherwise OK comes first.
		if (FileDialogs.isSwingPlatform()) {
			buttonPanel.add(Box.createHorizontalGlue()); 
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
		} else {
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
		}
		
		buttonsBox.add(buttonPanel);
		buttonsBox.add(Box.createVerticalStrut(10));
		contentPane.add(buttonsBox, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		// The dialog is packed and positioned before being shown, because the modal setVisible
		// call blocks until the dialog closes.
		pack();
		setResizable(false);
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
