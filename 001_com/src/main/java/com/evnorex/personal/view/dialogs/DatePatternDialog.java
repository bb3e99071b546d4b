/*
 * Shows a modal dialog in which the user edits a SimpleDateFormat pattern and sees it applied to a
 * fixed instant while typing. The class holds one shared defaultFormat, and each dialog starts
 * from it. While the user edits, the dialog keeps its latest valid format in currentFormat and
 * copies it back to defaultFormat only when OK is pressed. The constructor builds, packs and shows
 * the dialog, and because the dialog is modal, show returns only once it is no longer shown.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.Messages;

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

public final class DatePatternDialog extends JDialog {
	static Messages localizer = Messages.getInstance();
	private JTextField patternField;
	private JLabel messageLabel;
	private JLabel previewLabel;
	private String pattern;
	/**
	 * Instance initializers run after static ones, so each new dialog starts from whatever
	 * defaultFormat holds at that moment, including a pattern set by setDefaultPattern or by an
	 * earlier OK.
	 */
	private SimpleDateFormat currentFormat = defaultFormat;
	private static SimpleDateFormat defaultFormat = new SimpleDateFormat(StringDecryptor.decryptWithCallerKey(""));
	private JButton okButton;
	/**
	 * This instant is captured once per dialog, so every preview formats the same moment and only
	 * the pattern changes between updates.
	 */
	Date now = new Date();
	private static final String labelText = StringDecryptor.decryptWithCallerKey("");
	
	public static DateFormat getDefaultFormat() {
		return defaultFormat;
	}
	
	private DatePatternDialog(Frame owner) {
		super(owner, localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
		final String defaultMessage = localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(2, 2));
		// The four cells fill in the order they are added: the clickable label panel and the
		// status message make up the top row, and the pattern field and its preview make up the
		// bottom row.
		JPanel fields = new JPanel(new GridLayout(2, 2, 10, 0));		
		JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		labelPanel.add(new JLabel(localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));
		final JLabel valueLabel = new JLabel(StringDecryptor.decryptWithCallerKey(""));
		labelPanel.add(valueLabel);
		valueLabel.setToolTipText(localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		valueLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		valueLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				try {
					// Opens a file under the launcher root directory, and any failure is swallowed
					// so that a click never disturbs the dialog.
					FileDialogs.createHandler().openFile(Launcher.getRootDir() + FileDialogs.separator + StringDecryptor.decryptWithCallerKey(""));
				} catch (Exception ignore) {}
			}
		});
		fields.add(labelPanel);
		fields.add(messageLabel = new JLabel(defaultMessage));
		
		patternField = new JTextField(pattern = currentFormat.toPattern(), 20);
		fields.add(patternField);
		// The listener reads previewLabel and okButton, which are assigned further down. This
		// works because the initial text was set before the listener was added, so events come
		// only from edits made after construction.
		patternField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent event) {
				updatePreview();
			}
			
			@Override
			public void insertUpdate(DocumentEvent event) {
				updatePreview();
			}
			
			private void updatePreview() {
				String text = patternField.getText();
				// SimpleDateFormat throws for a pattern it cannot parse, such as one with an
				// unquoted letter that is not a pattern letter. The catch branch then shows a red
				// message, beeps and disables OK, while currentFormat keeps the last valid format.
				try {
					SimpleDateFormat formatter = new SimpleDateFormat(text);
					previewLabel.setText(formatter.format(now));
					pattern = text;
					currentFormat = formatter;
					messageLabel.setText(defaultMessage);
					messageLabel.setForeground(Color.BLACK);
					okButton.setEnabled(true);
				} catch (Exception exception) {
					messageLabel.setText(localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
					messageLabel.setForeground(Color.RED);
					Toolkit.getDefaultToolkit().beep();
					okButton.setEnabled(false);
				}
			}
			
			@Override
			public void removeUpdate(DocumentEvent event) {
				updatePreview();
			}				
		});
		previewLabel = new JLabel(defaultFormat.format(now));
		fields.add(previewLabel);
		contentPane.add(Box.createVerticalStrut(10), StringDecryptor.decryptWithCallerKey(""));
		contentPane.add(fields, StringDecryptor.decryptWithCallerKey(""));
		
		JPanel leftMargin = new JPanel();
		leftMargin.setSize(1, 1);
		contentPane.add(leftMargin, StringDecryptor.decryptWithCallerKey(""));
		JPanel rightMargin = new JPanel();
		rightMargin.setSize(1, 1);
		contentPane.add(rightMargin, StringDecryptor.decryptWithCallerKey(""));
		Box buttonBox;
		(buttonBox = Box.createVerticalBox()).add(Box.createVerticalStrut(10));
		Box buttons = new Box(BoxLayout.X_AXIS);
		okButton = new JButton(new AbstractAction(localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))) {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Only this step makes the edited format the shared default; Cancel or closing the
				// window leaves defaultFormat as it was.
				defaultFormat = currentFormat;
				dispose();
			}
		});
		getRootPane().setDefaultButton(okButton);
		JButton cancelButton = new JButton(new AbstractAction(localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))) {
			@Override
			public void actionPerformed(ActionEvent event) {
				dispose();
			}
		});
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		// Button order depends on the mode: Cancel comes first in embedded mode and OK comes first
		// otherwise, with the glue pushing both buttons to the right edge.
		if (FileDialogs.isEmbeddedMode()) {
			buttons.add(Box.createHorizontalGlue());
			buttons.add(cancelButton);
			buttons.add(Box.createHorizontalStrut(10));
			buttons.add(okButton);
			buttons.add(Box.createHorizontalStrut(10));
		} else {
			buttons.add(Box.createHorizontalGlue());
			buttons.add(okButton);
			buttons.add(Box.createHorizontalStrut(10));
			buttons.add(cancelButton);
			buttons.add(Box.createHorizontalStrut(10));
		}
		buttonBox.add(buttons);
		buttonBox.add(Box.createVerticalStrut(10));
		contentPane.add(buttonBox, StringDecryptor.decryptWithCallerKey(""));
		pack();
		setResizable(false);
		setLocationRelativeTo(owner);
		// For a modal dialog, setVisible blocks until the dialog is hidden or disposed, so show
		// does not return before the user has answered.
		setVisible(true);
	}
	
	public static void show(Frame owner) {
		new DatePatternDialog(owner);
	}
	
	public static void setDefaultPattern(String pattern) {
		try {
			// A pattern that SimpleDateFormat rejects, or a null pattern, raises an exception that
			// is ignored here, and the previous default stays in place.
			defaultFormat = new SimpleDateFormat(pattern);
		} catch (Exception exception) {}
	}
}
