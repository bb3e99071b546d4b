/*
 * Builds a dialog with a message, one checkbox and two buttons, and handles its button events.
 * Only the confirm button has an effect. It clears the launcher's newUiMode flag and, if the box
 * is ticked, sets and saves autorun on the view package's MainFrame singleton. It then closes the
 * owner frame and either starts the application or refreshes and shows the existing main frame.
 * Either button closes the dialog.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class ConfirmDialog extends BaseDialog implements ActionListener {

	private LocalizedStrings strings = LocalizedStrings.getInstance();

	private JPanel contentPanel;
	private JButton confirmButton;
	private JButton secondButton;
	private MainFrame owner;
	JCheckBox optionCheck;

	public ConfirmDialog(final MainFrame owner) {
		super(owner, true);
		this.owner = owner;
		this.setTitle(this.strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.contentPanel = new JPanel();
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.Y_AXIS));
		// The owner's scale factor sizes the spacing. Struts truncate, so at scale 1.25 a 10-pixel
		// strut becomes 12 pixels.
		final double scale = owner.scale;

		final JLabel messageLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		// Native mode scales the 300x60 message area, so scale 1.5 gives 450x90. Other modes use a
		// fixed 300x100.
		if (FileDialogs.isNativeMode()) {
			messageLabel.setPreferredSize(new Dimension((int) (300 * scale),
					(int) (60 * scale)));
		} else {
			messageLabel.setPreferredSize(new Dimension(300, 100));
		}
		final JPanel messagePanel = new JPanel();
		messagePanel.add(Box.createHorizontalStrut((int) (7.0 * scale)));
		messagePanel.add(messageLabel);
		messagePanel.add(Box.createHorizontalStrut((int) (7.0 * scale)));
		
		final JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		this.optionCheck = new JCheckBox(this.strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		checkPanel.add(this.optionCheck);

		final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		this.confirmButton = new JButton(this.strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.secondButton = new JButton(this.strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.confirmButton.addActionListener(this);
		this.secondButton.addActionListener(this);
		// Embedded mode puts the second button first, and its gap stays a fixed 10 pixels instead
		// of being scaled.
		if (FileDialogs.isEmbeddedMode()) {
			buttonPanel.add(this.secondButton);
			buttonPanel.add(Box.createHorizontalStrut(10));
			buttonPanel.add(this.confirmButton);

		} else {
			buttonPanel.add(this.confirmButton);
			buttonPanel.add(Box.createHorizontalStrut((int) (10.0 * scale)));
			buttonPanel.add(this.secondButton);
		}

		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.contentPanel.add(messagePanel);
		this.contentPanel.add(checkPanel);
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.contentPanel.add(buttonPanel);
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.setContentPane(this.contentPanel);
		this.pack();
		this.setLocationRelativeTo(owner);
	}

	public void actionPerformed(final ActionEvent e) {
		// Any source other than the confirm button, including the second button, skips straight to
		// the dispose at the end.
		if (e.getSource().equals(this.confirmButton)) {
			Launcher.newUiMode = false;
			if (this.optionCheck.isSelected()) {
				com.evnorex.personal.view.MainFrame.instance.autorun = true;
				com.evnorex.personal.view.MainFrame.instance.save();
			}
			// The owner is hidden and disposed before another frame is started or shown.
			this.owner.setVisible(false);
			this.owner.dispose();
			final long exitSignalTime = System.currentTimeMillis(); 
			// With no main frame yet, the application is started with the recorded time. Otherwise
			// the existing frame's bottom panel is reloaded and refreshed, and the frame is shown.
			if (Launcher.getMainFrame() == null) {
				Launcher.startApp(exitSignalTime);
			} else {
				Launcher.getMainFrame().bottomPanel.reload();
				Launcher.getMainFrame().bottomPanel.refresh();
				Launcher.getMainFrame().setVisible(true);
			}
		}
		// This runs for every source, so both buttons close the dialog.
		this.dispose();
	}
}
